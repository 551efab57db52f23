package com.torvirel.adrenox.smarthome.interfaces;

import com.torvirel.adrenox.smarthome.model.ApiResponse2;

/**
 * The status code arrives as its own argument beside the response object.
 */
public interface DeviceActionCallback extends SmartHomeRequestListener {
    @Override
    default void onDeviceActionSuccess(ApiResponse2 response, int code) {
        onResponseWithCode(response, code);
    }

    @Override
    default void onDeviceActionError(String message) {
        onError(message);
    }

    void onResponseWithCode(ApiResponse2 response, int statusCode);
    void onError(String message);
}
