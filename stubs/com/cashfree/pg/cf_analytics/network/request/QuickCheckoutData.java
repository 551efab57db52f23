/*
 * Stand-in for a class of the Cashfree payment SDK (not served by Maven Central): the payment
 * options saved from earlier checkouts, offered first by the quick checkout; b holds them, each a
 * com.cashfree.pg.ui.hidden.checkout.k.
 */
package com.cashfree.pg.cf_analytics.network.request;

import java.util.ArrayList;
import java.util.List;

public final class QuickCheckoutData {
    public final List<Object> b = new ArrayList<>();
}
