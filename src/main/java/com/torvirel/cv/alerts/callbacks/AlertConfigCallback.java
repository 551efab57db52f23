/*
 * Marker interface with no methods; AlertConfigViewHolder casts it.
 */
package com.torvirel.cv.alerts.callbacks;

public interface AlertConfigCallback {
}
