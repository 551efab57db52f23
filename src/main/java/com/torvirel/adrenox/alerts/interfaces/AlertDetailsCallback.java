package com.torvirel.adrenox.alerts.interfaces;

import com.torvirel.adrenox.alerts.response.AlertDetails;

/**
 * Receives the details of one alert, or the failure to load them.
 */
public interface AlertDetailsCallback {
    void onAlertDetailsReceived(AlertDetails details);

    void onAlertDetailsFailed();
}
