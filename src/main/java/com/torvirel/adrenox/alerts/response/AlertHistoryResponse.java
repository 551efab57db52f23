/*
 * Wraps the alert history reply: a status code, messages and a list of AlertHistory rows under
 * dataModel, all decoded by Gson.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AlertHistoryResponse {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    /**
     * The list is null, not empty, when dataModel is absent or JSON null, so iterating
     * getAlertHistoryList without a check throws NullPointerException; an empty JSON array gives
     * an empty list.
     */
    @SerializedName("dataModel")
    private List<com.torvirel.adrenox.alerts.response.AlertHistory> dataModel = null;

    public List<com.torvirel.adrenox.alerts.response.AlertHistory> getAlertHistoryList() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setAlertHistoryList(List<com.torvirel.adrenox.alerts.response.AlertHistory> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
