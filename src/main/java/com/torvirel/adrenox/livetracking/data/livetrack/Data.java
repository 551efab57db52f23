/*
 * Groups a CanData reading with a GnssInfoForPID position block as the nested data object of a
 * track event. It is Parcelable by writing each child as a nested Parcelable, so each child's own
 * Creator rebuilds it on read.
 */
package com.torvirel.adrenox.livetracking.data.livetrack;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.adrenox.remote.model.GnssInfo;

import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable {

    @SerializedName("canData")
    private CanData canData;
    @SerializedName("gnssInfo")
    private GnssInfoForPID gnssInfo;

    public CanData getCanData() {
        return canData;
    }

    public GnssInfoForPID getGnssInfo() {
        return gnssInfo;
    }

    public void setCanData(CanData canData) {
        this.canData = canData;
    }

    public void setGnssInfo(GnssInfoForPID gnssInfo) {
        this.gnssInfo = gnssInfo;
    }

    @Override
    public String toString() {
        return "Data{" +
                "canData=" + canData +
                ", gnssInfo=" + gnssInfo +
                '}';
    }

    /**
     * Reads canData first and gnssInfo second, the order writeToParcel writes them.
     */
    public Data(Parcel in) {
        canData = in.readParcelable(CanData.class.getClassLoader());
        gnssInfo = in.readParcelable(GnssInfo.class.getClassLoader());
    }

    public static final Creator<Data> CREATOR = new DataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags value is passed on to each child's own writeToParcel.
        parcel.writeParcelable(canData, i);
        parcel.writeParcelable(gnssInfo, i);
    }
}
