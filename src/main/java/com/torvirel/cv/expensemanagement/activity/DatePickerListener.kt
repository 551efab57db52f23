/*
 * Turns a picked date into the next step on one of three screens, chosen by mode. In the add and
 * edit expense modes, it writes the day into the shared calendar, records the day on the activity
 * and opens a time dialog. That dialog's MultiTimeSetListener then writes hour and minute into the
 * same calendar, so the date is set first. In any other mode, it writes the day into the calendar,
 * fills the tapped date field of a fleet utilization fragment and asks the fragment to recheck its
 * submit state.
 */
package com.torvirel.cv.expensemanagement.activity

import android.app.DatePickerDialog
import android.text.format.DateUtils
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatEditText
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.pickupreminder.utils.TimePickerDialogHelper
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetutilization.fragments.FleetUtilizationFragment
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener : DatePickerDialog.OnDateSetListener {

    private val mode: Int /*0: add expense, 1: edit expense, otherwise fleet utilization*/
    private val calendar: Calendar
    /**
     * Holds the time calendar in modes 0 and 1 and the date field in the fleet mode. onDateSet
     * casts it by mode, so the wrong object for a mode throws ClassCastException.
     */
    private val holderK: Any
    private val holderL: Any/*min calendar for the expense modes */
    /**
     * Holds the expense activity in modes 0 and 1 and the SimpleDateFormat in the fleet mode.
     */
    private val holderM: Any

    // Needed for fleetutilization
    constructor(calendar: Calendar, fromDate: AppCompatEditText, fragment: FleetUtilizationFragment, dateFormat: SimpleDateFormat):
            this(2, calendar, fromDate, fragment, dateFormat)

    // Needed for expense management
    constructor(calendar: Calendar, activity: BaseActivity, timeCalendar: Calendar, minCalendar: Calendar, flag: Int):
            this(flag, calendar, timeCalendar, minCalendar, activity)

    /**
     * The fleet constructor fixes mode at 2 and stores field, fragment and format as holders K, L
     * and M. The expense constructor uses its flag as mode and stores time calendar, min calendar
     * and activity, so flag 0 needs an AddExpenseManagementActivity and flag 1 an
     * EditExpenseManagementActivity.
     */
    private constructor(mode: Int, calendar: Calendar, holderK: Any, holderL: Any, holderM: Any) {
        this.mode = mode
        this.calendar = calendar
        this.holderK = holderK
        this.holderL = holderL
        this.holderM = holderM
    }

    override fun onDateSet(
        datePicker: DatePicker,
        year: Int,
        month: Int,
        date: Int
    ) {
        when(mode) {
            0 -> {
                val activity: AddExpenseManagementActivity = (holderM as AddExpenseManagementActivity)
                val newCalendar: Calendar = (holderK as Calendar)
                // month is the picker's zero-based month, which Calendar.set takes as is. Hour and
                // minute are left for the time dialog to fill.
                calendar.set(year, month, date)

                // By default the dialog opens at the time calendar's hour and minute with no lower
                // bound.
                var timePickerDialog = TimePickerDialogHelper(
                    activity,
                    R.style.DialogTheme, MultiTimeSetListener(calendar,activity,0),
                    newCalendar.get(Calendar.HOUR_OF_DAY),
                    newCalendar.get(Calendar.MINUTE),
                    false
                )
                activity.selectedDate = com.bumptech.glide.AppHelpers.dayStartTimestamp(date, month, year)
                //set min time if date is selected as current date.
                if (DateUtils.isToday(calendar.timeInMillis)) {
                    val minCalendar: Calendar = (holderL as Calendar)
                    // For today the dialog is rebuilt to open at the min calendar's time, which is
                    // also passed to setMin. For example, a min of 14:30 opens at 14:30. Other
                    // days get no minimum.
                    timePickerDialog = TimePickerDialogHelper(
                        activity,
                        R.style.DialogTheme, MultiTimeSetListener(calendar,activity,0),
                        minCalendar.get(Calendar.HOUR_OF_DAY),
                        minCalendar.get(Calendar.MINUTE),
                        false
                    )
                    timePickerDialog.setMin(minCalendar.get(Calendar.HOUR_OF_DAY),minCalendar.get(Calendar.MINUTE))
                }
                timePickerDialog.show()
            }
            1 -> {
                val activity: EditExpenseManagementActivity = (holderM as EditExpenseManagementActivity)
                val newCalendar: Calendar = (holderK as Calendar)
                calendar.set(year, month, date)

                var timePickerDialog = TimePickerDialogHelper(
                    activity,
                    R.style.DialogTheme, MultiTimeSetListener(calendar, activity,1),
                    newCalendar.get(Calendar.HOUR_OF_DAY),
                    newCalendar.get(Calendar.MINUTE),
                    false
                )
                // The edit screen keeps the day in submittedDate, while the add screen keeps it in
                // selectedDate.
                activity.submittedDate = com.bumptech.glide.AppHelpers.dayStartTimestamp(date, month, year)
                //set min time if date is selected as current date.
                if (DateUtils.isToday(calendar.timeInMillis)) {
                    val minCalendar: Calendar = (holderL as Calendar)
                    timePickerDialog = TimePickerDialogHelper(
                        activity,
                        R.style.DialogTheme, MultiTimeSetListener(calendar, activity,1),
                        minCalendar.get(Calendar.HOUR_OF_DAY),
                        minCalendar.get(Calendar.MINUTE),
                        false
                    )
                    timePickerDialog.setMin(minCalendar.get(Calendar.HOUR_OF_DAY),minCalendar.get(Calendar.MINUTE))
                }
                timePickerDialog.show()
            }
            else -> {
                val appCompatEditText: AppCompatEditText = (holderK as AppCompatEditText)
                val fragment: FleetUtilizationFragment = (holderL as FleetUtilizationFragment)
                val dateFormat: SimpleDateFormat = (holderM as SimpleDateFormat)
                // Only year, month and day are set here, so the calendar keeps its earlier time of
                // day.
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, date)
                // Only the from-date field changes the fragment's minDateMillis. The to-date field
                // just shows the text, and a field with any other id changes nothing but the
                // calendar.
                if (appCompatEditText.id == R.id.edt_from_date) {
                    val millisToDate: Long = calendar.getTimeInMillis()

                    fragment.minDateMillis = millisToDate
                    appCompatEditText.setText(dateFormat.format(calendar.getTime()))
                } else if (appCompatEditText.id == R.id.edt_to_date) {
                    val millisToDate: Long = calendar.getTimeInMillis()
                    appCompatEditText.setText(dateFormat.format(calendar.getTime()))
                }
                // Runs after every fleet pick, whichever field was tapped.
                fragment.updateSubmitState()
            }
        }
    }
}
