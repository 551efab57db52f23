/*
 * Holds a trip-summary reply: status code, response messages and a TripSummaryDataModel payload,
 * each bound by Gson to its JSON key. Its fields are declared in a different order from the other
 * replies. The Parcel layout is still status code, message list, payload, and the constructor
 * reads in that order.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;
import com.torvirel.cv.consignmentmanagement.owner.models.TripSummaryDataModel;

import java.util.ArrayList;
import java.util.List;

public class TripSummaryResponse implements Parcelable {
    public static final Parcelable.Creator<TripSummaryResponse> CREATOR = new TripSummaryResponseCreator();
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("dataModel")
    private TripSummaryDataModel dataModel;

    public TripSummaryResponse() {
    }

    public TripSummaryResponse(Parcel in) {
        this.statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.responseMessage = new ArrayList<>();
        // Field declaration order does not matter here. The helper must run after statusCode is
        // read; it receives the new list and TripSummaryDataModel.class, and its result becomes
        // dataModel, mirroring the list-then-value writes in writeToParcel.
        this.dataModel = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class, in,
                this.responseMessage, TripSummaryDataModel.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TripSummaryDataModel getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(TripSummaryDataModel dataModel) {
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
        dest.writeValue(this.dataModel);
    }
}
