package com.google.android.datatransport.runtime;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's view holder of a screen with a ConstraintLayout root and ten bound parts (subscription
 * history, cost calculator, social connect, route and place search).
 * The parts are kept in the order the callers hand them in, as a to j.
 */
public final class ScreenBinding {
    public final ConstraintLayout root;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;

    public ScreenBinding(ConstraintLayout root, Object a, Object b, Object c, Object d, Object e, Object f,
            Object g, Object h, Object i, Object j) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
