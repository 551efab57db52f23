/*
 * Completes a date-then-time pick by writing the chosen hour and minute into a calendar whose date
 * an earlier callback already set. It then shows the result on one of three screens chosen by
 * mode. Modes 0 and 1 fill the add or edit expense date field in that activity's display format.
 * Any other mode fills the announcement input and also keeps a server-format copy as pendingText.
 * The calendar is shared with its creator, which sees the new time.
 */
package com.torvirel.cv.expensemanagement.activity

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.widget.TimePicker
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.cv.fleetannouncement.activity.CVCreateAnnouncementActivity
import java.util.Calendar

class MultiTimeSetListener: TimePickerDialog.OnTimeSetListener {

    private val calendar: Calendar
    private val mode: Int
    /**
     * Cast by mode: mode 0 needs AddExpenseManagementActivity, mode 1
     * EditExpenseManagementActivity, and any other value CVCreateAnnouncementActivity.
     */
    private val activityRef: BaseActivity

    // mode: 0 add expense, 1 edit expense, otherwise create announcement
    constructor(calendar: Calendar, activity: BaseActivity, mode: Int) {
        this.calendar= calendar
        activityRef = activity
        this.mode= mode
    }

    override fun onTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
        when(mode) {
            0 -> {
                val activity: AddExpenseManagementActivity = (activityRef as AddExpenseManagementActivity)
                // The picker's hour runs 0 to 23 and goes to HOUR_OF_DAY, so a pick of 14 stays
                // 14.
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                // Seconds are zeroed so the time holds just the picked minute.
                calendar.set(Calendar.SECOND, 0)
                activity.binding?.etTax?.setText(
                    android.text.format.DateFormat.format(
                        activity.DATE_FORMAT,
                        calendar.timeInMillis
                    )
                )
            }
            1 -> {
                val activity: EditExpenseManagementActivity = (activityRef as EditExpenseManagementActivity)
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)
                activity.binding?.dateInput?.setText(
                    android.text.format.DateFormat.format(
                        activity.dateFormat,
                        calendar.timeInMillis
                    )
                )
            }
            else -> {
                val activity: CVCreateAnnouncementActivity = (activityRef as CVCreateAnnouncementActivity)
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)
                activity.binding?.input1?.setText(
                    android.text.format.DateFormat.format(
                        activity.dateFormat,
                        calendar.timeInMillis
                    )
                )
                // Only this server-format copy is kept; the input shows the display format.
                activity.pendingText = android.text.format.DateFormat.format(
                    activity.serverDateFormat, calendar.timeInMillis).toString()
            }
        }
    }
}
