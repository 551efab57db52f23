/*
 * Parcelable bean for one trip or location record from the JSON "data" array, filled by Gson
 * through the @SerializedName keys. It nests a Vehicle and a TripStatus, which are Parcelables of
 * their own. Several fields are plain Object or String, so their content passes through without
 * parsing. The Parcel constructor reads 22 slots (21 values and one list) in exactly the order
 * writeToParcel writes them, which keeps the two in step.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Datum implements Parcelable {

    @SerializedName("driver")
    private Object driver;
    @SerializedName("vehicle")
    private Vehicle vehicle;
    @SerializedName("tripScheduledStartTime")
    private Object tripScheduledStartTime;
    @SerializedName("tripScheduledEndTime")
    private Object tripScheduledEndTime;
    @SerializedName("tripName")
    private String tripName;
    @SerializedName("createdDate")
    private Object createdDate;
    @SerializedName("tripStatus")
    private TripStatus tripStatus;
    @SerializedName("tripDetailsId")
    private String tripDetailsId;
    @SerializedName("itramsTripLogDetailsCollection")
    private List<Object> itramsTripLogDetailsCollection = null;
    @SerializedName("vehicleLiveData")
    private Object vehicleLiveData;
    @SerializedName("delayTime")
    private Integer delayTime;
    @SerializedName("tripExpiryDate")
    private Object tripExpiryDate;
    @SerializedName("pointsName")
    private String pointsName;
    @SerializedName("routeSequence")
    private String routeSequence;
    @SerializedName("latitudeLongitudes")
    private String latitudeLongitudes;
    @SerializedName("generatedRoute")
    private String generatedRoute;
    @SerializedName("isAlertEnabled")
    private Integer isAlertEnabled;
    @SerializedName("actualDistance")
    private String actualDistance;
    @SerializedName("days")
    private String days;
    @SerializedName("favLocId")
    private String favLocId;
    @SerializedName("locationName")
    private String locationName;
    @SerializedName("coordinates")
    private String coordinates;
    /**
     * Android reads this static CREATOR field to rebuild a Datum from a Parcel.
     */
    public final static Parcelable.Creator<Datum> CREATOR = new DatumCreator();

    /**
     * Mirrors writeToParcel slot by slot: 8 values, then the list, then 13 values. Inserting a
     * field here without the matching write shifts every later read.
     */
    @SuppressWarnings({
            "unchecked"
    })
    public Datum(Parcel in) {
        this.driver = in.readValue(Object.class.getClassLoader());
        // Vehicle's own class loader lets readValue find Vehicle's CREATOR when it unmarshals the
        // nested Parcelable.
        this.vehicle = ((Vehicle) in.readValue((Vehicle.class.getClassLoader())));
        this.tripScheduledStartTime = in.readValue(Object.class.getClassLoader());
        this.tripScheduledEndTime = in.readValue(Object.class.getClassLoader());
        this.tripName = ((String) in.readValue((String.class.getClassLoader())));
        this.createdDate = in.readValue(Object.class.getClassLoader());
        // TripStatus is nested the same way, so its class loader is passed for the same lookup.
        this.tripStatus = ((TripStatus) in.readValue((TripStatus.class.getClassLoader())));
        this.tripDetailsId = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills the given list, so it must exist before reading
        this.itramsTripLogDetailsCollection = new ArrayList<>();
        // readList reads the count first. A list written as null has count -1, so nothing is added
        // and the field stays as the empty list made above.
        in.readList(this.itramsTripLogDetailsCollection, (Object.class.getClassLoader()));
        this.vehicleLiveData = in.readValue(Object.class.getClassLoader());
        this.delayTime = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.tripExpiryDate = in.readValue(Object.class.getClassLoader());
        this.pointsName = ((String) in.readValue((String.class.getClassLoader())));
        this.routeSequence = ((String) in.readValue((String.class.getClassLoader())));
        this.latitudeLongitudes = ((String) in.readValue((String.class.getClassLoader())));
        this.generatedRoute = ((String) in.readValue((String.class.getClassLoader())));
        this.isAlertEnabled = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.actualDistance = ((String) in.readValue((String.class.getClassLoader())));
        this.days = ((String) in.readValue((String.class.getClassLoader())));
        this.favLocId = ((String) in.readValue((String.class.getClassLoader())));
        this.locationName = ((String) in.readValue((String.class.getClassLoader())));
        this.coordinates = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No-arg constructor used for plain construction and available to Gson; every field starts
     * null.
     */
    public Datum() {
    }

    public Object getDriver() {
        return driver;
    }

    public void setDriver(Object driver) {
        this.driver = driver;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Object getTripScheduledStartTime() {
        return tripScheduledStartTime;
    }

    public void setTripScheduledStartTime(Object tripScheduledStartTime) {
        this.tripScheduledStartTime = tripScheduledStartTime;
    }

    public Object getTripScheduledEndTime() {
        return tripScheduledEndTime;
    }

    public void setTripScheduledEndTime(Object tripScheduledEndTime) {
        this.tripScheduledEndTime = tripScheduledEndTime;
    }

    public String getTripName() {
        return tripName;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public TripStatus getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(TripStatus tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }

    public void setTripDetailsId(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public List<Object> getItramsTripLogDetailsCollection() {
        // Returns the stored list itself, so changes made through it alter this object.
        return itramsTripLogDetailsCollection;
    }

    public void setItramsTripLogDetailsCollection(List<Object> itramsTripLogDetailsCollection) {
        this.itramsTripLogDetailsCollection = itramsTripLogDetailsCollection;
    }

    public Object getVehicleLiveData() {
        return vehicleLiveData;
    }

    public void setVehicleLiveData(Object vehicleLiveData) {
        this.vehicleLiveData = vehicleLiveData;
    }

    public Integer getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }

    public Object getTripExpiryDate() {
        return tripExpiryDate;
    }

    public void setTripExpiryDate(Object tripExpiryDate) {
        this.tripExpiryDate = tripExpiryDate;
    }

    public String getPointsName() {
        return pointsName;
    }

    public void setPointsName(String pointsName) {
        this.pointsName = pointsName;
    }

    public String getRouteSequence() {
        return routeSequence;
    }

    public void setRouteSequence(String routeSequence) {
        this.routeSequence = routeSequence;
    }

    public String getLatitudeLongitudes() {
        return latitudeLongitudes;
    }

    public void setLatitudeLongitudes(String latitudeLongitudes) {
        this.latitudeLongitudes = latitudeLongitudes;
    }

    public String getGeneratedRoute() {
        return generatedRoute;
    }

    public void setGeneratedRoute(String generatedRoute) {
        this.generatedRoute = generatedRoute;
    }

    public Integer getIsAlertEnabled() {
        return isAlertEnabled;
    }

    public void setIsAlertEnabled(Integer isAlertEnabled) {
        this.isAlertEnabled = isAlertEnabled;
    }

    public String getActualDistance() {
        return actualDistance;
    }

    public void setActualDistance(String actualDistance) {
        this.actualDistance = actualDistance;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getFavLocId() {
        return favLocId;
    }

    public void setFavLocId(String favLocId) {
        this.favLocId = favLocId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the Parcel layout that the Parcel constructor reads; both must
        // change together.
        dest.writeValue(driver);
        dest.writeValue(vehicle);
        dest.writeValue(tripScheduledStartTime);
        dest.writeValue(tripScheduledEndTime);
        dest.writeValue(tripName);
        dest.writeValue(createdDate);
        dest.writeValue(tripStatus);
        dest.writeValue(tripDetailsId);
        // writeList writes each element with writeValue, so every element must be a type Parcel
        // can marshal.
        dest.writeList(itramsTripLogDetailsCollection);
        dest.writeValue(vehicleLiveData);
        dest.writeValue(delayTime);
        dest.writeValue(tripExpiryDate);
        dest.writeValue(pointsName);
        dest.writeValue(routeSequence);
        dest.writeValue(latitudeLongitudes);
        dest.writeValue(generatedRoute);
        dest.writeValue(isAlertEnabled);
        dest.writeValue(actualDistance);
        dest.writeValue(days);
        dest.writeValue(favLocId);
        dest.writeValue(locationName);
        dest.writeValue(coordinates);
    }

}
