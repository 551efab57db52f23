package com.torvirel.adrenox.alerts.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Turns do-not-disturb on or off for a vehicle: status "activated" or "deactivated".
 */
public class DndRequest implements Parcelable {

    @SerializedName("vin")
    private String vin;
    @SerializedName("status")
    private String status;
    public final static Creator<DndRequest> CREATOR = new DndRequestCreator();

    public DndRequest(String vin, String status) {
        this.vin = vin;
        this.status = status;
    }

    public DndRequest(Parcel in) {
        this.vin = in.readString();
        this.status = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vin);
        dest.writeString(status);
    }

    public int describeContents() {
        return 0;
    }
}
