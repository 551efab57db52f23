/*
 * Holds an alarm API reply that Gson maps from JSON through the SerializedName keys, and lets it
 * travel in an Android Parcel. writeToParcel writes the status code and then the two lists, and
 * the Parcel constructor reads them back in the same order. A field added to one side must
 * therefore be added at the same position on the other, or every later value is read from the
 * wrong bytes.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.routedeviation.model.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

public class AlarmApiResponse implements Parcelable {

    @SerializedName("statusCode")
    private Long statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private List<AlarmDataModel> dataModel = null;
    /**
     * Parcelable requires this public static field named CREATOR, and Android uses it to turn
     * parcel bytes back into AlarmApiResponse objects.
     */
    public final static Parcelable.Creator<AlarmApiResponse> CREATOR = new AlarmApiResponseCreator();

    public AlarmApiResponse(Parcel in) {
        // readValue pairs with writeValue, which tags the value with its type, so a null
        // statusCode comes back as null instead of failing.
        this.statusCode = (Long) in.readValue((Long.class.getClassLoader()));
        // readList adds into the given list, so it must exist first
        this.responseMessage = new ArrayList<>();
        // Must run after statusCode and before dataModel to match the write order, or the list
        // bytes would be read as the wrong field.
        in.readList(this.responseMessage, ResponseMessage.class.getClassLoader());
        this.dataModel = new ArrayList<>();
        in.readList(this.dataModel, AlarmDataModel.class.getClassLoader());
    }

    /**
     * Leaves statusCode and both lists null until a setter or Gson fills them.
     */
    public AlarmApiResponse() {
    }

    public AlarmApiResponse (Long statusCode, List<ResponseMessage> responseMessage, List<AlarmDataModel> dataModel) {
        super();
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.dataModel = dataModel;
    }

    public List<AlarmDataModel> getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Long getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<AlarmDataModel> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Long statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "AlarmApiResponse{" +
                "statusCode=" + statusCode +
                ", responseMessage=" + responseMessage +
                ", dataModel=" + dataModel +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(statusCode);
        // For a null list, writeList writes a length of -1, and readList then adds nothing, so the
        // reader ends up with an empty list rather than null.
        parcel.writeList(responseMessage);
        parcel.writeList(dataModel);
    }
}
