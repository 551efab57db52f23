/*
 * Request body that sends a trip's full state: vid, status, the route as several strings, the
 * point names, estimates, the alert flag, start and end names, the trip name and a summary id.
 * Gson writes each field under its annotated key. The constructor fills every field in one call,
 * and the setters let single values change afterwards. It is Serializable, so instances can also
 * be passed through Java serialization.
 */
package com.torvirel.adrenox.routeandplace.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TripUpdateRequest implements Serializable {

    @SerializedName("generatedRoute")
    private String generatedRoute;

    /**
     * Boxed Integer, so it can be null and then carries no value, unlike the two double estimates,
     * which are never null. Code that unboxes the getter's result into an int throws
     * NullPointerException when it is null.
     */
    @SerializedName("isAlertEnabled")
    private Integer isAlertEnabled;

    @SerializedName("latitudeLongitudes")
    private String latitudeLongitudes;

    @SerializedName("pointsName")
    private String pointsName;

    @SerializedName("routeSequence")
    private String routeSequence;

    @SerializedName("startLocName")
    private String startLocName;

    @SerializedName("tripName")
    private String tripName;

    @SerializedName("tripStatus")
    private String tripStatus;

    @SerializedName("tripSummaryId")
    private String tripSummaryId;

    @SerializedName("vid")
    private String vid;

    /**
     * Primitive double, so an unset estimate is 0.0 rather than absent, and it always appears in
     * the serialized output.
     */
    @SerializedName("estimatedDistance")
    private double estimatedDistance;

    /**
     * The JSON key must match the server's key character for character. The Java name and the
     * getter and setter names repeat the same spelling.
     */
    @SerializedName("estimatedTravleTime")
    private double estimatedTravleTime;

    @SerializedName("endLocName")
    private String endLocName;

    /**
     * Thirteen positional parameters in an order unlike the field declarations. Ten are Strings,
     * so passing startLocName where endLocName belongs, or routeSequence where latitudeLongitudes
     * belongs, compiles silently and sends wrong data.
     */
    public TripUpdateRequest(String vid,
                             String tripStatus,
                             String routeSequence,
                             String latitudeLongitudes,
                             String generatedRoute,
                             String pointsName,
                             double estimatedDistance,
                             double estimatedTravleTime,
                             Integer isAlertEnabled,
                             String startLocName,
                             String endLocName,
                             String tripName,
                             String tripSummaryId)
    {
        this.vid = vid;
        this.tripStatus = tripStatus;
        this.routeSequence = routeSequence;
        this.latitudeLongitudes = latitudeLongitudes;
        this.generatedRoute = generatedRoute;
        this.pointsName = pointsName;
        this.estimatedDistance = estimatedDistance;
        this.estimatedTravleTime = estimatedTravleTime;
        this.isAlertEnabled = isAlertEnabled;
        this.startLocName = startLocName;
        this.endLocName = endLocName;
        this.tripName = tripName;
        this.tripSummaryId = tripSummaryId;
    }

    public String getEndLocName() {
        return this.endLocName;
    }

    public double getEstimatedDistance() {
        return this.estimatedDistance;
    }

    public double getEstimatedTravleTime() {
        return this.estimatedTravleTime;
    }

    public String getGeneratedRoute() {
        return this.generatedRoute;
    }

    /**
     * May return null. Unboxing it into an int needs a null check first.
     */
    public Integer getIsAlertEnabled() {
        return this.isAlertEnabled;
    }

    public String getLatitudeLongitudes() {
        return this.latitudeLongitudes;
    }

    public String getPointsName() {
        return this.pointsName;
    }

    public String getRouteSequence() {
        return this.routeSequence;
    }

    public String getStartLocName() {
        return this.startLocName;
    }

    public String getTripName() {
        return this.tripName;
    }

    public String getTripStatus() {
        return this.tripStatus;
    }

    public String getTripSummaryId() {
        return this.tripSummaryId;
    }

    public String getVid() {
        return this.vid;
    }

    public void setEndLocName(String endLocName)
    {
        this.endLocName = endLocName;
    }

    public void setEstimatedDistance(double estimatedDistance)
    {
        this.estimatedDistance = estimatedDistance;
    }

    public void setEstimatedTravleTime(double estimatedTravleTime)
    {
        this.estimatedTravleTime = estimatedTravleTime;
    }

    public void setGeneratedRoute(String generatedRoute)
    {
        this.generatedRoute = generatedRoute;
    }

    public void setIsAlertEnabled(Integer isAlertEnabled)
    {
        this.isAlertEnabled = isAlertEnabled;
    }

    public void setLatitudeLongitudes(String latitudeLongitudes)
    {
        this.latitudeLongitudes = latitudeLongitudes;
    }

    public void setPointsName(String pointsName)
    {
        this.pointsName = pointsName;
    }

    public void setRouteSequence(String routeSequence)
    {
        this.routeSequence = routeSequence;
    }

    public void setStartLocName(String startLocName)
    {
        this.startLocName = startLocName;
    }

    public void setTripName(String tripName)
    {
        this.tripName = tripName;
    }

    public void setTripStatus(String tripStatus)
    {
        this.tripStatus = tripStatus;
    }

    public void setTripSummaryId(String tripSummaryId)
    {
        this.tripSummaryId = tripSummaryId;
    }

    public void setVid(String vid)
    {
        this.vid = vid;
    }

    public String toString() {
        // Strings are printed inside quotes, while the two doubles and isAlertEnabled are printed
        // bare. For example, estimatedDistance 12.5 prints "estimatedDistance":12.5, and a null
        // isAlertEnabled prints "isAlertEnabled":null without quotes. It is concatenation only, so
        // the text is not escaped JSON.
        return "{\"vid\":\"" + this.vid + "\", \"tripStatus\":\"" + this.tripStatus + "\", \"routeSequence\":\"" + this.routeSequence + "\", \"latitudeLongitudes\":\"" + this.latitudeLongitudes + "\", \"generatedRoute\":\"" + this.generatedRoute + "\", \"pointsName\":\"" + this.pointsName + "\", \"estimatedDistance\":" + this.estimatedDistance + ", \"estimatedTravleTime\":" + this.estimatedTravleTime + ", \"isAlertEnabled\":" + this.isAlertEnabled + ", \"startLocName\":\"" + this.startLocName + "\", \"endLocName\":\"" + this.endLocName + "\", \"tripName\":\"" + this.tripName + "\", \"tripSummaryId\":\"" + this.tripSummaryId + "\"}";
    }
}
