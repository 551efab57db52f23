/*
 * Maps a JSON fuel entry, which can also carry a list of FuelLog records, and lets it pass between
 * Android components as a Parcelable. Gson fills the fields by their SerializedName keys through
 * the no-argument constructor and leaves absent keys null. writeToParcel and the Parcel
 * constructor must handle the fifteen fields in the same order, because a Parcel has no field
 * names and values are matched only by position.
 */
package com.torvirel.adrenox.fueldiary.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DataModel implements Parcelable
{

    @com.google.gson.annotations.SerializedName("fuelLogs")
    private List<FuelLog> fuelLogs = null;
    @com.google.gson.annotations.SerializedName("fuelLogId")
    private String fuelLogId;
    @com.google.gson.annotations.SerializedName("username")
    private String username;
    @com.google.gson.annotations.SerializedName("vin")
    private String vin;
    /**
     * Price, quantity and total cost are kept as text. Any arithmetic on them needs parsing, which
     * throws on null or non-numeric values.
     */
    @com.google.gson.annotations.SerializedName("fuelPrice")
    private String fuelPrice;
    @com.google.gson.annotations.SerializedName("quantity")
    private String quantity;
    @com.google.gson.annotations.SerializedName("totalCost")
    private String totalCost;
    @com.google.gson.annotations.SerializedName("fuelType")
    private String fuelType;
    @com.google.gson.annotations.SerializedName("fuelCompany")
    private String fuelCompany;
    @com.google.gson.annotations.SerializedName("location")
    private Location location;
    @com.google.gson.annotations.SerializedName("refillDate")
    private Long refillDate;
    @com.google.gson.annotations.SerializedName("isModified")
    private Boolean isModified;
    @com.google.gson.annotations.SerializedName("modifiedDate")
    private Long modifiedDate;
    @com.google.gson.annotations.SerializedName("calweek")
    private Integer calweek;
    /**
     * Typed as Object, so Gson stores whatever JSON value appears here. writeToParcel's writeValue
     * must accept its runtime type, or it throws.
     */
    @com.google.gson.annotations.SerializedName("stationName")
    private Object stationName;
    /**
     * Android looks up this static field by name to rebuild instances; DataModelCreator supplies
     * them.
     */
    public final static Parcelable.Creator<DataModel> CREATOR = new DataModelCreator();

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added to one method
     * must be added at the same position in the other, or every later value shifts.
     */
    public DataModel(Parcel in) {
        // readArrayList restores the list written by writeList, using FuelLog's class loader to
        // find FuelLog.CREATOR for each element; a null list comes back null.
        this.fuelLogs = in.readArrayList((FuelLog.class.getClassLoader()));
        this.fuelLogId = ((String) in.readValue((String.class.getClassLoader())));
        this.username = ((String) in.readValue((String.class.getClassLoader())));
        this.vin = ((String) in.readValue((String.class.getClassLoader())));
        this.fuelPrice = ((String) in.readValue((String.class.getClassLoader())));
        this.quantity = ((String) in.readValue((String.class.getClassLoader())));
        this.totalCost = ((String) in.readValue((String.class.getClassLoader())));
        this.fuelType = ((String) in.readValue((String.class.getClassLoader())));
        this.fuelCompany = ((String) in.readValue((String.class.getClassLoader())));
        this.location = ((Location) in.readValue((Location.class.getClassLoader())));
        // readValue picks the result type from the tag that writeValue stored, so a Long written
        // comes back as a Long whatever loader is passed. The loader only matters for Parcelable
        // values.
        this.refillDate = ((Long) in.readValue((Integer.class.getClassLoader())));
        this.isModified = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.modifiedDate = ((Long) in.readValue((Integer.class.getClassLoader())));
        this.calweek = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.stationName = in.readValue(Object.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public DataModel() {
    }

    /**
     * Zero declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getCalweek() {
        return calweek;
    }

    public String getFuelCompany() {
        return fuelCompany;
    }

    public String getFuelLogId() {
        return fuelLogId;
    }

    public List<FuelLog> getFuelLogs() {
        return fuelLogs;
    }

    public String getFuelPrice() {
        return fuelPrice;
    }

    public String getFuelType() {
        return fuelType;
    }

    /**
     * May return null when the key was missing; unboxing that null to boolean throws
     * NullPointerException.
     */
    public Boolean getIsModified() {
        return isModified;
    }

    public Location getLocation() {
        return location;
    }

    public Long getModifiedDate() {
        return modifiedDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public Long getRefillDate() {
        return refillDate;
    }

    public Object getStationName() {
        return stationName;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getUsername() {
        return username;
    }

    public String getVin() {
        return vin;
    }

    public void setCalweek(Integer calweek) {
        this.calweek = calweek;
    }

    public void setFuelCompany(String fuelCompany) {
        this.fuelCompany = fuelCompany;
    }

    public void setFuelLogId(String fuelLogId) {
        this.fuelLogId = fuelLogId;
    }

    public void setFuelLogs(List<FuelLog> fuelLogs) {
        this.fuelLogs = fuelLogs;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setIsModified(Boolean isModified) {
        this.isModified = isModified;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setModifiedDate(Long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRefillDate(Long refillDate) {
        this.refillDate = refillDate;
    }

    public void setStationName(Object stationName) {
        this.stationName = stationName;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Each writeValue stores a type tag before the value, so null fields survive the round trip.
     * Location and each FuelLog in the list are written through their own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(fuelLogs);
        dest.writeValue(fuelLogId);
        dest.writeValue(username);
        dest.writeValue(vin);
        dest.writeValue(fuelPrice);
        dest.writeValue(quantity);
        dest.writeValue(totalCost);
        dest.writeValue(fuelType);
        dest.writeValue(fuelCompany);
        dest.writeValue(location);
        dest.writeValue(refillDate);
        dest.writeValue(isModified);
        dest.writeValue(modifiedDate);
        dest.writeValue(calweek);
        dest.writeValue(stationName);
    }

}
