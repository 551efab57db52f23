package com.torvirel.adrenox.databinding;

import android.view.View;

/**
 * Two views or bindings that a screen handles as one group: the search bar (first is its
 * EditText) or the home and office shortcuts (first and second are their SplitLayoutBindings).
 */
public final class ButtonGroupBinding {
    public final Object first;
    public final Object second;

    /**
     * kind and flag name the group for the screen that builds it; the group keeps only its views.
     */
    public ButtonGroupBinding(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
    }

    /**
     * The search bar's root is its EditText.
     */
    public static ButtonGroupBinding bind(View rootView) {
        return new ButtonGroupBinding(rootView, null, 0, false);
    }
}
