/*
 * Receives the payment page's HTML from a WebView through a JavaScript interface and turns it into
 * a result dialog on the fragment. The text is searched for "Failure", "Success" and "Aborted" in
 * that order. Only a success on an appointment or job-card module schedules a follow-up
 * DelayedActionTask, and text that is empty or matches none of the words ends in the same failure
 * dialog.
 */
package com.torvirel.cv.m4u.fragments

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask
import com.torvirel.bluesensepluscv.R
import com.fenlanix.apisdk.utils.ApiType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer

internal class PaymentHtmlBridge(private val fragment: WyhPaymentGateWayFragment) {
    /**
     * The WebView calls JavaScript interface methods on a background thread, so all UI work here
     * is moved onto Dispatchers.Main.
     */
    @JavascriptInterface
    fun processHTML(html: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // Failure is tested first, so a page containing both "Failure" and "Success" shows the
            // failure dialog.
            if (!TextUtils.isEmpty(html) && html.contains("Failure")) {
                fragment.showAlertDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.cv_payment_failed), fragment.resources
                        .getString(R.string.cv_wyh_payment_failure)
                )
            } else if (!TextUtils.isEmpty(html) && html.contains("Success")) {
                // For any other module, or null metadata, a successful payment shows nothing.
                when (fragment.paymentMetaData?.module) {
                    ApiType.WYH_APPOINTMENT, ApiType.WYH_CALL_FOR_JOB_CARD, ApiType.WYH_OWN_JOB_CARD -> {
                        fragment.showSuccessDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.cv_payment_success)
                        )
                        // The task runs 2500 ms later on the Timer's own thread and is given the
                        // timer and 25.
                        val timer = Timer()
                        timer.schedule(
                            DelayedActionTask(timer, fragment, 25),
                            2500
                        )
                    }
                    else -> {
                        //Do Nothing
                    }
                }
            } else if (!TextUtils.isEmpty(html) && html.contains("Aborted")) {
                fragment.showAlertDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.cv_payment_failed), fragment.resources
                        .getString(R.string.cv_wyh_payment_failure)
                )
            } else {
                fragment.showAlertDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.cv_payment_failed), fragment.resources
                        .getString(R.string.cv_wyh_payment_failure)
                )
            }
        }
    }


}
