/* Stand-in for the Cashfree payment SDK (not served by Maven Central): an EMI card payment for a session. */
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public final class CFEMICardPayment {
    private final CFSession session;
    private final CFEMICard card;

    private CFEMICardPayment(CFSession session, CFEMICard card) {
        this.session = session;
        this.card = card;
    }

    public CFSession getCfSession() {
        return session;
    }

    public CFEMICard getCard() {
        return card;
    }

    public static final class CFEMICardPaymentBuilder {
        private CFSession session;
        private CFEMICard card;

        public CFEMICardPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFEMICardPaymentBuilder setCard(CFEMICard card) {
            this.card = card;
            return this;
        }

        public CFEMICardPayment build() throws CFInvalidArgumentException {
            if (session == null || card == null) {
                throw new CFInvalidArgumentException("session and card are required");
            }
            return new CFEMICardPayment(session, card);
        }
    }
}
