/*
 * Carries the reply to a consignment edit request: status code, response messages and a
 * TripEditResponse payload holding the trip and its orders. Gson fills the fields from the named
 * JSON keys. For Parcel transfer, the status code, message list and payload are written in that
 * order, and the Parcel constructor reads them back the same way.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentEditListResponse implements Parcelable {
    public static final Parcelable.Creator<ConsignmentEditListResponse> CREATOR = new ConsignmentEditListResponseCreator();
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private TripEditResponse dataModel = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public ConsignmentEditListResponse() {
    }

    public ConsignmentEditListResponse(Parcel in) {
        this.statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.responseMessage = new ArrayList<>();
        // The payload is read last, after the messages, matching writeToParcel.
        // TripEditResponse.class is passed so the helper's result has that type and can be
        // assigned to dataModel.
        this.dataModel = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class, in,
                this.responseMessage, TripEditResponse.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TripEditResponse getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(TripEditResponse dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusCode);
        dest.writeList(this.responseMessage);
        // writeValue on a Parcelable writes its class name and then calls that object's own
        // writeToParcel, which lets the reading side rebuild it as a TripEditResponse; a null
        // payload is written as null.
        dest.writeValue(this.dataModel);
    }
}
