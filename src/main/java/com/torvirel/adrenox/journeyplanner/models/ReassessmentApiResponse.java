/*
 * Wraps a reassessment API reply: a status code, a list of ResponseMessage entries and a
 * ReassessmentDataModel payload. Gson can read it, and Android components can pass it around as a
 * Parcelable. writeToParcel and the Parcel constructor handle the three fields in the same order,
 * and the nested payload is parcelled through its own CREATOR via writeValue and readValue.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.adrenox.routedeviation.model.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

public class ReassessmentApiResponse implements Parcelable {

    @com.google.gson.annotations.SerializedName("statusCode")
    private Long statusCode;
    @com.google.gson.annotations.SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @com.google.gson.annotations.SerializedName("dataModel")
    private ReassessmentDataModel dataModel;

    public final static Parcelable.Creator<ReassessmentApiResponse> CREATOR = new ReassessmentApiResponseCreator();

    public ReassessmentApiResponse(Parcel in) {
        this.statusCode = (Long) in.readValue(Long.class.getClassLoader());
        // readList appends into the list it is given rather than returning one, so a fresh empty
        // list must exist before the call.
        this.responseMessage = new ArrayList<>();
        in.readList(this.responseMessage, ResponseMessage.class.getClassLoader());
        // readValue uses the class loader to find ReassessmentDataModel's CREATOR; a null payload
        // written by writeValue comes back as null.
        this.dataModel = (ReassessmentDataModel) in.readValue(ReassessmentDataModel.class.getClassLoader());
    }

    public ReassessmentApiResponse() {
    }

    /**
     * Stores the list reference as given, and the parameter named content fills dataModel.
     */
    public ReassessmentApiResponse(Long statusCode, List<ResponseMessage> responseMessage, ReassessmentDataModel content) {
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = content;
    }

    public Long getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Long statusCode) {
        this.statusCode = statusCode;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ReassessmentDataModel getReassessmentDataModel() {
        return dataModel;
    }

    public void setReassessmentDataModel(ReassessmentDataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(statusCode);
        parcel.writeList(responseMessage);
        parcel.writeValue(dataModel);
    }
}
