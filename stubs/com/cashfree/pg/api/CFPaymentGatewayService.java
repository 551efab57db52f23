/*
 * Stand-in for the Cashfree payment gateway service (the payment SDK is not served by Maven Central,
 * and a payment service is not rebuilt). It takes the checkout request and always answers unpaid:
 * the checkout callback gets onPaymentFailure for the session's order. `l` is the singleton, the
 * name its callers read.
 */
package com.cashfree.pg.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class CFPaymentGatewayService {
    public static CFPaymentGatewayService l;

    private CFCheckoutResponseCallback checkoutCallback;

    public static synchronized CFPaymentGatewayService getInstance() {
        if (l == null) {
            l = new CFPaymentGatewayService();
        }
        return l;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        checkoutCallback = callback;
    }

    public void doPayment(Activity activity, CFDropCheckoutPayment payment) throws CFException {
        if (activity == null || payment == null) {
            throw new CFException("activity and payment are required");
        }
        if (!answerUnpaid(activity, payment.getCfSession().getOrderId())) {
            throw new CFException("no checkout callback is set");
        }
    }

    /**
     * Tells the checkout callback (or else the activity, when it is one) on the main thread that
     * the order was not paid. False when there is no one to tell.
     */
    public boolean answerUnpaid(Activity activity, String orderId) {
        CFCheckoutResponseCallback callback = checkoutCallback;
        if (callback == null && activity instanceof CFCheckoutResponseCallback) {
            callback = (CFCheckoutResponseCallback) activity;
        }
        if (callback == null) {
            return false;
        }
        final CFCheckoutResponseCallback target = callback;
        new Handler(Looper.getMainLooper()).post(() -> target.onPaymentFailure(
                new CFErrorResponse("FAILED", "payment service is not available"), orderId));
        return true;
    }
}
