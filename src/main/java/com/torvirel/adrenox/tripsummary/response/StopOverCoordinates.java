/*
 * Holds one stop-over point of a trip. Gson fills it from JSON, where the "_id" key maps to a
 * TripId, and Android Parcelable support lets it pass between components. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order: tripId, timeStamp, gnssInfo,
 * unixDate. A Parcel carries no field names, so the order alone matches values to fields.
 */
package com.torvirel.adrenox.tripsummary.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.remote.model.GnssInfo;

public class StopOverCoordinates implements Parcelable {

    @SerializedName("_id")
    private TripId tripId;
    @SerializedName("timeStamp")
    private String timeStamp;
    @SerializedName("gnssInfo")
    private GnssInfo gnssInfo;
    @SerializedName("unixDate")
    private String unixDate;

    public StopOverCoordinates() {
    }

    public GnssInfo getGnssInfo() {
        return gnssInfo;
    }

    public TripId getId() {
        return tripId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUnixDate() {
        return unixDate;
    }

    public void setGnssInfo(GnssInfo gnssInfo) {
        this.gnssInfo = gnssInfo;
    }

    public void setId(TripId id) {
        this.tripId = id;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUnixDate(String unixDate) {
        this.unixDate = unixDate;
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering one side only would
     * misread every later field.
     */
    public StopOverCoordinates(Parcel in) {
        tripId = (TripId) in.readParcelable(TripId.class.getClassLoader());
        timeStamp = in.readString();
        gnssInfo = (GnssInfo) in.readParcelable(GnssInfo.class.getClassLoader());
        unixDate = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling, for example from readParcelable
     * or readList.
     */
    public static final Creator<StopOverCoordinates> CREATOR = new StopOverCoordinatesCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tripId, flags);
        dest.writeString(timeStamp);
        dest.writeParcelable(gnssInfo, flags);
        dest.writeString(unixDate);
    }
}
