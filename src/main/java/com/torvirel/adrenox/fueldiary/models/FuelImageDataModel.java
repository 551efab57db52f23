/*
 * Carries a fuel log id and a presigned URL, read from JSON by Gson and passed between Android
 * components as a Parcelable. The Parcel constructor reads the two strings in the order
 * writeToParcel writes them, so changing either order would swap the values.
 */
package com.torvirel.adrenox.fueldiary.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FuelImageDataModel implements Parcelable
{

    @com.google.gson.annotations.SerializedName("fuelLogId")
    private String fuelLogId;
    @com.google.gson.annotations.SerializedName("presignedUrl")
    private String presignedUrl;
    /**
     * Found by name during unparceling; FuelImageDataModelCreator builds instances through the
     * Parcel constructor.
     */
    public final static Parcelable.Creator<FuelImageDataModel> CREATOR = new FuelImageDataModelCreator();

    public FuelImageDataModel(Parcel in) {
        this.fuelLogId = ((String) in.readValue((String.class.getClassLoader())));
        this.presignedUrl = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public FuelImageDataModel() {
    }


    /**
     * No file descriptors are flattened, hence zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getFuelLogId() {
        return fuelLogId;
    }

    public String getPresignedUrl() {
        return presignedUrl;
    }

    public void setFuelLogId(String fuelLogId) {
        this.fuelLogId = fuelLogId;
    }

    public void setPresignedUrl(String presignedUrl) {
        this.presignedUrl = presignedUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fuelLogId);
        dest.writeValue(presignedUrl);
    }

}
