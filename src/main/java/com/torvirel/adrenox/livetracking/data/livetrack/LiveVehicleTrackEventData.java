/*
 * Models one live vehicle-track event from JSON: identifiers, a timestamp, a CanData reading, a
 * GnssInfo position, a nested Data block that has its own CanData and GnssInfoForPID, and an
 * integer door status. The payload can therefore carry readings at the top level, inside data, or
 * both, and callers pick which getters to use. As a Parcelable, it writes the three strings, then
 * the three child objects, then doorstatus. The Parcel constructor reads them in that same order.
 */
package com.torvirel.adrenox.livetracking.data.livetrack;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.adrenox.remote.model.GnssInfo;

import com.google.gson.annotations.SerializedName;

public class LiveVehicleTrackEventData implements Parcelable {
    @SerializedName("vin")
    private String vin;
    @SerializedName("din")
    private String din;
    /**
     * Kept as the raw JSON string; nothing here parses it.
     */
    @SerializedName("timeStamp")
    private String timeStamp;
    @SerializedName("canData")
    private CanData canData;
    @SerializedName("gnssInfo")
    private GnssInfo gnssInfo;

    /**
     * This nested object holds its own canData and a GnssInfoForPID, separate from the top-level
     * canData and gnssInfo fields.
     */
    @SerializedName("data")
    private Data data;

    /**
     * A primitive, so it stays 0 when the JSON has no doorstatus key.
     */
    @SerializedName("doorstatus")
    private int doorstatus;

    public CanData getCanData() {
        return canData;
    }

    public Data getData() {
        return data;
    }

    public String getDin() {
        return din;
    }

    public int getDoorstatus() {
        return doorstatus;
    }

    public GnssInfo getGnssInfo() {
        return gnssInfo;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getVin() {
        return vin;
    }

    public void setCanData(CanData canData) {
        this.canData = canData;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDin(String din) {
        this.din = din;
    }

    public void setDoorstatus(int doorstatus) {
        this.doorstatus = doorstatus;
    }

    public void setGnssInfo(GnssInfo gnssInfo) {
        this.gnssInfo = gnssInfo;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        return "LiveVehicleTrackEventData{" +
                "vin='" + vin + '\'' +
                ", din='" + din + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", canData=" + canData +
                ", gnssInfo=" + gnssInfo +
                ", data=" + data +
                '}';
    }

    /**
     * The read order must match writeToParcel: vin, din, timeStamp, canData, gnssInfo, data,
     * doorstatus. Reading any slot out of place corrupts every later field.
     */
    public LiveVehicleTrackEventData(Parcel in) {
        vin = in.readString();
        din = in.readString();
        timeStamp = in.readString();
        canData = in.readParcelable(CanData.class.getClassLoader());
        gnssInfo = in.readParcelable(GnssInfo.class.getClassLoader());
        data = in.readParcelable(Data.class.getClassLoader());
        doorstatus = in.readInt();
    }

    public static final Creator<LiveVehicleTrackEventData> CREATOR = new LiveVehicleTrackEventDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Child objects are written through writeParcelable, which lets each child's Creator rebuild
     * it on read. The flags value is passed down to them.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(vin);
        dest.writeString(din);
        dest.writeString(timeStamp);
        dest.writeParcelable(canData, i);
        dest.writeParcelable(gnssInfo, i);
        dest.writeParcelable(data, i);
        // doorstatus goes last, so a new field must be added on both sides in a matching position.
        dest.writeInt(doorstatus);
    }
}
