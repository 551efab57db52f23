/* Stand-in for the Cashfree payment SDK (not served by Maven Central): card number and expiry checks for the card form. */
package com.cashfree.pg.core.hidden.utils;

import java.util.Calendar;

public final class CardUtil {
    public static final class CardFormatResult {
        private final String formattedNumber;
        private final int cursorPosition;
        private final boolean updated;

        CardFormatResult(String formattedNumber, int cursorPosition, boolean updated) {
            this.formattedNumber = formattedNumber;
            this.cursorPosition = cursorPosition;
            this.updated = updated;
        }

        public String getFormattedNumber() {
            return formattedNumber;
        }

        public int getCursorPosition() {
            return cursorPosition;
        }

        public boolean isUpdated() {
            return updated;
        }
    }

    private CardUtil() {
    }

    public static String getCardNumberSanitised(String cardNumber) {
        return cardNumber == null ? "" : cardNumber.replaceAll("[^0-9]", "");
    }

    public static CardType getCardType(String cardNumber) {
        String digits = getCardNumberSanitised(cardNumber);
        for (CardType type : CardType.values()) {
            if (type.matches(digits)) {
                return type;
            }
        }
        return CardType.UNKNOWN;
    }

    /** Groups the digits by four; the cursor keeps its place among the digits. */
    public static CardFormatResult getCardNumberFormatted(String cardNumber, int cursor) {
        String digits = getCardNumberSanitised(cardNumber);
        int digitsBeforeCursor = getCardNumberSanitised(cardNumber.substring(0, Math.max(0, Math.min(cursor, cardNumber.length())))).length();
        StringBuilder out = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
            if (i < digitsBeforeCursor) {
                newCursor = out.length();
            }
        }
        String formatted = out.toString();
        return new CardFormatResult(formatted, newCursor, !formatted.equals(cardNumber));
    }

    /** True for an MM/YY date whose month has not yet ended. */
    public static boolean isValidDateInMMYY(String date) {
        if (date == null || !date.matches("(0[1-9]|1[0-2])/[0-9]{2}")) {
            return false;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int year = 2000 + Integer.parseInt(date.substring(3));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }
}
