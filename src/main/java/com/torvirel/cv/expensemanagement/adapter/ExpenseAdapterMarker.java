package com.torvirel.cv.expensemanagement.adapter;

/**
 * Declares no methods; implementing it only groups types together.
 */
public interface ExpenseAdapterMarker {
    // This is a marker interface
}
