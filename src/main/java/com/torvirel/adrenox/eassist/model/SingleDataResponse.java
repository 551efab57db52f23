/*
 * Response envelope carrying one EAssistData record instead of a list, together with the response
 * message and a boxed status code.
 */
package com.torvirel.adrenox.eassist.model;

public final class SingleDataResponse {
    private ResponseMessage responseMessage;
    private Integer statusCode;
    private EAssistData eAssistData;

    /**
     * Returns the single eAssistData field, even though it shares the getDataModel name with the
     * list-based responses.
     */
    public EAssistData getDataModel() {
        return this.eAssistData;
    }

    public void setDataModel() {}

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
