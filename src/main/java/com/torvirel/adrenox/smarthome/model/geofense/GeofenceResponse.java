/*
 * Gson reply envelope whose dataModel holds the parcelable list of geofence Locations, together
 * with a message list and a status code.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import java.util.List;

public final class GeofenceResponse {

    @com.google.gson.annotations.SerializedName("dataModel")
    private DataModel dataModel;
    /**
     * Declared as a list of Object, so Gson keeps each message element as whatever JSON value
     * arrives, unlike the typed ResponseMessage used by the other envelopes.
     */
    @com.google.gson.annotations.SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    /**
     * Null when the key is absent, so unbox it only after a null check.
     */
    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode;

    public DataModel getDataModel() {
        return dataModel;
    }

    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
