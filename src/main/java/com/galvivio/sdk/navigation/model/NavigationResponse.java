/*
 * Pairs a NavigationError with the Exception behind it as one result value. Both fields are public
 * and mutable, so the getters return whatever was last assigned, null included.
 */
package com.galvivio.sdk.navigation.model;

import com.galvivio.sdk.navigation.util.NavigationError;

public class NavigationResponse {

    public NavigationError error;

    public Exception exception;

    public NavigationResponse(NavigationError error, Exception exception) {
        this.error = error;
        this.exception = exception;
    }

    public NavigationError getError() {
        return error;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        // String concatenation prints a null error or exception as the text null instead of
        // throwing.
        return "NavigationResponse{" +
                "error=" + error +
                ", exception=" + exception +
                '}';
    }
}
