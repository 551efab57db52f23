/* Stand-in for the Galvivio navigation SDK's error (the SDK can't be had): a code and a message;
 * a is the error for a navigation that could not start. */
package com.galvivio.sdk.navigation.util;

public class NavigationError {
    public static final NavigationError a = new NavigationError(-1, "Navigation could not be started");
    public final int code;
    public final String message;

    public NavigationError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "NavigationError{code=" + code + ", message='" + message + "'}";
    }
}
