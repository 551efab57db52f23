/*
 * Reply wrapper whose data model is a plain Object, alongside a ResponseMessage and a status code.
 */
package com.torvirel.adrenox.documentwallet.models.deletemodel;

import com.torvirel.cv.common.responses.models.ResponseMessage;

public final class GenericResponse {

    /**
     * Typed as Object, so callers must check its type and cast it to whatever the specific reply
     * carries.
     */
    private Object dataModel;
    private ResponseMessage responseMessage;
    private Integer statusCode;

    public Object getDataModel() {
        return dataModel;
    }

    public void setDataModel(Object dataModel) {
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
