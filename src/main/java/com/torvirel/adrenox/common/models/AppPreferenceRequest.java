/*
 * Pairs a preference id with a value, using only these two keys of the preference record. Gson
 * serializes them under the same names, and writeToParcel and the Parcel constructor handle them
 * in the order id then value.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppPreferenceRequest implements Parcelable {

    @SerializedName("prefId")
    private Integer prefId;

    @SerializedName("prefValue")
    private String prefValue;

    public AppPreferenceRequest() {
    }

    public AppPreferenceRequest(Integer prefId, String prefValue) {
        this.prefId = prefId;
        this.prefValue = prefValue;
    }

    /**
     * Must read in the same order writeToParcel writes. Null values survive the round trip as
     * null.
     */
    public AppPreferenceRequest(Parcel in) {
        prefId = (Integer) in.readValue(Integer.class.getClassLoader());
        prefValue = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppPreferenceRequest> CREATOR = new AppPreferenceRequestCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getPrefId() {
        return prefId;
    }

    public String getPrefValue() {
        return prefValue;
    }

    public void setPrefId(Integer prefId) {
        this.prefId = prefId;
    }

    public void setPrefValue(String prefValue) {
        this.prefValue = prefValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(prefId);
        dest.writeValue(prefValue);
    }
}
