/*
 * Callback receiving a saved alert's key, interval, metric, hour and id, or a dismissal.
 */
package com.torvirel.adrenox.alerts.interfaces;

public interface AlertSaveCallback {

    void onAlertSaved(final String key, final int interval, final int metric, final int hour, final int alertId);

    void onDismissed();
}
