/*
 * Models a response with a status code, a free-form message and one nested DataModel record. Gson
 * fills the fields by key, and the Parcelable code writes and reads them in the order code,
 * message, model. The static CREATOR hands rebuilding to a separate creator class.
 */
package com.torvirel.adrenox.rewards.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardsResponse implements Parcelable {

    @SerializedName("statusCode")
    private Integer statusCode = null;

    @SerializedName("responseMessage")
    private Object responseMessage = null;

    @SerializedName("dataModel")
    private DataModel dataModel = null;

    /**
     * The three reads mirror writeToParcel's three writes; changing the order in one place and not
     * the other breaks the casts.
     */
    public RewardsResponse(Parcel in) {
        this.statusCode = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.responseMessage = in.readValue((Object.class.getClassLoader()));
        // The class loader lets readValue resolve the DataModel class name written into the Parcel
        // and call its CREATOR.
        this.dataModel = ((DataModel) in.readValue((DataModel.class.getClassLoader())));
    }

    /**
     * Leaves every field null until the setters or Gson fill them.
     */
    public RewardsResponse() {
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
        dest.writeValue(this.responseMessage);
        dest.writeValue(this.dataModel);
    }

    /**
     * Android reads this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<RewardsResponse> CREATOR = new RewardsResponseCreator();
}
