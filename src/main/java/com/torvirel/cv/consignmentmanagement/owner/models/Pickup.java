/*
 * Describes a pickup point for a consignment: coordinates, place and customer details, and a
 * reach-by value, filled by Gson from JSON and moved between Android components as a Parcelable.
 * All eight fields are boxed or String and each goes through writeValue/readValue, so null values
 * survive the round trip. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Pickup implements Parcelable {

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @SerializedName("locationName")
    private String locationName;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("address")
    private String address;

    @SerializedName("consignmentType")
    private String consignmentType;

    @SerializedName("customerContactNumber")
    private String customerContactNumber;

    @SerializedName("reachBy")
    private String reachBy;

    /**
     * The Parcel framework finds this public static CREATOR to rebuild instances. It delegates to
     * PickupCreator.
     */
    public static final Creator<Pickup> CREATOR = new PickupCreator();

    /**
     * Reads eight values in the order writeToParcel writes them: lat, lon, locationName,
     * customerName, address, consignmentType, customerContactNumber, reachBy.
     */
    public Pickup(Parcel in) {
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lon = (Double) in.readValue(Double.class.getClassLoader());
        locationName = (String) in.readValue(String.class.getClassLoader());
        customerName = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        consignmentType = (String) in.readValue(String.class.getClassLoader());
        customerContactNumber = (String) in.readValue(String.class.getClassLoader());
        reachBy = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Lets Gson create an empty instance before filling fields by reflection.
     */
    public Pickup() {
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getConsignmentType() {
        return consignmentType;
    }

    /**
     * Returns customerContactNumber. The accessor pair is named
     * getCustomerContact/setCustomerContact, while the field and the JSON key are
     * customerContactNumber.
     */
    public String getCustomerContact() {
        return customerContactNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Double getLat() {
        return lat;
    }

    public String getLocationName() {
        return locationName;
    }

    public Double getLon() {
        return lon;
    }

    public String getReachBy() {
        return reachBy;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConsignmentType(String consignmentType) {
        this.consignmentType = consignmentType;
    }

    public void setCustomerContact(String customerContactNumber) {
        this.customerContactNumber = customerContactNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setReachBy(String reachBy) {
        this.reachBy = reachBy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added here and at the matching position in the Parcel constructor.
        // Otherwise every value after it is read into the wrong field.
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeValue(locationName);
        dest.writeValue(customerName);
        dest.writeValue(address);
        dest.writeValue(consignmentType);
        dest.writeValue(customerContactNumber);
        dest.writeValue(reachBy);
    }
}
