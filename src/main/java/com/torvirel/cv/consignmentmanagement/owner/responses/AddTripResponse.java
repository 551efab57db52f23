/*
 * Wraps the trip details id returned after adding a trip, read by Gson from the "tripDetailsId"
 * key and carried in a Parcel as its only written value.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddTripResponse implements Parcelable {
    public static final Parcelable.Creator<AddTripResponse> CREATOR = new AddTripResponseCreator();
    @SerializedName("tripDetailsId")
    private Integer tripDetailsId;

    public AddTripResponse(Parcel in) {
        // Mirrors the single writeValue in writeToParcel, so a null id comes back as null.
        this.tripDetailsId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getTripDetailsId() {
        return this.tripDetailsId;
    }

    public void setTripDetailsId(Integer tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.tripDetailsId);
    }
}
