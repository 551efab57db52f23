/*
 * Carries one share record: an Integer id plus six string references for vehicle, shared user,
 * trip and favourite location. Gson fills it through the no-argument constructor using the
 * SerializedName keys. Parcel round-trips it through the constructor taking a Parcel and
 * writeToParcel, which must visit the seven fields in the same order.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushToCarSelfDataModel implements Parcelable {

    @SerializedName("sharedLocationId")
    private Integer sharedLocationId;
    @SerializedName("vin")
    private String vin;
    @SerializedName("sharedUserName")
    private String sharedUserName;
    @SerializedName("sharedUserMobile")
    private String sharedUserMobile;
    @SerializedName("regd")
    private String regd;
    @SerializedName("favLocId")
    private String favLocId;
    @SerializedName("tripDetailsId")
    private String tripDetailsId;

    /**
     * Android locates this CREATOR by name to rebuild parceled instances.
     */
    public static final Creator<PushToCarSelfDataModel> CREATOR = new PushToCarSelfDataModelCreator();

    /**
     * Mirrors writeToParcel: the id first through readValue, then six strings through readString,
     * in the same sequence.
     */
    public PushToCarSelfDataModel(Parcel in) {
        // Read with readValue because it was written with writeValue, so a null id comes back null
        // rather than 0.
        sharedLocationId = (Integer) in.readValue(Integer.class.getClassLoader());
        vin = in.readString();
        sharedUserName = in.readString();
        sharedUserMobile = in.readString();
        regd = in.readString();
        favLocId = in.readString();
        tripDetailsId = in.readString();
    }

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public PushToCarSelfDataModel() {
    }

    public String getFavLocId() {
        return favLocId;
    }

    public String getRegd() {
        return regd;
    }

    public Integer getSharedLocationId() {
        return sharedLocationId;
    }

    public String getSharedUserMobile() {
        return sharedUserMobile;
    }

    public String getSharedUserName() {
        return sharedUserName;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }

    public String getVin() {
        return vin;
    }

    public void setFavLocId(String favLocId) {
        this.favLocId = favLocId;
    }

    public void setRegd(String regd) {
        this.regd = regd;
    }

    public void setSharedLocationId(Integer sharedLocationId) {
        this.sharedLocationId = sharedLocationId;
    }

    public void setSharedUserMobile(String sharedUserMobile) {
        this.sharedUserMobile = sharedUserMobile;
    }

    public void setSharedUserName(String sharedUserName) {
        this.sharedUserName = sharedUserName;
    }

    public void setTripDetailsId(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue adds a type tag that lets a null Integer round-trip; the writeString calls
        // that follow handle null strings themselves.
        dest.writeValue(sharedLocationId);
        dest.writeString(vin);
        dest.writeString(sharedUserName);
        dest.writeString(sharedUserMobile);
        dest.writeString(regd);
        dest.writeString(favLocId);
        dest.writeString(tripDetailsId);
    }
}
