package com.torvirel.cv.m4u.utils;

/**
 * A {@link TaggedValue} created with an explicit label.
 */
public final class TaggedStringValue extends TaggedValue
  {
    /**
     * Keeps the value and label exactly as passed; neither is checked for null.
     */
    public TaggedStringValue(Object value, String label)
      {
        super(value, label);
      }
  }
