/*
 * Completes the order reach-by picker. It applies the chosen hour and minute to the activity's
 * pickerCalendar with seconds zeroed, checks the result, and stores it as the pickup or the drop
 * reach time. A mode of "pick" writes pickupReachByEdit and pickupReachDate; a drop time needs
 * pickupReachDate to be set already and validateDateRange to pass. Each accepted time is written
 * twice: with displayDatePattern for the field and with dateTimePattern for the stored string.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.TimePicker;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;

import java.util.Calendar;

public final class AddConsignmentOrderTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final AddConsignmentOrderActivity activity;
    /**
     * This is the moment captured when the date was set; on today's date, the picked time must be
     * strictly after it.
     */
    public final Calendar calendar;
    public final String mode;

    public AddConsignmentOrderTimeListener(AddConsignmentOrderActivity addConsignmentOrderActivity, Calendar calendar, String str) {
        this.activity = addConsignmentOrderActivity;
        this.calendar = calendar;
        this.mode = str;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        AddConsignmentOrderActivity addConsignmentOrderActivity = this.activity;
        addConsignmentOrderActivity.pickerCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        addConsignmentOrderActivity.pickerCalendar.set(Calendar.MINUTE, minute);
        addConsignmentOrderActivity.pickerCalendar.set(Calendar.SECOND, 0);
        // Only today's date is compared with the captured moment; any other day skips that check
        // and goes straight to the mode branches below.
        if (DateUtils.isToday(addConsignmentOrderActivity.pickerCalendar.getTimeInMillis())) {
            // Example: if the moment was captured at 10:15:30, picking 10:15 gives 10:15:00, which
            // is not after it, so showCommonAlert is called with time_error and nothing is stored;
            // picking 10:16 passes.
            if (!addConsignmentOrderActivity.pickerCalendar.after(this.calendar)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this.activity, "", this.activity.getResources().getString(R.string.time_error), "", false, true, addConsignmentOrderActivity.getResources().getString(R.string.ok), true);
                return;
            } else if (this.mode.equalsIgnoreCase("pick")) {
                addConsignmentOrderActivity.pickupReachByEdit.setText(DateFormat.format(addConsignmentOrderActivity.displayDatePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()));
                addConsignmentOrderActivity.pickupReachDate = DateFormat.format(addConsignmentOrderActivity.dateTimePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()).toString();
                return;
            } else if (TextUtils.isEmpty(addConsignmentOrderActivity.pickupReachDate)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this.activity, "", this.activity.getResources().getString(R.string.cv_error_pickup_reach), "", false, true, addConsignmentOrderActivity.getResources().getString(R.string.ok), true);
                return;
            } else if (AddConsignmentOrderActivity.validateDateRange(addConsignmentOrderActivity, CommonHelper.formatDateTimeSeconds(addConsignmentOrderActivity.pickupReachDate), CommonHelper.formatDateTimeSeconds(DateFormat.format(addConsignmentOrderActivity.dateTimePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()).toString()))) {
                addConsignmentOrderActivity.dropReachByEdit.setText(DateFormat.format(addConsignmentOrderActivity.displayDatePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()));
                addConsignmentOrderActivity.dropReachDate = DateFormat.format(addConsignmentOrderActivity.dateTimePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()).toString();
                return;
            } else {
                return;
            }
        }
        // Same pickup and drop handling as the today branch, but without the comparison against
        // the captured moment.
        if (this.mode.equalsIgnoreCase("pick")) {
            addConsignmentOrderActivity.pickupReachByEdit.setText(DateFormat.format(addConsignmentOrderActivity.displayDatePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()));
            addConsignmentOrderActivity.pickupReachDate = DateFormat.format(addConsignmentOrderActivity.dateTimePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()).toString();
        } else if (TextUtils.isEmpty(addConsignmentOrderActivity.pickupReachDate)) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this.activity, "", this.activity.getResources().getString(R.string.cv_error_pickup_reach), "", false, true, addConsignmentOrderActivity.getResources().getString(R.string.ok), true);
        } else if (AddConsignmentOrderActivity.validateDateRange(addConsignmentOrderActivity, CommonHelper.formatDateTimeSeconds(addConsignmentOrderActivity.pickupReachDate), CommonHelper.formatDateTimeSeconds(DateFormat.format(addConsignmentOrderActivity.dateTimePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()).toString()))) {
            addConsignmentOrderActivity.dropReachByEdit.setText(DateFormat.format(addConsignmentOrderActivity.displayDatePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()));
            addConsignmentOrderActivity.dropReachDate = DateFormat.format(addConsignmentOrderActivity.dateTimePattern, addConsignmentOrderActivity.pickerCalendar.getTimeInMillis()).toString();
        }
    }
}
