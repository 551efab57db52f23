/*
 * One entry of a server response's data list, which Gson fills from JSON. It carries trip fields
 * (name, status, route strings, vehicle, schedule times) and place fields (favLocId, locationName,
 * coordinates) side by side, so an entry may populate only some of them. It is also Parcelable so
 * it can travel between Android components. The Parcel path, however, covers only the thirteen
 * String and Integer fields: writeToParcel and the Parcel constructor must handle them in the same
 * order, with a presence byte before each nullable Integer. The Object-typed fields and the nested
 * tripStatus and vehicle objects are not parcelled.
 */
package com.torvirel.adrenox.routeandplace.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DateList implements Parcelable
{
    /**
     * Android looks up a Parcelable's creator by this exact static field name.
     */
    public static final Creator<DateList> CREATOR = new DateListCreator();

    /**
     * Declared as Object, so Gson fills it with whatever generic form the JSON value has (string,
     * number, map or list), and callers must check the runtime type before casting. The same holds
     * for the other Object fields here.
     */
    @SerializedName("createdDate")
    private Object createdDate;

    @SerializedName("driver")
    private Object driver;

    /**
     * Stays null when the key is absent in the JSON, so callers must handle null as well as an
     * empty list.
     */
    @SerializedName("itramsTripLogDetailsCollection")
    private List<Object> itramsTripLogDetailsCollection = null;

    @SerializedName("tripExpiryDate")
    private Object tripExpiryDate;

    @SerializedName("tripScheduledEndTime")
    private Object tripScheduledEndTime;

    @SerializedName("tripScheduledStartTime")
    private Object tripScheduledStartTime;

    /**
     * Nested object mapped by Gson. It is not written to a Parcel, so it is null on any copy
     * rebuilt through the Parcel constructor.
     */
    @SerializedName("tripStatus")
    private TripStatusInfo tripStatus;

    /**
     * Also excluded from the Parcel path, so it is null after a parcel round trip.
     */
    @SerializedName("vehicle")
    private VehicleAsset vehicle;

    @SerializedName("vehicleLiveData")
    private Object vehicleLiveData;

    @SerializedName("actualDistance")
    private String actualDistance;

    @SerializedName("coordinates")
    private String coordinates;

    /**
     * Boxed so that "no delay" (null) differs from a delay of 0. The Parcel format keeps that
     * difference with a presence byte.
     */
    @SerializedName("delayTime")
    private Integer delayTime;

    @SerializedName("favLocId")
    private String favLocId;

    @SerializedName("generatedRoute")
    private String generatedRoute;

    @SerializedName("isAlertEnabled")
    private Integer isAlertEnabled;

    @SerializedName("latitudeLongitudes")
    private String latitudeLongitudes;

    @SerializedName("locationName")
    private String locationName;

    @SerializedName("pointsName")
    private String pointsName;

    @SerializedName("routeSequence")
    private String routeSequence;

    @SerializedName("travelTime")
    private String travelTime;

    @SerializedName("tripDetailsId")
    private String tripDetailsId;

    @SerializedName("tripName")
    private String tripName;

    /**
     * Reads the thirteen parcelled fields in exactly the order writeToParcel writes them; the
     * Parcel has no field names, so any mismatch shifts every later value. The nine fields left
     * unread (createdDate, driver, the collection, the schedule and expiry times, tripStatus,
     * vehicle, vehicleLiveData) keep their default null.
     */
    public DateList(Parcel in)
    {
        tripName = in.readString();
        tripDetailsId = in.readString();
        // A presence byte of 0 means the writer stored null and no int follows. For any other byte
        // the next int is the value: delayTime 15 was written as byte 1 then int 15, and null as
        // byte 0 alone.
        if (in.readByte() == 0) {
            delayTime = null;
        } else {
            delayTime = in.readInt();
        }
        pointsName = in.readString();
        routeSequence = in.readString();
        latitudeLongitudes = in.readString();
        generatedRoute = in.readString();
        // Same presence-byte scheme as delayTime; reading an int after a 0 byte would consume the
        // next string's data.
        if (in.readByte() == 0) {
            isAlertEnabled = null;
        } else {
            isAlertEnabled = in.readInt();
        }
        actualDistance = in.readString();
        favLocId = in.readString();
        locationName = in.readString();
        coordinates = in.readString();
        travelTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActualDistance() {
        return this.actualDistance;
    }

    public String getCoordinates() {
        return this.coordinates;
    }

    public Object getCreatedDate() {
        return this.createdDate;
    }

    public Integer getDelayTime() {
        return this.delayTime;
    }

    public Object getDriver() {
        return this.driver;
    }

    public String getFavLocId() {
        return this.favLocId;
    }

    public String getGeneratedRoute() {
        return this.generatedRoute;
    }

    public Integer getIsAlertEnabled() {
        return this.isAlertEnabled;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list are seen by this object.
     */
    public List<Object> getItramsTripLogDetailsCollection() {
        return this.itramsTripLogDetailsCollection;
    }

    public String getLatitudeLongitudes() {
        return this.latitudeLongitudes;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public String getPointsName() {
        return this.pointsName;
    }

    public String getRouteSequence() {
        return this.routeSequence;
    }

    public String getTravelTime() {
        return this.travelTime;
    }

    public String getTripDetailsId() {
        return this.tripDetailsId;
    }

    public Object getTripExpiryDate() {
        return this.tripExpiryDate;
    }

    public String getTripName() {
        return this.tripName;
    }

    public Object getTripScheduledEndTime() {
        return this.tripScheduledEndTime;
    }

    public Object getTripScheduledStartTime() {
        return this.tripScheduledStartTime;
    }

    /**
     * Null when the JSON had no tripStatus, and always null on an instance rebuilt from a Parcel.
     */
    public TripStatusInfo getTripStatus() {
        return this.tripStatus;
    }

    public VehicleAsset getVehicle() {
        return this.vehicle;
    }

    public Object getVehicleLiveData() {
        return this.vehicleLiveData;
    }

    public void setActualDistance(String actualDistance)
    {
        this.actualDistance = actualDistance;
    }

    public void setCoordinates(String coordinates)
    {
        this.coordinates = coordinates;
    }

    public void setCreatedDate(Object createdDate)
    {
        this.createdDate = createdDate;
    }

    public void setDelayTime(Integer delayTime)
    {
        this.delayTime = delayTime;
    }

    public void setDriver(Object driver)
    {
        this.driver = driver;
    }

    public void setFavLocId(String favLocId)
    {
        this.favLocId = favLocId;
    }

    public void setGeneratedRoute(String generatedRoute)
    {
        this.generatedRoute = generatedRoute;
    }

    public void setIsAlertEnabled(Integer isAlertEnabled)
    {
        this.isAlertEnabled = isAlertEnabled;
    }

    public void setItramsTripLogDetailsCollection(List<Object> itramsTripLogDetailsCollection)
    {
        this.itramsTripLogDetailsCollection = itramsTripLogDetailsCollection;
    }

    public void setLatitudeLongitudes(String latitudeLongitudes)
    {
        this.latitudeLongitudes = latitudeLongitudes;
    }

    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }

    public void setPointsName(String pointsName)
    {
        this.pointsName = pointsName;
    }

    public void setRouteSequence(String routeSequence)
    {
        this.routeSequence = routeSequence;
    }

    public void setTravelTime(String travelTime)
    {
        this.travelTime = travelTime;
    }

    public void setTripDetailsId(String tripDetailsId)
    {
        this.tripDetailsId = tripDetailsId;
    }

    public void setTripExpiryDate(Object tripExpiryDate)
    {
        this.tripExpiryDate = tripExpiryDate;
    }

    public void setTripName(String tripName)
    {
        this.tripName = tripName;
    }

    public void setTripScheduledEndTime(Object tripScheduledEndTime)
    {
        this.tripScheduledEndTime = tripScheduledEndTime;
    }

    public void setTripScheduledStartTime(Object tripScheduledStartTime)
    {
        this.tripScheduledStartTime = tripScheduledStartTime;
    }

    public void setTripStatus(TripStatusInfo tripStatus)
    {
        this.tripStatus = tripStatus;
    }

    public void setVehicle(VehicleAsset vehicle)
    {
        this.vehicle = vehicle;
    }

    public void setVehicleLiveData(Object vehicleLiveData)
    {
        this.vehicleLiveData = vehicleLiveData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(tripName);
        parcel.writeString(tripDetailsId);
        // Writes a presence byte before the Integer because Parcel.writeInt takes a primitive.
        // Auto-unboxing a null delayTime there would throw NullPointerException.
        if (delayTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(delayTime);
        }
        parcel.writeString(pointsName);
        parcel.writeString(routeSequence);
        parcel.writeString(latitudeLongitudes);
        parcel.writeString(generatedRoute);
        // Same presence-byte scheme as delayTime, in the same position relative to the strings
        // that the reader expects.
        if (isAlertEnabled == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(isAlertEnabled);
        }
        parcel.writeString(actualDistance);
        parcel.writeString(favLocId);
        parcel.writeString(locationName);
        parcel.writeString(coordinates);
        parcel.writeString(travelTime);
    }
}
