/*
 * Keeps the forgot-password screen's save button and hints in step with two inputs by reading and
 * writing fields of ForgotPasswordSetupActivity directly. Mode 0 watches the OTP field and any
 * other mode watches the password field. On each change, both modes copy the current OTP and
 * password text into otpCode and newPassword. Both watchers enable the save button only when both
 * values are non-empty, and the OTP watcher also requires the password to match PASSWORD_RULE.
 * Because afterTextChanged runs after onTextChanged, the password watcher can disable the button
 * again within the same edit.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torvirel.bluesensepluscv.R;

public final class ForgotPasswordTextWatcher implements TextWatcher {

    // Declared mode variable
    public final int mode;

    // Variable to store the instance of activity
    public final ForgotPasswordSetupActivity activity;

    // Mode for the OTP field; any other mode watches the password field
    private static final int VIEW_OTP_VIEW = 0;

    // A digit, an upper and a lower case letter and a special character, at least 6 long
    private static final String PASSWORD_RULE = "^(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[@#$%^&+=!])[a-zA-Z0-9@#$%^&+=!]{6,}$";

    //Constructor to initialize the values
    public ForgotPasswordTextWatcher(ForgotPasswordSetupActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {
            default:
                ignoreFirstChange(i, i1, i2, charSequence);
                break;
            case VIEW_OTP_VIEW:
                ignoreSecondChange(i, i1, i2, charSequence);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {
            default:
                // Both fields are read from the views rather than from charSequence, so both
                // values are current whichever field changed.
                activity.otpCode = activity.otpInput.getText().toString();
                activity.newPassword = activity.passwordInput.getText().toString();

                if (!activity.otpCode.isEmpty() && !activity.newPassword.isEmpty()) {
                    activity.saveButton.setEnabled(true);
                    activity.saveButton.setAlpha(1f);
                } else {
                    activity.disableSaveButton();
                }
                break;

            case VIEW_OTP_VIEW:
                activity.otpCode = activity.otpInput.getText().toString();
                activity.newPassword = activity.passwordInput.getText().toString();

                // Example: OTP "1234" with password "Abc1@x" enables the button. With "abc123" it
                // stays disabled, because that password has no upper case letter and no special
                // character.
                if (!activity.otpCode.isEmpty() && !activity.newPassword.isEmpty()
                        && activity.newPassword.matches(PASSWORD_RULE)) {
                    activity.saveButton.setEnabled(true);
                    activity.saveButton.setAlpha(1f);
                } else {
                    activity.disableSaveButton();
                }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            default:
                // An empty password skips the rule check. onTextChanged has already disabled the
                // button in that case, because newPassword is empty.
                if (editable.toString().length() > 0) {
                    // Needs a digit, an upper and a lower case letter and a special character, at least 6 long
                    if (!editable.toString().matches(PASSWORD_RULE)) {
                        // Example: with OTP "1234" and password "abc", onTextChanged first enables
                        // the button, then this branch shows the rule error and disables it again.
                        activity.passwordErrorText.setText(activity.getResources().getString(R.string.password_does_not_match_rules));
                        activity.disableSaveButton();
                    } else {
                        activity.passwordErrorText.setText("");
                        // A password that meets the rule still needs some OTP text before saving
                        // is allowed.
                        if (activity.otpInput.getText().toString().length() > 0) {
                            activity.saveButton.setEnabled(true);
                            activity.saveButton.setAlpha(1f);
                        } else {
                            activity.disableSaveButton();
                        }
                    }
                }
                break;

            case VIEW_OTP_VIEW:
                // Exactly four characters counts as a full OTP. The countdown is stopped so it no
                // longer updates timerText, which is then hidden, and resend is turned back on at
                // once. Any other length leaves the timer running.
                if (editable.length() == 4) {
                    if (activity.otpTimer != null) {
                        activity.otpTimer.cancel();
                    }
                    activity.timerText.setVisibility(View.GONE);
                    activity.enableResendOtp();
                }
        }
    }

    // To ignore the change
    private void ignoreFirstChange(int i, int i1, int i2, CharSequence charSequence) {
    }

    // To ignore the change
    private void ignoreSecondChange(int i, int i1, int i2, CharSequence charSequence) {
    }
}
