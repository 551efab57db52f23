/*
 * Parcelable pair of a trip status id and status name, filled by Gson from JSON and nested inside
 * Datum. Its Parcel constructor and writeToParcel handle the two strings in the same order.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripStatus implements Parcelable {

    @SerializedName("tripStatusId")
    private String tripStatusId;
    @SerializedName("statusName")
    private String statusName;
    /**
     * Android reads this static CREATOR field when Datum's Parcel constructor unmarshals the
     * nested status.
     */
    public final static Parcelable.Creator<TripStatus> CREATOR = new TripStatusCreator();

    @SuppressWarnings({
            "unchecked"
    })
    public TripStatus(Parcel in) {
        // Id first, then name, matching writeToParcel.
        this.tripStatusId = ((String) in.readValue((String.class.getClassLoader())));
        this.statusName = ((String) in.readValue((String.class.getClassLoader())));
    }

    public TripStatus() {
    }

    public String getTripStatusId() {
        return tripStatusId;
    }

    public void setTripStatusId(String tripStatusId) {
        this.tripStatusId = tripStatusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay id then name, as the Parcel constructor reads them.
        dest.writeValue(tripStatusId);
        dest.writeValue(statusName);
    }

}
