/*
 * Carries one preference record (id, name, description and value), mapped to JSON keys by Gson and
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * four fields in the same fixed order. CREATOR is the static field Android uses to rebuild
 * instances from a parcel.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppPreferenceDataModel implements Parcelable
{
    @SerializedName("prefId")
    private Integer prefId;

    @SerializedName("prefName")
    private String prefName;

    @SerializedName("prefDesc")
    private String prefDesc;

    @SerializedName("prefValue")
    private String prefValue;

    /**
     * Leaves every field null until setters fill them.
     */
    public AppPreferenceDataModel() {}

    /**
     * Reads must follow the write order exactly. A field written as null comes back as null, so
     * every getter may return null.
     */
    public AppPreferenceDataModel(Parcel in) {
        prefId = (Integer) in.readValue(Integer.class.getClassLoader());
        prefName = (String) in.readValue(String.class.getClassLoader());
        prefDesc = (String) in.readValue(String.class.getClassLoader());
        prefValue = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppPreferenceDataModel> CREATOR = new AppPreferenceDataModelCreator();

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getPrefDesc() {
        return prefDesc;
    }

    public Integer getPrefId() {
        return prefId;
    }

    public String getPrefName() {
        return prefName;
    }

    public String getPrefValue() {
        return prefValue;
    }

    public void setPrefDesc(String prefDesc) {
        this.prefDesc = prefDesc;
    }

    public void setPrefId(Integer prefId) {
        this.prefId = prefId;
    }

    public void setPrefName(String prefName) {
        this.prefName = prefName;
    }

    public void setPrefValue(String prefValue) {
        this.prefValue = prefValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(prefId);
        dest.writeValue(prefName);
        dest.writeValue(prefDesc);
        dest.writeValue(prefValue);
    }

}
