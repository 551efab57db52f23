package androidx.recyclerview.widget;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers of the app's lists, named like a library class by their callers: inflating a row
 * layout (j), the length a string builder needs (i), logging an error that a list task caught
 * (u), and the logo path of a payment option (b).
 */
public final class i {
    private i() {
    }

    /** Inflates layoutId with the context of contextView, into root when attach is true. */
    public static View j(View contextView, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, root, attach);
    }

    /** The given length plus the length of text. */
    public static int i(int length, String text) {
        return length + String.valueOf(text).length();
    }

    /** The logo path of the option with this nick, under the size folder given (e.g. "128/"). */
    public static String b(String nick, String sizeFolder) {
        return sizeFolder + nick;
    }

    /** Logs an error that was caught and not passed on. */
    public static void u(Throwable error) {
        Log.w("i", error.getMessage(), error);
    }
}
