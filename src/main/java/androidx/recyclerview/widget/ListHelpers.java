package androidx.recyclerview.widget;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers of the app's lists: inflating a row layout (inflate), the length a string builder
 * needs (addLength), logging an error that a list task caught (logError), and the logo path of a
 * payment option (logoPath).
 */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** Inflates layoutId with the context of contextView, into root when attach is true. */
    public static View inflate(View contextView, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, root, attach);
    }

    /** The given length plus the length of text. */
    public static int addLength(int length, String text) {
        return length + String.valueOf(text).length();
    }

    /** The logo path of the option with this nick, under the size folder given (e.g. "128/"). */
    public static String logoPath(String nick, String sizeFolder) {
        return sizeFolder + nick;
    }

    /** Logs an error that was caught and not passed on. */
    public static void logError(Throwable error) {
        Log.w("i", error.getMessage(), error);
    }
}
