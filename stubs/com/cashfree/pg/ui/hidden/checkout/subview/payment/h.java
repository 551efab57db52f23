/*
 * Stand-in for a class of the Cashfree payment SDK's checkout UI (the SDK is not served by Maven
 * Central): the EMI payment mode view, D the theme, E the order, F its EMI options and G the
 * checkout activity that opens the EMI sheet.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;

import java.util.List;

public final class h {
    public final CFTheme D;
    public final OrderDetails E;
    public final List<?> F;
    public final Object G;

    public h(CFTheme D, OrderDetails E, List<?> F, Object G) {
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
    }
}
