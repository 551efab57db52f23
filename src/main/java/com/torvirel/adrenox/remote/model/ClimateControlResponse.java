/*
 * Wraps a reply made of a status code, a ResponseMessage and a ClimateControlDatamodel payload,
 * filled by Gson from the statusCode, responseMessage and dataModel keys. Setters and chaining
 * with* methods write the same three fields. A Parcel round trip keeps them in the order
 * statusCode, responseMessage, dataModel.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.cv.common.responses.models.ResponseMessage;

import com.google.gson.annotations.SerializedName;

public class ClimateControlResponse implements Parcelable {

    public static final Parcelable.Creator<ClimateControlResponse> CREATOR = new ClimateControlResponseCreator();

    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("responseMessage")
    private ResponseMessage responseMessage;

    @SerializedName("dataModel")
    private ClimateControlDatamodel dataModel;

    public ClimateControlResponse(Parcel in) {

        // Reads in the exact order that writeToParcel writes; any of the three may come back null,
        // so every getter can return null.
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        responseMessage = (ResponseMessage) in.readValue(ResponseMessage.class.getClassLoader());
        dataModel = (ClimateControlDatamodel) in.readValue(ClimateControlDatamodel.class.getClassLoader());
    }


    public ClimateControlResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ClimateControlDatamodel getDataModel() {
        return dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(ClimateControlDatamodel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Sets the field on this object and returns it for chaining; no copy is made.
     */
    public ClimateControlResponse withDataModel(ClimateControlDatamodel dataModel) {
        this.dataModel = dataModel;
        return this;
    }

    public ClimateControlResponse withResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
        return this;
    }

    public ClimateControlResponse withStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(statusCode);
        dest.writeValue(responseMessage);
        // writeValue stores the payload as a Parcelable, so its own writeToParcel runs nested
        // here, and it is rebuilt through its CREATOR when read back.
        dest.writeValue(dataModel);
    }
}
