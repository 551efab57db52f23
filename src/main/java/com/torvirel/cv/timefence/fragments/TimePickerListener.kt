/*
 * Turns a time picked in the dialog into a 12-hour display string and a 24-hour HH:mm:00 value.
 * Both go to AddTimeFenceFragment's start fields when mode is 1 and to its end fields otherwise.
 */
package com.torvirel.cv.timefence.fragments

import android.app.TimePickerDialog
import android.widget.TimePicker

class TimePickerListener(
    val mode: Int,
    val fragment: AddTimeFenceFragment
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        val minuteString = if (minute < 10) "0${minute}" else minute.toString()
        var hour: Int
        val ampm: String

        // Hour 0 becomes 12 AM, 12 stays 12 PM, and hours 13 to 23 drop by 12: 13:07 shows "01:07
        // PM" and stores "13:07:00", while 0:05 shows "12:05 AM" and stores "00:05:00".
        when {
            hourOfDay > 12 -> {
                hour = hourOfDay - 12
                ampm = "PM"
            }
            hourOfDay == 0 -> {
                hour = hourOfDay + 12
                ampm = "AM"
            }
            hourOfDay == 12 -> {
                hour = hourOfDay
                ampm = "PM"
            }
            else -> {
                hour = hourOfDay
                ampm = "AM"
            }
        }

        val hourString = if (hour < 10) "0$hour" else "$hour"
        val time = "$hourString:$minuteString $ampm"

        val stringTime = if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()

        if (mode == 1) {
            fragment.binding?.startTimeInput?.setText(time)
            fragment.startTime = "$stringTime:$minuteString:00"

        } else {
            fragment.binding?.endTimeInput?.setText(time)
           fragment.endTime = "$stringTime:$minuteString:00"

        }
    }
}
