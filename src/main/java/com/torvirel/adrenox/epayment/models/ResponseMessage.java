/*
 * Holds one message entry of a server reply: its text, a type string and a field name of any
 * object type. Gson fills it from JSON, and it is written to and read from a Parcel field by
 * field.
 */
package com.torvirel.adrenox.epayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseMessage implements Parcelable {

    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;
    @SerializedName("fieldName")
    private Object fieldName;

    /**
     * Reads message, type, then fieldName, the same order writeToParcel writes them; changing one
     * side alone mixes up the fields.
     */
    public ResponseMessage(Parcel in) {
        message = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        fieldName = in.readValue(Object.class.getClassLoader());
    }

    public ResponseMessage() {
    }

    public ResponseMessage(String message, String type, Object fieldName) {
        super();
        this.message = message;
        this.type = type;
        this.fieldName = fieldName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getFieldName() {
        return fieldName;
    }

    public void setFieldName(Object fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeValue(type);
        dest.writeValue(fieldName);
    }

    /**
     * Android uses this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ResponseMessage> CREATOR = new ResponseMessageCreator();

}
