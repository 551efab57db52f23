/*
 * Holds one message entry of a response: a text, a type string and an untyped fieldName, mapped
 * from JSON. It is parcelled as those three values in that order.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseMessage implements Parcelable {

    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;
    /**
     * Untyped. Parcelling works only while it is null or a type Parcel can write, such as a
     * String, a boxed number or a Map.
     */
    @SerializedName("fieldName")
    private Object fieldName;
    public final static Parcelable.Creator<ResponseMessage> CREATOR = new ResponseMessageCreator();

    /**
     * Reads message, type and fieldName in the order writeToParcel writes them.
     */
    public ResponseMessage(Parcel in) {
        message = (String) in.readValue((String.class.getClassLoader()));
        type = (String) in.readValue((String.class.getClassLoader()));
        fieldName = in.readValue(Object.class.getClassLoader());
    }

    public ResponseMessage() {
    }

    /**
     * Stores all three values as given; none is checked for null.
     */
    public ResponseMessage(String message, String type, Object fieldName) {
        super();
        this.message = message;
        this.type = type;
        this.fieldName = fieldName;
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
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps nulls, so an entry without a type or fieldName unparcels with those
        // still null.
        dest.writeValue(message);
        dest.writeValue(type);
        dest.writeValue(fieldName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
