/*
 * Contract for a group: its child items and whether it starts expanded.
 */
package com.torvirel.adrenox.tripsummary.util.custom;

import java.util.List;

public interface ExpandableGroup {
  public List getChildItemList();
  boolean isInitiallyExpanded();
}
