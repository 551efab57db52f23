/*
 * Validates the profile screen's password and pin fields and keeps its confirm button in step.
 * Mode 0 watches the password field and any other mode watches the pin field. On each change, both
 * modes copy the text of both fields into the activity's password and pin and then call
 * updateConfirmButtonState. In afterTextChanged, the password field gets
 * CommonHelper.validatePassword's message, while the pin field gets a length check and, at exactly
 * 4 characters, a CommonHelper.isValidPin check.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;

public final class UserProfileTextWatcher implements TextWatcher{

    // Declared mode variable
    public final int mode;

    // Variable to store the instance of activity
    public final UserProfileActivity activity;

    // Mode for the password field; any other mode watches the pin field
    private static final int PASSWORD_INPUT = 0;

    //Constructor to initialize the values
    public UserProfileTextWatcher(UserProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
       switch (mode){
           case PASSWORD_INPUT:
               ignoreFirstEdit(i, i1, i2, charSequence);
               break;
           default:
               ignoreSecondEdit(i, i1, i2, charSequence);
       }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode){
            case PASSWORD_INPUT:
                // Both fields are read again, not just the one that changed, so
                // updateConfirmButtonState sees current values for both.
                activity.password = activity.etPassword.getText().toString();
                activity.pin = activity.etPin.getText().toString();

                UserProfileActivity.updateConfirmButtonState(activity);
                break;

            default:
                activity.password = activity.etPassword.getText().toString();
                activity.pin = activity.etPin.getText().toString();

                UserProfileActivity.updateConfirmButtonState(activity);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode){
            case PASSWORD_INPUT:
                activity.tvErrorPassword.setText(CommonHelper.validatePassword(editable.toString(), activity));
                break;

            default:
                String inputPin = editable.toString();

                // Any length other than 4, including an empty field, gets the fixed length
                // message; for example, "12" shows it.
                boolean isPinInvalid = inputPin.length() != 4;

                if (isPinInvalid) {
                    activity.tvErrorPin.setText("Your pin should be 4 characters long");
                } else {
                    activity.tvErrorPin.setText("");
                }

                // At exactly 4 characters, the message cleared above is replaced by the policy
                // error when isValidPin returns false. For example, "1234" is first cleared and
                // then judged by isValidPin.
                if (editable.toString().length() == 4) {
                    if (CommonHelper.isValidPin(editable.toString())) {
                        activity.tvErrorPin.setText("");
                    } else {
                        activity.tvErrorPin.setText(activity.getResources().getString(R.string.pin_password_policy_error));
                    }
                }
        }

    }

    // To ignore the change
    private void ignoreFirstEdit(int i, int i1, int i2, CharSequence charSequence){}

    // To ignore the change
    private void ignoreSecondEdit(int i, int i1, int i2, CharSequence charSequence){}
}
