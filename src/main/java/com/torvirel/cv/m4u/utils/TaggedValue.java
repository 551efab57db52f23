package com.torvirel.cv.m4u.utils;

/**
 * Class for storing a generic {@link Object} {@code value} together with a {@link String} {@code label}.
 */
public abstract class TaggedValue
  {
    /**
     * Model value for storing any general object
     */
    public final Object value;
    /**
     * Model label attached to the value
     */
    public final String label;

    /**
     * Both fields are final, so a tagged value cannot change after construction.
     */
    public TaggedValue(Object value, String label)
      {
        this.value = value;
        this.label = label;
      }

    /**
     * Only the lowest bit matters. For example, 2 keeps the value and 5 drops it.
     */
    public TaggedValue(Object value, int typeOfLabeling)
      {
        // bit 0 set drops the value; the label is always null
        this(((typeOfLabeling & 1) != 0) ? null : value, null);
      }
  }
