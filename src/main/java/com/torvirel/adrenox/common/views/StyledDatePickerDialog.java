package com.torvirel.adrenox.common.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.torvirel.bluesensepluscv.R;

/**
 * A DatePickerDialog that applies the MyCalendarStyle theme.
 */
public final class StyledDatePickerDialog extends DatePickerDialog {

    /**
     * This is the picker inside the themed dialog, captured once the dialog is built.
     */
    public final DatePicker datePicker;

    /**
     * @param context      The parent context.
     * @param listener     How the parent is notified that the date is set.
     * @param year         The initial year of the dialog.
     * @param monthOfYear  The initial month of the dialog.
     * @param dayOfMonth   The initial day of the dialog.
     */
    public StyledDatePickerDialog(Context context,
                                  DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as in DatePickerDialog, so 0 is January.
        super(context, R.style.MyCalendarStyle, listener, year, monthOfYear, dayOfMonth);
        datePicker = getDatePicker();
    }
}
