/*
 * Holds a request to change the tag of one trip, naming the vehicle, the trip id and the new tag;
 * Gson maps it to JSON and Android can parcel it.
 */
package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateTripTag implements Parcelable {
    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("tripTag")
    private Integer tripTag;
    @SerializedName("tripId")
    private String tripId;
    public final static Parcelable.Creator<UpdateTripTag> CREATOR = new UpdateTripTagCreator();
    public UpdateTripTag() {
    }

    /**
     * The field order vehicleId, tripTag, tripId must mirror writeToParcel; tripTag uses readValue
     * so that a null tag round-trips.
     */
    public UpdateTripTag(Parcel in) {
        this.vehicleId = in.readString();
        this.tripTag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tripId = in.readString();
    }


    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getTripTag() {
        return tripTag;
    }

    public void setTripTag(Integer tripTag) {
        this.tripTag = tripTag;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vehicleId);
        // tripTag goes through writeValue because it is a boxed Integer that may be null.
        dest.writeValue(tripTag);
        dest.writeString(tripId);
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
