/*
 * Envelope for a geofence service reply as parsed by Gson: a list of messages, a data model and a
 * status code.
 */
package com.torvirel.adrenox.geofence.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GeofenceResponse {
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("dataModel")
    private GeofenceDataModel dataModel;
    /**
     * Boxed so an absent status code reads as null instead of 0.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public GeofenceDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(GeofenceDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
