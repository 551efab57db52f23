/*
 * Stand-in for a class of the Cashfree payment SDK's checkout UI (the SDK is not served by Maven
 * Central): the tag of the net banking pay button, a the bank code, b the bank's logo URL and c
 * its display name.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public final class NetBankingPaymentData {
    public final int a;
    public final String b;
    public final String c;

    public NetBankingPaymentData(int a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
