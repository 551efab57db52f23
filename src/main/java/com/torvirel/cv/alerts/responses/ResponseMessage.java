/*
 * Maps one response message (message text, type and a field name of any JSON type) from JSON, and
 * makes it Parcelable in the order message, type, field name.
 */
package com.torvirel.cv.alerts.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseMessage implements Parcelable {
    public static final Parcelable.Creator<ResponseMessage> CREATOR = new ResponseMessageCreator();
    @SerializedName("fieldName")
    private Object fieldName;
    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;

    /**
     * The reads follow the write order of writeToParcel, and a null value written with writeValue
     * comes back as null.
     */
    public ResponseMessage(Parcel parcel) {
        this.message = (String) parcel.readValue(String.class.getClassLoader());
        this.type = (String) parcel.readValue(String.class.getClassLoader());
        this.fieldName = parcel.readValue(Object.class.getClassLoader());
    }

    /**
     * A no-argument constructor lets Gson create the object and then set its fields from the JSON.
     */
    public ResponseMessage() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public Object getFieldName() {
        return this.fieldName;
    }

    public String getMessage() {
        return this.message;
    }

    public String getType() {
        return this.type;
    }

    public void setFieldName(Object obj) {
        this.fieldName = obj;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.message);
        parcel.writeValue(this.type);
        parcel.writeValue(this.fieldName);
    }
}
