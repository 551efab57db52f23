/*
 * Cancels the owning EmiDatePickerDialogFragment's dialog whichever button fires, and throws if
 * that dialog is null.
 */
package com.torvirel.cv.expensemanagement.fragment

import android.content.DialogInterface

class CancelDialogListener(
    val owner: EmiDatePickerDialogFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val outerInstance = owner

        outerInstance.dialog!!.cancel()

    }
}
