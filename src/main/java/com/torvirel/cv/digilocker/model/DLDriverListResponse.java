/*
 * Maps a driver-list reply: Gson fills the status code, the message and the list of
 * DLDriverDataModel entries from the statusCode, responseMessage and dataModel keys, and callers
 * read them through the getters.
 */
package com.torvirel.cv.digilocker.model;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.tolldiary.model.ResponseMessage;

import java.util.ArrayList;

public final class DLDriverListResponse {

    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("responseMessage")
    private ResponseMessage responseMessage;

    /**
     * Null when the reply has no dataModel key; the getter returns this same list object, so
     * changes made through it show here.
     */
    @SerializedName("dataModel")
    private ArrayList<DLDriverDataModel> dataModel;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public DLDriverListResponse(Integer statusCode, ResponseMessage responseMessage, ArrayList<DLDriverDataModel> dataModel) {
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;
    }

    public ArrayList<DLDriverDataModel> getDataModel() {
        return dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(ArrayList<DLDriverDataModel> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
