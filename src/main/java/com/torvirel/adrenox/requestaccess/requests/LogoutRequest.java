package com.torvirel.adrenox.requestaccess.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a logout: the FCM token of this device, so the server stops pushing to it.
 */
public final class LogoutRequest {
    @SerializedName("deviceToken")
    private final String deviceToken;

    public LogoutRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
