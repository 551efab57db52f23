/*
 * Carries one location sample (lists of latitude and longitude values plus GPS speed, its
 * deviation and altitude) that Gson fills from JSON and that Android passes between components as
 * a Parcelable. writeToParcel and the Parcel constructor must move the five fields in the same
 * order, because a Parcel stores no field names.
 */
package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GeoLocation implements Parcelable
{

    /**
     * Latitudes and longitudes are kept as separate lists, and nothing in this class ties their
     * lengths together.
     */
    @SerializedName("latitude")
    private List<Double> latitude = null;
    @SerializedName("longitude")
    private List<Double> longitude = null;
    @SerializedName("gpsSpeed")
    private Double gpsSpeed;
    @SerializedName("gpsSpeedDeviation")
    private Integer gpsSpeedDeviation;
    @SerializedName("altitude")
    private Double altitude;
    /**
     * Android reads this static field by name when unparcelling a GeoLocation, as
     * TripRouteCoordinate does through readParcelable.
     */
    public final static Parcelable.Creator<GeoLocation> CREATOR = new ChecklistVehicleCreator();

    public GeoLocation() {
    }

    /**
     * Fresh lists are created first because readList adds into an existing list; the boxed fields
     * use readValue, which restores a null as well as a number.
     */
    public GeoLocation(Parcel in) {
        this.latitude = new ArrayList<>();
        in.readList(this.latitude, Double.class.getClassLoader());
        this.longitude = new ArrayList<>();
        in.readList(this.longitude, Double.class.getClassLoader());
        this.gpsSpeed = (Double) in.readValue(Double.class.getClassLoader());
        this.gpsSpeedDeviation = (Integer) in.readValue(Integer.class.getClassLoader());
        this.altitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Double getGpsSpeed() {
        return gpsSpeed;
    }

    public void setGpsSpeed(Double gpsSpeed) {
        this.gpsSpeed = gpsSpeed;
    }

    public Integer getGpsSpeedDeviation() {
        return gpsSpeedDeviation;
    }

    public void setGpsSpeedDeviation(Integer gpsSpeedDeviation) {
        this.gpsSpeedDeviation = gpsSpeedDeviation;
    }

    public List<Double> getLatitude() {
        return latitude;
    }

    public void setLatitude(List<Double> latitude) {
        this.latitude = latitude;
    }

    public List<Double> getLongitude() {
        return longitude;
    }

    public void setLongitude(List<Double> longitude) {
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order here must match the Parcel constructor: latitude, longitude, gpsSpeed,
        // gpsSpeedDeviation, altitude; swapping two writes would load values into the wrong
        // fields.
        dest.writeList(latitude);
        dest.writeList(longitude);
        dest.writeValue(gpsSpeed);
        dest.writeValue(gpsSpeedDeviation);
        dest.writeValue(altitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
