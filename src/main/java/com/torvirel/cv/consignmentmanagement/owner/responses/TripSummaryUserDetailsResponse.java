/*
 * Holds a trip-summary user-details reply, which is a status code, a list of response messages and
 * a data model, filled from JSON by Gson through the SerializedName keys, and moves it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair: the
 * constructor reads the three values back in exactly the order they were written, and CREATOR
 * sends unparceling to that constructor.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.ResponseMessage;
import com.torvirel.cv.consignmentmanagement.owner.models.TripSummaryUserDetailsDataModel;

import java.util.List;

public class TripSummaryUserDetailsResponse implements Parcelable {

    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("dataModel")
    private TripSummaryUserDetailsDataModel dataModel;
    public final static Parcelable.Creator<TripSummaryUserDetailsResponse> CREATOR = new TripSummaryUserDetailsResponseCreator();

    /**
     * Reads by position with no keys, so the order statusCode, responseMessage, dataModel must
     * match writeToParcel exactly; any reordering misreads the stream.
     */
    public TripSummaryUserDetailsResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.responseMessage = in.readArrayList(ResponseMessage.class.getClassLoader());
        this.dataModel = ((TripSummaryUserDetailsDataModel) in.readValue(TripSummaryUserDetailsDataModel.class.getClassLoader()));
    }

    public TripSummaryUserDetailsResponse() {
    }

    public TripSummaryUserDetailsDataModel getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(TripSummaryUserDetailsDataModel tripSummaryUserDetailsDataModel) {
        this.dataModel = tripSummaryUserDetailsDataModel;
    }

    public void setResponseMessage(List<ResponseMessage> list) {
        this.responseMessage = list;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.statusCode);
        // Written with writeList and read back with readArrayList, which rebuilds it as an
        // ArrayList whatever List type was set.
        parcel.writeList(this.responseMessage);
        parcel.writeValue(this.dataModel);
    }
}
