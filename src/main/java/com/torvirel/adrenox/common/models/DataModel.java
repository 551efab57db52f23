/*
 * Holds one vehicle status snapshot: location, connection and ignition flags, AC state, counters,
 * times and vehicle identity strings. Fields are mapped to JSON keys by Gson and moved between
 * components as a Parcelable. Its only constructor rebuilds an instance from a parcel, reading the
 * 23 fields in exactly the order writeToParcel writes them. That order differs from the field
 * declaration order, with encryptVin before encryptVehId and acAvailable second to last, so both
 * methods must change together. toString prints all 23 fields.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataModel implements Parcelable
{
    /**
     * Coordinates are stored as strings, so numeric use needs parsing first.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * The three booleans are primitives, so a JSON document lacking their keys leaves them false,
     * while missing boxed fields stay null.
     */
    @SerializedName("connected")
    private boolean connected;

    @SerializedName("ign")
    private boolean ign;

    @SerializedName("acAvailable")
    private boolean acAvailable;

    @SerializedName("wkpSrc")
    private String wkpSrc;

    @SerializedName("dte")
    private Integer dte;

    @SerializedName("odoMeter")
    private Integer odoMeter;

    /**
     * heading is a Double while vspd is an Integer. The vspd key differs in case from the vSpd key
     * in Data, so the two classes read different JSON keys.
     */
    @SerializedName("heading")
    private Double heading;

    @SerializedName("vspd")
    private Integer vspd;

    /**
     * time is a string while tripEndTime is a Long, so the two times use different
     * representations.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("tripEndTime")
    private Long tripEndTime;

    @SerializedName("serviceMode")
    private Integer serviceMode;

    @SerializedName("dndStatus")
    private Integer dndStatus;

    /**
     * encryptVehId and encryptVin are held as plain strings, and nothing here decodes them.
     */
    @SerializedName("encryptVehId")
    private String encryptVehId;

    @SerializedName("encryptVin")
    private String encryptVin;

    @SerializedName("regNo")
    private String regNo;

    @SerializedName("vehicleName")
    private String vehicleName;

    @SerializedName("model")
    private String model;

    @SerializedName("fuelLvl")
    private String fuelLvl;

    @SerializedName("inCarTemp")
    private String inCarTemp;

    @SerializedName("acStatus")
    private String acStatus;

    @SerializedName("fuelType")
    private String fuelType;

    /**
     * Each read consumes the next value in the parcel. Reordering, adding or removing a line here
     * without the same change in writeToParcel shifts every later field and breaks the casts,
     * typically with a ClassCastException.
     */
    public DataModel(Parcel in) {
        latitude = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
        // Unboxing into primitive fields would throw on null, but writeToParcel boxes the
        // primitives, so a true or false is always present for parcels it wrote.
        connected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ign = (Boolean) in.readValue(Boolean.class.getClassLoader());
        wkpSrc = (String) in.readValue(String.class.getClassLoader());
        dte = (Integer) in.readValue(Integer.class.getClassLoader());
        odoMeter = (Integer) in.readValue(Integer.class.getClassLoader());
        // heading was written as a Double, and readValue returns the type its tag records, so the
        // cast holds regardless of the class loader passed.
        heading = (Double) in.readValue(Integer.class.getClassLoader());
        vspd = (Integer) in.readValue(Integer.class.getClassLoader());
        time = (String) in.readValue(String.class.getClassLoader());
        tripEndTime = (Long) in.readValue(Long.class.getClassLoader());
        serviceMode = (Integer) in.readValue(Integer.class.getClassLoader());
        dndStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        encryptVin = (String) in.readValue(String.class.getClassLoader());
        encryptVehId = (String) in.readValue(String.class.getClassLoader());
        regNo = (String) in.readValue(String.class.getClassLoader());
        vehicleName = (String) in.readValue(String.class.getClassLoader());
        model = (String) in.readValue(String.class.getClassLoader());
        fuelLvl = (String) in.readValue(String.class.getClassLoader());
        inCarTemp = (String) in.readValue(String.class.getClassLoader());
        acStatus = (String) in.readValue(String.class.getClassLoader());
        // acAvailable is declared with the other flags, yet it is read here, second to last, to
        // match its write position.
        acAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        fuelType = (String) in.readValue(String.class.getClassLoader());

    }

    /**
     * Android looks up this static field by name to rebuild DataModel instances, including when
     * FetchState reads a nested DataModel.
     */
    public static final Parcelable.Creator<DataModel> CREATOR = new DataModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getAcAvailable() {
        return acAvailable;
    }

    public String getAcStatus() {
        return acStatus;
    }

    public boolean getConnected() {
        return connected;
    }

    public Integer getDndStatus() {
        return dndStatus;
    }

    /**
     * Boxed numeric getters can return null, unlike the boolean ones, so unboxing them at a call
     * site needs a null check.
     */
    public Integer getDte() {
        return dte;
    }

    public String getEncryptVehId() {
        return encryptVehId;
    }

    public String getEncryptVin() {
        return encryptVin;
    }

    public String getFuelLvl() {
        return fuelLvl;
    }

    public String getFuelType() {
        return fuelType;
    }

    public Double getHeading() {
        return heading;
    }

    public boolean getIgn() {
        return ign;
    }

    public String getInCarTemp() {
        return inCarTemp;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModel() {
        return model;
    }

    public Integer getOdoMeter() {
        return odoMeter;
    }

    public String getRegNo() {
        return regNo;
    }

    public Integer getServiceMode() {
        return serviceMode;
    }

    public String getTime() {
        return time;
    }

    public Long getTripEndTime() {
        return tripEndTime;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public Integer getVspd() {
        return vspd;
    }

    public String getWkpSrc() {
        return wkpSrc;
    }

    /**
     * Setters store values unchecked; nothing enforces ranges or formats on any field.
     */
    public void setAcAvailable(boolean acAvailable) {
        this.acAvailable = acAvailable;
    }

    public void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDndStatus(Integer dndStatus) {
        this.dndStatus = dndStatus;
    }

    public void setDte(Integer dte) {
        this.dte = dte;
    }

    public void setEncryptVehId(String encryptVehId) {
        this.encryptVehId = encryptVehId;
    }

    public void setEncryptVin(String encryptVin) {
        this.encryptVin = encryptVin;
    }

    public void setFuelLvl(String fuelLvl) {
        this.fuelLvl = fuelLvl;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setHeading(Double heading) {
        this.heading = heading;
    }

    public void setIgn(boolean ign) {
        this.ign = ign;
    }

    public void setInCarTemp(String inCarTemp) {
        this.inCarTemp = inCarTemp;
    }

    /**
     * Latitude and longitude are set independently, so a partly updated instance can hold a new
     * latitude with an old longitude.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOdoMeter(Integer odoMeter) {
        this.odoMeter = odoMeter;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setServiceMode(Integer serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTripEndTime(Long tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVspd(Integer vspd) {
        this.vspd = vspd;
    }

    public void setWkpSrc(String wkpSrc) {
        this.wkpSrc = wkpSrc;
    }

    /**
     * Prints all 23 fields in its own order. String fields, and also the Integer fields
     * serviceMode and dndStatus, are wrapped in quotes, and null fields print as null.
     */
    @Override
    public String toString() {
        return "DataModel{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", connected=" + connected +
                ", ign=" + ign +
                ", acAvailable=" + acAvailable +
                ", wkpSrc='" + wkpSrc + '\'' +
                ", dte=" + dte +
                ", odoMeter=" + odoMeter +
                ", heading=" + heading +
                ", vspd=" + vspd +
                ", tripEndTime=" + tripEndTime +
                ", time='" + time + '\'' +
                ", serviceMode='" + serviceMode + '\'' +
                ", dndStatus='" + dndStatus + '\'' +
                ", encryptVehId='" + encryptVehId + '\'' +
                ", regNo='" + regNo + '\'' +
                ", vehicleName='" + vehicleName + '\'' +
                ", fuelType='" + fuelType + '\'' +
                ", model='" + model + '\'' +
                ", fuelLvl='" + fuelLvl + '\'' +
                ", inCarTemp='" + inCarTemp + '\'' +
                ", acStatus='" + acStatus + '\'' +
                ", encryptVin='" + encryptVin + '\'' +
                '}';
    }

    /**
     * Writes the 23 values as tagged entries in the fixed order the parcel constructor expects;
     * the int argument is not used.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        parcel.writeValue(latitude);
        parcel.writeValue(longitude);
        parcel.writeValue(connected);
        parcel.writeValue(ign);
        parcel.writeValue(wkpSrc);
        parcel.writeValue(dte);
        parcel.writeValue(odoMeter);
        parcel.writeValue(heading);
        parcel.writeValue(vspd);
        parcel.writeValue(time);
        parcel.writeValue(tripEndTime);
        parcel.writeValue(serviceMode);
        parcel.writeValue(dndStatus);
        // encryptVin precedes encryptVehId on the wire, the reverse of their declaration order.
        parcel.writeValue(encryptVin);
        parcel.writeValue(encryptVehId);
        parcel.writeValue(regNo);
        parcel.writeValue(vehicleName);
        parcel.writeValue(model);
        parcel.writeValue(fuelLvl);
        parcel.writeValue(inCarTemp);
        parcel.writeValue(acStatus);
        parcel.writeValue(acAvailable);
        parcel.writeValue(fuelType);
    }
}
