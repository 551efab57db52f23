/*
 * Handles a date chosen in an announcement's date picker by writing it into mainCalendar and then
 * opening a time picker. The time picker's MultiTimeSetListener gets the same mainCalendar and
 * activity with code 2, so the time step continues on the calendar the date step just filled. The
 * date has to be set before the isToday check, because that check reads mainCalendar.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.app.DatePickerDialog
import android.text.format.DateUtils
import android.widget.DatePicker

import com.torvirel.adrenox.pickupreminder.utils.TimePickerDialogHelper
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.expensemanagement.activity.MultiTimeSetListener

import java.util.Calendar

class AnnouncementDateSetListener(private val mainCalendar: Calendar, private val activity: CVCreateAnnouncementActivity, private val tempCalendar: Calendar?) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Only year, month and day change here; hour and minute keep whatever mainCalendar already
        // held until the time listener runs.
        mainCalendar.set(year, month, day)
        // Outside today, the picker opens at pollEndCalendar's hour and minute with no lower limit.
        var timePickerDialog = TimePickerDialogHelper(activity, R.style.DialogTheme,
            MultiTimeSetListener(mainCalendar, activity, 2),
            activity.pollEndCalendar.get(Calendar.HOUR_OF_DAY),
            activity.pollEndCalendar.get(Calendar.MINUTE),
            false)
        // For today the earliest selectable time is the one from tempCalendar
        if (DateUtils.isToday(mainCalendar.timeInMillis)) {
            // tempCalendar may be null on other days, but it must be non-null whenever the chosen
            // date is today, or the !! throws.
            timePickerDialog = TimePickerDialogHelper(activity, R.style.DialogTheme,
                MultiTimeSetListener(mainCalendar, activity, 2),
                tempCalendar!!.get(Calendar.HOUR_OF_DAY),
                tempCalendar.get(Calendar.MINUTE),
                false)
            timePickerDialog.setMin(tempCalendar.get(Calendar.HOUR_OF_DAY), tempCalendar.get(Calendar.MINUTE))
        }
        // Only one dialog is ever shown; on today's date the first helper is replaced before it is
        // shown.
        timePickerDialog.show()
    }

}
