/*
 * Handles the date chosen in the add-consignment date dialog. It writes that date into the given
 * calendar, then opens a time dialog that starts at the hour and minute of the activity's
 * selectedDateCalendar. The time dialog's listener gets a fresh snapshot of the current moment.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.torvirel.bluesensepluscv.R;

import java.util.Calendar;

public final class AddConsignmentDateListener implements DatePickerDialog.OnDateSetListener {
    public final AddConsignmentActivity activity;
    public final Calendar calendar;

    public AddConsignmentDateListener(AddConsignmentActivity addConsignmentActivity, Calendar calendar) {
        this.activity = addConsignmentActivity;
        this.calendar = calendar;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.calendar.set(year, month, dayOfMonth);
        AddConsignmentActivity addConsignmentActivity = this.activity;
        // The snapshot is taken when the date is set, not when the time is set, so the time
        // listener compares the picked time against this moment.
        Calendar calendar = Calendar.getInstance();
        // The false argument shows a 12-hour clock.
        new TimePickerDialog(addConsignmentActivity, R.style.DialogTheme, new AddConsignmentTimeListener(addConsignmentActivity, calendar), addConsignmentActivity.selectedDateCalendar.get(Calendar.HOUR_OF_DAY), addConsignmentActivity.selectedDateCalendar.get(Calendar.MINUTE), false).show();
    }
}
