/*
 * Maps an item to a grouping key chosen by the mode fixed at construction. Modes 0 and 1 both
 * treat the item as a ContactItem; every other mode treats it as an OrderHistoryItem.
 */
package com.torvirel.adrenox.eassist.w601.activity;

import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.cv.tolldiary.model.OrderHistoryItem;

import java.time.YearMonth;
import java.util.function.Function;

// Grouping key: upper-cased first letter of a contact name, or the month of a transaction.
public final class InitialKeyFunction implements Function {
    public final int mode;

    public InitialKeyFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object t) {
        // The mode must match the item's type, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                ContactItem contactItem = (ContactItem) t;
                // "anna" gives "A", and an empty name "".
                return contactItem.getName().isEmpty() ? "" : String.valueOf(contactItem.getName().charAt(0)).toUpperCase();
            case 1:
                ContactItem contactItem1 = (ContactItem) t;
                return contactItem1.getName().isEmpty() ? "" : String.valueOf(contactItem1.getName().charAt(0)).toUpperCase();
            default:
                // YearMonth.from keeps only the year and month, so two transactions in the same
                // calendar month share one key.
                OrderHistoryItem orderHistoryItem = (OrderHistoryItem) t;
                return YearMonth.from(orderHistoryItem.getTransactionDate());
        }
    }
}
