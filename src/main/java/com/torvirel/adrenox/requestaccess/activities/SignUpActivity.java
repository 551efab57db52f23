/*
 * Runs phone-number sign-up in two steps: the user requests an OTP for a 10-digit number, then
 * submits that number with a 4-digit OTP for verification. onCreate starts with the verify button,
 * OTP field and OTP links disabled or hidden, and attaches watchers to both inputs. Clicks on the
 * generate and resend links call verifyUserMobileNumberApi and start a countdown. The verify
 * button calls UserApi. Both API calls receive this activity as the callback, so their results
 * come back through onSuccess and onFailure. The window is marked secure only while the screen is
 * between onResume and onStop.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.DialogCallback;
import com.torvirel.adrenox.common.interfaces.RequestCallback;
import com.torvirel.adrenox.common.interfaces.ResponseCallback;
import com.torvirel.adrenox.common.preferences.AppPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceException;
import com.torvirel.adrenox.common.thrillophilia.activities.ActivityObserver;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.viewmodels.SessionViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

public class SignUpActivity extends BaseActivity implements View.OnClickListener, RequestCallback, ResponseCallback, DialogCallback {

    /**
     * Starting value for resendCount.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView timerText;
    public TextView generateOtpText;
    public TextView resendOtpText;
    public TextView otpErrorText;
    public TextView phoneErrorText;
    public EditText otpInput;
    public EditText phoneNumberInput;
    public Button verifyButton;
    /**
     * Countdown started by each OTP request. It is cancelled on a new generate request, on failure
     * and on destroy, so the ticking timer never outlives the screen.
     */
    public CountDownTimer resendTimer;
    public ProgressDialogCallback loadingDialog;
    public SessionViewModel signUpViewModel;
    /**
     * Counts resend taps. It only grows, so once more than three resends have been tried, every
     * later tap shows the limit alert for the rest of this activity's life.
     */
    public int resendCount = DEFAULT_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ImageView backImg = (ImageView) findViewById(R.id.img_back);
        backImg.setOnClickListener(this);
        generateOtpText = (TextView) findViewById(R.id.txt_generateotp);
        resendOtpText = (TextView) findViewById(R.id.txt_resendotp);
        timerText = (TextView) findViewById(R.id.txt_timer);
        timerText.setVisibility(View.GONE);
        otpErrorText = (TextView) findViewById(R.id.tvErrorOtp);
        phoneErrorText = (TextView) findViewById(R.id.tvErrorPhone);
        phoneErrorText.setText("");
        otpErrorText.setText("");
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.signup_titlebar);
        phoneNumberInput = (EditText) findViewById(R.id.etRegisteredPhoneNumber);
        otpInput = (EditText) findViewById(R.id.etOtp);
        verifyButton = (Button) findViewById(R.id.btn_verify);
        // Verify starts disabled at half opacity. The same disabled look is used for the OTP links
        // below, and onFailure restores resend to full opacity.
        verifyButton.setEnabled(false);
        verifyButton.setAlpha(0.50f);
        generateOtpText.setOnClickListener(this);
        resendOtpText.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.main_signup), false);
        loadingDialog = ProgressDialogCallback.getInstance();

        generateOtpText.setEnabled(false);
        resendOtpText.setEnabled(false);
        generateOtpText.setAlpha(0.50f);
        resendOtpText.setAlpha(0.50f);
        otpInput.setEnabled(false);
        generateOtpText.setVisibility(View.GONE);
        resendOtpText.setVisibility(View.GONE);
        resendOtpText.setTextColor(ContextCompat.getColor(this, R.color.cv_E31837));

        // Mode 0 watches the phone number, mode 1 the OTP
        phoneNumberInput.addTextChangedListener(new SignUpOtpTextWatcher(this, 0));

        otpInput.addTextChangedListener(new SignUpOtpTextWatcher(this, 1));

        // The provider keeps the view model scoped to this activity, so it survives configuration
        // changes. The user-details LiveData is observed with this activity's lifecycle, so
        // updates stop once the activity is destroyed.
        signUpViewModel = (SessionViewModel) new androidx.lifecycle.ViewModelProvider(this).get(SessionViewModel.class);
        ((ApiClient) signUpViewModel.binding.target).getUserDetails().observe(this, new ActivityObserver(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the OTP
        // screen is in the foreground. The window is checked for null before the flag is set.
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The flag is cleared on stop so it covers exactly the visible period that onResume
        // opened.
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            // Disables the link before the request so a second tap can't send a duplicate OTP
            // request while the first is in flight.
            case R.id.txt_generateotp:
                generateOtpText.setEnabled(false);
                generateOtpText.setAlpha(0.50f);
                hideKeyboard();
                ((ApiClient) signUpViewModel.binding.target).verifyUserMobileNumberApi(phoneNumberInput.getText().toString(), this);
                timerText.setVisibility(View.VISIBLE);
                // Any earlier countdown is cancelled before a new one replaces it, so two timers
                // never drive timerText at once.
                if (resendTimer != null) {
                    resendTimer.cancel();
                }
                resendTimer = new OtpCountDownTimer(this, timerText, 1).start();
                break;
            case R.id.txt_resendotp:
                // The count is incremented before the check. Taps one to three resend the OTP, and
                // the fourth tap shows the max-attempt alert instead.
                ++resendCount;
                if (resendCount <= 3) {
                    resendOtpText.setEnabled(false);
                    resendOtpText.setAlpha(0.50f);
                    ((ApiClient) signUpViewModel.binding.target).verifyUserMobileNumberApi(phoneNumberInput.getText().toString(), this);
                    timerText.setVisibility(View.VISIBLE);
                    resendTimer = new OtpCountDownTimer(this, timerText, 1).start();
                } else {
                    ScreenHelpers.showCommonAlert(this, "", getString(R.string.signup_max_attemp), getString(R.string.signup_once_again), false, true, getString(R.string.ok), true, this);
                }

                break;
            case R.id.btn_verify:

                // Both checks compare raw length, so input must be exactly 10 phone characters and
                // 4 OTP characters. For example, a 9-digit phone number or a 5-digit OTP falls
                // through to the field-missing alert.
                if (!TextUtils.isEmpty(phoneNumberInput.getText().toString()) && phoneNumberInput.getText().toString().length() == 10)

                    if (!TextUtils.isEmpty(otpInput.getText().toString()) && otpInput.getText().toString().length() == 4) {
                        // The progress dialog is only shown while the activity isn't finishing.
                        if (!isFinishing()) {
                            getResources().getString(R.string.please_wait);
                            loadingDialog.showCircularProgress(this);
                        }
                        // Clears the user-details value held by the ApiClient singleton before the
                        // verification request is sent.
                        ApiClient.getInstance().getUserDetails().setValue(null);

                        ((ApiClient) signUpViewModel.binding.target).UserApi(phoneNumberInput.getText().toString(), otpInput.getText().toString(), this);

                    } else {
                        ScreenHelpers.showCommonAlert(this, "", getString(R.string.field_missing), "", false, true, getString(R.string.closetxt), true);
                    }
                else {
                    ScreenHelpers.showCommonAlert(this, "", getString(R.string.field_missing), "", false, true, getString(R.string.closetxt), true);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public final void onIndexChanged(int index) {
    }

    @Override
    public final void onSuccess() {

        // Dismisses the progress dialog only if it exists and is currently showing.
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        // Stores the entered phone number in the application's deviceToken field and resets the
        // FCMDEVICETOKENSENT preference to false. A preference write failure is only logged.
        MahindraApplication.getInstance().deviceToken = phoneNumberInput.getText().toString();

        try {
            AppPreferences.getInstance().putBoolean(MahindraApplication.appContext, "FCMDEVICETOKENSENT", false);
        } catch (PreferenceException e) {
            e.printStackTrace();
        }
        // The OTP field becomes editable only after a successful request.
        otpInput.setEnabled(true);
    }

    @Override
    public final void onFailure(String message) {

        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        // On any failure the countdown stops and resend is re-enabled at full opacity, so the user
        // can retry at once.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendOtpText.setTextColor(ContextCompat.getColor(this, R.color.cv_E31837));
        timerText.setVisibility(View.GONE);
        resendOtpText.setAlpha(1.0f);
        resendOtpText.setEnabled(true);
        // The message is parsed into fields. When exactly two come back, they are joined and shown
        // as one message. Otherwise a message matching error_sign_up_001, ignoring case, is
        // replaced by error_message_001, and any other message is shown as-is in an alert.
        List<String> errFields = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
        if (errFields.size() == 2) {
            ScreenHelpers.showMessage(this, errFields.get(0) + errFields.get(1), true, 6);
        } else if (message.equalsIgnoreCase(getString(R.string.error_sign_up_001))) {
            ScreenHelpers.showMessage(this, getString(R.string.error_message_001), true, 6);
        } else {
            if (!isFinishing()) {

                ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.sign_up_dialog_title), message, false, true, getString(R.string.closetxt), true);

            }
        }
    }
}
