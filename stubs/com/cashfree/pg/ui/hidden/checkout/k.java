/*
 * Stand-in for a class of the Cashfree payment SDK's checkout UI (the SDK is not served by Maven
 * Central): one saved payment option of the quick checkout, a its logo URL, b its name, c its UPI
 * id or instrument id, d its bank or wallet code, e its phone number, f its payment mode and g the
 * Base64 icon of its UPI app.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.state.PaymentMode;

public final class k {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final PaymentMode f;
    public final String g;

    public k(String a, String b, String c, String d, String e, PaymentMode f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
