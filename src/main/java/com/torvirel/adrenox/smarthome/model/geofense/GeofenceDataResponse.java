/*
 * Gson fills this reply object from JSON. No constructor is declared, so a locally built instance
 * starts with all three fields null. It differs from GeofenceResponse, whose dataModel holds a
 * parcelable list of locations and whose responseMessage is an untyped list.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import com.torvirel.adrenox.smarthome.model.ResponseMessage;

/**
 * Response envelope whose dataModel is a GeofenceBody. responseMessage uses the shared
 * ResponseMessage type. statusCode is null when absent from the JSON.
 */
public final class GeofenceDataResponse {

    /**
     * The payload type here is GeofenceBody, so this envelope fits replies whose dataModel has
     * that shape rather than a locations list.
     */
    @com.google.gson.annotations.SerializedName("dataModel")
    private GeofenceBody dataModel;
    @com.google.gson.annotations.SerializedName("responseMessage")
    private ResponseMessage responseMessage;
    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode;

    public GeofenceBody getDataModel() {
        return dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(GeofenceBody dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
