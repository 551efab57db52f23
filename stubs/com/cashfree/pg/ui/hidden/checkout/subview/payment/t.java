/*
 * Stand-in for a class of the Cashfree payment SDK's checkout UI (the SDK is not served by Maven
 * Central): the tag a pay button carries, a the payment mode, b the UPI id or app id, c the icon
 * and d the display name.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.api.state.PaymentMode;

public final class t {
    public final PaymentMode a;
    public final String b;
    public final String c;
    public final String d;

    public t(PaymentMode a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
