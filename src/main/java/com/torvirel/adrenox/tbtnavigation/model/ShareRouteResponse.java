/*
 * Reply holding a status code, a message list and a DataModel, filled by Gson from the
 * SerializedName keys and Parcelable for passing between Android components. Its parcel order is
 * statusCode, responseMessage, then dataModel, and the Parcel constructor reads them back in that
 * order.
 */
package com.torvirel.adrenox.tbtnavigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShareRouteResponse implements Parcelable {

    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;
    @SerializedName("dataModel")
    private DataModel dataModel;
    @SerializedName("statusCode")
    private Integer statusCode;
    public final static Parcelable.Creator<ShareRouteResponse> CREATOR = new ShareRouteResponseCreator();


    public ShareRouteResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue(Integer.class
                .getClassLoader()));
        // Reads the message list and then the data model from the parcel
        this.responseMessage = new ArrayList<>();
        // The helper gets the empty list and DataModel.class, and its result is cast to DataModel.
        this.dataModel = ((DataModel) ViewHelpers.readListThenValue(Object.class, in, this.responseMessage,
                DataModel.class));
    }

    /**
     * Used for Gson parsing, and fields stay null until set.
     */
    public ShareRouteResponse() {
    }

    public List<Object> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<Object> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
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
        dest.writeList(responseMessage);
        // dataModel must be a type Parcel.writeValue can write, such as a Parcelable or
        // Serializable, or writing throws.
        dest.writeValue(dataModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
