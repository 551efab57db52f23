/*
 * Callback that receives an AlertDetails response and has a separate, payload-free completion
 * signal.
 */
package com.torvirel.adrenox.alerts.interfaces;

import com.torvirel.adrenox.alerts.response.AlertDetails;

public interface AlertLoadCallback {
    void onDataReceived(AlertDetails response);
    void onComplete();
}
