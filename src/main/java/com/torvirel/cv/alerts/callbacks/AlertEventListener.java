/*
 * Marker interface with no methods for implementers to provide.
 */
package com.torvirel.cv.alerts.callbacks;

public interface AlertEventListener {
}
