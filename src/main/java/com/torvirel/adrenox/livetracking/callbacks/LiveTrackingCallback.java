package com.torvirel.adrenox.livetracking.callbacks;

/**
 * Marks a home screen that opens live tracking for a vehicle.
 */
public interface LiveTrackingCallback {
}
