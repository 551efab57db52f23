/*
 * Stores the picked date in the given calendar and then opens a time dialog for an order's
 * reach-by time, starting at pickerCalendar's hour and minute. The mode string goes unchanged to
 * the time listener, which uses it to choose between the pickup and drop fields.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.torvirel.bluesensepluscv.R;

import java.util.Calendar;

public final class AddConsignmentOrderDateListener implements DatePickerDialog.OnDateSetListener {
    public final AddConsignmentOrderActivity activity;
    public final Calendar calendar;
    public final String mode;

    public AddConsignmentOrderDateListener(AddConsignmentOrderActivity addConsignmentOrderActivity, Calendar calendar, String str) {
        this.activity = addConsignmentOrderActivity;
        this.calendar = calendar;
        this.mode = str;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, like Calendar's, so year, month and day pass straight
        // through.
        this.calendar.set(year, month, dayOfMonth);
        AddConsignmentOrderActivity addConsignmentOrderActivity = this.activity;
        // This snapshot of now is what the time listener treats as the earliest allowed moment on
        // today's date.
        Calendar calendar = Calendar.getInstance();
        // The false argument shows a 12-hour clock.
        new TimePickerDialog(addConsignmentOrderActivity, R.style.DialogTheme, new AddConsignmentOrderTimeListener(addConsignmentOrderActivity, calendar, this.mode), addConsignmentOrderActivity.pickerCalendar.get(Calendar.HOUR_OF_DAY), addConsignmentOrderActivity.pickerCalendar.get(Calendar.MINUTE), false).show();
    }
}
