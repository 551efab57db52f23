/*
 * Runs a payment page in a WebView and maps what the page and the server report to a result for
 * the calling screen. onCreate keeps the launching intent and a PaymentViewModel, then starts a
 * PaymentLoadTask with this activity. Through that task, NonRsaPaymentBridge later reads the order
 * extras and calls submitPayment or showStatusDialog. Callbacks end in setResultAndFinish or in
 * showMessage. Unlike EPaymentActivity, no rsa_key_url extra is read and the status dialog always
 * uses the error image.
 */
package com.torvirel.cv.epayment.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.epayment.activity.PaymentLoadTask;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.epayment.interfaces.PaymentCallback;
import com.torvirel.cv.epayment.models.PaymentResponse;
import com.torvirel.cv.epayment.viewmodel.PaymentViewModel;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class EPaymentNonRSAActivity extends BaseActivity implements PaymentCallback, ActionListener, ErrorMessageListener {

    /**
     * Read back by NonRsaPaymentBridge through the task for the order_id, PACKAGE_ID and
     * vehicle_id extras.
     */
    public Intent intent;
    /**
     * A static field: all instances share it and each onCreate overwrites it.
     */
    public static WebView webView;
    public String pendingUrl;
    public PaymentViewModel viewModel;
    public String rsaKeyUrl;
    /**
     * Holds the user from onUserLoaded; it travels as the "userObj" extra on RESULT_OK and stays
     * null if no user was loaded first.
     */
    public User user;

    @Override
    public final void onUserLoaded(User receivedUser) {
        // A non-null user ends the screen as a success; a null one leaves it open and only clears
        // the loader unless the activity is finishing.
        if (receivedUser != null) {
            user = receivedUser;
            setResultAndFinish("Payment Successful");
        } else if (!isFinishing()) {
            UserRoleHelpers.dismissLoader();
        }
    }

    @Override
    public final void onRequestRejected(String message) {
        // The message argument is ignored; the loader is cleared only while the activity is still
        // running.
        if (!isFinishing()) {
            UserRoleHelpers.dismissLoader();
        }
    }

    @Override
    public final void onPaymentResponse(PaymentResponse paymentResponse) {
        // Only the first response entry is checked: a first message "Success" passes the
        // case-insensitive test, but null, an empty list or any other first message falls back to
        // the signup_try_after_sometime string.
        if (paymentResponse != null &&
                paymentResponse.getResponseMessage() != null &&
                paymentResponse.getResponseMessage().size() > 0 &&
                paymentResponse.getResponseMessage().get(0) != null &&
                paymentResponse.getResponseMessage().get(0).getMessage() != null &&
                paymentResponse.getResponseMessage().get(0).getMessage().equalsIgnoreCase("SUCCESS")) {
            UserRoleHelpers.dismissLoader();
            setResultAndFinish("Payment Successful");
        } else
            showMessage(getString(R.string.signup_try_after_sometime));
    }

    @Override
    public final void onPaymentError(String error) {
        showMessage(error);
    }

    @Override
    public final void onAction2() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED unless a result was
        // set earlier.
        if (!isFinishing()) {
            UserRoleHelpers.dismissLoader();
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes the screen with no result of its own, after clearing the loader.
        super.onBackPressed();
        UserRoleHelpers.dismissLoader();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epayment);
        webView = findViewById(R.id.epayment_webview);
        // Scoped to this activity, so later calls through task.activityRef reach this same view
        // model.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(PaymentViewModel.class);
        intent = getIntent();
        // Created last so that intent and viewModel are already set when the bridge reads them
        // through the task.
        PaymentLoadTask task = new PaymentLoadTask(this);
        task.execute();
    }

    @Override
    public final void onDestroy() {
        new Thread(new com.google.android.datatransport.runtime.scheduling.jobscheduling.PaymentCookieCleanup(3));
        super.onDestroy();
    }

    /**
     * Set result to caller activity
     */
    public final void setResultAndFinish(String message) {
        //setResult request message
        if (message.equalsIgnoreCase("Payment Successful"))
            setResult(RESULT_OK, new Intent().putExtra("userObj", user));
        else setResult(RESULT_CANCELED);
        // "Payment Successful" in any letter case gives RESULT_OK; texts such as "Status Not
        // Known!" give RESULT_CANCELED.
        finish();
    }

    /***
     * Shows request message
     */
    public final void showMessage(String message) {
        // Always clears the loader before showing anything.
        UserRoleHelpers.dismissLoader();
        if (message != null && !message.isEmpty()) {
            // Exactly two parts from SharedHelpers.errorMessages are shown joined directly; one or
            // three parts fall back to the raw message.
            ArrayList<String> errorMessage = SharedHelpers.errorMessages(message);
            if (errorMessage.size() == 2)
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage.get(0) + errorMessage.get(1), true, 6);
            else
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);

        } else {
            // Null or empty text reaches ScreenHelpers.showMessage as it is.
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }
    }

    public final void showStatusDialog(Context context, int page, String msg) {
        try {
            // Full-screen translucent dialog without a title, centred and with blur cleared below.
            final Dialog transactionStatusDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            transactionStatusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            transactionStatusDialog.setContentView(R.layout.dialog_success_screen);
            Window window = transactionStatusDialog.getWindow();
            ImageView imgStatus = transactionStatusDialog.findViewById(R.id.iv_success);
            TextView txtStatus = transactionStatusDialog.findViewById(R.id.txt_status);
            txtStatus.setText(msg);
            // The error image is shown for every status text passed in.
            imgStatus.setImageResource(R.drawable.ic_error_64);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(lp);
            transactionStatusDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Must run on the UI thread; the bridge uses runOnUiThread, so the Handler created
            // next posts its delayed close to the main looper.
            transactionStatusDialog.show();
            // After two seconds the status closes and the screen returns the result.
            new Handler().postDelayed(() -> {
                transactionStatusDialog.dismiss();
                setResultAndFinish(msg);
            }, 2000L);

        } catch (Exception e) {
            // On any exception while building the dialog, the result is set immediately and the
            // delay is skipped.
            setResultAndFinish(msg);
        }
    }
}
