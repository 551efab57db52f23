/*
 * Gson target for the same response envelope as the list form, except that dataModel is read as a
 * map from String keys to String values. Both lists and the map start as null, so a missing key
 * leaves its getter returning null. The class has only getters and setters and no logic.
 */
package com.torvirel.adrenox.calendar.model;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.util.List;
import java.util.Map;

public final class EventMapResponse{
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private Map<String, String> eventListMap = null;

    public Map<String, String> getDataModel() {
        return eventListMap;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(Map<String, String> dataModel) {
        this.eventListMap = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
