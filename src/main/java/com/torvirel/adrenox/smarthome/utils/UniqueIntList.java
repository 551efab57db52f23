/*
 * Linked list that refuses duplicate Integers for every kind value. add returns false without
 * inserting when an equal value is already present, and a non-Integer argument throws
 * ClassCastException.
 */
package com.torvirel.adrenox.smarthome.utils;

import java.util.LinkedList;

public final class UniqueIntList extends LinkedList {

    public final int kind;

    public UniqueIntList(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean add(Object object) {
        switch (this.kind) {
            case 0:
                Integer i = (Integer) object;
                return !contains(i) && super.add(i);
            default:
                Integer i1 = (Integer) object;
                return !contains(i1) && super.add(i1);
        }
    }
}
