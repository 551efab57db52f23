/*
 * Stand-in for an interface of the Cashfree payment SDK's checkout UI (the SDK is not served by
 * Maven Central): the screen the exit dialog reports to when the user confirms leaving the
 * checkout.
 */
package com.cashfree.pg.ui.hidden.checkout.subview;

public interface ExitConfirmListener {
    void onExitConfirmed();
}
