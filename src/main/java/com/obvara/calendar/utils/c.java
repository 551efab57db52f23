package com.obvara.calendar.utils;

/**
 * Settings of the month calendar view library that is not served (its missing parts are written
 * here from their callers), under the names its callers use: b is the first day of the week as an
 * offset from Sunday, c is 0 while the calendar sits collapsed, d is the paging mode copied to
 * CalendarState.mode when the calendar is built, m is the colour resource of the selected day.
 */
public final class c {
    public static int b;
    public static int c;
    public static int d;
    public static int m;

    private c() {
    }
}
