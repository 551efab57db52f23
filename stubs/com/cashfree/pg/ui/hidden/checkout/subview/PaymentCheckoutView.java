/*
 * Stand-in for an interface of the Cashfree payment SDK's checkout UI (the SDK is not served by
 * Maven Central): the checkout screen, which hides its loader once the merchant logo is shown.
 */
package com.cashfree.pg.ui.hidden.checkout.subview;

public interface PaymentCheckoutView {
    void hideLoader();
}
