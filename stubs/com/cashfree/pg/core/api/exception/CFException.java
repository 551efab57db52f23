/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the SDK's checked error. */
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
    public CFException(String message) {
        super(message);
    }
}
