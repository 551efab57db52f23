package com.torvirel.cv.expensemanagement.fragment

import android.widget.NumberPicker

// mode 0 listens to the month picker, any other mode to the year picker
class DayCountUpdateListener(
    val owner: EmiDatePickerDialogFragment,
    val pickerMode: Int) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val outerInstance = owner
        when (pickerMode) {
            // newVal is the month from 1 to 12. Any other value leaves the day limit unchanged.
            0 -> when (newVal) {
                1, 3, 5, 7, 8, 10, 12 -> {
                    outerInstance.maxDayOfMonth = 31
                    outerInstance.dayPicker!!.maxValue = outerInstance.maxDayOfMonth
                }
                2 -> {
                    // February starts at 28 and becomes 29 when SharedHelpers.isLeapYear returns true for the selected
                    // year.
                    outerInstance.maxDayOfMonth = 28
                    val dummyDate2 = EmiDatePickerDialogFragment.defaultValue
                    if (okhttp3.internal.platform.SharedHelpers.isLeapYear(outerInstance.yearPicker!!.value)) outerInstance.maxDayOfMonth =
                        29
                    // Lowering maxValue also pulls a larger selected day down to the new limit.
                    outerInstance.dayPicker!!.maxValue = outerInstance.maxDayOfMonth
                }
                4, 6, 9, 11 -> {
                    outerInstance.maxDayOfMonth = 30
                    outerInstance.dayPicker!!.maxValue = outerInstance.maxDayOfMonth
                }
                else -> {
                }
            }
            else -> try {
                // A year change only affects a February limit (28 or 29). It sets that limit to 28,
                // or 29 when SharedHelpers.isLeapYear is true for the new year, without reading the month picker.
                if (outerInstance.maxDayOfMonth > 29) return
                outerInstance.maxDayOfMonth = 28
                val dummyDate = EmiDatePickerDialogFragment.defaultValue
                if (okhttp3.internal.platform.SharedHelpers.isLeapYear(picker.value)) outerInstance.maxDayOfMonth = 29
                outerInstance.dayPicker?.maxValue = outerInstance.maxDayOfMonth
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
