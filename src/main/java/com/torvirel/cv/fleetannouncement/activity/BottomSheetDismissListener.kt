/*
 * Dismisses the given BottomSheetDialog on any click; both branches of the when call dismiss, so
 * type does not change the outcome.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener(private val bottomSheetDialog : BottomSheetDialog, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0 -> {
                bottomSheetDialog.dismiss()
            }
            else -> {
                bottomSheetDialog.dismiss()
            }
        }
    }
}
