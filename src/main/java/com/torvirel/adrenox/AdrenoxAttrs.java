/*
 * Holds one shared array of four int values, filled once in the static initializer when the class
 * loads.
 */
package com.torvirel.adrenox;

public abstract class AdrenoxAttrs {
    public static final int[] ATTRIBUTES;

    static {
        int[] attributes = new int[4];
        attributes[0] = 2130968819;
        attributes[1] = 2130968820;
        attributes[2] = 2130968821;
        attributes[3] = 2130968822;
        ATTRIBUTES = attributes;
    }
}
