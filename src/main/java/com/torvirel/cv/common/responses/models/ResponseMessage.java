/*
 * Holds one message with its type and an untyped field name, read by Gson and able to pass through
 * a Parcel. writeToParcel and the Parcel constructor use writeValue and readValue in the same
 * order, message, type, fieldName, with CREATOR rebuilding instances.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseMessage implements Parcelable {

    @SerializedName("fieldName")
    private Object fieldName;
    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;

    /**
     * readValue decodes the type tag that writeValue stored before each value, so a null written
     * out comes back as null.
     */
    public ResponseMessage(Parcel in) {
        message = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        fieldName = in.readValue(Object.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResponseMessage> CREATOR = new ResponseMessageCreator();

    /**
     * Builds an empty message whose fields are set afterwards through the setters.
     */
    public ResponseMessage() {
    }

    public Object getFieldName() {
        return fieldName;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setFieldName(Object fieldName) {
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(message);
        parcel.writeValue(type);
        // fieldName must be a type writeValue can marshal, such as a String, a number or a map;
        // other objects make it throw.
        parcel.writeValue(fieldName);
    }
}
