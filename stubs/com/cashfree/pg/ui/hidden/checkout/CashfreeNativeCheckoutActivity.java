/*
 * Stand-in for the Cashfree payment SDK's native checkout screen (the SDK is not served by Maven
 * Central, and a payment service is not rebuilt). Whatever payment the user starts here, the order
 * is answered unpaid through CFPaymentGatewayService and the screen closes, as when the user
 * confirms leaving it. Names are those its callers use: k is the checkout model, j4 shows the
 * screen busy (hideLoader ends that), m4 starts an EMI card payment, v is the payment
 * configuration and y the EMI sheet shown over the screen.
 */
package com.cashfree.pg.ui.hidden.checkout;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.subview.ExitConfirmListener;
import com.cashfree.pg.ui.hidden.checkout.subview.PaymentCheckoutView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentOptionSelector;

public class CashfreeNativeCheckoutActivity extends AppCompatActivity
        implements ExitConfirmListener, PaymentCheckoutView, PaymentOptionSelector {
    /** The checkout's state: the activity (C) and the session it pays (D). */
    public static final class CheckoutModel {
        public final Activity C;
        public CFSession D;

        CheckoutModel(Activity activity) {
            C = activity;
        }

        /** A payment app or bank was picked. */
        public void f0(PaymentInitiationData data) {
            answerUnpaid();
        }

        /** A UPI id or card was entered. */
        public void h0(PaymentInitiationData data) {
            answerUnpaid();
        }

        void answerUnpaid() {
            CFPaymentGatewayService.getInstance().answerUnpaid(C, D == null ? null : D.getOrderId());
            C.finish();
        }
    }

    public final CheckoutModel k = new CheckoutModel(this);
    /** The checkout's payment configuration, once loaded. */
    public com.cashfree.pg.core.hidden.network.response.models.ConfigResponse v;
    public com.cashfree.pg.ui.hidden.checkout.dialog.EmiInfoBottomSheetDialog y;
    private ProgressDialog busy;

    public void j4() {
        if (busy == null) {
            busy = new ProgressDialog(this);
            busy.setCancelable(false);
        }
        busy.show();
    }

    @Override
    public void hideLoader() {
        if (busy != null) {
            busy.dismiss();
        }
    }

    @Override
    public void onExitConfirmed() {
        k.answerUnpaid();
    }

    @Override
    public void onPaymentOptionSelected(PaymentInitiationData data) {
        k.f0(data);
    }

    public void m4(CFEMICardPayment payment, PaymentInitiationData data) {
        k.D = payment.getCfSession();
        k.answerUnpaid();
    }

    @Override
    protected void onDestroy() {
        if (busy != null) {
            busy.dismiss();
        }
        super.onDestroy();
    }
}
