/*
 * Holds the route or place attached to a share: vehicle id, alert setting, start and end names,
 * coordinate and route strings, trip and location names, distance, point names, sequence and a
 * nested TripStatusInfo. Apart from two Integers and the trip status, every field is a String, so
 * distances and coordinates stay as text and any parsing is left to callers. Gson fills it by key
 * through the no-argument constructor. Parcel moves all thirteen fields through writeValue and
 * readValue in one fixed order that both the Parcel constructor and writeToParcel must keep.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.routeandplace.response.TripStatusInfo;

public class ShareToUserRouteOrPlace implements Parcelable {

    @SerializedName("vid")
    private Integer vid;
    /**
     * Integer from JSON rather than a boolean; an absent key leaves it null.
     */
    @SerializedName("isAlertEnabled")
    private Integer isAlertEnabled;
    @SerializedName("endLocName")
    private String endLocName;
    @SerializedName("latitudeLongitudes")
    private String latitudeLongitudes;
    @SerializedName("generatedRoute")
    private String generatedRoute;
    @SerializedName("startLocName")
    private String startLocName;
    @SerializedName("tripName")
    private String tripName;
    @SerializedName("locationName")
    private String locationName;
    /**
     * Kept exactly as the JSON sends it; no unit or number conversion happens in this class.
     */
    @SerializedName("estimatedDistance")
    private String estimatedDistance;
    @SerializedName("pointsName")
    private String pointsName;
    @SerializedName("routeSequence")
    private String routeSequence;
    @SerializedName("coordinates")
    private String coordinates;
    @SerializedName("tripStatus")
    private TripStatusInfo tripStatus;
    /**
     * Public static CREATOR that Android uses to rebuild parceled instances.
     */
    public static final Creator<ShareToUserRouteOrPlace> CREATOR = new ShareToUserRouteOrPlaceCreator();

    /**
     * Sequence must match writeToParcel, not the declaration order: locationName is declared
     * before estimatedDistance but is read last.
     */
    public ShareToUserRouteOrPlace(Parcel in) {
        vid = (Integer) in.readValue(Integer.class.getClassLoader());
        isAlertEnabled = (Integer) in.readValue(Integer.class.getClassLoader());
        endLocName = (String) in.readValue(String.class.getClassLoader());
        latitudeLongitudes = (String) in.readValue(String.class.getClassLoader());
        generatedRoute = (String) in.readValue(String.class.getClassLoader());
        startLocName = (String) in.readValue(String.class.getClassLoader());
        tripName = (String) in.readValue(String.class.getClassLoader());
        estimatedDistance = (String) in.readValue(String.class.getClassLoader());
        pointsName = (String) in.readValue(String.class.getClassLoader());
        routeSequence = (String) in.readValue(String.class.getClassLoader());
        // TripStatusInfo's class loader lets readValue resolve the nested object's class on read.
        tripStatus = (TripStatusInfo) in.readValue(TripStatusInfo.class.getClassLoader());
        coordinates = (String) in.readValue(String.class.getClassLoader());
        locationName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * All fields start null until Gson or the setters assign them.
     */
    public ShareToUserRouteOrPlace() {
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getEndLocName() {
        return endLocName;
    }

    public String getEstimatedDistance() {
        return estimatedDistance;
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

    public String getLocationName() {
        return locationName;
    }

    public String getPointsName() {
        return pointsName;
    }

    public String getRouteSequence() {
        return routeSequence;
    }

    public String getStartLocName() {
        return startLocName;
    }

    public String getTripName() {
        return tripName;
    }

    public TripStatusInfo getTripStatus() {
        return tripStatus;
    }

    public Integer getVid() {
        return vid;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setEndLocName(String endLocName) {
        this.endLocName = endLocName;
    }

    public void setEstimatedDistance(String estimatedDistance) {
        this.estimatedDistance = estimatedDistance;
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

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPointsName(String pointsName) {
        this.pointsName = pointsName;
    }

    public void setRouteSequence(String routeSequence) {
        this.routeSequence = routeSequence;
    }

    public void setStartLocName(String startLocName) {
        this.startLocName = startLocName;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public void setTripStatus(TripStatusInfo tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example of the order rule: coordinates is the twelfth value here and also the twelfth read
     * back; moving it here alone would swap it with its neighbour on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vid);
        dest.writeValue(isAlertEnabled);
        dest.writeValue(endLocName);
        dest.writeValue(latitudeLongitudes);
        dest.writeValue(generatedRoute);
        dest.writeValue(startLocName);
        dest.writeValue(tripName);
        dest.writeValue(estimatedDistance);
        dest.writeValue(pointsName);
        dest.writeValue(routeSequence);
        dest.writeValue(tripStatus);
        dest.writeValue(coordinates);
        dest.writeValue(locationName);
    }
}
