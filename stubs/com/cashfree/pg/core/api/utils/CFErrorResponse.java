/* Stand-in for the Cashfree payment SDK (not served by Maven Central): the error a payment ends with. */
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {
    private final String status;
    private final String message;

    public CFErrorResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
