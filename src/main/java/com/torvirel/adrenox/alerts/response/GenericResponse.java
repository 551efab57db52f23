/*
 * Wraps a reply whose dataModel has no fixed shape, keeping the status code and messages typed
 * while leaving the payload untyped.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GenericResponse {


    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;


    /**
     * Declared as Object, so Gson builds it from whatever JSON arrives: an object becomes a map,
     * an array becomes a list, and a number such as 5 becomes the Double 5.0.
     */
    @SerializedName("dataModel")
    private Object dataModel;


    public Object getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
