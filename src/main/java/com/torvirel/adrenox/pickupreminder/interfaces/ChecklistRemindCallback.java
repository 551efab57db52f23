/*
 * Result callback: success carries no data, failure carries an error message string.
 */
package com.torvirel.adrenox.pickupreminder.interfaces;

public interface ChecklistRemindCallback {
    void onChecklistRemindSuccess();
    void onChecklistRemindFailure(String errorMessage);
}
