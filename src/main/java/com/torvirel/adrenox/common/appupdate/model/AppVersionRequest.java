package com.torvirel.adrenox.common.appupdate.model;

import com.google.gson.annotations.SerializedName;

/** The installed version and the platform, sent to the version check. */
public final class AppVersionRequest {

    @SerializedName("appVersion")
    private final String appVersion;
    @SerializedName("platform")
    private final String platform;

    public AppVersionRequest(String appVersion, String platform) {
        this.appVersion = appVersion;
        this.platform = platform;
    }
}
