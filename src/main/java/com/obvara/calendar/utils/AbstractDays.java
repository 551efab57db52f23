package com.obvara.calendar.utils;

/**
 * The days of one month that have events, indexed by day of month (a missing part of the month
 * calendar view library, written from its callers).
 */
public class AbstractDays {
    public boolean[] days = new boolean[32];
}
