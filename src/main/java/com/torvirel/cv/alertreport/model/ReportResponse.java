/*
 * Gson model of the report-list reply, holding a dataModel payload, a list of response messages
 * and a status code, each mapped from its JSON key by @SerializedName. Keys missing from the JSON
 * leave their fields at their construction value, which is null for all three.
 */
package com.torvirel.cv.alertreport.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ReportResponse {
    @SerializedName("dataModel")
    private ReportDataModel dataModel;
    @SerializedName("responseMessage")
    private List<Object> responseMessage;
    @SerializedName("statusCode")
    private Integer statusCode;

    public ReportResponse() {
        this.responseMessage = null;
    }

    public ReportDataModel getDataModel() {
        return this.dataModel;
    }

    public List<Object> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(ReportDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
