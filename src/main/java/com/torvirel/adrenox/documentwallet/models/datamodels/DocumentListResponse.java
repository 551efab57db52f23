/*
 * Holds a reply listing document types, with a message string and a status code.
 */
package com.torvirel.adrenox.documentwallet.models.datamodels;

import java.util.List;

public final class DocumentListResponse {

    /**
     * Null until set, so callers must check for null as well as for an empty list.
     */
    private List<DocumentTypeInfo> dataModel = null;

    /**
     * A plain string here, unlike the message objects in the detail and delete replies.
     */
    private String responseMessage;

    private Integer statusCode;

    public List<DocumentTypeInfo> getDataModel() {
        return dataModel;
    }

    public void setDataModel(List<DocumentTypeInfo> dataModel) {
        this.dataModel = dataModel;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
