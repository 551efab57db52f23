package com.torvirel.adrenox.documentwallet.room.roomdao;

/**
 * The views of one looked-up layout, kept in the order the screen passes them: the root, then the
 * first to eighth views. Callers cast each to its view type.
 */
public final class BindingHolder {
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public BindingHolder(Object root, Object first, Object second, Object third, Object fourth,
                         Object fifth, Object sixth, Object seventh, Object eighth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
