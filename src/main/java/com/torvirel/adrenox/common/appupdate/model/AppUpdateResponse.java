package com.torvirel.adrenox.common.appupdate.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of the app version check. */
public final class AppUpdateResponse {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<AppUpdateMessage> responseMessage;
    @SerializedName("dataModel")
    private AppUpdateData dataModel;

    public Integer getStatusCode() {
        return statusCode;
    }

    public List<AppUpdateMessage> getResponseMessage() {
        return responseMessage;
    }

    public AppUpdateData getDataModel() {
        return dataModel;
    }
}
