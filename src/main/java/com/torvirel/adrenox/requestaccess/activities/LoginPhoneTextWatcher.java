/*
 * Validates the login screen's phone and password fields as the user types and writes error text
 * into LoginSignActivity's views. Mode 0 watches the phone field and any other mode watches the
 * password field. Only afterTextChanged does any work; the before and on callbacks go to empty
 * methods. Both branches end by calling LoginSignActivity.updateLoginButtonState, so the button
 * reflects the newest input.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;

public final class LoginPhoneTextWatcher implements TextWatcher {

    // Declared mode variable
    public final int mode;

    // Variable to store the instance of activity
    public final LoginSignActivity activity;

    // Mode for the phone number field; any other mode watches the password field
    private static final int USERNAME_TEXT_INPUT = 0;

    //Constructor to initialize the values
    public LoginPhoneTextWatcher(LoginSignActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {
            case USERNAME_TEXT_INPUT:
                ignoreFirstEdit(i, i1, i2, charSequence);
                break;
            default:
                ignoreSecondEdit(i, i1, i2, charSequence);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {
            case USERNAME_TEXT_INPUT:
                ignoreThirdEdit(i, i1, i2, charSequence);
                break;
            default:
                ignoreFourthEdit(i, i1, i2, charSequence);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case USERNAME_TEXT_INPUT:
                // This reads phoneInput rather than editable. Only an exact length of 10 clears
                // the error, so 9 or 11 characters both show err_invalid_phone_no, and the
                // characters are not checked to be digits here.
                if (activity.phoneInput.getText().toString().length() == 10) {
                    activity.phoneErrorView.setText("");
                } else {
                    activity.phoneErrorView.setText(activity.getString(R.string.err_invalid_phone_no));
                }

                LoginSignActivity.updateLoginButtonState(activity);
                break;

            default:
                String inputPassword = editable.toString().trim();

                // The trimmed length must exceed 1, so "a" or " a " leaves passwordErrorView
                // showing whatever it last held. validatePassword is then given the untrimmed
                // text, and its result becomes the error text.
                if (inputPassword.length() > 1) {
                    activity.passwordErrorView.setText(CommonHelper.validatePassword(editable.toString(), activity));
                }

                LoginSignActivity.updateLoginButtonState(activity);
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

    // To ignore the change
    private void ignoreFourthEdit(int i, int i1, int i2, CharSequence charSequence) {
    }
}
