package com.galvivio.sdk.navigation;

/**
 * Attribute resource ids of a styleable.
 */
public abstract class StyleableIds {
  /**
   * Holds exactly two ids, so index lookups must stay within 0 and 1.
   */
  public static final int[] ids = {
          2130969398,
          2130969399};
}
