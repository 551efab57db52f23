/*
 * Empty marker interface; implementing it only tags a type as an item.
 */
package com.torvirel.adrenox.tripsummary.util.custom;

public interface ExpandableItem{
}
