/*
 * Maps an alert configuration response from JSON through Gson's SerializedName keys, and carries
 * it between components as a Parcelable. It holds a status code, a list of response messages and a
 * list of DataModel entries. The Parcel constructor and writeToParcel must use the same field
 * order.
 */
package com.torvirel.cv.alerts.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlertConfigOwnerResponse implements Parcelable {
    /**
     * The Android runtime uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AlertConfigOwnerResponse> CREATOR = new AlertConfigOwnerResponseCreator();
    @SerializedName("dataModel")
    private List<DataModel> dataModel = null;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    /**
     * The read order must match writeToParcel: status code, then messages, then data models. Each
     * list is a fresh ArrayList before readList fills it.
     */
    public AlertConfigOwnerResponse(Parcel parcel) {
        this.statusCode = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.responseMessage = new ArrayList<>();
        parcel.readList(this.responseMessage, ResponseMessage.class.getClassLoader());
        this.dataModel = new ArrayList<>();
        parcel.readList(this.dataModel, DataModel.class.getClassLoader());
    }

    /**
     * A no-argument constructor lets Gson create the object and then set its fields from the JSON.
     */
    public AlertConfigOwnerResponse() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public List<DataModel> getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(List<DataModel> list) {
        this.dataModel = list;
    }

    public void setResponseMessage(List<ResponseMessage> list) {
        this.responseMessage = list;
    }

    public void setStatusCode(Integer num) {
        this.statusCode = num;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The status code is written with writeValue, so a null status survives the round trip as
        // null.
        parcel.writeValue(this.statusCode);
        parcel.writeList(this.responseMessage);
        parcel.writeList(this.dataModel);
    }
}
