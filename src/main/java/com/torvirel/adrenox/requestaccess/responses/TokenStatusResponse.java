/*
 * Maps a token status reply whose shape differs from the envelope classes, using statusCode,
 * responseMessage and dataModel where those use code, message and data.
 */
package com.torvirel.adrenox.requestaccess.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;

public final class TokenStatusResponse {
    @SerializedName("dataModel")
    private Object dataModel;
    @SerializedName("responseMessage")
    private ResponseMessage responseMessage;
    /**
     * This is an Integer rather than an int, so a reply without statusCode leaves it null, and
     * unboxing it into an int would then throw a NullPointerException.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    public Object getDataModel() {
        return this.dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
