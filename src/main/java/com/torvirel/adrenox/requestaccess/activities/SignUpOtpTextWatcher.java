/*
 * Drives the sign-up screen's OTP steps from two inputs by changing views on SignUpActivity. Mode
 * 0 watches the phone number: at exactly 10 characters the generate-OTP link is shown and enabled,
 * otherwise it is hidden, and the phone error is set after each change. Any other mode watches the
 * OTP: exactly 4 characters stops the resend countdown and enables the verify button, while any
 * other length shows err_otp_length and disables it. The phone watcher acts in both onTextChanged
 * and afterTextChanged; the OTP watcher acts only in afterTextChanged.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvirel.bluesensepluscv.R;

public final class SignUpOtpTextWatcher implements TextWatcher {

    // Declared mode variable
    public final int mode;

    // Variable to store the instance of activity
    public final SignUpActivity activity;

    // Mode for the phone number field; any other mode watches the OTP field
    private static final int PHONE_NUMBER_INPUT = 0;

    //Constructor to initialize the values
    public SignUpOtpTextWatcher(SignUpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {
            case PHONE_NUMBER_INPUT:
                ignoreFirstEdit(i, i1, i2, charSequence);
                break;
            default:
                ignoreSecondEdit(i, i1, i2, charSequence);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {
            case PHONE_NUMBER_INPUT:
                // The length test decides the result: 9 characters hide the link and 10 show it.
                // The error cleared here is set again in afterTextChanged, which runs next.
                if (!TextUtils.isEmpty(activity.phoneNumberInput.getText().toString()) &&
                        activity.phoneNumberInput.getText().toString().length() == 10) {
                    activity.phoneErrorText.setText("");
                    activity.generateOtpText.setVisibility(View.VISIBLE);
                    activity.generateOtpText.setEnabled(true);
                    activity.generateOtpText.setAlpha(1f);
                } else {
                    activity.generateOtpText.setVisibility(View.GONE);
                    activity.generateOtpText.setEnabled(false);
                    activity.generateOtpText.setAlpha(0.5f);
                }
                break;
            default:
                ignoreThirdEdit(i, i1, i2, charSequence);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case PHONE_NUMBER_INPUT:
                if (activity.phoneNumberInput.getText().toString().length() == 10) {
                    activity.phoneErrorText.setText("");
                } else {
                    activity.phoneErrorText.setText(activity.getString(R.string.err_invalid_phone_no));
                }
                break;

            default:
                // An empty field also falls to the else branch, so clearing the OTP shows the
                // length error and disables verify.
                if (editable.length() == 4) {
                    activity.otpErrorText.setText("");

                    // Cancelling stops further ticks and skips onFinish, so OtpCountDownTimer no
                    // longer changes the resend link or timer view. The color and the hidden timer
                    // are set here instead, and resendTimer is null-checked because it may not be
                    // set.
                    if (activity.resendTimer != null) {
                        activity.resendTimer.cancel();
                    }

                    activity.resendOtpText.setTextColor(ContextCompat.getColor(activity, R.color.cv_E31837));
                    activity.timerText.setVisibility(View.GONE);
                    activity.verifyButton.setEnabled(true);
                    activity.verifyButton.setAlpha(1f);
                } else {
                    activity.otpErrorText.setText(activity.getString(R.string.err_otp_length));
                    activity.verifyButton.setEnabled(false);
                    activity.verifyButton.setAlpha(0.5f);
                }
        }
    }

    // To ignore the change
    private void ignoreFirstEdit(int i, int i1, int i2, CharSequence charSequence) {
    }

    // To ignore the change
    private void ignoreSecondEdit(int i, int i1, int i2, CharSequence charSequence) {
    }

    // To ignore the change
    private void ignoreThirdEdit(int i, int i1, int i2, CharSequence charSequence) {
    }
}
