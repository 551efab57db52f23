/*
 * Holds a server reply about alert details as Gson fills it: a boxed status code, a message list
 * and a list of detail records, each read from the JSON key in its annotation. The getters return
 * the stored references, so changes made to a returned list show in this object.
 */
package com.torvirel.cv.common.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.alerts.response.ResponseMessage;
import com.torvirel.cv.common.responses.models.CVAlertDetailData;

import java.util.List;

/**
 * Gson envelope for alert details. Its messages use the alerts.response ResponseMessage, not the models
 * ResponseMessage used by some other envelopes here.
 */
public final class AlertDetailResponse {
    /**
     * Boxed, so the value stays null when the JSON omits the key or sends null.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    /**
     * Both lists default to null, so a reply without these keys gives null rather than an empty
     * list, and callers must check before iterating.
     */
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;

    @SerializedName("dataModel")
    private List<CVAlertDetailData> dataModel = null;

    public List<CVAlertDetailData> getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<CVAlertDetailData> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
