/*
 * Holds a status code, a list of ResponseMessage entries and an untyped dataModel, filled from
 * JSON through @SerializedName keys and passed on as a Parcelable. The parcel carries only
 * statusCode and then responseMessage; dataModel is neither written nor read, so an instance
 * rebuilt from a parcel has dataModel null.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.alerts.responses.ResponseMessage;

import java.util.List;

public class EnableResponse implements Parcelable {

    @SerializedName("dataModel")
    private Object dataModel;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    /**
     * Reads a presence byte before statusCode: 0 leaves it null, 1 is followed by the int, so
     * bytes 1 then 7 give statusCode 7.
     */
    public EnableResponse(Parcel in) {
        if (in.readByte() == 0) {
            statusCode = null;
        } else {
            statusCode = in.readInt();
        }
        // Rebuilds the list with ResponseMessage.CREATOR; a list written as null comes back null.
        responseMessage = in.createTypedArrayList(ResponseMessage.CREATOR);
    }

    public static final Creator<EnableResponse> CREATOR = new Creator<EnableResponse>() {
        @Override
        public EnableResponse createFromParcel(Parcel in) {
            return new EnableResponse(in);
        }

        @Override
        public EnableResponse[] newArray(int size) {
            return new EnableResponse[size];
        }
    };

    public Object getDataModel() {
        return dataModel;
    }

    public void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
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
        // Mirrors the constructor: a single 0 byte for null, otherwise 1 and then the value.
        if (statusCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statusCode);
        }
        dest.writeTypedList(responseMessage);
    }
}
