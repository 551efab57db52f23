/*
 * Holds per-order trip statistics that Gson fills from JSON and that Android passes between
 * components as a Parcelable. writeToParcel and the Parcel constructor are a matched pair: they
 * handle the same fields in the same order, with a list of AlertSummary between
 * tripRouteWithColorCode and orderId. Every scalar goes through writeValue/readValue, which tag
 * the type and carry null, so unset boxed fields come back as null after a round trip.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderSummary implements Parcelable {

    @SerializedName("duration")
    private Double duration;

    @SerializedName("distance")
    private Double distance;

    @SerializedName("avgSpeed")
    private Double avgSpeed;

    @SerializedName("maxSpeed")
    private Double maxSpeed;

    @SerializedName("idleTime")
    private String idleTime;

    @SerializedName("noOfAlert")
    private Integer noOfAlert;

    @SerializedName("fuelEconomy")
    private String fuelEconomy;

    @SerializedName("tripRoute")
    private String tripRoute;

    @SerializedName("tripRouteWithColorCode")
    private String tripRouteWithColorCode;

    /**
     * Null until Gson sees the key or the setter runs. The Parcel constructor always replaces it
     * with a new list before filling it.
     */
    @SerializedName("alertSummaries")
    private List<AlertSummary> alertSummaries = null;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("orderSequence")
    private Integer orderSequence;

    /**
     * The Parcel framework looks up a public static field named CREATOR to rebuild instances,
     * including OrderSummary elements inside TripSummaryDataModel's order list. It delegates to
     * OrderSummaryCreator.
     */
    public static final Creator<OrderSummary> CREATOR = new OrderSummaryCreator();

    /**
     * Reads in the exact order writeToParcel wrote. If one read is moved or dropped, every later
     * field gets the wrong value, and the casts may then throw ClassCastException.
     */
    public OrderSummary(Parcel in) {
        duration = (Double) in.readValue(Double.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
        avgSpeed = (Double) in.readValue(Double.class.getClassLoader());
        maxSpeed = (Double) in.readValue(Double.class.getClassLoader());
        idleTime = (String) in.readValue(String.class.getClassLoader());
        noOfAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        fuelEconomy = (String) in.readValue(String.class.getClassLoader());
        tripRoute = (String) in.readValue(Object.class.getClassLoader());
        tripRouteWithColorCode = (String) in.readValue(String.class.getClassLoader());
        // A fresh list is created so the helper has somewhere to put the decoded alerts.
        this.alertSummaries = new ArrayList<>();
        // The helper gets the empty list and AlertSummary as the element class, and its String
        // result becomes orderId. At this point writeToParcel wrote the alert list and then
        // orderId, so this one call has to consume both.
        orderId = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(AlertSummary.class, in, this.alertSummaries, String.class);
        orderSequence = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * No-argument constructor that Gson can use to create the instance before it sets fields by
     * reflection.
     */
    public OrderSummary() {

    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    public List<AlertSummary> getAlertSummaries() {
        return alertSummaries;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getDuration() {
        return duration;
    }

    public Object getFuelEconomy() {
        return fuelEconomy;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public Integer getNoOfAlert() {
        return noOfAlert;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getOrderSequence() {
        return orderSequence;
    }

    public String getTripRoute() {
        return tripRoute;
    }

    public String getTripRouteWithColorCode() {
        return tripRouteWithColorCode;
    }

    public void setAlertSummaries(List<AlertSummary> alertSummaries) {
        this.alertSummaries = alertSummaries;
    }

    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setFuelEconomy(String fuelEconomy) {
        this.fuelEconomy = fuelEconomy;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setNoOfAlert(Integer noOfAlert) {
        this.noOfAlert = noOfAlert;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSequence(Integer orderSequence) {
        this.orderSequence = orderSequence;
    }

    public void setTripRoute(String tripRoute) {
        this.tripRoute = tripRoute;
    }

    public void setTripRouteWithColorCode(String tripRouteWithColorCode) {
        this.tripRouteWithColorCode = tripRouteWithColorCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(duration);
        dest.writeValue(distance);
        dest.writeValue(avgSpeed);
        dest.writeValue(maxSpeed);
        dest.writeValue(idleTime);
        dest.writeValue(noOfAlert);
        dest.writeValue(fuelEconomy);
        dest.writeValue(tripRoute);
        dest.writeValue(tripRouteWithColorCode);
        // AlertSummary is Serializable rather than Parcelable, so each element is written with
        // Java serialization. A null list is written as a length of -1.
        dest.writeList(alertSummaries);
        dest.writeValue(orderId);
        dest.writeValue(orderSequence);
    }
}
