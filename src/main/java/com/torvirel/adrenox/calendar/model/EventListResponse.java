/*
 * Gson target for a response envelope holding an integer statusCode, a list of ResponseMessage
 * entries and, under the JSON key dataModel, a list of EventDM events. Both lists start as null,
 * so a response that lacks either key leaves its getter returning null rather than an empty list.
 * The class has only getters and setters and no logic.
 */
package com.torvirel.adrenox.calendar.model;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.util.List;

public final class EventListResponse{
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private List<EventDM> dataModel = null;

    public List<EventDM> getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<EventDM> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
