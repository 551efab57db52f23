package com.torvirel.cv.vehiclechecklist.callbacks;

/**
 * Receives the outcome of saving the checklist vehicles: the server's status message or an error.
 */
public interface VehicleListCallback {
    void showStatusMessage(String message);

    void showErrorMessage(String message);
}
