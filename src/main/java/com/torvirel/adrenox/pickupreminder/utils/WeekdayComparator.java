/*
 * Orders English weekday names from Sunday to Saturday, ignoring case, by their index in a fixed
 * array. A name not in the array gets index 7, so it sorts after every real day and ties with
 * other unknown names.
 */
package com.torvirel.adrenox.pickupreminder.utils;

import java.util.Comparator;

/**
 * @Description Sorting the WeekDays Order
 */
public final class WeekdayComparator implements Comparator {


    private String[] mDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    @Override
    public int compare(Object o1, Object o2) {
        return compare((String) o1, (String) o2);
    }

    public int compare(String day1, String day2) {
        int firstDay = mDays.length;
        int secondDay = mDays.length;
        for (int i = 0; i < mDays.length; i++) {
            if (mDays[i].equalsIgnoreCase(day1)) {
                firstDay = i;
            }

            if (mDays[i].equalsIgnoreCase(day2)) {
                secondDay = i;
            }
        }
        return firstDay - secondDay;
    }
}
