/*
 * Delete reply holding page URLs, a ResponseMessage and a status code.
 */
package com.torvirel.adrenox.documentwallet.models.deletemodel;

import com.torvirel.cv.common.responses.models.ResponseMessage;

public final class DeleteResponse {

    private DeletePageUrls dataModel;

    private ResponseMessage responseMessage;

    /**
     * Boxed, so it is null when no code was set; check for null before unboxing or comparing.
     */
    private Integer statusCode;

    public DeletePageUrls getDataModel() {
        return dataModel;
    }

    public void setDataModel(DeletePageUrls dataModel) {
        this.dataModel = dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
