/*
 * Holds a heading plus lists of longitude and latitude values that Gson fills from JSON keys lon,
 * lat and heading. It is Parcelable through a presence byte before each field, so null lists and a
 * null heading survive the round trip. The write order is heading, lon, lat, which differs from
 * the declaration order, and the constructor follows that write order.
 */
package com.torvirel.adrenox.livetracking.data.livetrack;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GnssInfoForPID implements Parcelable {

    @SerializedName("lon")
    private List<Double> lon = null;
    @SerializedName("lat")
    private List<Double> lat = null;

    @SerializedName("heading")
    private Double heading = null;

    public Double getHeading() {
        return heading;
    }

    public List<Double> getLatList() {
        return lat;
    }

    public List<Double> getLonList() {
        return lon;

    }

    public void setHeading(Double heading) {
        this.heading = heading;
    }

    public void setLatList(List<Double> lat) {
        this.lat = lat;
    }

    public void setLonList(List<Double> lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "GnssInfoForPID{" +
                "lon=" + lon +
                ", lat=" + lat +
                ", heading=" + heading +
                '}';
    }


    /**
     * Reads heading, then lon, then lat, matching writeToParcel. A list is rebuilt only when its
     * flag is exactly 0x01; any other flag leaves it null.
     */
    public GnssInfoForPID(Parcel in) {
        if (in.readByte() == 0) {
            heading = null;
        } else {
            heading = in.readDouble();
        }
        if (in.readByte() == 0x01) {
            // A fresh list is needed because readList appends into the list it is given.
            lon = new ArrayList<Double>();
            in.readList(lon, Double.class.getClassLoader());
        } else {
            lon = null;
        }
        if (in.readByte() == 0x01) {
            lat = new ArrayList<Double>();
            in.readList(lat, Double.class.getClassLoader());
        } else {
            lat = null;
        }
    }

    public static final Creator<GnssInfoForPID> CREATOR = new GnssInfoForPIDCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each part is written as a flag byte, then the value when present. For example, heading 90.0
     * with lon null and lat [12.5] give byte 1, double 90.0, byte 0, byte 1, then the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        if (heading == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(heading);
        }
        if (lon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(lon);
        }
        if (lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(lat);
        }
    }
}
