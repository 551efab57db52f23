/*
 * Represents one fuel refill record, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. Objects are built in three ways: by Gson through the no-argument
 * constructor, by the sixteen-argument constructor in code, or from a Parcel. The Parcel
 * constructor must read the sixteen fields in exactly the order writeToParcel writes them, because
 * values are matched by position only. A nested Location is flattened and restored through
 * Location's own Parcelable methods.
 */
package com.torvirel.adrenox.fueldiary.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FuelLog implements Parcelable
{

    @com.google.gson.annotations.SerializedName("fuelLogId")
    private String fuelLogId;
    @com.google.gson.annotations.SerializedName("username")
    private String username;
    @com.google.gson.annotations.SerializedName("vin")
    private String vin;
    /**
     * Price, quantity and total cost stay as text, so any calculation must parse them and handle
     * null or non-numeric values.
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
     * Typed as String here, while DataModel types its stationName as Object.
     */
    @com.google.gson.annotations.SerializedName("stationName")
    private String stationName;


    @com.google.gson.annotations.SerializedName("fuelBillS3path")
    private String fuelBillS3path;
    /**
     * Read by getVariant and written by setModelCode, which is the only setter that stores into
     * it.
     */
    @com.google.gson.annotations.SerializedName("variant")
    private String variant;
    /**
     * Android looks up this field by name; FuelLogCreator rebuilds instances through the Parcel
     * constructor.
     */
    public final static Parcelable.Creator<FuelLog> CREATOR = new FuelLogCreator();

    /**
     * Stores every argument unchanged. Its parameter order matches the order in which
     * writeToParcel writes the fields, which helps keep the two aligned when a field is added.
     */
    public FuelLog(String fuelLogId, String username, String vin, String fuelPrice, String quantity, String totalCost, String fuelType, String fuelCompany, Location location, Long refillDate, Boolean isModified, Long modifiedDate, Integer calweek, String stationName, String fuelBillS3path, String variant) {
        this.fuelLogId = fuelLogId;
        this.username = username;
        this.vin = vin;
        this.fuelPrice = fuelPrice;
        this.quantity = quantity;
        this.totalCost = totalCost;
        this.fuelType = fuelType;
        this.fuelCompany = fuelCompany;
        this.location = location;
        this.refillDate = refillDate;
        this.isModified = isModified;
        this.modifiedDate = modifiedDate;
        this.calweek = calweek;
        this.stationName = stationName;
        this.fuelBillS3path = fuelBillS3path;
        this.variant = variant;
    }

    /**
     * Must mirror writeToParcel step for step. The class loaders passed for simple values do not
     * decide their types, because readValue follows the tag written with each value. For example,
     * the Long written for refillDate comes back as a Long even though Integer's loader is given.
     */
    public FuelLog(Parcel in) {
        this.fuelLogId = ((String) in.readValue((Integer.class.getClassLoader())));
        this.username = ((String) in.readValue((String.class.getClassLoader())));
        this.vin = ((String) in.readValue((String.class.getClassLoader())));
        this.fuelPrice = ((String) in.readValue((String.class.getClassLoader())));
        this.quantity = ((String) in.readValue((String.class.getClassLoader())));
        this.totalCost = ((String) in.readValue((String.class.getClassLoader())));
        this.fuelType = ((String) in.readValue((String.class.getClassLoader())));
        this.fuelCompany = ((String) in.readValue((String.class.getClassLoader())));
        // Location's class loader lets readValue find Location.CREATOR and rebuild the nested
        // object.
        this.location = ((Location) in.readValue((Location.class.getClassLoader())));
        this.refillDate = ((Long) in.readValue((Integer.class.getClassLoader())));
        this.isModified = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.modifiedDate = ((Long) in.readValue((String.class.getClassLoader())));
        this.calweek = ((Integer) in.readValue((String.class.getClassLoader())));
        this.stationName = ((String) in.readValue((String.class.getClassLoader())));
        this.fuelBillS3path = ((String) in.readValue((String.class.getClassLoader())));
        this.variant = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public FuelLog() {
    }

    /**
     * Zero, since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a boxed Integer that is null when calweek was never set.
     */
    public Integer getCalweek() {
        return calweek;
    }

    public String getFuelBillS3path() {
        return fuelBillS3path;
    }

    public String getFuelCompany() {
        return fuelCompany;
    }

    public String getFuelLogId() {
        return fuelLogId;
    }

    public String getFuelPrice() {
        return fuelPrice;
    }

    public String getFuelType() {
        return fuelType;
    }

    /**
     * Null when the JSON key was absent; unboxing that null to boolean throws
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

    /**
     * Null when missing, so callers that compare or unbox it must check for null first.
     */
    public Long getRefillDate() {
        return refillDate;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getUsername() {
        return username;
    }

    public String getVariant() {
        return variant;
    }

    public String getVin() {
        return vin;
    }

    public void setCalweek(Integer calweek) {
        this.calweek = calweek;
    }

    public void setFuelBillS3path(String fuelBillS3path) {
        this.fuelBillS3path = fuelBillS3path;
    }

    public void setFuelCompany(String fuelCompany) {
        this.fuelCompany = fuelCompany;
    }

    public void setFuelLogId(String fuelLogId) {
        this.fuelLogId = fuelLogId;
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

    /**
     * Stores into variant, the value that getVariant returns; there is no setVariant method.
     */
    public void setModelCode(String variant) {
        this.variant = variant;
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

    public void setStationName(String stationName) {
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
     * Writes the sixteen fields with writeValue, each preceded by a type tag, so null fields
     * survive the round trip. A non-null location is written through Location.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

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
        dest.writeValue(fuelBillS3path);
        dest.writeValue(variant);
    }

}
