/*
 * Wraps the list of JourneyData from a journey listing reply, mapped by Gson from the statusCode,
 * responseMessage and dataModel keys, and makes it Parcelable. writeToParcel emits a flagged
 * statusCode followed by the typed JourneyData list, and the Parcel constructor reads those two
 * values back in that order.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.eassist.model.ResponseMessage;

import java.util.List;

public class JourneyPlannedListResponse implements Parcelable {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private List<JourneyData> dataModel = null;
    /**
     * CREATOR field that Parcelable requires to recreate this response from a parcel.
     */
    public final static Creator<JourneyPlannedListResponse> CREATOR = new JourneyPlannedListResponseCreator();

    public JourneyPlannedListResponse(Parcel in) {
        if (in.readByte() == 0) {
            this.statusCode = null;
        } else {
            this.statusCode = in.readInt();
        }
        // Builds each element with JourneyData.CREATOR, and a list that was written as null comes
        // back null.
        this.dataModel = in.createTypedArrayList(JourneyData.CREATOR);
    }

    public List<JourneyData> getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<JourneyData> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A presence byte precedes the int so that a null statusCode can be told apart from any
        // real code, since writeInt cannot take null.
        if (statusCode == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(statusCode);
        }
        parcel.writeTypedList(dataModel);
    }
}
