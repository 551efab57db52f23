/*
 * Stand-in for the Cashfree payment SDK's seamless checkout screen (the SDK is not served by
 * Maven Central, and a payment service is not rebuilt). j4 ends the checkout with an error: the
 * order is answered unpaid through CFPaymentGatewayService and the screen closes.
 */
package com.cashfree.pg.ui.hidden.seamless;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

public class CFDropSeamlessActivity extends AppCompatActivity {
    /** The order being paid, as the checkout intent gave it. */
    public String orderId;
    /** Why the checkout ended, once it has. */
    public CFErrorResponse endResponse;

    public void j4(CFErrorResponse response) {
        endResponse = response;
        CFPaymentGatewayService.getInstance().answerUnpaid(this, orderId);
        finish();
    }
}
