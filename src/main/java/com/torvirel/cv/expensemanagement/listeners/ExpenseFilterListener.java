/*
 * Callbacks for a filter being set by its string id or cleared.
 */
package com.torvirel.cv.expensemanagement.listeners;

public interface ExpenseFilterListener {
    void onFilterChanged(String filterId);
    void onFilterCleared();
}
