/*
 * Callback delivering a loaded NotificationDetails response, or a separate payload-free onEmpty
 * signal.
 */
package com.torvirel.adrenox.alerts.interfaces;

import com.torvirel.adrenox.alerts.response.NotificationDetails;

public interface NotificationCallback {

    void onNotificationLoaded(NotificationDetails response);
    void onEmpty();
}
