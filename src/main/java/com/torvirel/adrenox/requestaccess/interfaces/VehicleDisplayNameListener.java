package com.torvirel.adrenox.requestaccess.interfaces;

/**
 * Outcome of renaming a vehicle: the new name was saved (editing closes), or the error to show.
 */
public interface VehicleDisplayNameListener {
    void showAlertAndDisableEditing();

    void showErrorMessage(String message);
}
