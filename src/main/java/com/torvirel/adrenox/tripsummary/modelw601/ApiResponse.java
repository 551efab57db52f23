/*
 * Carries a server reply that Gson fills from the JSON keys responseMessage, dataModel and
 * statusCode; it is a plain holder with getters and setters and, unlike the other models here,
 * does not implement Parcelable.
 */
package com.torvirel.adrenox.tripsummary.modelw601;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    /**
     * The element type is Object, so Gson builds maps for JSON objects and Doubles for numbers in
     * these lists.
     */
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("dataModel")
    private List<Object> dataModel = null;
    @SerializedName("statusCode")
    private Integer statusCode;


    public List<Object> getDataModel() {
        return dataModel;
    }

    public void setDataModel(List<Object> dataModel) {
        this.dataModel = dataModel;
    }


    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;

    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
