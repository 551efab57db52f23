/*
 * Stand-in for a class of the Cashfree payment SDK (not served by Maven Central): the store of the
 * quick checkout's saved payment options, kept in memory for the life of the process.
 */
package com.cashfree.pg.ui.hidden.persistence;

import com.cashfree.pg.cf_analytics.network.request.QuickCheckoutData;

public final class CheckoutPersistence {
    public static final CheckoutPersistence instance = new CheckoutPersistence();

    public final QuickCheckoutData quickCheckoutData = new QuickCheckoutData();

    private CheckoutPersistence() {
    }
}
