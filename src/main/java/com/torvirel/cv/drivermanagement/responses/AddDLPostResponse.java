/*
 * Holds a response with a status code, a list of response messages and an S3UrlResponse carrying
 * one or two URLs. statusCode and responseMessage are bound to JSON keys through Gson's
 * SerializedName; the URL holder has no annotation, so Gson maps it by its field name, dataModel,
 * not by its accessor names.
 */
package com.torvirel.cv.drivermanagement.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.util.List;

public final class AddDLPostResponse {
    private S3UrlResponse dataModel ;
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;

    public S3UrlResponse getAddDLPostResponseData() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setAddDLPostResponseData(S3UrlResponse dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
