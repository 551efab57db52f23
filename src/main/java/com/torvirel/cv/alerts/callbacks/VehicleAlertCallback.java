package com.torvirel.cv.alerts.callbacks;

/**
 * Marks the owner alert-config screen as the target of the per-vehicle alert callbacks.
 */
public interface VehicleAlertCallback {
}
