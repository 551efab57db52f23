/*
 * Holds one response message with its type and the field it concerns. Gson fills it from the
 * message, type and fieldName keys, and it passes between components as a Parcelable.
 */
package com.torvirel.adrenox.pickupreminder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseMessage implements Parcelable {

    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;
    @SerializedName("fieldName")
    private String fieldName;

    public ResponseMessage() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them, and a string written as null
     * comes back as null.
     */
    public ResponseMessage(Parcel in) {
        message = in.readString();
        type = in.readString();
        fieldName = in.readString();
    }

    /**
     * Android looks up this field by name, and ResponseMessageCreator does the construction.
     */
    public static final Creator<ResponseMessage> CREATOR = new ResponseMessageCreator();

    public String getFieldName() {
        return fieldName;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(type);
        dest.writeString(fieldName);
    }
}
