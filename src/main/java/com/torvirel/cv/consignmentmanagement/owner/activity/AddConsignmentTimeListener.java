/*
 * Completes the schedule picker on the add-consignment screen. It applies the chosen time to the
 * activity's selectedDateCalendar and writes it both as display text, using displayDateFormat, and
 * as scheduledStartTime, using apiDateFormat. A time on today's date that is too early is not
 * rejected but replaced.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.TimePicker;

import java.util.Calendar;

public final class AddConsignmentTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final AddConsignmentActivity activity;
    /**
     * This is the moment captured when the date was set; it is the floor for any time picked on
     * today's date.
     */
    public final Calendar calendar;

    public AddConsignmentTimeListener(AddConsignmentActivity addConsignmentActivity, Calendar calendar) {
        this.activity = addConsignmentActivity;
        this.calendar = calendar;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        AddConsignmentActivity addConsignmentActivity = this.activity;
        // Zeroing seconds keeps the picked time on a whole minute.
        addConsignmentActivity.selectedDateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        addConsignmentActivity.selectedDateCalendar.set(Calendar.MINUTE, minute);
        addConsignmentActivity.selectedDateCalendar.set(Calendar.SECOND, 0);
        if (DateUtils.isToday(addConsignmentActivity.selectedDateCalendar.getTimeInMillis())) {
            if (addConsignmentActivity.selectedDateCalendar.after(this.calendar)) {
                addConsignmentActivity.scheduledDateInput.setText(DateFormat.format(addConsignmentActivity.displayDateFormat, addConsignmentActivity.selectedDateCalendar.getTimeInMillis()));
                addConsignmentActivity.scheduledStartTime = DateFormat.format(addConsignmentActivity.apiDateFormat, addConsignmentActivity.selectedDateCalendar.getTimeInMillis()).toString();
                return;
            } else {
                // A time today that is not after the captured moment is swapped for that moment.
                // Example: if the moment was captured at 14:20:45, picking 14:00 shows and stores
                // 14:20:45 formatted, with its seconds not zeroed, while selectedDateCalendar
                // itself keeps 14:00:00.
                addConsignmentActivity.scheduledDateInput.setText(DateFormat.format(addConsignmentActivity.displayDateFormat, this.calendar.getTimeInMillis()));
                addConsignmentActivity.scheduledStartTime = DateFormat.format(addConsignmentActivity.apiDateFormat, this.calendar.getTimeInMillis()).toString();
                return;
            }
        }
        // Any date other than today is taken as picked, with no comparison.
        addConsignmentActivity.scheduledDateInput.setText(DateFormat.format(addConsignmentActivity.displayDateFormat, addConsignmentActivity.selectedDateCalendar.getTimeInMillis()));
        addConsignmentActivity.scheduledStartTime = DateFormat.format(addConsignmentActivity.apiDateFormat, addConsignmentActivity.selectedDateCalendar.getTimeInMillis()).toString();
    }
}
