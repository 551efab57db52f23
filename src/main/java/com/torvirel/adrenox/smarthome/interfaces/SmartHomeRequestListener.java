package com.torvirel.adrenox.smarthome.interfaces;

import com.torvirel.adrenox.smarthome.model.ApiResponse;

/**
 * Result of a smart-home request: the reply with its flow code, or the text of a failure.
 */
public interface SmartHomeRequestListener {
    void onDeviceActionSuccess(ApiResponse response, int code);

    void onDeviceActionError(String message);
}
