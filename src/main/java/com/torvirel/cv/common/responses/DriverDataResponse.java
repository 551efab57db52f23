/*
 * Gson envelope for a single driver record: unlike the list variant, dataModel is one
 * DriverDataModel, and its messages use the alerts.responses ResponseMessage type.
 */
package com.torvirel.cv.common.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.alerts.responses.ResponseMessage;

import java.util.List;

public final class DriverDataResponse {

    /**
     * A single object, not a list, so the JSON must send an object under this key; a JSON array
     * here would fail to parse.
     */
    @SerializedName("dataModel")
    private DriverDataModel dataModel = null;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public DriverDataModel getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(DriverDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
