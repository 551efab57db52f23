package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A trip as the owner saves it: vehicle, driver, start and end points and its orders.
 */
public class ConsignmentDataModel implements Parcelable {

    public static final Creator<ConsignmentDataModel> CREATOR = new ConsignmentDataModelCreator();

    @SerializedName("tripDetailsId")
    private Integer tripDetailsId;
    @SerializedName("tripName")
    private String tripName;
    @SerializedName("tripScheduledStartTime")
    private String tripScheduledStartTime;
    @SerializedName("vehId")
    private String vehId;
    @SerializedName("driverId")
    private String driverId;
    @SerializedName("startLocationlat")
    private Double startLocationlat;
    @SerializedName("startLocationlon")
    private Double startLocationlon;
    @SerializedName("startLocationAddress")
    private String startLocationAddress;
    @SerializedName("endLocationlat")
    private Double endLocationlat;
    @SerializedName("endLocationlon")
    private Double endLocationlon;
    @SerializedName("endLocationAddress")
    private String endLocationAddress;
    @SerializedName("notes")
    private String notes;
    @SerializedName("orders")
    private List<Order> orders = new ArrayList<>();

    public ConsignmentDataModel() {
    }

    /**
     * Reads the fields in writeToParcel's order.
     */
    public ConsignmentDataModel(Parcel in) {
        tripDetailsId = (Integer) in.readValue(Integer.class.getClassLoader());
        tripName = (String) in.readValue(String.class.getClassLoader());
        tripScheduledStartTime = (String) in.readValue(String.class.getClassLoader());
        vehId = (String) in.readValue(String.class.getClassLoader());
        driverId = (String) in.readValue(String.class.getClassLoader());
        startLocationlat = (Double) in.readValue(Double.class.getClassLoader());
        startLocationlon = (Double) in.readValue(Double.class.getClassLoader());
        startLocationAddress = (String) in.readValue(String.class.getClassLoader());
        endLocationlat = (Double) in.readValue(Double.class.getClassLoader());
        endLocationlon = (Double) in.readValue(Double.class.getClassLoader());
        endLocationAddress = (String) in.readValue(String.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        in.readList(orders, Order.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tripDetailsId);
        dest.writeValue(tripName);
        dest.writeValue(tripScheduledStartTime);
        dest.writeValue(vehId);
        dest.writeValue(driverId);
        dest.writeValue(startLocationlat);
        dest.writeValue(startLocationlon);
        dest.writeValue(startLocationAddress);
        dest.writeValue(endLocationlat);
        dest.writeValue(endLocationlon);
        dest.writeValue(endLocationAddress);
        dest.writeValue(notes);
        dest.writeList(orders);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getTripDetailsId() {
        return tripDetailsId;
    }

    public void setTripDetailsId(int tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public String getTripName() {
        return tripName;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public String getTripScheduledStartTime() {
        return tripScheduledStartTime;
    }

    public void setTripScheduledStartTime(String tripScheduledStartTime) {
        this.tripScheduledStartTime = tripScheduledStartTime;
    }

    public String getVehId() {
        return vehId;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public Double getStartLocationlat() {
        return startLocationlat;
    }

    public void setStartLocationlat(double startLocationlat) {
        this.startLocationlat = startLocationlat;
    }

    public Double getStartLocationlon() {
        return startLocationlon;
    }

    public void setStartLocationlon(double startLocationlon) {
        this.startLocationlon = startLocationlon;
    }

    public String getStartLocationAddress() {
        return startLocationAddress;
    }

    public void setStartLocationAddress(String startLocationAddress) {
        this.startLocationAddress = startLocationAddress;
    }

    public Double getEndLocationlat() {
        return endLocationlat;
    }

    public void setEndLocationlat(double endLocationlat) {
        this.endLocationlat = endLocationlat;
    }

    public Double getEndLocationlon() {
        return endLocationlon;
    }

    public void setEndLocationlon(double endLocationlon) {
        this.endLocationlon = endLocationlon;
    }

    public String getEndLocationAddress() {
        return endLocationAddress;
    }

    public void setEndLocationAddress(String endLocationAddress) {
        this.endLocationAddress = endLocationAddress;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
