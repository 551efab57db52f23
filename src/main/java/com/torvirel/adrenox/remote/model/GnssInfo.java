/*
 * Holds one position fix: latitude, longitude, altitude and GPS speed as Doubles and heading as an
 * Integer, filled by Gson from the lat, lon, alt, gpsSpd and heading keys. Fields have no
 * defaults, so any key missing from the JSON leaves null, and a Parcel round trip keeps those
 * nulls.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GnssInfo implements Parcelable {

    public static final Parcelable.Creator<GnssInfo> CREATOR = new GnssInfoCreator();

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @SerializedName("alt")
    private Double alt;

    @SerializedName("gpsSpd")
    private Double gpsSpd;

    @SerializedName("heading")
    private Integer heading;

    public GnssInfo(Parcel in) {

        // Reads in the order lat, lon, alt, gpsSpd, heading, the same order that writeToParcel
        // writes; a new field has to be appended in both places.
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lon = (Double) in.readValue(Double.class.getClassLoader());
        alt = (Double) in.readValue(Double.class.getClassLoader());
        gpsSpd = (Double) in.readValue(Double.class.getClassLoader());
        heading = (Integer) in.readValue(Double.class.getClassLoader());
    }


    public GnssInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Double getAlt() {
        return alt;
    }

    public Double getGpsSpd() {
        return gpsSpd;
    }

    /**
     * Boxed, so callers that unbox heading must handle null.
     */
    public Integer getHeading() {
        return heading;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setAlt(Double alt) {
        this.alt = alt;
    }

    public void setGpsSpd(Double gpsSpd) {
        this.gpsSpd = gpsSpd;
    }

    public void setHeading(Integer heading) {
        this.heading = heading;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeValue(alt);
        dest.writeValue(gpsSpd);
        dest.writeValue(heading);

    }
}
