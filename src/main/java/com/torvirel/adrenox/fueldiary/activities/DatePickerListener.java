/*
 * Date picker callback shared by the fuel log (kind 0) and the alerts log (any other kind), with
 * isStart saying which end of the range was picked. The picked date is formatted and stored on the
 * activity. It is then checked against the other end before it is shown in that activity's input
 * field. Kind 0 also applies the range filter once both inputs hold text. The alerts branch only
 * shows the date, or shows a validation message.
 */
package com.torvirel.adrenox.fueldiary.activities;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerttrends.activities.AlertsLogActivity;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final int                 kind;
    public final BaseActivity        activity;
    public final boolean             isStart;

    public DatePickerListener(BaseActivity activity, boolean isStart, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.isStart = isStart;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months count from zero, so month + 1 is appended. Example: picking the first
        // month's 5th day appends 1, a dash and 5 after startBuilder's prefix.
        // CommonHelper.formatDateOnly then formats the result.
        String dateStr = CommonHelper.formatDateOnly(com.google.android.gms.internal.vision.ViewHelpers.startBuilder(year, "-")
                .append(month + 1).append("-").append(day)
                .toString());
        switch (this.kind) {
            case 0:
                FuelLogActivity fuelLogActivity = (FuelLogActivity) this.activity;
                if (this.isStart) {
                    // The pick is stored first, so isValidDateRange sees it together with the
                    // other pending end.
                    fuelLogActivity.pendingStartDate = dateStr;
                } else {
                    fuelLogActivity.pendingEndDate = dateStr;
                }
                if (fuelLogActivity.isValidDateRange(fuelLogActivity.pendingStartDate, fuelLogActivity.pendingEndDate)) {
                    if (this.isStart) {
                        fuelLogActivity.startDateInput.setText(fuelLogActivity.pendingStartDate);
                    } else {
                        fuelLogActivity.endDateInput.setText(fuelLogActivity.pendingEndDate);
                    }
                    // The filter runs only when both inputs exist and hold text. A first pick with
                    // the other end still blank just shows the date.
                    if (!(fuelLogActivity.startDateInput == null || fuelLogActivity.endDateInput == null || TextUtils.isEmpty(fuelLogActivity.startDateInput.getText()) || TextUtils.isEmpty(fuelLogActivity.endDateInput.getText()))) {
                        fuelLogActivity.applyDateRangeFilter();
                        return;
                    }
                    return;
                } else if (!TextUtils.isEmpty(fuelLogActivity.startDateInput.getText()) && !TextUtils.isEmpty(fuelLogActivity.endDateInput.getText())) {
                    fuelLogActivity.pendingStartDate = fuelLogActivity.startDateInput.getText().toString();
                    fuelLogActivity.pendingEndDate = fuelLogActivity.endDateInput.getText().toString();
                    return;
                } else {
                    return;
                }
            default:
                AlertsLogActivity logActivity = (AlertsLogActivity) this.activity;
                if (this.isStart) {
                    logActivity.startDate = dateStr;
                } else {
                    logActivity.endDate = dateStr;
                }
                String start = logActivity.startDate;
                String end = logActivity.endDate;
                // The order check runs only when both ends are set, so a first pick always passes
                // to the else branches below.
                if (start != null && !start.isEmpty() && end != null && !end.isEmpty() && FuelDiaryUtils.isAfterDate(start, end)) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(logActivity,
                            logActivity.getString(R.string.cv_date_validation_description),
                            true, 6);
                    // After the message, the stored dates are restored from the inputs, but only
                    // when both inputs hold text. Otherwise the rejected pick stays stored.
                    if (TextUtils.isEmpty(logActivity.startDateInput.getText()) || TextUtils.isEmpty(logActivity.endDateInput.getText())) {
                        return;
                    }
                    logActivity.startDate = logActivity.startDateInput.getText().toString();
                    logActivity.endDate = logActivity.endDateInput.getText().toString();
                    return;
                } else if (this.isStart) {
                    // Valid picks are only shown in their input. This branch applies no filter.
                    logActivity.startDateInput.setText(logActivity.startDate);
                    return;
                } else {
                    logActivity.endDateInput.setText(logActivity.endDate);
                    return;
                }
        }
    }
}
