/*
 * Declares no methods; implementing it only adds this type to a class.
 */
package com.torvirel.cv.expensemanagement.listeners;

public interface ExpenseListenerMarker {
    // Marker interface
}
