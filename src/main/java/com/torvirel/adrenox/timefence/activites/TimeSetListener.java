/*
 * Time picker callback for the add screen, which keeps two forms of the picked time. One is a
 * 12-hour label with AM or PM for display, written into the start or end input. The other is a
 * 24-hour HH:mm:00 string kept in startTime or endTime. timeTarget 1 sets the start time; any
 * other value sets the end time.
 */
package com.torvirel.adrenox.timefence.activites;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Formats the picked time as a 12-hour label and stores it as HH:mm:00 for the start or end time.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeFenceAddActivity activity;
    public final int timeTarget;

    public TimeSetListener(TimeFenceAddActivity activity, int timeTarget) {
        this.activity = activity;
        this.timeTarget = timeTarget;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String DAY_NIGHT = "AM";
        int finalHour;
        // Maps the 24-hour value to a 12-hour label: 0 gives 12 AM, 12 gives 12 PM, 13 gives 1 PM,
        // and 9 stays 9 AM.
        if (hourOfDay > 12) {
            finalHour = hourOfDay - 12;
            DAY_NIGHT = "PM";

        } else if (hourOfDay == 0) {
            finalHour = hourOfDay + 12;
            DAY_NIGHT = "AM";
        } else if (hourOfDay == 12) {
            finalHour = hourOfDay;
            DAY_NIGHT = "PM";
        } else {
            finalHour = hourOfDay;
            DAY_NIGHT = "AM";
        }
        String finalMin = minute < 10 ? android.support.v4.media.session.StringConcat.prefixNumber(minute, "0") : String.valueOf(minute);
        String finalHours = finalHour < 10 ? android.support.v4.media.session.StringConcat.prefixNumber(finalHour, "0") : String.valueOf(finalHour);
        String time = finalHours + ':' + finalMin + " " + DAY_NIGHT;
        // The stored value uses the original hourOfDay, not finalHour. For example, 21 and minute
        // 5 give the label 09:05 PM but the stored 21:05:00.
        String curTime = (hourOfDay < 10 ? android.support.v4.media.session.StringConcat.prefixNumber(hourOfDay, "0") : String.valueOf(hourOfDay)) + ':' + finalMin + ':'
                + "00";
        if (timeTarget == 1) {
            activity.startTimeInput.setText(time);
            activity.startTime = curTime;
        } else  {
            activity.endTimeInput.setText(time);
            activity.endTime = curTime;
        }
    }
}
