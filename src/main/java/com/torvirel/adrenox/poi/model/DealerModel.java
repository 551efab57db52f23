/*
 * Holds one dealer record, mapped from JSON by Gson through the SerializedName keys and passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor must agree field by
 * field. They write a presence byte and an optional double for distance, then latitude, longitude,
 * location, duration, addr, number and name as strings, then coordinates as a nested Parcelable,
 * then one byte for mshoppe. variantName, vehName, gmtTime and vehicleId are not written, so they
 * come back null after a parcel round trip.
 */
package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DealerModel implements Parcelable {
    /**
     * Nullable, so a missing value is distinct from zero; the adapter shows placeholder text when
     * it is null and rounds it to one decimal otherwise.
     */
    @SerializedName("distance")
    private Double distance;
    @SerializedName("addr")
    private String addr;
    @SerializedName("coordinates")
    private Coordinates coordinates;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * Typed Object, so Gson stores any JSON value found under this key as a map, list, string,
     * number or boolean.
     */
    @SerializedName("variantName")
    private Object variantName;
    @SerializedName("vehName")
    private Object vehName;
    @SerializedName("number")
    private String number;
    @SerializedName("gmtTime")
    private Object gmtTime;
    @SerializedName("vehicleId")
    private Object vehicleId;
    @SerializedName("location")
    private String location;
    @SerializedName("name")
    private String name;
    @SerializedName("mshoppe")
    private Boolean mshoppe;
    @SerializedName("duration")
    private String duration;
    /**
     * Framework entry point for rebuilding instances from a parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<DealerModel> CREATOR = new DealerModelCreator();

    public DealerModel(Parcel in) {
        // Byte 0 means distance was null when written; any other byte means a double follows.
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
        latitude = in.readString();
        longitude = in.readString();
        location = in.readString();
        duration = in.readString();
        addr = in.readString();
        number = in.readString();
        name = in.readString();
        // Coordinates is read with its own class loader so the nested Parcelable can be
        // instantiated.
        coordinates = in.readParcelable(Coordinates.class.getClassLoader());
        // Any non-zero byte becomes true, so a mshoppe that was null before writing comes back as
        // false.
        mshoppe = in.readByte() != 0;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Object getVariantName() {
        return variantName;
    }

    public void setVariantName(Object variantName) {
        this.variantName = variantName;
    }

    public Object getVehName() {
        return vehName;
    }

    public void setVehName(Object vehName) {
        this.vehName = vehName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Object getGmtTime() {
        return gmtTime;
    }

    public void setGmtTime(Object gmtTime) {
        this.gmtTime = gmtTime;
    }

    public Object getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Object vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getMshoppe() {
        return mshoppe;
    }

    public void setMshoppe(Boolean mshoppe) {
        this.mshoppe = mshoppe;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distance);
        }
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(location);
        dest.writeString(duration);
        dest.writeString(addr);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeParcelable(coordinates, flags);
        // Null and false both write 0, so the reader cannot tell them apart.
        dest.writeByte((byte) (mshoppe != null && mshoppe ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
