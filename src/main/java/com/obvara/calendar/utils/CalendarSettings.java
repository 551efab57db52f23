package com.obvara.calendar.utils;

/**
 * Settings of the month calendar view library that is not served (its missing parts are written
 * here from their callers): firstDayOfWeek is the first day of the week as an offset from Sunday,
 * pagingMode is the paging mode copied to CalendarState.mode when the calendar is built,
 * selectedDayColor is the colour resource of the selected day.
 */
public final class CalendarSettings {
    public static int firstDayOfWeek;
    public static int pagingMode;
    public static int selectedDayColor;

    private CalendarSettings() {
    }
}
