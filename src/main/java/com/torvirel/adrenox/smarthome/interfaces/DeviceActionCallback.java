/*
 * Sends SmartHomeRequestListener's success and error callbacks through default methods to
 * onResponseWithCode and onError, passing the response, status code and message on unchanged.
 */
package com.torvirel.adrenox.smarthome.interfaces;

import com.torvirel.adrenox.smarthome.model.ApiResponse;

public interface DeviceActionCallback extends SmartHomeRequestListener {
    @Override
    default void onDeviceActionSuccess(ApiResponse response, int code) {
        onResponseWithCode(response, code);
    }

    @Override
    default void onDeviceActionError(String message) {
        onError(message);
    }

    void onResponseWithCode(ApiResponse response, int statusCode);
    void onError(String message);
}
