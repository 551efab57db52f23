/*
 * Carries a driver data reply parsed by Gson: a list of DriverDataModel entries, messages typed as
 * the models-package ResponseMessage, and a boxed status code.
 */
package com.torvirel.cv.common.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.util.List;

public final class DriverDataListResponse {

    /**
     * These fields stay null when the reply leaves out their keys; nothing here swaps in empty
     * lists.
     */
    @SerializedName("dataModel")
    private List<DriverDataModel> dataModel = null;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    /**
     * Boxed Integer, so a missing status reads as null instead of zero.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    public List<DriverDataModel> getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(List<DriverDataModel> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
