/*
 * Callback that receives a parsed ApiResponse, plus status text with a loading flag.
 */
package com.torvirel.adrenox.smarthome.interfaces;

import com.torvirel.adrenox.smarthome.model.ApiResponse;

public interface ApiResponseCallback {
    void onResponse(ApiResponse response);
    void onStatusChanged(String message, boolean isLoading);
}
