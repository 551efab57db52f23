/*
 * Envelope that Gson maps a trip replay reply into: the TripReplayDM payload, a list of response
 * messages and a status code. Unlike its payload, it is not Parcelable.
 */
package com.torvirel.adrenox.tripsummary.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TripReplayResponse {

    @SerializedName("dataModel")
    private TripReplayDM dataModel;
    /**
     * Declared as List<Object>, so Gson builds untyped elements such as strings, numbers or maps
     * from whatever the JSON holds.
     */
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public TripReplayResponse() {
    }

    public TripReplayDM getDataModel() {
        return dataModel;
    }

    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(TripReplayDM dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
