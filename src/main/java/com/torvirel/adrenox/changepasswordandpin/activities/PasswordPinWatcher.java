/*
 * Checks the change-password or change-PIN form as the user types. On each change it runs the
 * activity's static readInputs and then isFormValid. After the edit it sets or clears the error
 * text under the fields and finally calls updateSaveButton, so the button follows the message just
 * written. In the mode 1 and default branches, the rules depend on whether the activity's mode
 * string equals "ChangePassword", ignoring case; any other string gets the PIN rules.
 */
package com.torvirel.adrenox.changepasswordandpin.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;

public final class PasswordPinWatcher implements TextWatcher {
    // 0: old password field, 1: new password / PIN field, otherwise: confirm field
    public final int mode;
    public final ChangePasswordAndPinActivity activity;

    public PasswordPinWatcher(ChangePasswordAndPinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void logTextEventOne(int start, int before, int count, CharSequence s) { }
    private void logTextEventTwo(int start, int before, int count, CharSequence s) { }
    private void logTextEventThree(int start, int before, int count, CharSequence s) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three branches make the same two calls in the same order, so isFormValid always runs
        // after readInputs for whichever field changed.
        switch (this.mode) {
            case 0 -> {
                ChangePasswordAndPinActivity.readInputs(activity);
                ChangePasswordAndPinActivity.isFormValid(activity);
            }
            case 1 -> {
                ChangePasswordAndPinActivity.readInputs(activity);
                ChangePasswordAndPinActivity.isFormValid(activity);
            }
            default -> {
                ChangePasswordAndPinActivity.readInputs(activity);
                ChangePasswordAndPinActivity.isFormValid(activity);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0 -> {
                // An empty field clears the message instead of flagging it, so a blank form shows
                // no error.
                if (s.toString().length() > 0) {
                    // For example "Abc1!x" passes (six characters with every required kind),
                    // "abc1!x" fails for lack of an upper-case letter, and "Abc1!" fails for being
                    // only five characters long.
                    String password = s.toString();
                    // At least one digit, one upper-case letter, one lower-case letter and one special character; 6 to 20 characters
                    if (!password.matches("^(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~])[a-zA-Z0-9!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~]{6,20}$")) {
                        activity.oldPasswordError.setText(activity.getResources().getString(R.string.invalid_password));
                    } else {
                        activity.oldPasswordError.setText("");
                    }
                } else {
                    activity.oldPasswordError.setText("");
                }
                // Called after the error text is set, so the button state matches the message now
                // shown.
                ChangePasswordAndPinActivity.updateSaveButton(activity);
            }
            case 1 -> {
                // Password mode reuses the old-password rule; any other mode string is treated as
                // a PIN.
                if (activity.mode.equalsIgnoreCase("ChangePassword")) {
                    if (s.toString().length() > 0) {
                        if (!s.toString().matches("^(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~])[a-zA-Z0-9!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~]{6,20}$")) {
                            activity.newPasswordError.setText(activity.getResources().getString(R.string.password_does_not_match_rules));
                        } else {
                            activity.newPasswordError.setText("");
                        }
                    } else {
                        activity.newPasswordError.setText("");
                    }
                    // Changing the new value can make an already typed confirmation stop matching,
                    // so the confirm label is refreshed too, only while it has text; a false
                    // isFormValid selects the mismatch message.
                    if (activity.confirmPasswordField.getText().toString().length() > 0) {
                        if (!ChangePasswordAndPinActivity.isFormValid(activity)) {
                            activity.confirmPasswordError.setText(activity.getResources().getString(R.string.confirm_password_does_not_match_error));
                        } else {
                            activity.confirmPasswordError.setText("");
                        }
                    }
                } else {
                    if (s.toString().length() > 0) {
                        String p = s.toString();
                        // Only the length is checked here: "123" shows the four-digit error, while
                        // at exactly 4 characters the message clears and isValidPin below decides.
                        if (p.length() != 4) {
                            activity.newPasswordError.setText(activity.getResources().getString(R.string.pin_should_be_four_digits_error));
                        } else {
                            activity.newPasswordError.setText("");
                        }
                    } else {
                        activity.newPasswordError.setText("");
                    }
                    if (activity.confirmPasswordField.getText().toString().length() > 0) {
                        if (!ChangePasswordAndPinActivity.isFormValid(activity)) {
                            activity.confirmPasswordError.setText(activity.getResources().getString(R.string.confirm_pin_does_not_match_error));
                        } else {
                            activity.confirmPasswordError.setText("");
                        }
                    }
                    // Runs last, so for a 4-character PIN its outcome, not the length check, is
                    // what newPasswordError finally shows.
                    if (s.toString().length() == 4) {
                        if (CommonHelper.isValidPin(s.toString())) {
                            activity.newPasswordError.setText("");
                        } else {
                            activity.newPasswordError.setText(activity.getResources().getString(R.string.pin_password_policy_error));
                        }
                    }
                }
                ChangePasswordAndPinActivity.updateSaveButton(activity);
            }
            default -> {
                if (activity.mode.equalsIgnoreCase("ChangePassword")) {
                    // The mismatch message needs both fields filled; while either is empty the
                    // label is cleared.
                    if (activity.newPasswordField.getText().toString().length() > 0 && activity.confirmPasswordField.getText().toString().length() > 0) {
                        if (!ChangePasswordAndPinActivity.isFormValid(activity)) {
                            activity.confirmPasswordError.setText(activity.getResources().getString(R.string.confirm_password_does_not_match_error));
                        } else {
                            activity.confirmPasswordError.setText("");
                        }
                    } else {
                        activity.confirmPasswordError.setText("");
                    }
                } else {
                    // Same rule as the password branch, with the PIN mismatch text.
                    if (activity.newPasswordField.getText().toString().length() > 0 && activity.confirmPasswordField.getText().toString().length() > 0) {
                        if (!ChangePasswordAndPinActivity.isFormValid(activity)) {
                            activity.confirmPasswordError.setText(activity.getResources().getString(R.string.confirm_pin_does_not_match_error));
                        } else {
                            activity.confirmPasswordError.setText("");
                        }
                    } else {
                        activity.confirmPasswordError.setText("");
                    }
                }
                ChangePasswordAndPinActivity.updateSaveButton(activity);
            }
        }
    }
}
