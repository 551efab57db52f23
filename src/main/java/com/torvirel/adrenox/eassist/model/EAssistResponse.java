package com.torvirel.adrenox.eassist.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Explicit serialized names for responseMessage, statusCode and dataModel.
 */
public final class EAssistResponse {
    @SerializedName("responseMessage")
    private ResponseMessage responseMessage;
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("dataModel")
    private List<EAssistData> dataModel = null;

    public List<EAssistData> getDataModel() {
        return this.dataModel;
    }

    public void setDataModel(List<EAssistData> dataModel) {
        this.dataModel = dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return this.responseMessage;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
