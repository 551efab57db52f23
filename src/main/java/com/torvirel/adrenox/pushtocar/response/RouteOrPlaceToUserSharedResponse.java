/*
 * Carries a shared route or place reply that Gson fills from JSON and that can cross Android
 * component boundaries as a Parcelable through RouteOrPlaceCreator. writeToParcel and the Parcel
 * constructor must keep the same field order: a presence byte, then the status code if present,
 * then the SharedLocationModel. The responseMessage list is not written to the parcel, so it is
 * null after unparceling.
 */
package com.torvirel.adrenox.pushtocar.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.eassist.model.ResponseMessage;
import com.torvirel.adrenox.pushtocar.model.SharedLocationModel;

import java.util.List;

public class RouteOrPlaceToUserSharedResponse implements Parcelable {

    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("dataModel")
    private SharedLocationModel dataModel;

    public RouteOrPlaceToUserSharedResponse(Parcel in) {
        // A zero byte marks a null statusCode. For example, 200 is written as byte 1 followed by
        // int 200, while null is written as byte 0 alone.
        if (in.readByte() == 0) {
            statusCode = null;
        } else {
            statusCode = in.readInt();
        }
        // The model's class loader is passed so the platform can resolve the parcelable type on
        // read.
        dataModel = in.readParcelable(SharedLocationModel.class.getClassLoader());
    }

    public static final Creator<RouteOrPlaceToUserSharedResponse> CREATOR = new RouteOrPlaceCreator();

    public SharedLocationModel getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(SharedLocationModel dataModel) {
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
    public void writeToParcel(Parcel dest, int flags) {
        if (statusCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statusCode);
        }
        dest.writeParcelable(dataModel, flags);
    }
}
