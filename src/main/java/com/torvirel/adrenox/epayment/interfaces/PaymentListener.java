/*
 * Callback pair through which a payment-details request reports its parsed response or an error
 * text.
 */
package com.torvirel.adrenox.epayment.interfaces;

import com.torvirel.adrenox.epayment.models.PaymentResponse;

public interface PaymentListener {


    void onPaymentResponse(PaymentResponse paymentResponse);
    void onPaymentError(String errorMessage);
}
