/* Stand-in for the Cashfree payment SDK (not served by Maven Central): thrown when a builder misses a value. */
package com.cashfree.pg.core.api.exception;

public class CFInvalidArgumentException extends CFException {
    public CFInvalidArgumentException(String message) {
        super(message);
    }
}
