/*
 * Wraps the reply for a single alert: a status code, a list of messages and one AlertDetails
 * object under the dataModel key, all filled by Gson.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AlertDetailsResponse {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private AlertDetails dataModel;

    /**
     * The accessor name differs from the JSON key and returns dataModel; if the payload sends an
     * array there instead of an object, Gson throws JsonSyntaxException.
     */
    public AlertDetails getAlertDialogData() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setAlertDialogData(AlertDetails alertDialogDataModel) {
        this.dataModel = alertDialogDataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
