/*
 * Takes a month and year from a month picker and writes them to one of three screens chosen by
 * mode: add expense, edit expense, or, for any other mode, vehicle loan. monthFlag selects which
 * of two text and value field pairs receives the pick, shown as a short month name and the year,
 * such as "Mar" for month 3. In the loan mode it also parses the pick into a Date. Once both start
 * and end Dates exist, it either fills the duration from monthsBetween or alerts when the start
 * comes after the end.
 */
package com.torvirel.cv.expensemanagement.activity

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import java.text.SimpleDateFormat
import java.util.Locale

class MultiDateSetListener : DatePickerDialog.OnDateSetListener {
    /**
     * A value of 1 selects the first field pair on each screen; any other value selects the
     * second.
     */
    private val monthFlag: Int
    private val mode: Int
    /**
     * Cast to the concrete activity for the mode, so mode and activity type must match.
     */
    private val activityRef: BaseActivity

    constructor(flag: Int,activity: BaseActivity,mode: Int) {
        monthFlag = flag
        activityRef = activity
        this.mode = mode
    }

    override fun onDateSet(
        datePicker: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        when(mode) {
            0 -> {
                val activity = activityRef as AddExpenseManagementActivity
                val monthNames: Array<String> = activity.MONTH_NAMES
                // month is treated as one-based: it indexes monthNames at month - 1 and is passed
                // on as month - 1. So 1 maps to "Jan", and a month outside 1 to 12 throws.
                if (monthFlag == 1) {
                    activity?.binding?.etRemarks?.setText(
                        monthNames[month - 1] + " " + year
                    )
                    activity.selectedLoanName = com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month - 1, year)
                } else {
                    activity?.binding?.etVendor?.setText(
                        monthNames[month - 1] + " " + year
                    )
                    activity.selectedEmployeeName = com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month - 1, year)
                }
            }
            1 -> {
                val activity = activityRef as EditExpenseManagementActivity
                val monthNames: Array<String> = activity.monthNames
                if (monthFlag == 1) {
                    activity?.binding?.emiMonthInput?.setText(monthNames[month - 1] + " " + year)
                    activity?.expenseDate = com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month - 1, year)
                } else {
                    activity?.binding?.salaryMonthInput?.setText(monthNames[month - 1] + " " + year)
                    activity?.salaryMonth = com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month - 1, year)
                }
            }
            else -> {
                val activity = activityRef as VehicleLoanInformationActivity
                // The string from dayStartTimestamp is parsed with this pattern below, so the two
                // must agree.
                val DATE_FORMAT_PATTERN = activity?.DATE_FORMAT_PATTERN
                val MONTH_NAMES = activity?.MONTH_NAMES
                if (monthFlag == 1) {
                    activity?.binding?.emiInput?.setText(MONTH_NAMES!![month - 1] + " " + year)
                    // startDate keeps the CvUtils year-month text, while startDateValue keeps a
                    // Date for the comparison below.
                    activity?.startDate = CvUtils.formatYearMonth(com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month - 1, year))

                    val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.ENGLISH)
                    try {
                        activity?.startDateValue = dateFormat.parse(com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month - 1, year))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    activity?.binding?.tenureInput?.setText(MONTH_NAMES!![month - 1] + " " + year)
                    activity?.endDate = CvUtils.formatYearMonth(com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month - 1, year))

                    val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.ENGLISH)
                    try {
                        activity?.endDateValue = dateFormat.parse(com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month - 1, year))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs after either pick, so the duration appears once the second month is chosen,
                // in either order.
                val startDateValue = activity?.startDateValue
                val endDateValue = activity?.endDateValue
                if (startDateValue != null && endDateValue != null) {
                    // A start after the end shows the alert and clears the duration field, leaving
                    // duration at its previous value.
                    if (startDateValue.after(endDateValue)) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                            activityRef,
                            "",
                            activityRef.resources.getString(R.string.cv_start_end_time),
                            "",
                            false,
                            true,
                            activityRef.resources.getString(R.string.ok),
                            true
                        )
                        activity.binding?.lenderInput?.setText("")
                    } else {
                        // Equal start and end dates give 1, because monthsBetween adds 1 when the
                        // to-day is not before the from-day.
                        activity.binding?.lenderInput?.setText(
                            "" + VehicleLoanInformationActivity.monthsBetween(startDateValue,endDateValue)
                        )
                        activity.duration = VehicleLoanInformationActivity.monthsBetween(startDateValue,endDateValue)
                    }
                }
            }
        }
    }
}
