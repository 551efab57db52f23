/*
 * Stand-in for a class of the Cashfree payment SDK's checkout UI (the SDK is not served by Maven
 * Central): the card payment form. validateAndEnableSubmit enables the pay button only for a
 * holder name of 3 or more characters, a 16-digit number, an MM/YY expiry and a 3-digit CVV.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;
import android.widget.EditText;

import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.google.android.material.textfield.TextInputLayout;

public final class PaymentCardSubview {
    public final EditText holderInput;
    public final EditText numberInput;
    public final TextInputLayout expiryDateLayout;
    public final EditText expiryDateInput;
    public final EditText cvvInput;
    public final View payButton;

    public PaymentCardSubview(EditText holderInput, EditText numberInput, TextInputLayout expiryDateLayout,
            EditText expiryDateInput, EditText cvvInput, View payButton) {
        this.holderInput = holderInput;
        this.numberInput = numberInput;
        this.expiryDateLayout = expiryDateLayout;
        this.expiryDateInput = expiryDateInput;
        this.cvvInput = cvvInput;
        this.payButton = payButton;
    }

    public static void validateAndEnableSubmit(PaymentCardSubview form) {
        String date = form.expiryDateInput.getText().toString();
        boolean valid = form.holderInput.getText().toString().trim().length() >= 3
                && CardUtil.getCardNumberSanitised(form.numberInput.getText().toString()).length() >= 16
                && date.length() == 5 && CardUtil.isValidDateInMMYY(date)
                && form.cvvInput.getText().length() >= 3;
        form.payButton.setEnabled(valid);
    }
}
