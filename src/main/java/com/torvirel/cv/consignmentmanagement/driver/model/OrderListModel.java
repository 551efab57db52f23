/*
 * Carries one order's details, such as its number, address, customer, vehicle, coordinates, and
 * order and trip status codes, and lets them travel between Android components as a Parcelable.
 * writeToParcel emits the eighteen fields in a fixed order, and the Parcel constructor reads them
 * back in exactly that order. CREATOR is the entry point the platform uses to rebuild instances.
 * The no-arg constructor plus setters is the other way to fill an instance.
 */
package com.torvirel.cv.consignmentmanagement.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderListModel implements Parcelable {

    private int orderID;
    private String orderNum;
    private String ConsignmentType;
    private String address;
    private String time;
    private String vehicleNo;
    private String vehicleID;
    private String vehicleType;
    private String customerName;
    private String customerNo;
    private String notes;
    private double lon;
    private double lat;
    /**
     * The pickup flag is stored and parcelled as text rather than as a boolean.
     */
    private String isPickup;
    private int orderStatus;
    private int tripStatus;
    private String vin;
    private String encriptedVehicleId;

    /**
     * Leaves every field at its default (0, 0.0 or null) until the setters fill it.
     */
    public OrderListModel() {
    }

    /**
     * Reads in the same sequence writeToParcel writes. Any field added, removed or reordered in
     * one method must be mirrored in the other, or later values are read from the wrong positions
     * and types.
     */
    public OrderListModel(Parcel in) {
        orderID = in.readInt();
        orderNum = in.readString();
        ConsignmentType = in.readString();
        address = in.readString();
        time = in.readString();
        vehicleNo = in.readString();
        vehicleID = in.readString();
        vehicleType = in.readString();
        customerName = in.readString();
        customerNo = in.readString();
        notes = in.readString();
        // lat is read before lon to match the write order, even though lon is declared first.
        lat = in.readDouble();
        lon = in.readDouble();
        isPickup = in.readString();
        orderStatus = in.readInt();
        tripStatus = in.readInt();
        vin = in.readString();
        encriptedVehicleId = in.readString();
    }

    /**
     * Static CREATOR required by Parcelable; the framework calls createFromParcel to rebuild an
     * order and newArray to allocate arrays of them.
     */
    public static final Creator<OrderListModel> CREATOR = new Creator<OrderListModel>() {
        @Override
        public OrderListModel createFromParcel(Parcel in) {
            return new OrderListModel(in);
        }

        @Override
        public OrderListModel[] newArray(int size) {
            // Every slot of the returned array starts as null.
            return new OrderListModel[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getConsignmentType() {
        return ConsignmentType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getEncriptedVehicleId() {
        return encriptedVehicleId;
    }

    public String getIsPickup() {
        return isPickup;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getNotes() {
        return notes;
    }

    public int getOrderID() {
        return orderID;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getTime() {
        return time;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConsignmentType(String consignmentType) {
        ConsignmentType = consignmentType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setEncriptedVehicleId(String encriptedVehicleId) {
        this.encriptedVehicleId = encriptedVehicleId;
    }

    public void setIsPickup(String isPickup) {
        this.isPickup = isPickup;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; nothing written depends on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout: an int, ten Strings, two doubles, a String,
        // two ints and two Strings. A new field must be appended at the same position here and in
        // the constructor.
        dest.writeInt(orderID);
        dest.writeString(orderNum);
        dest.writeString(ConsignmentType);
        dest.writeString(address);
        dest.writeString(time);
        dest.writeString(vehicleNo);
        dest.writeString(vehicleID);
        dest.writeString(vehicleType);
        dest.writeString(customerName);
        dest.writeString(customerNo);
        dest.writeString(notes);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(isPickup);
        dest.writeInt(orderStatus);
        dest.writeInt(tripStatus);
        dest.writeString(vin);
        dest.writeString(encriptedVehicleId);
    }
}
