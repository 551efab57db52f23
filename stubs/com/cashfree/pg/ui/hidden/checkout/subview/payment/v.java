/*
 * Stand-in for a class of the Cashfree payment SDK's checkout UI (the SDK is not served by Maven
 * Central): the UPI payment view. I is the UPI id field's layout, L the pay button, N whether the
 * method is to be saved, O the checkout activity and P the theme; R marks the chosen UPI app and
 * onFieldFocused the input field the user is in.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.cashfree.pg.core.api.CFTheme;
import com.google.android.material.textfield.TextInputLayout;

public final class v {
    public final TextInputLayout I;
    public final View L;
    public boolean N;
    public final Object O;
    public final CFTheme P;
    public String selectedAppId;
    public String focusedField;

    public v(TextInputLayout I, View L, Object O, CFTheme P) {
        this.I = I;
        this.L = L;
        this.O = O;
        this.P = P;
    }

    public void R(String appId) {
        selectedAppId = appId;
    }

    public void onFieldFocused(String field) {
        focusedField = field;
    }
}
