/*
 * Pairs a group with a mutable expanded flag that starts false, regardless of isInitiallyExpanded.
 */
package com.torvirel.adrenox.tripsummary.util.custom;

public final class ExpandableGroupWrapper {
    public final ExpandableGroup group;
    public boolean expanded;

    public ExpandableGroupWrapper(ExpandableGroup group) {
        this.group = group;
        expanded = false;
    }

}
