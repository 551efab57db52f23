/*
 * Declares no methods; AlertsCallback casts the instance it holds to
 * CVAlertsAndConfigurationActivity.
 */
package com.torvirel.cv.common.callbacks;

public interface AlertsTarget {
}
