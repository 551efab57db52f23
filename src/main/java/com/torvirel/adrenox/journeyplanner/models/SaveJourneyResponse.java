/*
 * Wraps the save-journey API reply: a status code, a list of ResponseMessage entries and a
 * SaveJourneyDataModel holding the journey id. Gson fills it, and it is Parcelable for transfer
 * between Android components. It uses the same three-field parcel layout as
 * ReassessmentApiResponse, writing the nested model through writeValue so that the model's own
 * CREATOR rebuilds it.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.adrenox.routedeviation.model.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

public class SaveJourneyResponse implements Parcelable {

    @com.google.gson.annotations.SerializedName("statusCode")
    private Long statusCode;
    @com.google.gson.annotations.SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @com.google.gson.annotations.SerializedName("dataModel")
    private SaveJourneyDataModel dataModel;

    public final static Parcelable.Creator<SaveJourneyResponse> CREATOR = new SaveJourneyResponseCreator();

    public SaveJourneyResponse(Parcel in) {
        this.statusCode = (Long) in.readValue(Long.class.getClassLoader());
        // An empty list is allocated because readList fills a list supplied by the caller instead
        // of creating one.
        this.responseMessage = new ArrayList<>();
        in.readList(this.responseMessage, ResponseMessage.class.getClassLoader());
        // The class loader lets readValue resolve SaveJourneyDataModel's CREATOR; a null model
        // comes back as null after a round trip.
        this.dataModel = (SaveJourneyDataModel) in.readValue(SaveJourneyDataModel.class.getClassLoader());
    }

    public SaveJourneyResponse() {
    }

    public SaveJourneyResponse(Long statusCode, List<ResponseMessage> responseMessage, SaveJourneyDataModel dataModel) {
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;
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

    public SaveJourneyDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(SaveJourneyDataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor: status code, message list, then data model.
        parcel.writeValue(statusCode);
        parcel.writeList(responseMessage);
        parcel.writeValue(dataModel);
    }
}
