package com.torvirel.cv.common.callbacks;

/**
 * Marks a fleet screen as the target of its request callbacks; the dispatchers call the screen
 * itself.
 */
public interface VehicleSearchCallback {
}
