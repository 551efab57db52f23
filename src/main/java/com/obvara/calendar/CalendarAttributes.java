/*
 * Groups three constant int arrays, for navigation, day and header attributes, as public static
 * fields. The class is abstract and has no other members, so it is never instantiated directly.
 */
package com.obvara.calendar;

/**
 * Styleable attribute arrays.
 */
public abstract class CalendarAttributes {

    /**
     * Five entries, in ascending order.
     */
    public static final int[] navigationAttrs = {
            2130969186,
            2130969238,
            2130969243,
            2130969244,
            2130969245
    };

    /**
     * Four entries, in ascending order.
     */
    public static final int[] dayAttrs = {
            2130969594,
            2130969773,
            2130970090,
            2130970101
    };

    /**
     * Fifteen entries, in ascending order.
     */
    public static final int[] headerAttrs = {
            2130969010,
            2130969089,
            2130969236,
            2130969595,
            2130969596,
            2130969714,
            2130969726,
            2130969727,
            2130969728,
            2130969767,
            2130969771,
            2130969772,
            2130969774,
            2130970088,
            2130970089
    };
}
