/*
 * Mirrors the same envelope keys but types dataModel as Object, so a payload of any shape can be
 * read before a caller decides how to convert it.
 */
package com.torvirel.adrenox.alerts.response;

import java.util.List;

public final class AlertsResponseRaw {

    /**
     * Gson fills an Object field with its generic tree: maps for JSON objects, lists for arrays
     * and Double for every number, so an integer id arrives as, say, 5.0.
     */
    @com.google.gson.annotations.SerializedName("dataModel")
    private Object dataModel;
    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode;
    @com.google.gson.annotations.SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;

    public Object getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(Object obj) {
        this.dataModel = obj;
    }

    public void setResponseMessage(List<ResponseMessage> list) {
        this.responseMessage = list;
    }

    public void setStatusCode(Integer num) {
        this.statusCode = num;
    }
}
