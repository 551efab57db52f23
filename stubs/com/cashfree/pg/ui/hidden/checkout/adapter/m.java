/*
 * Stand-in for a class of the Cashfree payment SDK's checkout UI (the SDK is not served by Maven
 * Central): the EMI card details a pay click reads for its analytics label, j the bank and c the
 * tenure in months.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

public final class m {
    public final String holderName;
    public final String cardNumber;
    public final String expiryMonth;
    public final String expiryYear;
    public final String cvv;
    public final String j;
    public final int c;

    public m(String holderName, String cardNumber, String expiryMonth, String expiryYear, String cvv, String j, int c) {
        this.holderName = holderName;
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
        this.j = j;
        this.c = c;
    }
}
