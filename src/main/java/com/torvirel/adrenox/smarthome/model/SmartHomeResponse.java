/*
 * Reply envelope with the fields dataModel, responseMessage and statusCode, filled by Gson, whose
 * payload is a SmartHomeConfigurationData. No constructor is declared, so it has only the implicit
 * no-argument one, and each field stays null until Gson or a setter fills it.
 */
package com.torvirel.adrenox.smarthome.model;

public final class SmartHomeResponse {

    @com.google.gson.annotations.SerializedName("dataModel")
    private SmartHomeConfigurationData dataModel;
    @com.google.gson.annotations.SerializedName("responseMessage")
    private ResponseMessage responseMessage;
    /**
     * Boxed Integer, so an absent code reads as null; unbox it only after a null check.
     */
    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode;

    public SmartHomeConfigurationData getDataModel() {
        return dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(SmartHomeConfigurationData dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
