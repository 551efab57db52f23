package com.torvirel.adrenox.common.utils

import android.app.Dialog
import android.view.View

/**
 * Click listener that dismisses the given dialog. action picks the branch, and every branch only
 * dismisses.
 */
class DialogDismissListener(dialog: Dialog?, val action: Int) : View.OnClickListener {

    val dialog:Dialog?

    init {
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when(action){
            0 -> {
                // A null dialog is tolerated only for actions 0, 15, 22, 23 and 24. Every other
                // action, including values above 24, throws NullPointerException when dialog is
                // null.
                dialog?.dismiss()
            }
            1 -> {
                dialog!!.dismiss()
            }
            2 -> {
                dialog!!.dismiss()
            }
            3 -> {
                dialog!!.dismiss()
            }
            4 -> {
                dialog!!.dismiss()
            }
            5 -> {
                dialog!!.dismiss()
            }
            6 -> {
                dialog!!.dismiss()
            }
            7 -> {
                dialog!!.dismiss()
            }
            8 -> {
                dialog!!.dismiss()
            }
            9 -> {
                dialog!!.dismiss()
            }
            10 -> {
                dialog!!.dismiss()
            }
            11 -> {
                dialog!!.dismiss()
            }
            12 -> {
                dialog!!.dismiss()
            }
            13 -> {
                dialog!!.dismiss()
            }
            14 -> {
                dialog!!.dismiss()
            }
            15 -> {
                dialog?.dismiss()
            }
            16 -> {
                dialog!!.dismiss()
            }
            17 -> {
                dialog!!.dismiss()
            }
            18 -> {
                dialog!!.dismiss()
            }
            19 -> {
                dialog!!.dismiss()
            }
            20 -> {
                dialog!!.dismiss()
            }
            21 -> {
                dialog!!.dismiss()
            }
            22 -> {
                dialog?.dismiss()
            }
            23 -> {
                dialog?.dismiss()
            }
            24 -> {
                dialog?.dismiss()
            }
            else -> {
                dialog!!.dismiss()
            }
        }
    }
}
