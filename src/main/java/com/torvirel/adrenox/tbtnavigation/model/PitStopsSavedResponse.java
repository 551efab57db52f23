/*
 * Reply holding a status code, a dataModel string and a message list, filled by Gson from the
 * SerializedName keys and Parcelable so it can pass between Android components. writeToParcel and
 * the Parcel constructor must handle statusCode, dataModel and responseMessage in the same order.
 */
package com.torvirel.adrenox.tbtnavigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PitStopsSavedResponse implements Parcelable {

    @SerializedName("dataModel")
    private String dataModel;
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;
    /**
     * Android uses this static CREATOR to rebuild instances, and it calls the Parcel constructor.
     */
    public final static Parcelable.Creator<PitStopsSavedResponse> CREATOR = new PitStopsSavedResponseCreator();


    public PitStopsSavedResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.dataModel = ((String) in.readValue((Boolean.class.getClassLoader())));
        // A fresh list is made before readList fills it, so an object rebuilt here never holds a
        // null responseMessage.
        this.responseMessage = new ArrayList<>();
        in.readList(this.responseMessage, (Object.class.getClassLoader()));
    }

    /**
     * Used for Gson parsing and manual building, and fields stay null until set.
     */
    public PitStopsSavedResponse() {
    }

    public String getDataModel() {
        return dataModel;
    }

    public void setDataModel(String dataModel) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeValue(dataModel);
        dest.writeList(responseMessage);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
