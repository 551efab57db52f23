/* Stand-in for the Cashfree payment SDK (not served by Maven Central): checks a UPI id (name@handle). */
package com.cashfree.pg.core.hidden.utils;

public final class ValidationUtil {
    private ValidationUtil() {
    }

    public static boolean isUpiVpaValid(String vpa) {
        return vpa != null && vpa.matches("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
    }
}
