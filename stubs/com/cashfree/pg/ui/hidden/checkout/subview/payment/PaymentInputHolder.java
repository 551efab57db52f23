/*
 * Stand-in for a class of the Cashfree payment SDK's checkout UI (the SDK is not served by Maven
 * Central): a payment mode's phone number form. The watchers cast its fields to the input views
 * they hold (an edit text and the layout that shows its error); actionButton pays.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class PaymentInputHolder {
    public final View firstField;
    public final View secondField;
    public final View thirdField;
    public final View actionButton;

    public PaymentInputHolder(View firstField, View secondField, View thirdField, View actionButton) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.actionButton = actionButton;
    }
}
