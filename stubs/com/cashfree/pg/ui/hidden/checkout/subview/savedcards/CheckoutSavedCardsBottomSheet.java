/*
 * Stand-in for the Cashfree payment SDK's saved cards sheet (the SDK is not served by Maven
 * Central, and a payment service is not rebuilt). Paying with a saved card answers the order
 * unpaid through CFPaymentGatewayService; submitButton is the pay button the CVV watcher enables.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.app.Activity;
import android.view.View;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CheckoutSavedCardsBottomSheet extends BottomSheetDialog {
    public final View submitButton;

    public CheckoutSavedCardsBottomSheet(Activity activity, View submitButton, String orderId) {
        super(activity);
        this.submitButton = submitButton;
        submitButton.setOnClickListener(v -> {
            CFPaymentGatewayService.getInstance().answerUnpaid(activity, orderId);
            dismiss();
        });
    }
}
