/*
 * Tagged value whose value and label both end up null, via the int-flag constructor.
 */
package com.torvirel.cv.m4u.utils;

public final class NoArgTaggedValue extends TaggedValue
  {
    public NoArgTaggedValue()
      {
        super(null, 3);
      }
  }
