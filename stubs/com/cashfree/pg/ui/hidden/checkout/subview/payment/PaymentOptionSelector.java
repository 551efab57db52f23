/*
 * Stand-in for an interface of the Cashfree payment SDK's checkout UI (the SDK is not served by
 * Maven Central): the checkout screen that the payment option lists hand a chosen payment to.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

public interface PaymentOptionSelector {
    void onPaymentOptionSelected(PaymentInitiationData data);
}
