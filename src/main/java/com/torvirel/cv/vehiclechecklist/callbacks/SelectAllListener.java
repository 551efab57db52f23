package com.torvirel.cv.vehiclechecklist.callbacks;

/**
 * Selects (true) or clears (false) every vehicle of the list.
 */
public interface SelectAllListener {
    void selectAllVehicles(boolean checkbox);
}
