/*
 * Gson fills this from a reply with a string-to-Boolean map under "dataModel", a statusCode and a
 * list of ResponseMessage entries. Each getter returns the stored reference itself, so a caller's
 * edits to the map or list change this object.
 */
package com.torvirel.adrenox.ecosense.model.response;

import com.torvirel.adrenox.alerts.response.ResponseMessage;

import java.util.List;
import java.util.Map;

public final class TripListResponse {

    /**
     * Gson rejects a "dataModel" object that repeats a key and fails the whole parse; a JSON null
     * value is stored as a null Boolean.
     */
    @com.google.gson.annotations.SerializedName("dataModel")
    private Map<String, Boolean> tripListMap = null;

    @com.google.gson.annotations.SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode;

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Map<String, Boolean> getTripListMap() {
        return tripListMap;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setTripListMap(Map<String, Boolean> tripListMap) {
        this.tripListMap = tripListMap;
    }
}
