/*
 * Callbacks for an expense type being picked, given as a string, or for add being pressed.
 */
package com.torvirel.cv.expensemanagement.listeners;

public interface ExpenseActionListener {
    void onExpenseSelected(String expenseType);
    void onAddClicked();
}
