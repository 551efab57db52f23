/*
 * Maps a JSON envelope through Gson: a list of SmartHomeConfigurationData records under dataModel,
 * a ResponseMessage, and a statusCode.
 */
package com.torvirel.adrenox.smarthome.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiResponse {
    @SerializedName("dataModel")
    private List<SmartHomeConfigurationData> dataModel = new ArrayList<>();
    @SerializedName("responseMessage")
    private ResponseMessage responseMessage;
    @SerializedName("statusCode")
    private Integer statusCode;

    public List<SmartHomeConfigurationData> getDataModel() {
        return dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<SmartHomeConfigurationData> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
