/*
 * Sends the owning fragment's year, month and day picker values to its dateSetListener with a null
 * view. Nothing is sent if the year picker or the listener is null. A year equal to pickerMode
 * minus one is sent as 1900; for example, pickerMode 2001 with year 2000 sends 1900.
 */
package com.torvirel.cv.expensemanagement.fragment

import android.content.DialogInterface

class DatePickerConfirmListener(
    val owner: EmiDatePickerDialogFragment,
    val pickerMode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val outerInstance = owner

        var year: Int? = outerInstance.yearPicker?.value
        if (year == (pickerMode - 1)) year = 1900
        if (null != year && null != outerInstance.dateSetListener) outerInstance.dateSetListener!!.onDateSet(
            null,
            year,
            outerInstance.monthPicker!!.value,
            outerInstance.dayPicker!!.value)

    }
}
