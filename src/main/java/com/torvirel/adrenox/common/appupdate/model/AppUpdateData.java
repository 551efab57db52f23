package com.torvirel.adrenox.common.appupdate.model;

import com.google.gson.annotations.SerializedName;

/** The version on offer and whether installing it is required. */
public final class AppUpdateData {

    @SerializedName("version")
    private String version;
    @SerializedName("forceUpdate")
    private Boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }
}
