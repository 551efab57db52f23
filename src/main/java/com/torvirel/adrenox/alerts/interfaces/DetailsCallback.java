/*
 * Callback delivering a loaded AlertHistoryResponse, and separately a status message paired with a
 * success flag.
 */
package com.torvirel.adrenox.alerts.interfaces;

import com.torvirel.adrenox.alerts.response.AlertHistoryResponse;

public interface DetailsCallback {
    void onDetailsLoaded(AlertHistoryResponse response);
    void onStatusChanged(String alertMessage, boolean isSuccess);

}
