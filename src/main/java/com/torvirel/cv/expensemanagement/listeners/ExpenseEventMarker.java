package com.torvirel.cv.expensemanagement.listeners;

/*
 * Marker interface.
 */
public interface ExpenseEventMarker {
    // This is a marker/grouping interface. No methods here.
}
