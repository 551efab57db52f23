/*
 * Reply envelope whose dataModel is a LocationVehicleList, with models-package messages and a
 * boxed status code, all read by Gson from the annotated keys.
 */
package com.torvirel.cv.common.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.LocationVehicleList;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.util.List;

public final class ReportExportResponse {

    /**
     * Has no initializer, but as an object reference it still defaults to null when the key is
     * missing.
     */
    @SerializedName("dataModel")
    private LocationVehicleList dataModel;
    /**
     * Null when the reply has no message list.
     */
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public LocationVehicleList getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(LocationVehicleList dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
