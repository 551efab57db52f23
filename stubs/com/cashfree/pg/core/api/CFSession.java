/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the order and payment session a checkout is for. */
package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public final class CFSession {
    public enum Environment { SANDBOX, PRODUCTION }

    private final Environment environment;
    private final String paymentSessionID;
    private final String orderId;

    private CFSession(Environment environment, String paymentSessionID, String orderId) {
        this.environment = environment;
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getPaymentSessionID() {
        return paymentSessionID;
    }

    public String getOrderId() {
        return orderId;
    }

    public static final class CFSessionBuilder {
        private Environment environment;
        private String paymentSessionID;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CFSession build() throws CFInvalidArgumentException {
            if (environment == null || paymentSessionID == null || orderId == null) {
                throw new CFInvalidArgumentException("environment, paymentSessionID and orderId are required");
            }
            return new CFSession(environment, paymentSessionID, orderId);
        }
    }
}
