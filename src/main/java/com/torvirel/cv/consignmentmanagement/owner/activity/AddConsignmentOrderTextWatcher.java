/*
 * Checks one customer field of the add-order screen after each edit and shows or clears its error
 * label. caseIndex selects the field: 0 is the pickup name, 1 the pickup number, 2 the drop name,
 * and any other value the drop number. A valid field sets its label to the empty string; an
 * invalid one shows the enter_valid_username or enter_valid_number resource.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;

public final class AddConsignmentOrderTextWatcher implements TextWatcher {
    public final AddConsignmentOrderActivity activity;
    public final int caseIndex;

    public AddConsignmentOrderTextWatcher(AddConsignmentOrderActivity addConsignmentOrderActivity, int i) {
        this.caseIndex = i;
        this.activity = addConsignmentOrderActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Each case reads its field from the activity, not from the editable argument, so it
        // checks the field named in that case whichever view the watcher is attached to.
        AddConsignmentOrderActivity addConsignmentOrderActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // A name passes only when ViewHelpers.isBlank returns false for its field.
                if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(addConsignmentOrderActivity.pickupCustomerNameEdit)) {
                    addConsignmentOrderActivity.customerNameErrorText.setText("");
                    return;
                } else {
                    addConsignmentOrderActivity.customerNameErrorText.setText(addConsignmentOrderActivity.getString(R.string.enter_valid_username));
                    return;
                }
            case 1:
                // Length is counted on the untrimmed text: "98765 4321", which is 10 characters
                // with a space, passes, while nine digits fail.
                if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(addConsignmentOrderActivity.pickupCustomerNumberEdit) && addConsignmentOrderActivity.pickupCustomerNumberEdit.getText().toString().length() == 10) {
                    addConsignmentOrderActivity.customerNumberErrorText.setText("");
                    return;
                } else {
                    // A blank field and a wrong length give the same message, so the label does
                    // not say which check failed.
                    addConsignmentOrderActivity.customerNumberErrorText.setText(addConsignmentOrderActivity.getString(R.string.enter_valid_number));
                    return;
                }
            case 2:
                if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(addConsignmentOrderActivity.dropCustomerNameEdit)) {
                    addConsignmentOrderActivity.dropNameErrorText.setText("");
                    return;
                } else {
                    addConsignmentOrderActivity.dropNameErrorText.setText(addConsignmentOrderActivity.getString(R.string.enter_valid_username));
                    return;
                }
            default:
                // The drop number adds a third check, CommonHelper.isValidName on the trimmed
                // text, and all three checks must hold to clear the error.
                if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(addConsignmentOrderActivity.dropCustomerNumberEdit) && addConsignmentOrderActivity.dropCustomerNumberEdit.getText().toString().length() == 10 && CommonHelper.isValidName(addConsignmentOrderActivity.dropCustomerNumberEdit.getText().toString().trim())) {
                    addConsignmentOrderActivity.dropNumberErrorText.setText("");
                    return;
                } else {
                    addConsignmentOrderActivity.dropNumberErrorText.setText(addConsignmentOrderActivity.getString(R.string.enter_valid_number));
                    return;
                }
        }
    }

    /**
     * Only afterTextChanged does any work; the other two TextWatcher callbacks are empty.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
