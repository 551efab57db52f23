/* Stand-in for the Cashfree payment SDK (not served by Maven Central): card networks told apart by the card number's first digits.
 * The stand-in ships no card-network pictures, so getFrontResource is null. */
package com.cashfree.pg.core.hidden.utils;

public enum CardType {
    VISA("4"), MASTERCARD("5"), AMEX("34|37"), RUPAY("60|65|81|82"), UNKNOWN("");

    private final String prefixes;

    CardType(String prefixes) {
        this.prefixes = prefixes;
    }

    boolean matches(String number) {
        if (prefixes.isEmpty()) {
            return false;
        }
        for (String prefix : prefixes.split("\\|")) {
            if (number.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public Integer getFrontResource() {
        return null;
    }
}
