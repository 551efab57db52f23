package com.torvirel.adrenox.smarthome.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the smart-home vendor, configuration and command calls: the homes or vendors in
 * dataModel, with the status code and the server's message.
 */
public class SmartHomeConfigurationResponse {
    @SerializedName("dataModel")
    private List<SmartHomeConfigurationData> dataModel;
    @SerializedName("responseMessage")
    private ResponseMessage2 responseMessage;
    @SerializedName("statusCode")
    private Integer statusCode;

    public List<SmartHomeConfigurationData> getDataModel() {
        return dataModel;
    }

    public ResponseMessage2 getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<SmartHomeConfigurationData> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(ResponseMessage2 responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
