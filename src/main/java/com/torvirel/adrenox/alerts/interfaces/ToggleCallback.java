/*
 * Callback receiving a whole AlertsResponse, or one key paired with its new enabled state.
 */
package com.torvirel.adrenox.alerts.interfaces;

import com.torvirel.adrenox.alerts.response.AlertsResponse;

public interface ToggleCallback {

    void onResponse(final AlertsResponse response);

    void onToggled(final String key, final boolean isEnabled);
}
