package com.obvara.calendar.utils;

/**
 * The selection shared by the calendar's pages (a missing part of the month calendar view library,
 * written from its callers). mode: 0 selects nothing when the page changes, 1 keeps the day of
 * month, any other value selects the first enabled date of the last row. selectedIndex is the page
 * of the selected date, today holds the selected date's Calendar fields by field number, and
 * selectedDay its day of month.
 */
public final class CalendarState {
    public static int mode;
    public static int selectedIndex;
    public static int[] today = new int[java.util.Calendar.FIELD_COUNT];
    public static int selectedDay;

    private CalendarState() {
    }
}
