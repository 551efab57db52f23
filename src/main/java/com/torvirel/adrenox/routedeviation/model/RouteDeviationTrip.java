/*
 * Plain data holder for one route-deviation trip. Gson maps it to and from JSON using the key in
 * each field's SerializedName annotation, so the Java field names never reach the wire. An object
 * can be built whole through the thirteen-argument constructor, or built empty through the
 * no-argument one and then filled with setters. No method checks or transforms a value; each
 * getter returns the field as stored.
 */
package com.torvirel.adrenox.routedeviation.model;

import com.google.gson.annotations.SerializedName;

public final class RouteDeviationTrip {

    /**
     * Serialized under the key vid, while the getter and setter use the name vin, so changing the
     * annotation changes the JSON contract without any visible change for callers.
     */
    @SerializedName("vid")
    private String vin;

    @SerializedName("tripStatus")
    private String tripStatus;

    /**
     * Coordinates travel as one string rather than a list, and nothing in this class parses or
     * checks their format.
     */
    @SerializedName("latitudeLongitudes")
    private String latitudeLongitudes;

    @SerializedName("generatedRoute")
    private String generatedRoute;

    @SerializedName("pointsName")
    private String pointsName;

    /**
     * A boxed Integer, so a key missing from the JSON leaves null rather than zero, and callers
     * must check for null before unboxing.
     */
    @SerializedName("estimatedDistance")
    private Integer estimatedDistance;

    /**
     * The key string must match the payload character for character, as written here; otherwise
     * Gson leaves the field null.
     */
    @SerializedName("estimatedTravleTime")
    private Integer estimatedTravleTime;

    /**
     * Carried as a number rather than a boolean, and a missing key yields null.
     */
    @SerializedName("isAlertEnabled")
    private Integer isAlertEnabled;

    @SerializedName("startLocName")
    private String startLocName;

    @SerializedName("endLocName")
    private String endLocName;

    @SerializedName("tripName")
    private String tripName;

    @SerializedName("tripDetailsId")
    private String tripDetailsId;

    /**
     * A primitive, so a missing key or the no-argument constructor leaves it false, never null.
     */
    @SerializedName("editFlag")
    private boolean editFlag;

    /**
     * Arguments are positional and eleven of them are String or Integer, so swapping two of the
     * same type still compiles. Pass them in the order the fields are declared.
     */
    public RouteDeviationTrip(String vin, String tripStatus, String latitudeLongitudes, String generatedRoute, String pointsName,
            Integer estimatedDistance, Integer estimatedTravleTime, Integer isAlertEnabled, String startLocName,
            String endLocName, String tripName, String tripDetailsId, boolean editFlag) {
        this.vin = vin;
        this.tripStatus = tripStatus;
        this.latitudeLongitudes = latitudeLongitudes;
        this.generatedRoute = generatedRoute;
        this.pointsName = pointsName;
        this.estimatedDistance = estimatedDistance;
        this.estimatedTravleTime = estimatedTravleTime;
        this.isAlertEnabled = isAlertEnabled;
        this.startLocName = startLocName;
        this.endLocName = endLocName;
        this.tripName = tripName;
        this.tripDetailsId = tripDetailsId;
        this.editFlag = editFlag;
    }

    /**
     * Leaves every reference field null and editFlag false, ready to be filled by setters or by a
     * deserializer.
     */
    public RouteDeviationTrip() {
    }

    //region Setter & Getter
    public String getEndLocName() {
        return endLocName;
    }

    public Integer getEstimatedDistance() {
        return estimatedDistance;
    }

    public Integer getEstimatedTravleTime() {
        return estimatedTravleTime;
    }

    public String getGeneratedRoute() {
        return generatedRoute;
    }

    public Integer getIsAlertEnabled() {
        return isAlertEnabled;
    }

    public String getLatitudeLongitudes() {
        return latitudeLongitudes;
    }

    public String getPointsName() {
        return pointsName;
    }

    public String getStartLocName() {
        return startLocName;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }

    public String getTripName() {
        return tripName;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getVin() {
        return vin;
    }

    public boolean isEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    public void setEndLocName(String endLocName) {
        this.endLocName = endLocName;
    }

    public void setEstimatedDistance(Integer estimatedDistance) {
        this.estimatedDistance = estimatedDistance;
    }

    public void setEstimatedTravleTime(Integer estimatedTravleTime) {
        this.estimatedTravleTime = estimatedTravleTime;
    }

    public void setGeneratedRoute(String generatedRoute) {
        this.generatedRoute = generatedRoute;
    }

    public void setIsAlertEnabled(Integer isAlertEnabled) {
        this.isAlertEnabled = isAlertEnabled;
    }

    public void setLatitudeLongitudes(String latitudeLongitudes) {
        this.latitudeLongitudes = latitudeLongitudes;
    }

    public void setPointsName(String pointsName) {
        this.pointsName = pointsName;
    }

    public void setStartLocName(String startLocName) {
        this.startLocName = startLocName;
    }

    public void setTripDetailsId(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
    //endregion
}
