/*
 * Receives the outcome of a payment request: either a parsed response or an error string.
 */
package com.torvirel.cv.epayment.interfaces;

import com.torvirel.cv.epayment.models.PaymentResponse;

public interface PaymentCallback {
    void onPaymentResponse(PaymentResponse response);
    void onPaymentError(String error);
}
