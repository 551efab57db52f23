/*
 * Models a status response with a numeric code, a free-form message and one nested DataModel. Gson
 * fills the three fields by key. The Parcelable code writes and reads them in the order code,
 * message, model, and the static CREATOR delegates to a separate creator class.
 */
package com.torvirel.adrenox.rewards.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PurpleClubMemberCheckResponse implements Parcelable {

    @SerializedName("statusCode")
    private Integer statusCode = null;
    @SerializedName("responseMessage")
    private Object responseMessage = null;
    @SerializedName("dataModel")
    private DataModel dataModel = null;

    /**
     * The order of the reads must match writeToParcel: statusCode first, then responseMessage,
     * then dataModel.
     */
    public PurpleClubMemberCheckResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseMessage = in.readValue((Object.class.getClassLoader()));
        // writeValue recorded the DataModel as a Parcelable with its class name; the class loader
        // passed here lets readValue find DataModel.CREATOR and rebuild the nested object.
        this.dataModel = ((DataModel) in.readValue((DataModel.class.getClassLoader())));
    }

    /**
     * Leaves all three fields null until the setters or Gson fill them.
     */
    public PurpleClubMemberCheckResponse() {
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public Object getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(Object responseMessage) {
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
        dest.writeValue(this.statusCode);
        // writeValue only accepts types Parcel supports. A Gson map or string qualifies, but any
        // other object type here would make this call throw at runtime.
        dest.writeValue(this.responseMessage);
        dest.writeValue(this.dataModel);
    }

    public static final Creator<PurpleClubMemberCheckResponse> CREATOR = new PurpleClubMemberCheckResponseCreator();
}
