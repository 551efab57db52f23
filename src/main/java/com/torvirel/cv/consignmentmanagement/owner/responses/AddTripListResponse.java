/*
 * Holds one server reply to an add-trip request: a status code, a list of response messages and a
 * single AddTripResponse payload. Gson fills these through the @SerializedName keys, and the
 * object moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree on the order: status code, message list, then payload. On the receiving
 * side Android rebuilds the object through CREATOR.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

public class AddTripListResponse implements Parcelable {
    public static final Parcelable.Creator<AddTripListResponse> CREATOR = new AddTripListResponseCreator();
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private AddTripResponse dataModel = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public AddTripListResponse() {
    }

    public AddTripListResponse(Parcel in) {
        // Read first because writeToParcel writes statusCode first; a null status written by
        // writeValue comes back as null.
        this.statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.responseMessage = new ArrayList<>();
        // The helper receives the freshly made list and the payload class, and its result is
        // stored in dataModel. It runs after the status code so the message list and payload are
        // read in the same order writeToParcel writes them.
        this.dataModel = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(ResponseMessage.class, in,
                this.responseMessage, AddTripResponse.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AddTripResponse getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(AddTripResponse dataModel) {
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
