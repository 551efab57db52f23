/*
 * Gson-mapped record of one trip: times kept as raw strings, start and end places and positions,
 * speeds, distance and duration, alert counts and summaries, and route strings. Each field is
 * filled from the JSON key named in its annotation, and no field is checked, parsed or derived
 * here. It is Serializable, and Java serialization succeeds only if the nested values are
 * themselves serializable.
 */
package com.torvirel.adrenox.tripsummary.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class TripDetails implements Serializable {

    /**
     * All time fields are strings copied as received; their format is checked only by whatever
     * code parses them.
     */
    @SerializedName("createdTime")
    private String createdTime;

    @SerializedName("lastStopTime")
    private String lastStopTime;

    @SerializedName("startingPlace")
    private String startingPlace;

    /**
     * Alert count and detail entries nested as an AlertCountSummary, separate from noOfAlert.
     */
    @SerializedName("ignOffDetails")
    private AlertCountSummary ignOffDetails;

    /**
     * Boxed speeds are null when missing, unlike distance and duration.
     */
    @SerializedName("maxSpeed")
    private Double maxSpeed;

    /**
     * Not kept consistent with the alert summaries or nested counts; each value comes straight
     * from its own key.
     */
    @SerializedName("noOfAlert")
    private Integer noOfAlert;

    /**
     * Boxed Boolean, so a missing flag gives null and unboxing it, as in an if test, throws
     * NullPointerException.
     */
    @SerializedName("isOngoingTrip")
    private Boolean isOngoingTrip;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("tripName")
    private String tripName;

    @SerializedName("destinationPlace")
    private String destinationPlace;

    @SerializedName("destinationGnss")
    private GnssLocation destinationGnss;

    /**
     * Primitive, so a missing "duration" reads as 0.0 and cannot be told apart from a real zero.
     */
    @SerializedName("duration")
    private double duration;

    @SerializedName("favouriteTrip")
    private Integer favouriteTrip;

    @SerializedName("tripRoute")
    private String tripRoute;

    /**
     * Kept separately from endTime under its own key; neither is derived from the other.
     */
    @SerializedName("endTimeIST")
    private String endTimeIST;

    /**
     * Primitive like duration, so a missing "distance" reads as 0.0.
     */
    @SerializedName("distance")
    private double distance;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("startingGnss")
    private GnssFix startingGnss;

    @SerializedName("startTimeIST")
    private String startTimeIST;

    @SerializedName("avgSpeed")
    private Double avgSpeed;

    @SerializedName("updatedTime")
    private String updatedTime;

    @SerializedName("tripId")
    private String tripId;

    @SerializedName("destinationPlaceAddress")
    private String destinationPlaceAddress;

    @SerializedName("startingPlaceAddress")
    private String startingPlaceAddress;

    /**
     * Null until set or present in the JSON; elements are Gson's generic maps because the element
     * type is Object.
     */
    @SerializedName("alertSummaries")
    private List<Object> alertSummaries = null;

    /**
     * Nested AlertTypeSummary, which also carries an alert type number alongside its count and
     * entries.
     */
    @SerializedName("engineIdleDetails")
    private AlertTypeSummary engineIdleDetails;

    /**
     * Route string kept beside tripRoute under its own key; nothing here ties the two together.
     */
    @SerializedName("tripRouteWithColorCode")
    private String tripRouteWithColorCode;

    public List<Object> getAlertSummaries() {
        return this.alertSummaries;
    }

    public Double getAvgSpeed() {
        return this.avgSpeed;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public GnssLocation getDestinationGnss() {
        return this.destinationGnss;
    }

    public String getDestinationPlace() {
        return this.destinationPlace;
    }

    public String getDestinationPlaceAddress() {
        return this.destinationPlaceAddress;
    }

    /**
     * Returns 0.0 for a reply that had no distance.
     */
    public double getDistance() {
        return this.distance;
    }

    public double getDuration() {
        return this.duration;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getEndTimeIST() {
        return this.endTimeIST;
    }

    public AlertTypeSummary getEngineIdleDetails() {
        return this.engineIdleDetails;
    }

    public Integer getFavouriteTrip() {
        return this.favouriteTrip;
    }

    public AlertCountSummary getIgnOffDetails() {
        return this.ignOffDetails;
    }

    /**
     * May return null, so callers should compare with Boolean.TRUE rather than unbox.
     */
    public Boolean getIsOngoingTrip() {
        return this.isOngoingTrip;
    }

    public String getLastStopTime() {
        return this.lastStopTime;
    }

    public Double getMaxSpeed() {
        return this.maxSpeed;
    }

    /**
     * May return null when the reply has no "noOfAlert".
     */
    public Integer getNoOfAlert() {
        return this.noOfAlert;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getStartTimeIST() {
        return this.startTimeIST;
    }

    public GnssFix getStartingGnss() {
        return this.startingGnss;
    }

    public String getStartingPlace() {
        return this.startingPlace;
    }

    public String getStartingPlaceAddress() {
        return this.startingPlaceAddress;
    }

    public String getTripId() {
        return this.tripId;
    }

    public String getTripName() {
        return this.tripName;
    }

    public String getTripRoute() {
        return this.tripRoute;
    }

    public String getTripRouteWithColorCode() {
        return this.tripRouteWithColorCode;
    }

    public String getUpdatedTime() {
        return this.updatedTime;
    }

    /**
     * Stores the given list itself, so later changes to it show through getAlertSummaries.
     */
    public void setAlertSummaries(List<Object> alertSummaries) {
        this.alertSummaries = alertSummaries;
    }

    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDestinationGnss(GnssLocation destinationGnss) {
        this.destinationGnss = destinationGnss;
    }

    public void setDestinationPlace(String destinationPlace) {
        this.destinationPlace = destinationPlace;
    }

    public void setDestinationPlaceAddress(String destinationPlaceAddress) {
        this.destinationPlaceAddress = destinationPlaceAddress;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeIST(String endTimeIST) {
        this.endTimeIST = endTimeIST;
    }

    public void setEngineIdleDetails(AlertTypeSummary engineIdleDetails) {
        this.engineIdleDetails = engineIdleDetails;
    }

    public void setFavouriteTrip(Integer favouriteTrip) {
        this.favouriteTrip = favouriteTrip;
    }

    public void setIgnOffDetails(AlertCountSummary ignOffDetails) {
        this.ignOffDetails = ignOffDetails;
    }

    /**
     * Accepts null, which getIsOngoingTrip then returns unchanged.
     */
    public void setIsOngoingTrip(Boolean isOngoingTrip) {
        this.isOngoingTrip = isOngoingTrip;
    }

    public void setLastStopTime(String lastStopTime) {
        this.lastStopTime = lastStopTime;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setNoOfAlert(Integer noOfAlert) {
        this.noOfAlert = noOfAlert;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeIST(String startTimeIST) {
        this.startTimeIST = startTimeIST;
    }

    public void setStartingGnss(GnssFix startingGnss) {
        this.startingGnss = startingGnss;
    }

    public void setStartingPlace(String startingPlace) {
        this.startingPlace = startingPlace;
    }

    public void setStartingPlaceAddress(String startingPlaceAddress) {
        this.startingPlaceAddress = startingPlaceAddress;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public void setTripRoute(String tripRoute) {
        this.tripRoute = tripRoute;
    }

    public void setTripRouteWithColorCode(String tripRouteWithColorCode) {
        this.tripRouteWithColorCode = tripRouteWithColorCode;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }


}
