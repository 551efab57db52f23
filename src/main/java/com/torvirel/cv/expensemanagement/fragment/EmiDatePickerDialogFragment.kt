/*
 * Shows a dialog of day, month and optional year pickers and passes the choice to dateSetListener.
 * onCreate reads the preselected date and year bounds from the arguments, filling in and ordering
 * the bounds. onCreateDialog then builds the pickers from those fields, so the arguments must be
 * set before the fragment is created. The year picker gets one extra lowest value shown as "---",
 * and a checkbox enables it. Month and year changes go to DayCountUpdateListener with this
 * fragment and a tag of 0 or 1.
 */
package com.torvirel.cv.expensemanagement.fragment

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import com.torvirel.bluesensepluscv.R
import okhttp3.internal.platform.SharedHelpers
import java.util.Calendar

class EmiDatePickerDialogFragment : DialogFragment() {
    var monthPicker: NumberPicker? = null
    var yearPicker: NumberPicker? = null
    var dayPicker: NumberPicker? = null
    var yearCheckBox: CheckBox? = null
    var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Upper bound for the day picker; it starts at 31, and onCreateDialog lowers it to 30, 28 or
     * 29 for the opening month.
     */
    var maxDayOfMonth = 31
    val calendar = Calendar.getInstance()
    /**
     * -1 marks a value missing from the arguments; onCreateDialog then falls back to today's month
     * and day, and to the disabled "---" year.
     */
    var selectedMonth = -1
    var selectedDay = -1
    var selectedYear = -1
    var maxYear = -1
    var minYear = -1


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // receive data passed to the dialog as arguments
        arguments?.let {
            selectedMonth = it.getInt("monthData", -1)
            selectedDay = it.getInt("dayData", -1)
            selectedYear = it.getInt("yearData", -1)
            maxYear = it.getInt("maxyearData", -1)
            minYear = it.getInt("minyearData", -1)
        }
        // Missing bounds default to 1900 and 2100, and the swap below keeps minYear <= maxYear, so
        // min 2030 and max 2020 become 2020..2030.
        maxYear = if (maxYear == -1) 2100 else maxYear
        minYear = if (minYear == -1) 1900 else minYear

        if (minYear > maxYear) {
            val tmpMax = maxYear
            maxYear = minYear
            minYear = tmpMax
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val view: View = inflater.inflate(R.layout.layout_emi_date_selection, null)
        monthPicker = view.findViewById<View>(R.id.date_picker_month) as NumberPicker
        yearPicker = view.findViewById<View>(R.id.date_picker_year) as NumberPicker
        dayPicker = view.findViewById<View>(R.id.date_picker_day) as NumberPicker
        yearCheckBox = view.findViewById<View>(R.id.datepicker_isyearcheckBox) as CheckBox
        // Checking the box enables the year picker and moves it off the "---" entry to the current
        // year; a year already chosen is kept.
        yearCheckBox!!.setOnCheckedChangeListener{ _,isChecked ->
            run {
                yearPicker!!.isEnabled = isChecked
                if (isChecked) {
                    if (yearPicker!!.value == yearPicker!!.minValue)
                        yearPicker!!.value = calendar[Calendar.YEAR]
                }
            }
        }
        monthPicker!!.minValue = 1
        monthPicker!!.maxValue = 12
        if (selectedMonth != -1) {
            monthPicker!!.value = selectedMonth
        } else {
            // Calendar.MONTH counts from 0, so one is added to fit the 1–12 picker range.
            monthPicker!!.value = calendar[Calendar.MONTH] + 1
        }
        monthPicker!!.displayedValues =
            arrayOf("Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec")
        dayPicker!!.minValue = 1
        dayPicker!!.maxValue = maxDayOfMonth
        if (selectedDay != -1) {
            dayPicker!!.value = selectedDay
        } else {
            dayPicker!!.value = calendar[Calendar.DAY_OF_MONTH]
        }
        monthPicker!!.setOnValueChangedListener(DayCountUpdateListener(this, 0))
        val startYear = minYear
        val endYear = maxYear
        // With 1900..2100 the count is 202: index 0 holds "---" and indices 1..201 hold "1900 " to
        // "2100 ".
        val count = endYear - startYear + 2 // Increase by 1 to adjust for the leading "---"
        val ar = arrayOfNulls<String>(count)
        ar[0] = "---"

        // the picker's lowest value (one below the first year) shows "---"
        val actMinYear = startYear - 1
        var year = actMinYear
        for (i in 0..<count) {
            if (i != 0) {
                ar[i] = "$year "
            }
            year++
        }
        // The range actMinYear..endYear has exactly count values, matching displayedValues; for
        // 1900..2100 that is 1899..2100, and value 1899 shows "---".
        yearPicker!!.minValue = actMinYear
        yearPicker!!.maxValue = endYear
        yearPicker!!.displayedValues = ar
        // A year of 1900 is treated like no year, so the box is unchecked and the picker is
        // disabled on "---".
        if (selectedYear != -1 && selectedYear != 1900) {
            yearPicker!!.value = selectedYear
        } else {
            yearCheckBox!!.isChecked = false
            yearPicker!!.isEnabled = false
            yearPicker!!.value = actMinYear
        }
        // The day range follows the opening month: 30 days for April, June, September and November;
        // February 28, or 29 when SharedHelpers.isLeapYear accepts the selected year.
        if (monthPicker!!.value == 2) {
            maxDayOfMonth = 28
            if (SharedHelpers.isLeapYear(yearPicker!!.value)) {
                maxDayOfMonth = 29
            }
            dayPicker!!.maxValue = maxDayOfMonth
        } else if (monthPicker!!.value in intArrayOf(4, 6, 9, 11)) {
            maxDayOfMonth = 30
            dayPicker!!.maxValue = maxDayOfMonth
        }
        yearPicker!!.setOnValueChangedListener(DayCountUpdateListener(this, 1))
        builder.setView(view) // Add action buttons
            .setPositiveButton("ok"
            ) { dialog: DialogInterface?, id: Int ->
                var selectedValue = ""
                // Only a checked box sends the picker's year; the month goes out as 1–12, not as
                // Calendar's 0–11.
                if (yearCheckBox!!.isChecked) {
                    selectedValue = Integer.toString(yearPicker!!.value)
                    if (selectedValue != "") {
                        dateSetListener?.onDateSet(null, yearPicker!!.value,
                            monthPicker!!.value, dayPicker!!.value) // Set selected date
                    }
                } else {
                    // When the box is unchecked, the year sent is defaultValue, 0, whatever the
                    // year picker shows.
                    selectedValue = Integer.toString(defaultValue) // Set default year
                    this.dateSetListener?.onDateSet(null,selectedValue.toInt(), monthPicker!!.value, dayPicker!!.value)
                }


            }
            .setNegativeButton("Cancel"
            ) { dialog: DialogInterface, id: Int -> dialog.cancel() }
        // Cancel only closes the dialog and does not call dateSetListener.
        return builder.create()

    }

    companion object {
        const val defaultValue =0
    }
}
