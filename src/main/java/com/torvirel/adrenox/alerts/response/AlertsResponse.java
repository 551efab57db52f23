/*
 * Maps the envelope of the alerts history reply: a status code, a list of response messages and a
 * dataModel that Gson binds to NotificationHistoryResponse, with accessors that only get or set
 * these fields.
 */
package com.torvirel.adrenox.alerts.response;

import java.util.List;

public final class AlertsResponse {

    @com.google.gson.annotations.SerializedName("dataModel")
    private NotificationHistoryResponse dataModel;
    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode;
    /**
     * Stays null when the reply has no responseMessage key, so callers check for null before
     * iterating.
     */
    @com.google.gson.annotations.SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;

    public NotificationHistoryResponse getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(NotificationHistoryResponse notificationHistoryResponse) {
        this.dataModel = notificationHistoryResponse;
    }

    public void setResponseMessage(List<ResponseMessage> list) {
        this.responseMessage = list;
    }

    public void setStatusCode(Integer num) {
        this.statusCode = num;
    }
}
