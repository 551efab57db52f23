/*
 * Completes a forgotten-password reset: the user enters the OTP sent to the mobile number from the
 * intent, plus a new password, and Save sends both in a ForgotPasswordRequest. Both the save and
 * the OTP resend call the ApiClient in the ToggleViewModel's binding with this activity as
 * callback. viewModel.isLoaded is therefore set before each call to tell the results apart: true
 * for a save, false for a resend. Only a successful save shows the success alert and schedules the
 * delayed task, while any failure re-enables resend. A countdown runs while an OTP is awaited, and
 * resends are capped at three per screen.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.text.InputType;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.session.ScreenHelpers;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.requests.ForgotPasswordRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.ToggleViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Timer;

public class ForgotPasswordSetupActivity extends BaseActivity implements View.OnClickListener, ResultCallback, IndexListener, ActionListener {

    /**
     * Static, so every instance of this activity shares one filter object.
     */
    public static final InputCharFilter passwordFilter = new InputCharFilter(3);
    public String mobileNumber;
    public String otpCode;
    public String newPassword;
    public EditText otpInput;
    public EditText passwordInput;
    public ImageView togglePasswordIcon;
    public TextView passwordErrorText;
    public Button saveButton;
    public TextView resendOtpText;
    public TextView timerText;
    /**
     * Counts every resend tap, refused ones included, and is never reset during the activity's
     * life.
     */
    public int resendCount = 0;
    public ProgressDialogCallback progressDialog5;
    /**
     * The running countdown, cancelled before it is replaced, when saving and in onDestroy.
     */
    public CountDownTimer otpTimer;
    public ToggleViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword_setup);
        // Set by ForgotPasswordActivity under "mobileNumber" and sent with both the save and the
        // resend requests.
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        ImageView backIcon = findViewById(R.id.img_back);
        backIcon.setOnClickListener(this);
        this.progressDialog5 = ProgressDialogCallback.getInstance();
        TitleBarView tv_toolbar = findViewById(R.id.forgotpass_setup_titlebarview);
        tv_toolbar.setHeader(R.drawable.ic_arrow_18, getString(R.string.forgot_password_title), false);
        otpInput = findViewById(R.id.forgotpass_otp);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        passwordInput = findViewById(R.id.forgotpass_password);
        resendOtpText = findViewById(R.id.forgotpass_txt_resendotp);
        resendOtpText.setOnClickListener(this);
        timerText = findViewById(R.id.forgotpass_txt_timer);
        // Save starts disabled and dimmed.
        disableSaveButton();
        togglePasswordIcon = findViewById(R.id.ivTogglePassword);
        togglePasswordIcon.setOnClickListener(this);

        passwordErrorText = findViewById(R.id.tv_password_error);
        // setFilters replaces any filters from the layout, and the length filter caps the password
        // at 20 characters.
        this.passwordInput.setFilters(new InputFilter[]{passwordFilter, new InputFilter.LengthFilter(20)});

        otpInput.addTextChangedListener(new ForgotPasswordTextWatcher(this, 0));
        passwordInput.addTextChangedListener(new ForgotPasswordTextWatcher(this, 1));
        // The first countdown starts on opening, with resend disabled.
        timerText.setVisibility(View.VISIBLE);
        otpTimer = new OtpCountDownTimer(this, timerText, 0).start();
        disableResendOtp();
        androidx.lifecycle.ViewModelProvider viewModelProviderFactory = new androidx.lifecycle.ViewModelProvider(this);
        viewModel = (ToggleViewModel) viewModelProviderFactory.get(ToggleViewModel.class);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTogglePassword:
                // The password variation masks the text; plain text shows it. Each tap switches
                // between the two.
                if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    togglePasswordIcon.setImageResource(R.drawable.ic_toggle_visible_18);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    togglePasswordIcon.setImageResource(R.drawable.ic_toggle_invisible_18);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                EditText editText = passwordInput;
                editText.setSelection(editText.getText().length());
                break;
            case R.id.btn_save:
                togglePasswordIcon.setImageResource(R.drawable.ic_toggle_invisible_18);
                // Saving ends the OTP wait, so the countdown is stopped and hidden.
                if (otpTimer != null)
                    otpTimer.cancel();

                timerText.setVisibility(View.GONE);
                if (!isFinishing()) {
                    getResources().getString(R.string.please_wait);
                    this.progressDialog5.showCircularProgress(this);
                }
                // true marks this call as the password save, so onSuccess shows the success alert.
                viewModel.isLoaded = true;
                ((ApiClient) viewModel.binding.target).forgotpasswordApi(new ForgotPasswordRequest(mobileNumber, this.passwordInput.getText().toString(), this.otpInput.getText().toString()), this);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.forgotpass_txt_resendotp:
                // Counted before the check: taps one to three resend the OTP, and the fourth and
                // later show the max-attempts alert instead. For example, after three resends
                // resendCount is 3, and the next tap makes it 4 and is refused.
                resendCount++;
                if (resendCount <= 3) {
                    disableResendOtp();
                    timerText.setVisibility(View.VISIBLE);
                    // The old timer is cancelled first so two countdowns never write to timerText
                    // at once.
                    if (otpTimer != null)
                        otpTimer.cancel();
                    this.otpTimer = new OtpCountDownTimer(this, this.timerText, 0).start();
                    // false marks an OTP resend, so its success shows nothing.
                    viewModel.isLoaded = false;
                    ((ApiClient) viewModel.binding.target).verifyUserMobileForForgetPasswordApi(mobileNumber, this);
                } else {
                    // This alert also receives the activity as its final argument, unlike the
                    // other alerts here.
                    ScreenHelpers.showCommonAlert(this, "", getString(R.string.signup_max_attemp), getString(R.string.signup_try_after_sometime), 
                        false, true, getString(R.string.ok), true, this);
                }
                break;
        }
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // FLAG_SECURE is held from onResume until onStop, blocking screenshots while the screen is
        // in front.
        if (getWindow() != null)
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer runs once the activity is gone.
        if (otpTimer != null)
            otpTimer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getWindow() != null)
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Disables Save and drops it to half opacity.
     */
    public final void disableSaveButton() {
        this.saveButton.setEnabled(false);
        this.saveButton.setAlpha(0.5f);
    }

    /**
     * Runs for failures of both the save and the resend, and errorMessage must not be null. Resend
     * is re-enabled for any failure so the user can retry, though taps past the third are still
     * refused.
     */
    @Override
    public final void onFailure3(String errorMessage) {
        if (!isFinishing()) {
            if (progressDialog5 != null && progressDialog5.isShowing)
                this.progressDialog5.dismissCircularProgress();
            enableResendOtp();
            // Checks run case-insensitively in order: "429" for too many attempts, then the
            // password-policy text, then "OTP not matched."; anything else falls through to
            // SharedHelpers.errorMessages.
            if (errorMessage.equalsIgnoreCase("429")) {
                ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.signup_max_attemp) + ". " + getResources().getString(R.string.signup_try_after_sometime), "", false, true, getResources().getString(R.string.ok), true);
            } else {
                if (errorMessage.equalsIgnoreCase("Please align with password policy")) {
                    ScreenHelpers.showCommonAlert(this, "",
                            getString(R.string.forgot_password_setup_activity_password_weak),
                            getString(R.string.forgot_password_setup_activity_please_follow),
                            false,
                            true,
                            getString(R.string.closetxt),
                            false);
                } else if (errorMessage.equalsIgnoreCase("OTP not matched.")) {
                    ScreenHelpers.showCommonAlert(this, "", getString(R.string.otpmistake), "", false, true, getString(R.string.closetxt), false);
                } else {

                    // Exactly two parts are shown joined without a separator; any other count
                    // shows the raw message.
                    ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
                    if (errorMessages.size() == 2) {
                        ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1), true, 6);
                    } else {
                        ScreenHelpers.showMessage(this, errorMessage, true, 6);
                    }
                }
            }
        }
    }

    /**
     * Reverses disableResendOtp: red text, enabled and full opacity for both the resend text and
     * the timer.
     */
    public final void enableResendOtp() {
        resendOtpText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.cv_E31837));
        resendOtpText.setEnabled(true);
        resendOtpText.setAlpha(1);
        timerText.setEnabled(true);
        timerText.setAlpha(1);
    }

    @Override
    public final void onSuccess() {
        // Unlike the failure path, the loader is closed even while the activity is finishing.
        if (progressDialog5 != null && progressDialog5.isShowing)
            this.progressDialog5.dismissCircularProgress();
        // Only a save reaches here with isLoaded true; a resend success just closes the loader.
        if (viewModel.isLoaded) {
            if (!isFinishing())
                ScreenHelpers.showCommonAlert(this,
                        getString(R.string.saved_successfully),
                        getString(R.string.login_new_password),
                        getString(R.string.redirect_msg),
                        true,
                        false,
                        "",
                        true);
            // A one-shot java.util.Timer runs DelayedActionTask 2100 ms later on the timer's own
            // thread, and it is started even when the alert was skipped because the activity is
            // finishing.
            Timer timer = new Timer();
            timer.schedule(new DelayedActionTask(this, timer, 8), 2100);
        }
    }


    /**
     * Grey text, disabled and half opacity for both the resend text and the timer.
     */
    public final void disableResendOtp() {
        resendOtpText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.cv_606060));
        resendOtpText.setEnabled(false);
        resendOtpText.setAlpha(.5f);
        timerText.setEnabled(false);
        timerText.setAlpha(.5f);
    }


    /**
     * Both IndexListener callbacks do nothing here.
     */
    @Override
    public final void onIndexSelected(int position) {
    }

    @Override
    public final void onIndexChanged(int position) {

    }
}
