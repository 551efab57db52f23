/*
 * Handles button clicks for several date and confirmation dialogs with one class. The constructor
 * used fixes kind, and onClick casts target to the screen type that matches that kind. Kinds 0 to
 * 3 and the else branch read value as the chosen date string. In the date branches of kinds 1 to 3
 * and the else branch, flag picks between writing the date (with an optional expiry alert) and
 * clearing the field with an alert. Kinds 4 and 5 read value as an Int and send an asynchronous
 * unAssignTripToDriver request carrying it and flag. Every branch dismisses the dialog.
 */
package com.torvirel.adrenox.calendar

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.model.EventDM
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletDetailActivity
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.requests.models.DriverTripRequest
import com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity
import com.torvirel.cv.drivermanagement.fragment.AssignedFragment
import com.torvirel.cv.drivermanagement.fragment.NonAssignedFragment
import com.torvirel.cv.vehicledocuments.activities.CVAddOtherDocumentActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Click listener for dialog buttons; [kind] selects the screen it acts on.
 */
class CalendarDialogListener private constructor(
    val kind: Int,
    val dialog: Dialog,
    val flag: Boolean,
    val target: Any?,
    val value: Any?
) : View.OnClickListener {

    /**
     * Always uses kind 6. No when branch matches 6, so clicks go to the else branch, which expects
     * a CVAddOtherDocumentActivity.
     */
    constructor(dialog: Dialog, flag: Boolean, target: CVAddOtherDocumentActivity, value: String)
            : this(6, dialog, flag, target, value)

    /**
     * Uses kind 0; the event argument is not stored in any property.
     */
    constructor(target: CalendarActivity, dialog: Dialog, flag: Boolean, event: EventDM?, value: String?)
            : this(0, dialog, flag, target, value)

    /**
     * The caller chooses kind, and it must match the target's real class
     * (DocumentWalletDetailActivity for 1, EditUserProfileActivity for 2, CVAddDriverActivity for
     * 3), or the cast in onClick throws ClassCastException.
     */
    constructor(target: BaseActivity, dialog: Dialog, flag: Boolean, value: String?, kind: Int)
            : this(kind, dialog, flag, target, value)

    /**
     * For kinds 4 and 5, value becomes the Int sent in DriverTripRequest; a null value makes the
     * as Int cast in onClick throw.
     */
    constructor(target: MahindraBaseFragment, dialog: Dialog, value: Int?, flag: Boolean, kind: Int)
            : this(kind, dialog, flag, target, value)

    /**
     * The clicked view is not read; all behaviour comes from the fields set at construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 shows the activity's progress dialog only when flag is true, then closes
            // reminderPicker if a non-empty date came with the click.
            0 -> {
                val activity = target as CalendarActivity
                dialog.dismiss()
                if (flag) {
                    activity.getString(R.string.series)
                    activity.showProgressDialog()
                }
                val selectedDate = value as String?
                if (!selectedDate.isNullOrEmpty()) {
                    val fragment = activity.reminderPicker
                    // The picker is only dismissed when it exists and is currently visible.
                    if (fragment != null && fragment.isVisible) {
                        activity.reminderPicker.dismiss()
                    }
                }
            }
            // Kind 1: for flag true, an existing date in expiryDateEditText is never overwritten.
            // For flag false, the error and alert appear only while the field is still empty.
            1 -> {
                val activity = target as DocumentWalletDetailActivity
                val selectedDate = value as String?
                dialog.dismiss()
                if (flag) {
                    if (TextUtils.isEmpty(activity.expiryDateEditText.text)) {
                        activity.expiryDateEditText.setText(selectedDate)
                        activity.expiryDateInputLayout.isErrorEnabled = false
                        // Locale.ENGLISH lets month abbreviations such as Jan or Mar parse
                        // whatever the device language is.
                        val format = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                        // expiryDate receives reformatDate's result for the chosen date, given the
                        // yyyy-MM-dd pattern and the dd-MMM-yyyy parser.
                        activity.expiryDate = com.google.android.gms.internal.vision.ViewHelpers.reformatDate(
                            "yyyy-MM-dd", Locale.ENGLISH, selectedDate, format
                        )
                        if (DocumentUtils.shouldShowExpiryMessage(selectedDate, format)) {
                            // Skips the alert while the activity is finishing, so no dialog is
                            // opened on a window that is going away.
                            if (!activity.isFinishing) {
                                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                    activity, activity.expireTodayMessage, "", "", false, true,
                                    activity.getString(R.string.cardetail_btn_close), false
                                )
                            }
                        }
                    }
                } else {
                    // The flag-false path puts the doc_expiry text, formatted with the date, on
                    // the input layout as an error, and empties both the field and expiryDate
                    // before alerting.
                    if (TextUtils.isEmpty(activity.expiryDateEditText.text)) {
                        val message =
                            String.format(activity.getString(R.string.doc_expiry), selectedDate)
                        activity.expiryDateInputLayout.error = message
                        activity.expiryDateEditText.setText("")
                        activity.expiryDate = ""
                        if (!activity.isFinishing) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                activity,
                                activity.getString(R.string.doc_expire_text_data),
                                selectedDate,
                                activity.getString(R.string.doc_scan_document), false, true,
                                activity.getString(R.string.cardetail_btn_close), false
                            )
                        }
                    }
                }
            }
            // Kind 2 writes the date even if the field already holds one, turning dashes into
            // spaces, so 12-Mar-2031 is shown as 12 Mar 2031. A null value throws at the !!.
            2 -> {
                val selectedDate = value as String?
                val activity = target as EditUserProfileActivity
                dialog.dismiss()
                if (flag) {
                    activity.expiryDateField.setText(selectedDate!!.replace("-", " "))
                    val format = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    activity.expiryDate = com.google.android.gms.internal.vision.ViewHelpers.reformatDate(
                        "yyyy-MM-dd", Locale.ENGLISH, selectedDate, format
                    )
                    if (DocumentUtils.shouldShowExpiryMessage(selectedDate, format)) {
                        if (!activity.isFinishing) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                activity, activity.getString(R.string.dl_expiry_message), "",
                                "", false, true,
                                activity.getString(R.string.cardetail_btn_close), false
                            )
                        }
                    }
                } else {
                    // Unlike kind 1, the flag-false path sets no error text and leaves expiryDate
                    // as it was; it only clears the field and shows the alert.
                    if (TextUtils.isEmpty(activity.expiryDateField.text)) {
                        activity.expiryDateField.setText("")
                        if (!activity.isFinishing) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                activity,
                                activity.getString(R.string.doc_expire_text_data),
                                selectedDate, activity.getString(R.string.doc_scan_document), false,
                                true, activity.getString(R.string.cardetail_btn_close), false
                            )
                        }
                    }
                }
            }
            // Kind 3 matches kind 2 for CVAddDriverActivity, storing into expiryDateValue and
            // passing true as the last showCommonAlert argument.
            3 -> {
                val selectedDate = value as String?
                val activity = target as CVAddDriverActivity
                dialog.dismiss()
                if (flag) {
                    activity.expiryDateEdit.setText(selectedDate!!.replace("-", " "))
                    val format = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    activity.expiryDateValue = com.google.android.gms.internal.vision.ViewHelpers.reformatDate(
                        "yyyy-MM-dd", Locale.ENGLISH, selectedDate, format
                    )
                    if (DocumentUtils.shouldShowExpiryMessage(selectedDate, format)) {
                        if (!activity.isFinishing) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                activity, activity.getString(R.string.dl_expiry_message), "",
                                "", false, true,
                                activity.getString(R.string.cardetail_btn_close), true
                            )
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(activity.expiryDateEdit.text)) {
                        val message = String.format(
                            activity.getString(R.string.doc_expiry),
                            selectedDate
                        )
                        // The field is emptied and the alert shown, but no error text is put on
                        // the field in this branch.
                        activity.expiryDateEdit.setText("")
                        if (!activity.isFinishing) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                activity,
                                activity.getString(R.string.doc_expire_text_data),
                                selectedDate, activity.getString(R.string.doc_scan_document), false,
                                true, activity.getString(R.string.cardetail_btn_close), true
                            )
                        }
                    }
                }
            }
            // Kind 4: the loader appears only while the fragment is added, but the request below
            // is sent either way.
            4 -> {
                val activity = target as AssignedFragment
                dialog.dismiss()
                if (activity.isAdded) {
                    val loader = activity.loader
                    val hostActivity = activity.activity
                    activity.getString(R.string.please_wait)
                    loader.showCircularProgress(hostActivity)
                }
                // value must be a non-null Int, or this cast throws before any request is made.
                val request =
                    DriverTripRequest(value as Int, flag)
                // enqueue returns at once. The response goes to ApiCallbackDispatcher with the
                // fragment and code 19, through an unchecked cast to the Retrofit callback type.
                ServiceFactory.getInstance().apiService.unAssignTripToDriver(
                    MahindraApplication.getInstance().getJwtToken(),
                    request
                ).enqueue(
                    ApiCallbackDispatcher(
                        activity,
                        19
                    ) as retrofit2.Callback<com.torvirel.cv.drivermanagement.responses.StatusResponse>
                )
            }
            // Kind 5 repeats kind 4 for NonAssignedFragment, using the same endpoint and
            // dispatcher code 19.
            5 -> {
                val activity = target as NonAssignedFragment
                dialog.dismiss()
                if (activity.isAdded) {
                    val loader = activity.loader
                    val hostActivity = activity.activity
                    activity.getString(R.string.please_wait)
                    loader.showCircularProgress(hostActivity)
                }
                val request = DriverTripRequest(value as Int, flag)
                ServiceFactory.getInstance().apiService.unAssignTripToDriver(
                    MahindraApplication.getInstance().getJwtToken(),
                    request
                ).enqueue(
                    ApiCallbackDispatcher(
                        activity,
                        19
                    ) as retrofit2.Callback<com.torvirel.cv.drivermanagement.responses.StatusResponse>
                )
            }
            else -> {
                // Reached for kind 6 and any other unmatched kind. A target of another type throws
                // ClassCastException here.
                val activity = target as CVAddOtherDocumentActivity
                // A non-null cast: a null value throws here, unlike the String? casts in the other
                // branches.
                val selectedDate = value as String
                dialog.dismiss()
                if (flag) {
                    // The date is read from and written to etDocTitle. A null binding counts
                    // as empty: the ?. writes are then skipped, but expiryDate is still set.
                    if (TextUtils.isEmpty(activity.binding?.etDocTitle?.text)) {
                        activity.binding?.etDocTitle?.setText(selectedDate)
                        activity.binding?.expiryDateInputLayout?.isErrorEnabled = false
                        val format = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                        activity.expiryDate = com.google.android.gms.internal.vision.ViewHelpers.reformatDate(
                            "yyyy-MM-dd", Locale.ENGLISH, selectedDate, format
                        )
                        if (DocumentUtils.shouldShowExpiryMessage(selectedDate, format)) {
                            if (!activity.isFinishing) {
                                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                    activity, activity.expiryMessage, "", "", false, true,
                                    activity.getString(R.string.cardetail_btn_close), false
                                )
                            }
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(activity.binding?.etDocTitle?.text)) {
                        val message =
                            String.format(activity.getString(R.string.doc_expiry), selectedDate)
                        // A null binding skips these writes, but expiryDate is still cleared and
                        // the alert still shown.
                        activity.binding?.expiryDateInputLayout?.error = message
                        activity.binding?.etDocTitle?.setText("")
                        activity.expiryDate = ""
                        if (!activity.isFinishing) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                activity,
                                activity.getString(R.string.doc_expire_text_data),
                                selectedDate,
                                activity.getString(R.string.doc_scan_document), false, true,
                                activity.getString(R.string.cardetail_btn_close), false
                            )
                        }
                    }
                }
            }
        }
    }
}
