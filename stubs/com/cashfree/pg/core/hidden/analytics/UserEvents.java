/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the checkout events the UI records. */
package com.cashfree.pg.core.hidden.analytics;

public enum UserEvents {
    cfevent_payment_pay, cfevent_payment_started, cfevent_payment_method_select, cfevent_payment_initiation_error
}
