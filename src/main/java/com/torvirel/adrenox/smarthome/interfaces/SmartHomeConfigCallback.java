/*
 * Callback taking a status code with an untyped response object, or a device id paired with its
 * configuration data; it also extends CvListMarker.
 */
package com.torvirel.adrenox.smarthome.interfaces;

import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.cv.common.adapter.CvListMarker;

public interface SmartHomeConfigCallback extends CvListMarker {
    void onResultReceived(int statusCode, Object apiResponse);
    void onDeviceConfigured(String deviceId, SmartHomeConfigurationData configuredDevices);
}
