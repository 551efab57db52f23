/*
 * Hosts the payment web page, and once payment succeeds it refreshes and stores the vehicle's
 * active feature list. onCreate keeps the launch intent and the rsa_key_url extra, then starts a
 * PaymentLoadTask that fills encryptedRequest and loads the form. PaymentJsBridge later requests
 * the payment status with this activity as listener. A SUCCESS reply in onPaymentResponse calls
 * fetchRoutes for the Vin extra. onActiveFeatureListLoaded saves the first data model's package
 * name and element codes to encrypted preferences before showing a success dialog. Errors go
 * through showAlertMessage, and showStatusDialog closes the screen after two seconds unless its
 * text mentions cancel.
 */
package com.torvirel.adrenox.epayment.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.AppHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.epayment.interfaces.PaymentListener;
import com.torvirel.adrenox.epayment.models.PaymentResponse;
import com.torvirel.adrenox.epayment.viewmodel.PaymentViewModel;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListResultListener;
import com.torvirel.adrenox.servicelistmanager.models.ElementList;
import com.torvirel.adrenox.servicelistmanager.models.SLMActiveFeatureListResponse;
import com.torvirel.adrenox.servicelistmanager.viewmodels.ServiceListViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import okhttp3.internal.platform.SharedHelpers;

public class EpaymentActivity extends BaseActivity implements PaymentListener, ServiceListResultListener, ActionListener {

    public static final int DEFAULT_MODE =0;
    public ServiceListViewModel serviceListViewModel;
    /**
     * Launch intent kept in onCreate. PaymentLoadTask and PaymentJsBridge read its extras (amount,
     * currency, order_id, access_code, Vin), so it must be set before the task starts.
     */
    public Intent intent;
    /**
     * Base64 ciphertext written by PaymentLoadTask in the background. It stays null when the key
     * is empty, contains ERROR, or encryption fails, and then the payment page is never posted.
     */
    public String encryptedRequest;
    /**
     * Base64 public key text taken from the rsa_key_url extra and decoded by PaymentLoadTask.
     */
    public String rsaKeyUrl;
    public PaymentViewModel paymentViewModel;

    @Override
    public void onPaymentResponse(PaymentResponse paymentResponse) {

        AppHelpers.hideProgressDialog();
        // Only a non-null reply whose first message equals SUCCESS, ignoring case, moves on to the
        // feature refresh. Any other reply only clears the progress dialog and leaves the screen
        // open.
        if (paymentResponse != null && paymentResponse.getResponseMessage() != null
                && paymentResponse.getResponseMessage().get(0).getMessage() != null && paymentResponse.getResponseMessage().get(0).getMessage().equalsIgnoreCase("SUCCESS")) {
            serviceListViewModel.fetchRoutes(this, intent.getStringExtra("Vin"));
        }
    }

    @Override
    public void onError(String message) {
            showAlertMessage(message);

    }

    @Override
    public void onPaymentError(String message) {
        showAlertMessage(message);
    }

    @Override
    public void onActiveFeatureListLoaded(SLMActiveFeatureListResponse slmActiveFeatureListResponse) {
        AppHelpers.hideProgressDialog();
        // Only the first data model entry is used: its parent node name becomes ACTIVEPACKAGE and
        // its element codes become the stored feature set.
        if (slmActiveFeatureListResponse != null && slmActiveFeatureListResponse.getDataModel() != null
                && !slmActiveFeatureListResponse.getDataModel().isEmpty() && slmActiveFeatureListResponse.getDataModel().get(0).getParentNodeName() != null) {
            try {
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "ACTIVEPACKAGE", slmActiveFeatureListResponse.getDataModel().get(0).getParentNodeName());

                // A set drops repeated element codes, so codes A, B, A are saved as two entries.
                HashSet<String> activeFeatureCodes = new HashSet<>();

                for (ElementList elementList : slmActiveFeatureListResponse.getDataModel().get(0).getElementList()) {
                    activeFeatureCodes.add(elementList.getElementCode());
                }
                //Clear the old value
                EncryptedPreferences.getInstance().remove(MahindraApplication.appContext, "ACTIVE_FEATURES_CODES");
                // Save the list
                EncryptedPreferences.getInstance().putStringSet(MahindraApplication.appContext, activeFeatureCodes);
                // This text contains no "cancel", so the dialog's timer finishes the activity two
                // seconds after it appears.
                showStatusDialog(this,R.drawable.ic_success_64,"Transaction Successful!");

            } catch (PreferenceNotFoundException e) {
                // If the preference store throws, no dialog is shown and the activity stays open.
                e.printStackTrace();
            }
        }
    }

    /**
     * The progress dialog is cleared first. When SharedHelpers.errorMessages splits the text into
     * exactly two parts, the two parts are joined end to end and shown; otherwise the raw text is
     * shown.
     */
    public void showAlertMessage(String message) {
        AppHelpers.hideProgressDialog();
        if (message == null || message.isEmpty()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true,6);
            return;
        }
        final ArrayList errorMessages = SharedHelpers.errorMessages(message);
        if (errorMessages.size() == 2) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errorMessages.get(0) + (String) errorMessages.get(1), true,6);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true,6);
        }
    }

    @Override
    public void onAction2() {
        // This action callback closes the payment screen after clearing any progress dialog.
        AppHelpers.hideProgressDialog();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelpers.hideProgressDialog();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epayment);
        // Both view models come from this activity's ViewModelProvider, so each lives as long as
        // the activity's ViewModel store.
        paymentViewModel = (PaymentViewModel) new androidx.lifecycle.ViewModelProvider(EpaymentActivity.this).get(PaymentViewModel.class);
        serviceListViewModel = (ServiceListViewModel) new androidx.lifecycle.ViewModelProvider(EpaymentActivity.this).get(ServiceListViewModel.class);
        intent = getIntent();
        rsaKeyUrl = intent.getStringExtra("rsa_key_url");

        // rsaKeyUrl must already be set here, because the task's background step reads it to
        // encrypt the amount and currency.
        new PaymentLoadTask(this).execute();

    }

    /**
     * Shows a full-screen translucent dialog with the given icon and text. After 2000 ms it
     * dismisses the dialog and finishes the activity unless the lowercased text contains "cancel".
     * For example, "Transaction Cancelled!" keeps the screen open, while "Transaction Declined!"
     * closes it.
     */
    public void showStatusDialog(Context context, int drawableId, String message) {

        final Dialog customDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.dialog_success_screen);
        Window dialogWindow = customDialog.getWindow();

        ImageView success = customDialog.findViewById(R.id.iv_success);
        TextView status = customDialog.findViewById(R.id.txt_status);

        status.setText(message);
        success.setImageResource(drawableId);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Clears the blur-behind bit and keeps the other window flags unchanged.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        dialogWindow.setAttributes(lp);
        customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        customDialog.show();
        // A no-argument Handler binds to the calling thread's looper, which is why callers on
        // other threads post here through runOnUiThread.
        new Handler().postDelayed(() -> {
            customDialog.dismiss();
            if (!message.toLowerCase().contains("cancel"))
                finish();
        }, 2000);

    }
}
