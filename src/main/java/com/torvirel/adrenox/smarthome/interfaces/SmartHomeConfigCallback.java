package com.torvirel.adrenox.smarthome.interfaces;

import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;

/**
 * apiResponse is typed Object, so receivers must cast it to the expected type.
 */
public interface SmartHomeConfigCallback {
    void onResultReceived(int statusCode, Object apiResponse);
    void onDeviceConfigured(String deviceId, SmartHomeConfigurationData configuredDevices);
}
