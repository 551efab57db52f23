/*
 * Receives page HTML from the payment web view's JavaScript and chooses an outcome by substring,
 * tested in order: Failure, Success, Aborted, then anything else. Only the Success branch contacts
 * the server, requesting the order's payment status with the task's activity as listener. The
 * other branches show a status dialog through runOnUiThread, because JavaScript interface calls
 * arrive on a background thread.
 */
package com.torvirel.adrenox.epayment.activity;

import android.webkit.JavascriptInterface;

import com.bumptech.glide.AppHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.epayment.interfaces.PaymentListener;
import com.torvirel.bluesensepluscv.R;

import retrofit2.Call;

public final class PaymentJsBridge {
    public final PaymentLoadTask task;
    public final EpaymentActivity activity;

    public PaymentJsBridge(PaymentLoadTask task, EpaymentActivity activity) {
        this.task = task;
        this.activity = activity;
    }

    @JavascriptInterface
    public void processHTML(String html) {

        // Order matters here: a page that contains both Failure and Success is treated as
        // declined.
        if (html.contains("Failure")) {
            activity.runOnUiThread(() -> activity.showStatusDialog(activity,R.drawable.ic_cross_svg,"Transaction Declined!"));
        } else if (html.contains("Success")) {
                AppHelpers.showProgressDialog(activity);

            PaymentLoadTask paymentLoadTask=task;
            PaymentListener listener = (PaymentListener) paymentLoadTask.activityRef.get();
            String orderId = ((EpaymentActivity) paymentLoadTask.activityRef.get()).intent.getStringExtra("order_id");
            // The status request uses the app's JWT and the order_id extra of the activity held by
            // the task. It is queued asynchronously, and the reply goes to that activity as
            // PaymentListener.
            Call call = ServiceFactory.getInstance().apiService.getPaymentStatus(MahindraApplication.getInstance().getJwtToken(), orderId);
            if (call != null) {
                call.enqueue(new ResponseCallbackHandler(listener, 2));
            }

        } else if (html.contains("Aborted")) {
            activity.runOnUiThread(() -> activity.showStatusDialog(activity,R.drawable.ic_cross_svg,"Transaction Cancelled!"));
        } else {
            activity.runOnUiThread(() -> activity.showStatusDialog(activity,R.drawable.ic_cross_svg,"Status Not Known!"));
        }
    }
}
