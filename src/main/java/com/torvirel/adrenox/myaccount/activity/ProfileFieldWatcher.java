/*
 * Checks the email and display-name fields of the profile edit form after each change, then writes
 * or clears an error message and may update the save button. The mode picks the field: 0, 2 and 4
 * check the email, while 1, 3 and any other value check the name. Modes 0 and 1 always update the
 * save button. The other modes update it only once isDialogShown is true, which
 * ProfileFieldTouchListener sets when a field is touched.
 */
package com.torvirel.adrenox.myaccount.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;

public final class ProfileFieldWatcher implements TextWatcher {

    /**
     * Chooses the field to check and whether the save-button update waits for isDialogShown; see
     * afterTextChanged.
     */
    public final int mode;
    public final EditUserProfileActivity activity;

    public ProfileFieldWatcher(EditUserProfileActivity editUserProfileActivity, int mode) {
        this.mode = mode;
        this.activity = editUserProfileActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditUserProfileActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                InputCharFilter inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                // An email is rejected when ViewHelpers.isBlank finds the field blank or when its
                // trimmed text fails CommonHelper.isValidEmail. Leading and trailing spaces are
                // therefore ignored in the format check.
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.emailEditText) || !CommonHelper.isValidEmail(activity.emailEditText.getText().toString().trim())) {
                    activity.emailErrorText.setText(activity.getString(R.string.invalid_email_rule));
                } else {
                    activity.emailErrorText.setText("");
                }
                // Modes 0 and 1 update the save button after every edit, whatever isDialogShown
                // holds.
                activity.updateSaveButtonState();
                return;
            case 1:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                // The name only has to be non-blank; no format check applies.
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.displayNameEditText)) {
                    activity.nameErrorText.setText(activity.getString(R.string.err_enter_valid_name));
                } else {
                    activity.nameErrorText.setText("");
                }
                activity.updateSaveButtonState();
                return;
            case 2:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.emailEditText) || !CommonHelper.isValidEmail(activity.emailEditText.getText().toString().trim())) {
                    activity.emailErrorText.setText(activity.getString(R.string.invalid_email_rule));
                } else {
                    activity.emailErrorText.setText("");
                }
                // Until isDialogShown is set, the error text changes but the save button keeps its
                // current state.
                if (activity.isDialogShown) {
                    activity.updateSaveButtonState();
                    return;
                }
                return;
            case 3:
                // Mode 3 works like mode 2 but checks the name field.
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.displayNameEditText)) {
                    activity.nameErrorText.setText(activity.getString(R.string.err_enter_valid_name));
                } else {
                    activity.nameErrorText.setText("");
                }
                if (activity.isDialogShown) {
                    activity.updateSaveButtonState();
                    return;
                }
                return;
            case 4:
                // Mode 4 works exactly like mode 2.
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.emailEditText) || !CommonHelper.isValidEmail(activity.emailEditText.getText().toString().trim())) {
                    activity.emailErrorText.setText(activity.getString(R.string.invalid_email_rule));
                } else {
                    activity.emailErrorText.setText("");
                }
                if (activity.isDialogShown) {
                    activity.updateSaveButtonState();
                    return;
                }
                return;
            default:
                // Any mode above 4 works like mode 3.
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.displayNameEditText)) {
                    activity.nameErrorText.setText(activity.getString(R.string.err_enter_valid_name));
                } else {
                    activity.nameErrorText.setText("");
                }
                if (activity.isDialogShown) {
                    activity.updateSaveButtonState();
                    return;
                }
        }

    }

    /**
     * No check runs before the change; the checks run in afterTextChanged on the finished text.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                  int i2) {
        switch (this.mode) {
            case 0:
                InputCharFilter inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            case 1:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            case 2:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            case 3:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            case 4:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            default:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
        }

    }

    /**
     * Like beforeTextChanged, this has no effect on the form in any mode.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i,
                              int i1, int i2) {
        switch (this.mode) {
            case 0:
                InputCharFilter inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            case 1:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            case 2:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            case 3:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            case 4:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                return;
            default:
                inputCharFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
        }

    }
}
