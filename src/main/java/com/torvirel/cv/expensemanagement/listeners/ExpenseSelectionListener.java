package com.torvirel.cv.expensemanagement.listeners;

import com.torvirel.cv.expensemanagement.models.ExpenseSummaryDataModel;

/**
 * Listener for expense selection and query updates.
 */

public interface ExpenseSelectionListener {
    void onItemChosen(ExpenseSummaryDataModel model);
    /**
     * Separate from onItemChosen; it receives only the current query text.
     */
    void onQueryChanged(String text);
}
