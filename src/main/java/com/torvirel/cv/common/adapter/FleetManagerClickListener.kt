/*
 * Handles clicks on fleet-list views, choosing the action from the view id fixed at construction,
 * not from the clicked view. Id 0 opens the add-fleet-manager screen. Any other id shows an info
 * dialog, and both of its close controls dismiss it.
 */
package com.torvirel.cv.common.adapter

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.torvirel.adrenox.common.utils.DialogDismissListener
import com.torvirel.adrenox.smarthome.adapters.HomeDeviceFleetAdapter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetmanagerprofile.activity.CVAddFleetManagerActivity

/**
 * Both actions get the adapter's context through the internal extension in
 * FleetSummaryClickListener.kt, which throws if the adapter's mContext is null.
 */
class FleetManagerClickListener(

    private val adapter: HomeDeviceFleetAdapter,
    private val viewId: Int

): View.OnClickListener{
    override fun onClick(v: View) {
        when (viewId) {
            ID_FLEET_MANAGER_CREATION -> {
                this@FleetManagerClickListener.adapter.context.startActivity(Intent(adapter.context, CVAddFleetManagerActivity::class.java))
            }
            else -> {
                    // A new dialog is built on every click, so repeated taps each open their own
                    // dialog.
                    val dialog =  Dialog(this@FleetManagerClickListener.adapter.context)
                    dialog.setContentView(R.layout.cv_myfleet_info_dialog)
                    val close = dialog.findViewById<ImageView>(R.id.iv_close)
                    val btnClose = dialog.findViewById<Button>(R.id.btnClose)
                    close.setOnClickListener(DialogDismissListener(dialog,
                        11
                    ))
                    btnClose.setOnClickListener(DialogDismissListener(dialog,
                        12
                    ))
                    // Replaces the default dialog window background with a transparent one, so
                    // only the inflated layout's content is drawn.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()


                }

            }
        }

    companion object {

        const val ID_FLEET_MANAGER_CREATION = 0
    }
}
