/*
 * Validates one field of CVAddDriverActivity after each edit, chosen by mode: email (0), full name
 * (1), first and second mobile numbers (2, 3), and the second emergency contact's number (4) and
 * name (5). Each case either clears the field's error TextView or sets a rule message, then calls
 * updateSaveButtonState. Any other mode only refreshes the save button. The checks run in
 * afterTextChanged, so they see the text after the edit.
 */
package com.torvirel.cv.drivermanagement.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;

/**
 * Text watcher class for all cases
 */
public final class ValidationTextWatcher implements TextWatcher {
    /**
     * Selects which field and error view afterTextChanged checks; values outside 0 to 5 skip
     * validation.
     */
    public final int mode;
    public final CVAddDriverActivity activity;

    public ValidationTextWatcher(CVAddDriverActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                    {
                        // The error is cleared only when the ViewHelpers.isBlank check is false for the field
                        // and the trimmed text is a valid email. In every other case the rule
                        // message is shown.
                        if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.emailEdit)
                                && CommonHelper.isValidEmail(activity.emailEdit.getText().toString().trim())) {
                            activity.errorEmailText.setText("");
                        } else {
                            activity.errorEmailText.setText(activity.getString(R.string.invalid_email_rule));
                        }
                        // Called whether the input passed or failed, so the button state follows
                        // every edit.
                        activity.updateSaveButtonState();
                        return;
                    }
            case 1:
                    {
                        // A non-blank name is enough; no length or character rule applies.
                        if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.fullNameEdit)) {
                            activity.errorFullNameText.setText("");
                        } else {
                            activity.errorFullNameText.setText(activity.getString(R.string.enter_valid_username));
                        }
                        activity.updateSaveButtonState();
                        return;
                    }
            case 2:
                    {
                        // All three checks must pass. The length test counts the untrimmed text,
                        // so leading or trailing spaces count toward the ten characters before the
                        // trimmed text reaches isValidMobileNumber.
                        if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.mobileNo1Edit)
                                && activity.mobileNo1Edit.getText().toString().length() == 10
                                && CommonHelper.isValidMobileNumber(activity.mobileNo1Edit.getText().toString().trim())) {
                            activity.errorMobileNo1Text.setText("");
                        } else {
                            activity.errorMobileNo1Text.setText(activity.getString(R.string.enter_valid_number));
                        }
                        activity.updateSaveButtonState();
                        return;
                    }
            case 3:
                    {
                        // Same rule as the first mobile number, reported in errorMobileNo2Text.
                        if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.mobileNo2Edit)
                                && activity.mobileNo2Edit.getText().toString().length() == 10
                                && CommonHelper.isValidMobileNumber(activity.mobileNo2Edit.getText().toString().trim())) {
                            activity.errorMobileNo2Text.setText("");
                        } else {
                            activity.errorMobileNo2Text.setText(activity.getString(R.string.enter_valid_number));
                        }
                        activity.updateSaveButtonState();
                        return;
                    }
            case 4:
                    {
                        // Same ten-character mobile rule, applied to the second emergency
                        // contact's number.
                        if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.emergencyContact2NumberEdit)
                                && activity.emergencyContact2NumberEdit.getText().toString().length() == 10
                                && CommonHelper.isValidMobileNumber(activity.emergencyContact2NumberEdit.getText().toString().trim())) {
                            activity.errorEscNumberText.setText("");
                        } else {
                            activity.errorEscNumberText.setText(activity.getString(R.string.enter_valid_number));
                        }
                        activity.updateSaveButtonState();
                        return;
                    }
            case 5:
                    {
                        // Shares errorEscNumberText with mode 4, so an edit to the name replaces
                        // any message the number check left, and the reverse.
                        if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.emergencyContact2NameEdit)) {
                            activity.errorEscNumberText.setText("");
                        } else {
                            activity.errorEscNumberText.setText(activity.getString(R.string.mandatory_fields));
                        }
                        activity.updateSaveButtonState();
                        return;
                    }
            default:
                    break;
        }
        {
            // Modes without a field rule still keep the save button in step with the text.
            activity.updateSaveButtonState();
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }
}
