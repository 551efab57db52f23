/*
 * Handles a tap on a row of the expense list in VehicleExpenseTypeDetailsActivity by reading the
 * record at that position from the adapter's host list. In edit mode the record and the activity's
 * vehicleNum go to EditExpenseManagementActivity. In delete mode the position is stored on the
 * activity and a confirmation dialog is shown, and only its confirm button calls the activity's
 * callExpenseDeleteApi.
 */
package com.torvirel.cv.expensemanagement.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.expensemanagement.models.ListOfRecord

// mode 0 opens the tapped record for editing, any other mode asks before deleting it
class RecordActionHandler(
    val activity: VehicleExpenseTypeDetailsActivity,
    val mode: Int) {
    fun onRecordAction(position: Int) {
        when (mode) {
            0 -> {
                activity.adapter?.notifyDataSetChanged()
                // A null adapter or host gives a null record here. A host that is not an
                // ArrayList, or a position outside it, throws.
                val expenseTypeModel : ListOfRecord?= (activity.adapter?.host as ArrayList<*>?)?.get(position) as ListOfRecord?
                if (null != expenseTypeModel?.expenseId) {
                    // Only a record with an expenseId is opened for editing. A null record or a
                    // null id falls to the message branch below.
                    val intent = Intent(activity, EditExpenseManagementActivity::class.java)
                    intent.putExtra("ListOfRecord", expenseTypeModel)
                    intent.putExtra(
                        "vehicleName",
                        activity.vehicleNum
                    )
                    activity.startActivity(intent)
                } else {
                    activity.adapter?.notifyDataSetChanged()
                    // Passes the cv_vehicle_expense_records_decription text to
                    // ScreenHelpers.showMessage instead of opening the editor.
                    android.support.v4.media.session.ScreenHelpers.showMessage(
                        activity,
                        activity.getString(R.string.cv_vehicle_expense_records_decription),
                        true,
                        6
                    )
                }
            }
            else -> {
                // The position is stored on the activity before the dialog appears, even when the
                // record turns out to be null.
                val expenseTypeModel = (activity.adapter?.host as ArrayList<*>?)?.get(position) as ListOfRecord?
                activity.position = position

                // With no record, no dialog is shown and no delete is requested.
                if (expenseTypeModel != null) {
                    val dialog = Dialog(activity)
                    dialog.setContentView(R.layout.delete_confirmation_dialog)
                    val yesBtn = dialog.findViewById(R.id.btn_yes) as Button
                    val noBtn = dialog.findViewById(R.id.btn_no) as Button
                    val alertIcon = dialog.findViewById(R.id.delete_icon) as ImageView
                    val pm = dialog.findViewById(R.id.tv_alert_primary_message) as TextView
                    val sm = dialog.findViewById(R.id.tv_alert_secondary_message_one) as TextView
                    val sm2 = dialog.findViewById(R.id.tv_alert_secondary_message_two) as TextView
                    pm.text = activity.resources.getString(R.string.cv_expense_delete)
                    sm.text = activity.resources.getString(R.string.cv_expense_delete_msg)
                    alertIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_delete_64
                        )
                    )
                    // Only the primary message and the first secondary message are used, so the
                    // second one is hidden.
                    sm2.visibility = View.GONE
                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                    // Back presses and outside touches cannot close the dialog, so it ends only
                    // through its two buttons.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    noBtn.text = activity.getString(R.string.cancelText)
                    yesBtn.text = activity.getString(R.string.delete)
                    yesBtn.setOnClickListener {  v->
                        if (v.id == R.id.btn_yes) {
                            // The dialog closes before the delete call, which uses the record
                            // captured when the row was tapped.
                            dialog.dismiss()
                            activity.callExpenseDeleteApi(expenseTypeModel, 1)
                        }
                    }

                    noBtn.setOnClickListener { v ->
                        if (v.id == R.id.btn_no) {
                            // Cancelling leaves the record and the list untouched.
                            dialog.cancel()
                        }
                    }
                }
            }
        }
    }
}
