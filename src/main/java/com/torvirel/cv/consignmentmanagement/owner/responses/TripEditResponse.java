/*
 * Describes one trip as returned for editing: identifiers, name, vehicle and driver ids and
 * objects, start and end coordinates with addresses, schedule times, status, notes, feedback, a
 * deviation-alert flag and the list of OrderResponse entries. Gson fills every field from its JSON
 * key, and the object crosses Android components as a Parcelable. writeToParcel writes twenty-one
 * items in a fixed sequence that differs from the field declaration order. The Parcel constructor
 * reads them back in exactly that sequence. It is the payload carried by
 * ConsignmentEditListResponse.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.consignmentmanagement.owner.models.Driver;

import java.util.List;

public class TripEditResponse implements Parcelable {
    public static final Parcelable.Creator<TripEditResponse> CREATOR = new TripEditResponseCreator();
    @SerializedName("orders")
    private List<OrderResponse> orders = null;
    @SerializedName("tripDetailsId")
    private String tripDetailsId;
    @SerializedName("tripName")
    private String tripName;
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
    @SerializedName("vehicleModel")
    private String vehicleModel;
    @SerializedName("notes")
    private String notes;
    @SerializedName("tripNumber")
    private String tripNumber;
    @SerializedName("tripStatus")
    private Integer tripStatus;
    @SerializedName("tripScheduledStartTime")
    private String tripScheduledStartTime;
    @SerializedName("tripScheduledEndTime")
    private String tripScheduledEndTime;
    @SerializedName("vehicle")
    private VehicleResponse vehicle;
    /**
     * Both driverId and the full Driver object are kept as separate keys from the reply; nothing
     * in this class keeps them in step.
     */
    @SerializedName("driver")
    private Driver driver;
    @SerializedName("feedback")
    private String feedback;
    @SerializedName("isDeviationAlertActive")
    private Boolean isDeviationAlertActive;

    public TripEditResponse() {
    }

    public TripEditResponse(Parcel in) {
        // Every readValue here must line up with the writeValue at the same position in
        // writeToParcel. For example, tripStatus is the fourteenth value written and the
        // fourteenth read. A read inserted above it would hand tripStatus the wrong value and
        // break every cast after it.
        this.tripDetailsId = (String) in.readValue(String.class.getClassLoader());
        this.tripName = (String) in.readValue(String.class.getClassLoader());
        this.vehId = (String) in.readValue(String.class.getClassLoader());
        this.driverId = (String) in.readValue(String.class.getClassLoader());
        this.startLocationlat = (Double) in.readValue(Double.class.getClassLoader());
        this.startLocationlon = (Double) in.readValue(Double.class.getClassLoader());
        this.startLocationAddress = (String) in.readValue(String.class.getClassLoader());
        this.endLocationlat = (Double) in.readValue(Double.class.getClassLoader());
        this.endLocationlon = (Double) in.readValue(Double.class.getClassLoader());
        this.endLocationAddress = (String) in.readValue(String.class.getClassLoader());
        this.vehicleModel = (String) in.readValue(String.class.getClassLoader());
        this.notes = (String) in.readValue(String.class.getClassLoader());
        this.tripNumber = (String) in.readValue(String.class.getClassLoader());
        this.tripStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList: it reads the element count, then builds
        // each element through OrderResponse.CREATOR, so no class name is stored per element. A
        // null list, written as a count of -1, comes back as null.
        this.orders = in.createTypedArrayList(OrderResponse.CREATOR);
        this.tripScheduledStartTime = (String) in.readValue(String.class.getClassLoader());
        this.tripScheduledEndTime = (String) in.readValue(String.class.getClassLoader());
        // readValue rebuilds VehicleResponse and Driver from the class name stored by writeValue,
        // using the given class loader to find that class.
        this.vehicle = (VehicleResponse) in.readValue(VehicleResponse.class.getClassLoader());
        this.driver = (Driver) in.readValue(Driver.class.getClassLoader());
        this.feedback = (String) in.readValue(String.class.getClassLoader());
        this.isDeviationAlertActive = (Boolean) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The getter drops the "is" prefix of the field. Gson still binds the JSON key
     * isDeviationAlertActive through the annotation on the field, not through this method name.
     */
    public Boolean getDeviationAlertActive() {
        return this.isDeviationAlertActive;
    }

    public Driver getDriver() {
        return this.driver;
    }

    public String getDriverId() {
        return this.driverId;
    }

    public String getEndLocationAddress() {
        return this.endLocationAddress;
    }

    public Double getEndLocationlat() {
        return this.endLocationlat;
    }

    public Double getEndLocationlon() {
        return this.endLocationlon;
    }

    public String getFeedback() {
        return this.feedback;
    }

    public String getNotes() {
        return this.notes;
    }

    public List<OrderResponse> getOrders() {
        return this.orders;
    }

    public String getStartLocationAddress() {
        return this.startLocationAddress;
    }

    public Double getStartLocationlat() {
        return this.startLocationlat;
    }

    public Double getStartLocationlon() {
        return this.startLocationlon;
    }

    public String getTripDetailsId() {
        return this.tripDetailsId;
    }

    public String getTripName() {
        return this.tripName;
    }

    public String getTripNumber() {
        return this.tripNumber;
    }

    public String getTripScheduledEndTime() {
        return this.tripScheduledEndTime;
    }

    public String getTripScheduledStartTime() {
        return this.tripScheduledStartTime;
    }

    public Integer getTripStatus() {
        return this.tripStatus;
    }

    public String getVehId() {
        return this.vehId;
    }

    public VehicleResponse getVehicle() {
        return this.vehicle;
    }

    public String getVehicleModel() {
        return this.vehicleModel;
    }

    public void setDeviationAlertActive(Boolean deviationAlertActive) {
        this.isDeviationAlertActive = deviationAlertActive;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setEndLocationAddress(String endLocationAddress) {
        this.endLocationAddress = endLocationAddress;
    }

    public void setEndLocationlat(Double endLocationlat) {
        this.endLocationlat = endLocationlat;
    }

    public void setEndLocationlon(Double endLocationlon) {
        this.endLocationlon = endLocationlon;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrders(List<OrderResponse> orders) {
        this.orders = orders;
    }

    public void setStartLocationAddress(String startLocationAddress) {
        this.startLocationAddress = startLocationAddress;
    }

    public void setStartLocationlat(Double startLocationlat) {
        this.startLocationlat = startLocationlat;
    }

    public void setStartLocationlon(Double startLocationlon) {
        this.startLocationlon = startLocationlon;
    }

    public void setTripDetailsId(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public void setTripNumber(String tripNumber) {
        this.tripNumber = tripNumber;
    }

    public void setTripScheduledEndTime(String tripScheduledEndTime) {
        this.tripScheduledEndTime = tripScheduledEndTime;
    }

    public void setTripScheduledStartTime(String tripScheduledStartTime) {
        this.tripScheduledStartTime = tripScheduledStartTime;
    }

    public void setTripStatus(Integer tripName) {
        this.tripStatus = tripName;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public void setVehicle(VehicleResponse vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.tripDetailsId);
        dest.writeValue(this.tripName);
        dest.writeValue(this.vehId);
        dest.writeValue(this.driverId);
        dest.writeValue(this.startLocationlat);
        dest.writeValue(this.startLocationlon);
        dest.writeValue(this.startLocationAddress);
        dest.writeValue(this.endLocationlat);
        dest.writeValue(this.endLocationlon);
        dest.writeValue(this.endLocationAddress);
        dest.writeValue(this.vehicleModel);
        dest.writeValue(this.notes);
        dest.writeValue(this.tripNumber);
        dest.writeValue(this.tripStatus);
        // Written with writeTypedList rather than writeValue, so each order's own writeToParcel is
        // called without a class-name header. The read side must use createTypedArrayList with
        // OrderResponse.CREATOR at the same position.
        dest.writeTypedList(this.orders);
        dest.writeValue(this.tripScheduledStartTime);
        dest.writeValue(this.tripScheduledEndTime);
        // writeValue on these Parcelables writes their class name followed by their own fields,
        // which lets readValue pick the right creator when unparceling.
        dest.writeValue(this.vehicle);
        dest.writeValue(this.driver);
        dest.writeValue(this.feedback);
        dest.writeValue(this.isDeviationAlertActive);
    }
}
