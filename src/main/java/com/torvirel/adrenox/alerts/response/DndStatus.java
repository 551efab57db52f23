package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The do-not-disturb mode of the vehicle: status "activated" or "deactivated".
 */
public class DndStatus implements Parcelable {

    @SerializedName("status")
    private String status;
    public final static Creator<DndStatus> CREATOR = new DndStatusCreator();

    public DndStatus(Parcel in) {
        this.status = in.readString();
    }

    public DndStatus() {
    }

    public String getStatus() {
        return status;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }

    public int describeContents() {
        return 0;
    }
}
