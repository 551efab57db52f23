/*
 * Gson-mapped response for trip details: a status code, a list of response messages and a
 * TripFeedbackModel payload, each bound to its JSON key by @SerializedName. It is not Parcelable,
 * and its ResponseMessage type comes from the alerts responses package.
 */
package com.torvirel.cv.consignmentmanagement.driver.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.alerts.responses.ResponseMessage;
import com.torvirel.cv.consignmentmanagement.driver.model.TripFeedbackModel;

import java.util.List;

public final class TripDetailsResponse {

    @SerializedName("dataModel")
    private TripFeedbackModel dataModel = null;
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;

    public TripFeedbackModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(TripFeedbackModel dataModel) {
        this.dataModel = dataModel;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

}
