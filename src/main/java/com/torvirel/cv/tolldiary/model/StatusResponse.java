/*
 * Models a reply with a numeric status code, a list of ResponseMessage items and a VehicleInfo
 * under dataModel, built by one all-field constructor and changed afterwards by setters.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class StatusResponse {
    /**
     * Boxed Integer, so an absent or null statusCode key leaves it null, and unboxing it to int
     * then throws NullPointerException.
     */
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private ArrayList<ResponseMessage> responseMessage;
    @SerializedName("dataModel")
    private VehicleInfo dataModel;

    /**
     * With no no-arg constructor, Gson by default allocates instances without running this one and
     * sets the fields directly.
     */
    public StatusResponse(Integer statusCode, ArrayList<ResponseMessage> responseMessage, VehicleInfo dataModel) {
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;

    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public ArrayList<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(ArrayList<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public VehicleInfo getDataModel() {
        return dataModel;
    }

    public void setDataModel(VehicleInfo dataModel) {
        this.dataModel = dataModel;
    }
}
