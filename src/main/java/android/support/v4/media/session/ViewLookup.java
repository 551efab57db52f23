package android.support.v4.media.session;

import android.view.View;
import android.view.ViewGroup;

/**
 * App helper: finds a view by id among the children of a freshly inflated layout, as a binding
 * does, so a screen can check that each view it needs is there before using the layout.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    /** The first view under root (its children and their descendants) with the id, or null. */
    public static View findChildView(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
