/*
 * Holds a whole-trip summary: distance, speed and time figures, alert groups, per-order summaries,
 * driving-behaviour counts, scores and AC usage, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel writes 22 entries in a fixed order, 20 values
 * and two lists, and the Parcel constructor reads them back in that same order. Any field change
 * must therefore be made on both sides at the same position. Nested data takes two routes inside
 * the parcel: OrderSummary elements are Parcelable and are rebuilt through their CREATOR, while
 * AlertSummary elements are only Serializable and go through Java serialization.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TripSummaryDataModel implements Parcelable {

    @SerializedName("duration")
    private Double duration;

    @SerializedName("distance")
    private Double distance;

    @SerializedName("avgSpeed")
    private Double avgSpeed;

    @SerializedName("maxSpeed")
    private Double maxSpeed;

    @SerializedName("idleTime")
    private Double idleTime;

    @SerializedName("noOfAlert")
    private Integer noOfAlert;

    @SerializedName("fuelEconomy")
    private Double fuelEconomy;

    @SerializedName("tripRoute")
    private String tripRoute;

    @SerializedName("tripRouteWithColorCode")
    private String tripRouteWithColorCode;

    /**
     * Null unless Gson finds the key or a setter runs. The Parcel constructor always puts a new
     * list here.
     */
    @SerializedName("alertSummaries")
    private List<AlertSummary> alertSummaries = null;

    @SerializedName("tripId")
    private String tripId;

    /**
     * Like alertSummaries, this is null until set and holds a new list after unparcelling. Each
     * OrderSummary element carries its own nested alert list.
     */
    @SerializedName("orderSummary")
    private List<OrderSummary> orderSummary = null;

    @SerializedName("aggAccelerationCount")
    private Integer aggAccelerationCount;

    @SerializedName("gearShiftCount")
    private Integer gearShiftCount;

    @SerializedName("aggBrakingCount")
    private Integer aggBrakingCount;

    @SerializedName("clutchPressInfo")
    private Integer clutchPressInfo;

    @SerializedName("ecoScore")
    private Integer ecoScore;

    @SerializedName("leafRating")
    private Integer leafRating;

    @SerializedName("tripDuration")
    private String tripDuration;

    @SerializedName("acOnDuration")
    private String acOnDuration;

    @SerializedName("acOnDistance")
    private Double acOnDistance;

    /**
     * The accessors drop the "is" prefix: getAcModel and setAcModel.
     */
    @SerializedName("isAcModel")
    private Boolean isAcModel;

    /**
     * The Parcel framework looks up this public static field named CREATOR to rebuild instances.
     * It delegates to TripSummaryDataModelCreator.
     */
    public static final Creator<TripSummaryDataModel> CREATOR = new TripSummaryDataModelCreator();


    /**
     * Reads entries in the exact order writeToParcel writes them. A read out of step assigns later
     * entries to the wrong fields, where the casts may throw ClassCastException.
     */
    public TripSummaryDataModel(Parcel in) {
        duration = (Double) in.readValue(Double.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
        avgSpeed = (Double) in.readValue(Double.class.getClassLoader());
        maxSpeed = (Double) in.readValue(Double.class.getClassLoader());
        idleTime = (Double) in.readValue(Double.class.getClassLoader());
        noOfAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        fuelEconomy = (Double) in.readValue(Double.class.getClassLoader());
        tripRoute = (String) in.readValue(String.class.getClassLoader());
        tripRouteWithColorCode = (String) in.readValue(String.class.getClassLoader());
        // Created fresh so the helper can fill it with the decoded alert groups.
        this.alertSummaries = new ArrayList<>();
        // The helper gets the empty alert list and AlertSummary as the element type, and its
        // String result becomes tripId. writeToParcel wrote the alert list followed by tripId, so
        // this call consumes both.
        tripId = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(AlertSummary.class, in, this.alertSummaries, String.class);
        this.orderSummary = new ArrayList<>();
        // The same pairing covers the next two entries: the order list with OrderSummary as
        // element type, then the Integer that becomes aggAccelerationCount. This matches
        // writeList(orderSummary) followed by writeValue(aggAccelerationCount).
        aggAccelerationCount = com.google.android.gms.internal.vision.ViewHelpers.readListThenValue(OrderSummary.class, in, this.orderSummary, Integer.class);
        gearShiftCount = (Integer) in.readValue(Integer.class.getClassLoader());
        aggBrakingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        clutchPressInfo = (Integer) in.readValue(Integer.class.getClassLoader());
        ecoScore = (Integer) in.readValue(Integer.class.getClassLoader());
        leafRating = (Integer) in.readValue(Integer.class.getClassLoader());
        tripDuration = (String) in.readValue(String.class.getClassLoader());
        acOnDuration = (String) in.readValue(String.class.getClassLoader());
        acOnDistance = (Double) in.readValue(Double.class.getClassLoader());
        // readValue returns null when a null was written, so this boxed Boolean can come back
        // null. Callers of getAcModel must check for null before unboxing.
        isAcModel = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Lets Gson create an empty instance before setting fields by reflection. Every field then
     * stays null unless its key is present.
     */
    public TripSummaryDataModel() {
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Returns the boxed flag, which is null when the JSON lacks isAcModel.
     */
    public Boolean getAcModel() {
        return isAcModel;
    }

    public Double getAcOnDistance() {
        return acOnDistance;
    }

    public String getAcOnDuration() {
        return acOnDuration;
    }

    public Integer getAggAccelerationCount() {
        return aggAccelerationCount;
    }

    public Integer getAggBrakingCount() {
        return aggBrakingCount;
    }

    public List<AlertSummary> getAlertSummaries() {
        return alertSummaries;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    public Integer getClutchPressInfo() {
        return clutchPressInfo;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getDuration() {
        return duration;
    }

    public Integer getEcoScore() {
        return ecoScore;
    }

    public Double getFuelEconomy() {
        return fuelEconomy;
    }

    public Integer getGearShiftCount() {
        return gearShiftCount;
    }

    public Double getIdleTime() {
        return idleTime;
    }

    public Integer getLeafRating() {
        return leafRating;
    }

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public Integer getNoOfAlert() {
        return noOfAlert;
    }

    public List<OrderSummary> getOrderSummary() {
        return orderSummary;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public String getTripId() {
        return tripId;
    }

    public String getTripRoute() {
        return tripRoute;
    }

    public String getTripRouteWithColorCode() {
        return tripRouteWithColorCode;
    }


    public void setAcModel(Boolean acModel) {
        isAcModel = acModel;
    }

    public void setAcOnDistance(Double acOnDistance) {
        this.acOnDistance = acOnDistance;
    }

    public void setAcOnDuration(String acOnDuration) {
        this.acOnDuration = acOnDuration;
    }

    public void setAggAccelerationCount(Integer aggAccelerationCount) {
        this.aggAccelerationCount = aggAccelerationCount;
    }

    public void setAggBrakingCount(Integer aggBrakingCount) {
        this.aggBrakingCount = aggBrakingCount;
    }

    public void setAlertSummaries(List<AlertSummary> alertSummaries) {
        this.alertSummaries = alertSummaries;
    }

    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setClutchPressInfo(Integer clutchPressInfo) {
        this.clutchPressInfo = clutchPressInfo;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setEcoScore(Integer ecoScore) {
        this.ecoScore = ecoScore;
    }

    public void setFuelEconomy(Double fuelEconomy) {
        this.fuelEconomy = fuelEconomy;
    }

    public void setGearShiftCount(Integer gearShiftCount) {
        this.gearShiftCount = gearShiftCount;
    }

    public void setIdleTime(Double idleTime) {
        this.idleTime = idleTime;
    }

    public void setLeafRating(Integer leafRating) {
        this.leafRating = leafRating;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setNoOfAlert(Integer noOfAlert) {
        this.noOfAlert = noOfAlert;
    }

    public void setOrderSummary(List<OrderSummary> orderSummary) {
        this.orderSummary = orderSummary;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setTripRoute(String tripRoute) {
        this.tripRoute = tripRoute;
    }

    public void setTripRouteWithColorCode(String tripRouteWithColorCode) {
        this.tripRouteWithColorCode = tripRouteWithColorCode;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: nine scalar values, the alert
        // list, tripId, the order list, then ten more values ending with isAcModel.
        dest.writeValue(duration);
        dest.writeValue(distance);
        dest.writeValue(avgSpeed);
        dest.writeValue(maxSpeed);
        dest.writeValue(idleTime);
        dest.writeValue(noOfAlert);
        dest.writeValue(fuelEconomy);
        dest.writeValue(tripRoute);
        dest.writeValue(tripRouteWithColorCode);
        // AlertSummary is not Parcelable, so each element is written with Java serialization. That
        // requires every nested TripAlertDetail and GnssInfo to be Serializable. A null list is
        // written as length -1.
        dest.writeList(alertSummaries);
        dest.writeValue(tripId);
        // Each OrderSummary is written as a Parcelable tagged with its class name, using its own
        // writeToParcel. Its field order therefore becomes part of this parcel's layout too.
        dest.writeList(orderSummary);
        dest.writeValue(aggAccelerationCount);
        dest.writeValue(gearShiftCount);
        dest.writeValue(aggBrakingCount);
        dest.writeValue(clutchPressInfo);
        dest.writeValue(ecoScore);
        dest.writeValue(leafRating);
        dest.writeValue(tripDuration);
        dest.writeValue(acOnDuration);
        dest.writeValue(acOnDistance);
        dest.writeValue(isAcModel);
    }
}
