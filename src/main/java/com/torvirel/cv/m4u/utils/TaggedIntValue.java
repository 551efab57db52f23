package com.torvirel.cv.m4u.utils;

/**
 * A {@link TaggedValue} built from flag bits instead of a label.
 */
public final class TaggedIntValue extends TaggedValue
  {
    /**
     * Only bit 0 is read. 1 or 3 drops the value, 0 or 2 keeps it, and the label is null either
     * way.
     */
    public TaggedIntValue(Object value, int typeOfLabeling)
      {
        super(value, typeOfLabeling);
      }
  }
