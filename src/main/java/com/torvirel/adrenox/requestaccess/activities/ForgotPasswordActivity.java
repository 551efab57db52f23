/*
 * Starts a forgotten-password reset by asking for the user's mobile number and requesting an OTP
 * for it. The request goes through the ApiClient held in the ToggleViewModel's binding, and its
 * result comes back to this activity as onSuccess or onFailure3. Success forwards the captured
 * number to ForgotPasswordSetupActivity and finishes this screen; failure clears the input and
 * shows an alert or a message. The window is marked secure from onResume until onStop.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.viewmodels.ToggleViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener, ResultCallback, ActionListener {
    public EditText phoneNumberInput;
    public TextView phoneErrorText;
    public TextView generateOtpText;
    /**
     * Shared progress dialog from getInstance, shown before the request and closed in each result
     * callback.
     */
    public ProgressDialogCallback progressDialog4;
    public ToggleViewModel viewModel;
    /**
     * Captured at tap time so onSuccess can forward it after the input has been cleared.
     */
    public String mobileNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ImageView backIcon = findViewById(R.id.img_back);
        backIcon.setOnClickListener(this);
        this.progressDialog4 = ProgressDialogCallback.getInstance();
        TitleBarView tv_toolbar = findViewById(R.id.forgotpass_titlebarview);
        tv_toolbar.setHeader(R.drawable.ic_arrow_18, getString(R.string.forgot_password_title), false);
        generateOtpText = findViewById(R.id.forgotpass_txt_generateotp);
        // Generate OTP starts disabled and dimmed.
        disableGenerateOtp();
        generateOtpText.setOnClickListener(this);

        phoneNumberInput = findViewById(R.id.forgotpass_phNumber);
        phoneErrorText = findViewById(R.id.tvErrorPhone);
        phoneNumberInput.addTextChangedListener(new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 8));
        androidx.lifecycle.ViewModelProvider viewModelProviderFactory = new androidx.lifecycle.ViewModelProvider(this);
        viewModel = (ToggleViewModel) viewModelProviderFactory.get(ToggleViewModel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgotpass_txt_generateotp:
                // The number is read before the button is disabled, and the disabled view takes no
                // further taps while the request is in flight.
                mobileNumber = phoneNumberInput.getText().toString();
                disableGenerateOtp();
                getResources().getString(R.string.please_wait);
                progressDialog4.showCircularProgress(this);
                // false marks an OTP request, the same convention ForgotPasswordSetupActivity
                // reads in onSuccess to tell its two requests apart; the flag is set before the
                // call.
                viewModel.isLoaded = false;
                ((ApiClient) viewModel.binding.target).verifyUserMobileForForgetPasswordApi(mobileNumber, this);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    /**
     * FLAG_SECURE is lifted when the screen stops and set again in onResume, so screenshots and
     * recording are blocked only while this screen is in front.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (getWindow() != null)
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getWindow() != null)
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public final void onSuccess() {
        if (!isFinishing()) {
            if (progressDialog4 != null && progressDialog4.isShowing)
                progressDialog4.dismissCircularProgress();
        }
        // Input and error text are cleared before leaving, and finish removes this screen, so
        // going back from the setup screen skips it.
        phoneNumberInput.setText("");
        phoneErrorText.setText("");
        Intent intent = new Intent(this, ForgotPasswordSetupActivity.class);
        intent.putExtra("mobileNumber", mobileNumber);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onFailure3(String errorMessage) {
        // Any failure clears the number and disables Generate OTP, so the user types the number
        // again. errorMessage must not be null, since equalsIgnoreCase is called on it.
        phoneNumberInput.setText("");
        phoneErrorText.setText("");
        disableGenerateOtp();
        // The loader and messages are skipped once the activity is finishing.
        if (!isFinishing()) {
            if (progressDialog4 != null && progressDialog4.isShowing)
                progressDialog4.dismissCircularProgress();
            // The string "429" gets the max-attempts alert, made of two resource strings joined
            // with ". ".
            if (errorMessage.equalsIgnoreCase("429")) {
                ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.signup_max_attemp) + ". " + getResources().getString(R.string.signup_try_after_sometime), "",
                        false, true, getResources().getString(R.string.ok), true);
            } else {
                // Other errors go through SharedHelpers.errorMessages. Exactly two parts are shown
                // joined without a separator; otherwise the raw message is shown.
                ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
                if (errorMessages.size() == 2) {
                    ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1), true, 6);
                } else {
                    ScreenHelpers.showMessage(this, errorMessage, true, 6);
                }
            }
        }
    }

    /**
     * Disables the Generate OTP text and drops it to half opacity as the visual cue.
     */
    public final void disableGenerateOtp() {
        generateOtpText.setEnabled(false);
        generateOtpText.setAlpha(.5f);
    }
}
