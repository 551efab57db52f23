/*
 * Holds a live-tracking reply whose three fields Gson fills from the JSON keys dataModel,
 * responseMessage and statusCode, and each field stays null when its key is absent.
 * responseMessage holds untyped list items, and statusCode is a boxed Integer, so a caller has to
 * check it for null before unboxing.
 */
package com.torvirel.adrenox.livetracking.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LiveTrackResponse {

    @SerializedName("dataModel")
    private LiveTrackDataModel dataModel;
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public LiveTrackDataModel getDataModel() { return dataModel; }
    public List<Object> getResponseMessage() { return responseMessage; }
    public Integer getStatusCode() { return statusCode; }
    public void setDataModel(LiveTrackDataModel dataModel) { this.dataModel = dataModel; }
    public void setResponseMessage(List<Object> responseMessage) { this.responseMessage = responseMessage; }
    public void setStatusCode(Integer statusCode) { this.statusCode = statusCode; }

}
