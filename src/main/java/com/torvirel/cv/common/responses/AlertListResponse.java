/*
 * Uses the same three-part reply shape as the alert detail envelope, but its data list holds alert
 * list records; Gson maps statusCode, responseMessage and dataModel by the annotated keys.
 */
package com.torvirel.cv.common.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.alerts.response.ResponseMessage;
import com.torvirel.cv.common.responses.models.CVAlertListData;

import java.util.List;

public final class AlertListResponse {

    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;

    /**
     * Null when the key is absent, while an empty JSON array gives an empty list, so the two cases
     * differ.
     */
    @SerializedName("dataModel")
    private List<CVAlertListData> dataModel = null;

    /**
     * Returns the field itself, so edits to the list change this reply.
     */
    public List<CVAlertListData> getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<CVAlertListData> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
