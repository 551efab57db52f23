/*
 * Gson-mapped reply to a stop-share request, holding a status code, a list of untyped response
 * messages and a nested StopShareStatusData. Mode 0 of StopShareCallback reads only dataModel.
 */
package com.torvirel.adrenox.common.stopsharelocation.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * StopShareResponse
 */
public final class StopShareResponse {

    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    /**
     * A null value here makes StopShareCallback report a failure even when the HTTP status is 200.
     */
    @SerializedName("dataModel")
    private StopShareStatusData dataModel;
    @SerializedName("statusCode")
    private Integer statusCode;

    public StopShareStatusData getDataModel() {
        return this.dataModel;
    }

    public List<Object> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(StopShareStatusData dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
