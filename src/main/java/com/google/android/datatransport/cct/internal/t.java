package com.google.android.datatransport.cct.internal;

import android.view.View;

/**
 * View binding of the live-tracking screen (activity_live_tracking), under its callers' short name.
 * c holds the bottom sheet's binding, j the stop-share button's, k to n the car, phone, dealer and
 * share icons, o the title bar, p the offline and q the online panel. Other screens read c alone
 * (a TabLayout in the alert screens).
 */
public final class t {
    public final View root;
    public final Object c;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;

    public t(View root, Object c, Object j, Object k, Object l, Object m, Object n, Object o, Object p, Object q) {
        this.root = root;
        this.c = c;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
