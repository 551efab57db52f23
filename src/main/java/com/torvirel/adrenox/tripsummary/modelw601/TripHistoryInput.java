/*
 * Describes a trip-history query (vehicle, start and end date, trip tag, trip id and location)
 * that Gson serialises under the annotated keys and that Android can pass between components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the six fields in one order,
 * since a Parcel keeps no field names.
 */
package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripHistoryInput implements Parcelable {
    @SerializedName("vehicleId")
    private String vehicleId;
    /**
     * Dates are kept as strings; nothing here parses them or checks their format.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("tripTag")
    private Integer tripTag;
    @SerializedName("tripId")
    private String tripId;
    @SerializedName("location")
    private String location;
    /**
     * TripHistoryInputCreator rebuilds instances through the Parcel constructor below.
     */
    public final static Parcelable.Creator<TripHistoryInput> CREATOR = new TripHistoryInputCreator();
    public TripHistoryInput() {
    }

    public TripHistoryInput(Parcel in) {
        this.vehicleId = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        // tripTag is an Integer read with readValue, so a null tag written by writeValue comes
        // back as null instead of failing.
        this.tripTag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tripId = in.readString();
        this.location = in.readString();
    }


    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order must stay vehicleId, startDate, endDate, tripTag, tripId, location to match
        // the constructor; writeString also accepts null.
        dest.writeString(vehicleId);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeValue(tripTag);
        dest.writeString(tripId);
        dest.writeString(location);
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
