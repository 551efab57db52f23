/*
 * Holds one vehicle's position, naming and driver details, filled by Gson from JSON and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order: two strings, a null flag and distance, eleven more strings,
 * then the driver list. gmtTime is the only field that is not parcelled, so a copy rebuilt from a
 * Parcel has it null. VehicleListCreator rebuilds an object by calling the Parcel constructor.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.models.CVFleetDriverInfo;

import java.util.List;

public class VehicleList implements Parcelable {

    @SerializedName("addr")
    private String addr;
    @SerializedName("coordinates")
    private String coordinates;
    /**
     * Boxed so an absent distance stays null; Gson turns a JSON number here into a Double.
     */
    @SerializedName("distance")
    private Double distance;
    /**
     * Null when absent; the elements are written and read through CVFleetDriverInfo's own
     * Parcelable code.
     */
    @SerializedName("driverInfo")
    private List<CVFleetDriverInfo> driverInfo = null;
    @SerializedName("duration")
    private String duration;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives, such as a string, a Double, a
     * map or a list, without conversion.
     */
    @SerializedName("gmtTime")
    private Object gmtTime;
    /**
     * Latitude and longitude are stored as text, not numbers, so callers must parse them.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("location")
    private String location;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("name")
    private String name;
    @SerializedName("number")
    private String number;
    @SerializedName("regNo")
    private String regNo;
    @SerializedName("variantName")
    private String variantName;
    @SerializedName("vehDisplayName")
    private String vehDisplayName;
    @SerializedName("vehName")
    private String vehName;
    @SerializedName("vehicleId")
    private String vehicleId;

    /**
     * Reads in exactly the order writeToParcel writes; inserting, removing or reordering one read
     * shifts every later value into the wrong field.
     */
    public VehicleList(Parcel in) {
        vehName = in.readString();
        variantName = in.readString();
        // A zero flag byte marks a null distance, and any other byte means a double follows; for
        // example 12.5 is written as byte 1 then 12.5 and read back as 12.5, while null is written
        // as byte 0 alone.
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
        latitude = in.readString();
        longitude = in.readString();
        vehicleId = in.readString();
        location = in.readString();
        duration = in.readString();
        vehDisplayName = in.readString();
        regNo = in.readString();
        addr = in.readString();
        number = in.readString();
        name = in.readString();
        coordinates = in.readString();
        // Builds a new list through CVFleetDriverInfo.CREATOR; a null list written by
        // writeTypedList comes back as null.
        driverInfo = in.createTypedArrayList(CVFleetDriverInfo.CREATOR);
    }

    /**
     * Android finds this static field by name when unmarshalling VehicleList.
     */
    public static final Creator<VehicleList> CREATOR = new VehicleListCreator();

    @Override
    public int describeContents() {
        // Zero: the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor's read order field by field.
        dest.writeString(vehName);
        dest.writeString(variantName);
        // writeDouble takes a primitive, so unboxing a null distance would throw
        // NullPointerException; the flag byte avoids this and lets the reader restore null.
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distance);
        }
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(vehicleId);
        dest.writeString(location);
        dest.writeString(duration);
        dest.writeString(vehDisplayName);
        dest.writeString(regNo);
        dest.writeString(addr);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(coordinates);
        // Each element is flattened through its own writeToParcel, and a null list is recorded so
        // that it reads back as null.
        dest.writeTypedList(driverInfo);
    }

    public String getAddr() {
        return this.addr;
    }

    public String getCoordinates() {
        return this.coordinates;
    }

    public Double getDistance() {
        return this.distance;
    }

    public List<CVFleetDriverInfo> getDriverInfo() {
        return this.driverInfo;
    }

    public String getDuration() {
        return this.duration;
    }

    public Object getGmtTime() {
        return this.gmtTime;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLocation() {
        return this.location;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public String getRegNo() {
        return this.regNo;
    }

    public String getVariantName() {
        return this.variantName;
    }

    public String getVehDisplayName() {
        return this.vehDisplayName;
    }

    public String getVehName() {
        return this.vehName;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDriverInfo(List<CVFleetDriverInfo> driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGmtTime(Object gmtTime) {
        this.gmtTime = gmtTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public void setVehDisplayName(String vehDisplayName) {
        this.vehDisplayName = vehDisplayName;
    }

    public void setVehName(String vehName) {
        this.vehName = vehName;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
