/* Stand-in for the Cashfree payment SDK (not served by Maven Central): a drop-in checkout request. */
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public final class CFDropCheckoutPayment {
    private final CFSession session;
    private final CFPaymentComponent paymentComponent;
    private final CFTheme theme;

    private CFDropCheckoutPayment(CFSession session, CFPaymentComponent paymentComponent, CFTheme theme) {
        this.session = session;
        this.paymentComponent = paymentComponent;
        this.theme = theme;
    }

    public CFSession getCfSession() {
        return session;
    }

    public CFPaymentComponent getCfPaymentComponent() {
        return paymentComponent;
    }

    public CFTheme getTheme() {
        return theme;
    }

    public static final class CFDropCheckoutPaymentBuilder {
        private CFSession session;
        private CFPaymentComponent paymentComponent;
        private CFTheme theme;

        public CFDropCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFUIPaymentModes(CFPaymentComponent paymentComponent) {
            this.paymentComponent = paymentComponent;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFNativeCheckoutUITheme(CFTheme theme) {
            this.theme = theme;
            return this;
        }

        public CFDropCheckoutPayment build() throws CFInvalidArgumentException {
            if (session == null) {
                throw new CFInvalidArgumentException("session is required");
            }
            return new CFDropCheckoutPayment(session, paymentComponent, theme);
        }
    }
}
