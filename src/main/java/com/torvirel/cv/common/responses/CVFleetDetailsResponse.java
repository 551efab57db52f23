/*
 * Holds a response envelope of status, message, data payload, code, title and jwt, filled from
 * JSON through @SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the six fields in one fixed order with writeValue
 * and readValue, which tag each value with its type so nulls and the untyped fields survive. Only
 * status and data have concrete types; the rest are plain Object.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.MyFleetData;

public class CVFleetDetailsResponse implements Parcelable {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private Object message;
    @SerializedName("data")
    private MyFleetData data;
    @SerializedName("code")
    private Object code;
    @SerializedName("title")
    private Object title;
    @SerializedName("jwt")
    private Object jwt;

    /**
     * Must read in exactly the order writeToParcel writes, status, message, data, code, title,
     * jwt; swapping two lines hands a value to the wrong field or fails the cast.
     */
    public CVFleetDetailsResponse(Parcel in) {
        status = (String) in.readValue(String.class.getClassLoader());
        message = in.readValue(Object.class.getClassLoader());
        data = (MyFleetData) in.readValue(MyFleetData.class.getClassLoader());
        code = in.readValue(Object.class.getClassLoader());
        title = in.readValue(Object.class.getClassLoader());
        jwt = in.readValue(Object.class.getClassLoader());
    }

    /**
     * Lets the framework rebuild instances and arrays from a parcel; a Parcelable without this
     * static CREATOR field cannot be unparcelled.
     */
    public static final Creator<CVFleetDetailsResponse> CREATOR = new Creator<CVFleetDetailsResponse>() {
        @Override
        public CVFleetDetailsResponse createFromParcel(Parcel in) {
            return new CVFleetDetailsResponse(in);
        }

        @Override
        public CVFleetDetailsResponse[] newArray(int size) {
            return new CVFleetDetailsResponse[size];
        }
    };

    public Object getCode() {
        return code;
    }

    public MyFleetData getData() {
        return data;
    }

    public Object getJwt() {
        return jwt;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Object getTitle() {
        return title;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setData(MyFleetData data) {
        this.data = data;
    }

    public void setJwt(Object jwt) {
        this.jwt = jwt;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts only types Parcel knows, such as strings, Parcelable or Serializable
        // objects, so whatever sits in data or the Object fields must be one of those or writing
        // throws.
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeValue(data);
        dest.writeValue(code);
        dest.writeValue(title);
        dest.writeValue(jwt);
    }
}
