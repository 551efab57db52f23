/*
 * Receives the payment page's text from JavaScript and maps it to an outcome for EPaymentActivity.
 * processHTML tests for "Failure", then "Success", then "Aborted", and anything else counts as
 * unknown. Non-success outcomes open the activity's status dialog on the UI thread with a fixed
 * message. Success shows a success screen and submits the order using extras from the launching
 * intent.
 */
package com.torvirel.cv.epayment.activity;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.epayment.activity.PaymentLoadTask;
import com.torvirel.cv.epayment.interfaces.PaymentCallback;

public final class RsaPaymentBridge {

    public final PaymentLoadTask task;
    public final EPaymentActivity activity;

    public RsaPaymentBridge(PaymentLoadTask task, EPaymentActivity activity) {
        this.task = task;
        this.activity = activity;
    }

    /**
     * Called from the WebView's JavaScript on a background thread, hence runOnUiThread around each
     * dialog.
     */
    @JavascriptInterface
    public void processHTML(String str) {
        // "Failure" is tested first, so a page mentioning both words is declined; empty or null
        // text reaches the last branch.
        if (!TextUtils.isEmpty(str) && str.contains("Failure")) {

            if (activity != null && !activity.isFinishing())
                activity.runOnUiThread(() -> activity.showStatusDialog(activity, "Transaction Declined!"));
        } else if (!TextUtils.isEmpty(str) && str.contains("Success")) {
            // The submit reads order_id, PACKAGE_ID (default 0) and vehicle_id from the intent of
            // the activity held by the task, which also serves as the PaymentCallback.
            if (activity != null && !activity.isFinishing())
                UserRoleHelpers.showPaymentSuccess(activity);
            ((EPaymentActivity) task.activityRef.get()).viewModel.submitPayment((PaymentCallback) task.activityRef.get(),
                    ((EPaymentActivity) task.activityRef.get()).intent.getStringExtra("order_id"),
                    ((EPaymentActivity) task.activityRef.get()).intent.getIntExtra("PACKAGE_ID", 0),
                    ((EPaymentActivity) task.activityRef.get()).intent.getStringExtra("vehicle_id"));
        } else if (!TextUtils.isEmpty(str) && str.contains("Aborted")) {
            if (activity != null && !activity.isFinishing())
                activity.runOnUiThread(() -> activity.showStatusDialog(activity, "Transaction Cancelled!"));
        } else {

            if (activity != null && !activity.isFinishing())
                activity.runOnUiThread(() -> activity.showStatusDialog(activity, "Status Not Known!"));
        }
    }
}
