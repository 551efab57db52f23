/*
 * Gson model for a report export reply: a status code, a list of untyped response messages and a
 * list of ReportExportInfo entries.
 */
package com.torvirel.cv.common.responses.models;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.ReportExportInfo;

import java.util.List;

public final class ReportExportResponse {

    /**
     * Boxed, so it stays null rather than 0 when the reply carries no statusCode.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    /**
     * Elements are untyped, so Gson fills them with maps, strings or numbers, as the JSON
     * dictates.
     */
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;

    @SerializedName("dataModel")
    private List<ReportExportInfo> dataModel = null;

    public List<ReportExportInfo> getDataModel() {
        return dataModel;
    }

    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<ReportExportInfo> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
