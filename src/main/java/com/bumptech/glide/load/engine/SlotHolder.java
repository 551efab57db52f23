package com.bumptech.glide.load.engine;

import com.torvirel.cv.fleetannouncement.rest.ErrorMessages;

/**
 * The app's holder of seven slots: the view bindings of list rows and bottom sheets (the root view
 * first, then the bound views), the live data slots of the subscription repository, and the
 * buy-shield screen's looked-up views.
 */
public final class SlotHolder {
    public Object c_2;
    public Object j_2;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o_2;

    public SlotHolder() {
    }

    public SlotHolder(Object c_2, Object j_2, Object k, Object l, Object m, Object n, Object o_2) {
        this.c_2 = c_2;
        this.j_2 = j_2;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o_2 = o_2;
    }

    /** The message shown for a failed call of the repository with the given HTTP status. */
    public static String errorMessage(SlotHolder repository, int status) {
        return ErrorMessages.INSTANCE.messageForStatus(status);
    }
}
