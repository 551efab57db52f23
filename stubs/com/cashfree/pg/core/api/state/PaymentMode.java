/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the ways a payment can be made. */
package com.cashfree.pg.core.api.state;

public enum PaymentMode { CARD, UPI_COLLECT, UPI_INTENT, NET_BANKING, WALLET, PAY_LATER, EMI_CARD, PAYPAL }
