/*
 * Handles a tap on a subscription renewal prompt. With a vehicle id it closes the dialog and opens
 * plan selection for that vehicle; otherwise it shows an error message and leaves the dialog open.
 */
package com.torvirel.cv.common.activities

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.subscription.activities.CVSubscriptionSelectPlanActivity

class SubscriptionClickListener(
    private val vehicleId: String?,
    private val activity: CVOwnerHomeScreenActivity,
    private val dialog: Dialog,
    private val regNumber: String,
    private val expiryDate: String?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            when {
                // TextUtils.isEmpty treats null like an empty string, so a null id and an empty id
                // both take the error branch.
                !TextUtils.isEmpty(vehicleId) -> {
                    // The activity's flag is cleared before dismissing, so the activity no longer
                    // counts the renew dialog as showing.
                    isRenewDialogShowing = false
                    dialog.dismiss()
                    // IS_ALERT is always true here, and EXPIRY_DATE may carry null.
                    startActivity(
                        Intent(activity, CVSubscriptionSelectPlanActivity::class.java).putExtra(
                            "vehicle_id",
                            vehicleId
                        )
                            .putExtra("reg_number", regNumber).putExtra("IS_ALERT", true)
                            .putExtra("EXPIRY_DATE", expiryDate)
                    )
                }

                else -> android.support.v4.media.session.ScreenHelpers.showMessage(
                    activity,
                    getString(R.string.cv_action_error),
                    true,
                    6
                )
            }
        }
    }
}
