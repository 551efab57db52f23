/*
 * Re-checks the add-consignment save button after every text edit by calling
 * updateSaveButtonState. Every caseIndex takes the same path, so the index given at construction
 * makes no difference to behaviour.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class AddConsignmentTextWatcher implements TextWatcher {
    public final int caseIndex;
    public final AddConsignmentActivity activity;

    public AddConsignmentTextWatcher(AddConsignmentActivity addConsignmentActivity, int i) {
        this.caseIndex = i;
        this.activity = addConsignmentActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        AddConsignmentActivity addConsignmentActivity = this.activity;
        // All six branches, 0 to 4 and default, make the same call, so the button is refreshed
        // whichever field changed.
        switch (this.caseIndex) {
            case 0:
                addConsignmentActivity.updateSaveButtonState();
                return;
            case 1:
                addConsignmentActivity.updateSaveButtonState();
                return;
            case 2:
                addConsignmentActivity.updateSaveButtonState();
                return;
            case 3:
                addConsignmentActivity.updateSaveButtonState();
                return;
            case 4:
                addConsignmentActivity.updateSaveButtonState();
                return;
            default:
                addConsignmentActivity.updateSaveButtonState();
                return;
        }
    }

    /**
     * Only afterTextChanged acts, so the button is checked once per edit, after the text has been
     * updated.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
