/*
 * Gson-mapped response that holds a status string, a list of MyFleetData and four untyped fields,
 * and can pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in one fixed order: status, message, data list, code, title,
 * jwt. MyFleetDataListCreator, exposed through CREATOR, calls that constructor to rebuild an
 * instance.
 */
package com.torvirel.cv.fleetmanagerprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.MyFleetData;

import java.util.ArrayList;
import java.util.List;

public class MyFleetDataList
        implements Parcelable {

    @SerializedName("code")
    private Object code;
    @SerializedName("data")
    private List<MyFleetData> data;
    @SerializedName("jwt")
    private Object jwt;
    @SerializedName("message")
    private Object message;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private Object title;
    /**
     * Android finds this static CREATOR by name when unparcelling; without it, reading the object
     * back from a Parcel fails.
     */
    public static final Parcelable.Creator<MyFleetDataList> CREATOR = new MyFleetDataListCreator();

    public MyFleetDataList(Parcel in) {
        status = (String) in.readValue(String.class.getClassLoader());
        message = in.readValue(Object.class.getClassLoader());
        // data gets a fresh list here, and the next call receives it at the point where
        // writeToParcel wrote the list. The value that call returns becomes code, which was
        // written right after the list.
        data = new ArrayList<>();
        code = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(MyFleetData.class, in, data, Object.class);
        title = in.readValue(Object.class.getClassLoader());
        jwt = in.readValue(Object.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries no file descriptors.
        return 0;
    }

    public Object getCode() {
        return code;
    }

    public List<MyFleetData> getData() {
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

    public void setData(List<MyFleetData> data) {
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
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the constructor's reads; swapping two of them would
        // load values into the wrong fields.
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeList(data);
        dest.writeValue(code);
        dest.writeValue(title);
        dest.writeValue(jwt);
    }
}
