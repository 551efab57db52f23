/*
 * Wraps the alert settings reply: a status code, messages and a list of AlertSetting entries under
 * dataModel, all decoded by Gson.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AlertSettingResponse {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private List<AlertSetting> dataModel = null;

    /**
     * Despite its name this returns the whole dataModel list of settings, not a single status
     * value, and the list is null when the key is absent.
     */
    public List<AlertSetting> getAlertStatus() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setAlertStatus(List<AlertSetting> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
