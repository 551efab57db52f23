/*
 * Parcelable bean for one server message (text, type and a field name), filled by Gson from the
 * "message", "type" and "fieldName" keys. The Parcel constructor and writeToParcel handle the
 * three fields in the same order.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseMessage implements Parcelable {

    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;
    /**
     * Object rather than String, so it takes whatever Gson produced, including null when the key
     * is missing or is JSON null.
     */
    @SerializedName("fieldName")
    private Object fieldName;
    /**
     * Android reads this static CREATOR field to rebuild a ResponseMessage from a Parcel.
     */
    public final static Parcelable.Creator<ResponseMessage> CREATOR = new ResponseMessageCreator();

    @SuppressWarnings({
            "unchecked"
    })
    public ResponseMessage(Parcel in) {
        // Reads message, type, fieldName, matching the write order below.
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.fieldName = in.readValue(Object.class.getClassLoader());
    }

    public ResponseMessage() {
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
        // Write order here is the read order in the Parcel constructor.
        dest.writeValue(message);
        dest.writeValue(type);
        dest.writeValue(fieldName);
    }

}
