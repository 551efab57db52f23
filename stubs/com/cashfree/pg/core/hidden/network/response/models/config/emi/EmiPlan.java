/* Stand-in for the Cashfree payment SDK (not served by Maven Central): an EMI plan row. */
package com.cashfree.pg.core.hidden.network.response.models.config.emi;

import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;

public class EmiPlan {
    private final Scheme scheme;

    public EmiPlan(Scheme scheme) {
        this.scheme = scheme;
    }

    public Scheme getScheme() {
        return scheme;
    }
}
