/*
 * Holds the same three parts as EAssistResponse but without @SerializedName; it is the body type
 * EAssistCallback casts to on HTTP 200, where it reads the message type and statusCode to decide
 * success.
 */
package com.torvirel.adrenox.eassist.model;

import java.util.List;

public final class ListDataResponse {
    private ResponseMessage responseMessage;
    /**
     * Boxed, so a response without a status code leaves null here.
     */
    private Integer statusCode;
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
