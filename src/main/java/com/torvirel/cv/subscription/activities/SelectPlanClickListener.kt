/*
 * Handles clicks on the plan-selection screen, with `kind` choosing the action. Kind 0 starts a
 * subscription payment for the selected plan. It stores the package id on the activity first, then
 * hands the response to a `ResponseCallbackDispatcher` of kind 9. Kind 1 closes the screen,
 * returning to the subscription list unless the activity is in alert mode. Kind 2 builds a GST/PAN
 * bottom sheet, checking every view it expects and throwing if one is absent. Any other kind opens
 * the customer-information screen.
 */
package com.torvirel.cv.subscription.activities

import android.content.Intent
import android.support.v4.media.session.ScreenHelpers
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.subscription.models.VehicleSubscriptionPlanModel

class SelectPlanClickListener(
    private val activity: CVSubscriptionSelectPlanActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Proceed to plan purchase flow
                val plans = activity.planAdapter.currentList as List<VehicleSubscriptionPlanModel>
                // `first` throws `NoSuchElementException` when no plan is marked selected. If
                // several are selected, the earliest in the list wins.
                val selectedPlan = plans.first { plan -> plan.selected }
                val amount =
                    if (selectedPlan.offerPrice > 0.0) selectedPlan.offerPrice else selectedPlan.price
                activity.packageId = selectedPlan.pkgId
                selectedPlan.toString()
                // The request sends the list price as text from `Double.toString`; for example,
                // 999.0 becomes "999.0".
                val price = selectedPlan.price.toString()

                activity.showLoader()
                // Resolving the lazy view model initialises it before the request is sent.
                activity.paymentViewModel
                val vehicleId = activity.vehicleId
                // The call can be null. In that case nothing is sent, and this method does nothing
                // more after showing the loader.
                val call = ServiceFactory.getInstance().apiService
                    .initiateSubscriptionPayment(
                        MahindraApplication.getInstance().getAuthToken(),
                        "F189",
                        vehicleId,
                        price
                    )
                call?.enqueue(ResponseCallbackDispatcher(activity, 9))
            }

            1 -> {
                // Close activity
                if (!activity.isAlert) {
                    activity.startActivity(Intent(activity, CVSubscriptionActivity::class.java))
                }
                activity.finish()
            }

            2 -> {
                // Show GST bottom sheet
                val bottomSheetDialog = BottomSheetDialog(activity)
                // The layout is inflated with no parent and without attaching, because it becomes
                // the dialog's content view below.
                val view = activity.layoutInflater.inflate(R.layout.fragment_bottomsheet_gst_input, null, false)
                // Bind the sheet's views, remembering which one is missing if lookup fails
                var missingId = R.id.bt_save
                val saveButton = ScreenHelpers.findChildView(R.id.bt_save, view) as AppCompatButton?
                if (saveButton != null) {
                    missingId = R.id.cv_sub_gl_v_09
                    // The guidelines and text views are only checked for presence; none of them is
                    // kept or used afterwards.
                    if ((ScreenHelpers.findChildView(R.id.cv_sub_gl_v_09, view) as Guideline?) != null) {
                        missingId = R.id.cv_sub_gl_v_5
                        if ((ScreenHelpers.findChildView(R.id.cv_sub_gl_v_5, view) as Guideline?) != null) {
                            missingId = R.id.et_gst_number
                            val gstNumber = ScreenHelpers.findChildView(R.id.et_gst_number, view) as AppCompatEditText?
                            if (gstNumber != null) {
                                missingId = R.id.et_pan_number
                                val panNumber = ScreenHelpers.findChildView(R.id.et_pan_number, view) as AppCompatEditText?
                                if (panNumber != null) {
                                    missingId = R.id.ib_close
                                    val closeButton = ScreenHelpers.findChildView(R.id.ib_close, view) as AppCompatImageButton?
                                    if (closeButton != null) {
                                        missingId = R.id.tv_gst_info
                                        if ((ScreenHelpers.findChildView(R.id.tv_gst_info, view) as AppCompatTextView?) != null) {
                                            missingId = R.id.tv_gst_number
                                            if ((ScreenHelpers.findChildView(R.id.tv_gst_number, view) as AppCompatTextView?) != null) {
                                                missingId = R.id.tv_invoice_disclaimer
                                                if ((ScreenHelpers.findChildView(R.id.tv_invoice_disclaimer, view) as AppCompatTextView?) != null) {
                                                    missingId = R.id.tv_pan
                                                    if ((ScreenHelpers.findChildView(R.id.tv_pan, view) as AppCompatTextView?) != null) {
                                                        missingId = R.id.tv_update_details
                                                        if ((ScreenHelpers.findChildView(R.id.tv_update_details, view) as AppCompatTextView?) != null) {
                                                            // The inflated root must be a `ConstraintLayout`, or
                                                            // this cast throws `ClassCastException`.
                                                            val root = view as ConstraintLayout
                                                            // This holder groups the root, save button, both
                                                            // inputs and the close button. It is shared by the
                                                            // text watchers and the save handler.
                                                            val binding = com.google.crypto.tink.aead.StatusCallbackDispatcher(
                                                                root, saveButton, gstNumber, panNumber, closeButton
                                                            )
                                                            // The PAN input gets watcher kind 0 and the GST
                                                            // input gets kind 1. Both work on the same activity
                                                            // and holder.
                                                            panNumber.addTextChangedListener(
                                                                SelectPlanTextWatcher(activity, binding, 0)
                                                            )
                                                            gstNumber.addTextChangedListener(
                                                                SelectPlanTextWatcher(activity, binding, 1)
                                                            )

                                                            closeButton.setOnClickListener(
                                                                SubscriptionClickListener(0, bottomSheetDialog, activity)
                                                            )
                                                            // The save button gets the holder and the dialog,
                                                            // with kind 20.
                                                            saveButton.setOnClickListener(
                                                                com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                                                                    activity, binding, bottomSheetDialog, 20
                                                                )
                                                            )

                                                            // A non-cancelable dialog ignores the back key and
                                                            // taps outside it, so only the sheet's own controls
                                                            // can close it.
                                                            bottomSheetDialog.setCancelable(false)
                                                            bottomSheetDialog.setContentView(root)
                                                            bottomSheetDialog.show()
                                                            // Returning here skips the exception, which is
                                                            // reached only when a lookup failed.
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // `getResourceName` gives the full resource name of the missing id.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                // Proceed to update customer info
                activity.startActivity(Intent(activity, CVCustomerInformationActivity::class.java))
            }
        }
    }
}
