package com.obvara.calendar.views;

import java.util.Calendar;

/**
 * Single-method callback that receives the chosen date as a Calendar.
 */
public interface OnDateSelectedListener {

    void onDateSelected(Calendar date);

}
