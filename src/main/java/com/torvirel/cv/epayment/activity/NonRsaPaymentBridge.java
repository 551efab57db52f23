/*
 * Receives the payment page's text from JavaScript and turns it into an outcome for
 * EPaymentNonRSAActivity. processHTML looks for "Failure", "Success" and "Aborted" in that order,
 * and the first match decides. A declined, cancelled or unknown status opens the activity's status
 * dialog on the UI thread. Success shows a success screen and submits the order through the view
 * model reached via task.activityRef.
 */
package com.torvirel.cv.epayment.activity;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.epayment.activity.PaymentLoadTask;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.epayment.interfaces.PaymentCallback;

public final class NonRsaPaymentBridge {
    public final PaymentLoadTask task;
    public final EPaymentNonRSAActivity activity;

    public NonRsaPaymentBridge(PaymentLoadTask task, EPaymentNonRSAActivity activity) {
        this.task = task;
        this.activity = activity;
    }

    @JavascriptInterface
    public void processHTML(String str) {

        // Order matters: text containing both "Failure" and "Success" counts as declined, and null
        // or empty text falls through to "Status Not Known!".
        if (!TextUtils.isEmpty(str) && str.contains("Failure")) {

            if (activity != null && !activity.isFinishing())
                activity.runOnUiThread(() -> activity.showStatusDialog(activity, R.drawable.ic_error_64, "Transaction Declined!"));
        } else if (!TextUtils.isEmpty(str) && str.contains("Success")) {
            // The order_id, PACKAGE_ID (0 when absent) and vehicle_id come from the intent of the
            // activity held by the task, and that activity is also passed as the PaymentCallback.
            if (activity != null && !activity.isFinishing())
                UserRoleHelpers.showPaymentSuccess(activity);
            ((EPaymentNonRSAActivity) task.activityRef.get()).viewModel.submitPayment((PaymentCallback) task.activityRef.get(),
                    ((EPaymentNonRSAActivity) task.activityRef.get()).intent.getStringExtra("order_id"),
                    ((EPaymentNonRSAActivity) task.activityRef.get()).intent.getIntExtra("PACKAGE_ID", 0),
                    ((EPaymentNonRSAActivity) task.activityRef.get()).intent.getStringExtra("vehicle_id"));
        } else if (!TextUtils.isEmpty(str) && str.contains("Aborted")) {
            if (activity != null && !activity.isFinishing())
                activity.runOnUiThread(() -> activity.showStatusDialog(activity, R.drawable.ic_error_64, "Transaction Cancelled!"));
        } else {

            if (activity != null && !activity.isFinishing())
                activity.runOnUiThread(() -> activity.showStatusDialog(activity, R.drawable.ic_error_64, "Status Not Known!"));
        }
    }
}
