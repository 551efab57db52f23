/*
 * Groups the alert records of one reply by alert type, with each list bound by Gson to the JSON
 * key in its annotation, and moves all eighteen lists to and from a Parcel. The parcel layout is
 * positional: writeToParcel writes the lists in a fixed order, and the Parcel constructor reads
 * them back in that same order, which differs from the order the fields are declared in. A list
 * whose key is absent from the JSON stays null, and a null list is written and read back as null,
 * so callers of the getters must handle null as well as empty.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Alerts implements Parcelable
{

    /**
     * Keys contain spaces and must match the JSON text exactly, including case; a key that differs
     * leaves its list null.
     */
    @SerializedName("Low Fuel Alert")
    private List<LowFuelAlert> lowFuelAlert = null;
    @SerializedName("Engine Idle Alert")
    private List<EngineIdleAlert> engineIdleAlert = null;
    @SerializedName("Geofence Exit Alert")
    private List<GeofenceExitAlert> geofenceExitAlert = null;
    @SerializedName("Geofence Entry Alert")
    private List<GeofenceEntryAlert> geofenceEntryAlert = null;
    @SerializedName("Over Speed Alert")
    private List<OverSpeedAlert> overSpeedAlert = null;
    @SerializedName("Vehicle Stop Alert")
    private List<VehicleStopAlert> vehicleStopAlert = null;
    @SerializedName("Vehicle Start Alert")
    private List<VehicleStartAlert> vehicleStartAlert = null;
    @SerializedName("Connected Car Device Unplugged Alert")
    private List<DeviceUnPlugAlert> deviceUnplugAlert = null;
    @SerializedName("High Engine Temperature Alert")
    private List<HighEngineTemperatureAlert> highEngineTemperatureAlert = null;
    /**
     * From here on, each list uses HighEngineTemperatureAlert as its element type, whatever key it
     * is bound to. Its entries are therefore parsed into that class's fields and parcelled with
     * that class's CREATOR.
     */
    @SerializedName("Fuel Pilferage Alert")
    private List<HighEngineTemperatureAlert> fuelPilferageAlert = null;
    @SerializedName("Harsh Cornering")
    private List<HighEngineTemperatureAlert> mHarshCornering = null;
    @SerializedName("Aggressive Acceleration")
    private List<HighEngineTemperatureAlert> mAggressiveAcceleration = null;
    @SerializedName("Harsh Braking")
    private List<HighEngineTemperatureAlert> mSuddenBraking = null;


    @SerializedName("Time Fence Alert")
    private List<HighEngineTemperatureAlert> timeFenceAlert = null;
    @SerializedName("Route Deviation Alert")
    private List<HighEngineTemperatureAlert> routeDeviation = null;
    @SerializedName("Route Rejoined")
    private List<HighEngineTemperatureAlert> routeRejoined = null;

    @SerializedName("Vehicle Checklist")
    private List<HighEngineTemperatureAlert> vehicleChecklist = null;
    @SerializedName("Vehicle Health Status Alert")
    private List<HighEngineTemperatureAlert> vehicleHealthStatusAlert = null;


    /**
     * Android looks up this static CREATOR field by name to rebuild Alerts objects from a Parcel,
     * so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Alerts> CREATOR = new AlertsCreator();

    /**
     * Constructor with no arguments, for filling the lists through the setters or through Gson;
     * every list starts as null.
     */
    public Alerts() {
    }

    // Read order must match the write order in writeToParcel
    public Alerts( Parcel in ) {
        // Each createTypedArrayList call consumes one list written by writeTypedList and builds
        // every element with the given CREATOR. A list that was written as null comes back as
        // null, not empty.
        lowFuelAlert = in.createTypedArrayList( LowFuelAlert.CREATOR );
        engineIdleAlert = in.createTypedArrayList( EngineIdleAlert.CREATOR );
        geofenceExitAlert = in.createTypedArrayList( GeofenceExitAlert.CREATOR );
        geofenceEntryAlert = in.createTypedArrayList( GeofenceEntryAlert.CREATOR );
        overSpeedAlert = in.createTypedArrayList( OverSpeedAlert.CREATOR );
        vehicleStopAlert = in.createTypedArrayList( VehicleStopAlert.CREATOR );
        vehicleStartAlert = in.createTypedArrayList( VehicleStartAlert.CREATOR );
        deviceUnplugAlert = in.createTypedArrayList( DeviceUnPlugAlert.CREATOR );
        highEngineTemperatureAlert = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );
        // fuelPilferageAlert and every later list are rebuilt with
        // HighEngineTemperatureAlert.CREATOR, matching their declared element type.
        fuelPilferageAlert = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );
        // Sudden braking is read before harsh cornering and aggressive acceleration, mirroring
        // writeToParcel rather than the field declarations. These lists share one element type, so
        // swapping two reads would silently move records from one alert type's list into
        // another's.
        mSuddenBraking = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );
        mHarshCornering = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );
        mAggressiveAcceleration = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );


        timeFenceAlert = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );
        routeDeviation = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );
        routeRejoined = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );


        vehicleChecklist = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );
        vehicleHealthStatusAlert = in.createTypedArrayList( HighEngineTemperatureAlert.CREATOR );
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the list bound to the Aggressive Acceleration key, or null if the reply had none.
     * The field itself is returned, so any change the caller makes affects this object.
     */
    public List<HighEngineTemperatureAlert> getAggressiveAccelerationAlert() {
        return mAggressiveAcceleration;
    }

    public List<DeviceUnPlugAlert> getDeviceUnplugAlert() {
        return deviceUnplugAlert;
    }

    public List<EngineIdleAlert> getEngineIdleAlert() {
        return engineIdleAlert;
    }

    public List<HighEngineTemperatureAlert> getFuelPilferageAlert() {
        return fuelPilferageAlert;
    }

    public List<GeofenceEntryAlert> getGeofenceEntryAlert() {
        return geofenceEntryAlert;
    }

    public List<GeofenceExitAlert> getGeofenceExitAlert() {
        return geofenceExitAlert;
    }



    public List<HighEngineTemperatureAlert> getHarshCorneringAlert() {
        return mHarshCornering;
    }

    public List<HighEngineTemperatureAlert> getHighEngineTemperatureAlert() {
        return highEngineTemperatureAlert;
    }

    public List<LowFuelAlert> getLowFuelAlert() {
        return lowFuelAlert;
    }

    public List<OverSpeedAlert> getOverSpeedAlert() {
        return overSpeedAlert;
    }

    public List<HighEngineTemperatureAlert> getRouteDeviation() {
        return routeDeviation;
    }

    public List<HighEngineTemperatureAlert> getRouteRejoined() {
        return routeRejoined;
    }

    /**
     * Returns the list bound to the Harsh Braking key.
     */
    public List<HighEngineTemperatureAlert> getSuddenBrakingAlert() {
        return mSuddenBraking;
    }

    public List<HighEngineTemperatureAlert> getTimeFenceAlert() {
        return timeFenceAlert;
    }

    public List<HighEngineTemperatureAlert> getVehicleChecklist() {
        return vehicleChecklist;
    }

    public List<HighEngineTemperatureAlert> getVehicleHealthStatusAlert() {
        return vehicleHealthStatusAlert;
    }

    public List<VehicleStartAlert> getVehicleStartAlert() {
        return vehicleStartAlert;
    }

    public List<VehicleStopAlert> getVehicleStopAlert() {
        return vehicleStopAlert;
    }

    /**
     * Setters store the caller's list reference directly, so later changes to that list show
     * through the getters and in any later writeToParcel.
     */
    public void setAggressiveAccelerationAlert(List<HighEngineTemperatureAlert> aggressiveAccelerationAlert) {
        this.mAggressiveAcceleration = aggressiveAccelerationAlert;
    }

    public void setDeviceUnplugAlert(List<DeviceUnPlugAlert> deviceUnplugAlert) {
        this.deviceUnplugAlert = deviceUnplugAlert;
    }

    public void setEngineIdleAlert(List<EngineIdleAlert> engineIdleAlert) {
        this.engineIdleAlert = engineIdleAlert;
    }

    public void setFuelPilferageAlert(List<HighEngineTemperatureAlert> fuelPilferageAlert) {
        this.fuelPilferageAlert = fuelPilferageAlert;
    }

    public void setGeofenceEntryAlert(List<GeofenceEntryAlert> geofenceEntryAlert) {
        this.geofenceEntryAlert = geofenceEntryAlert;
    }

    public void setGeofenceExitAlert(List<GeofenceExitAlert> geofenceExitAlert) {
        this.geofenceExitAlert = geofenceExitAlert;
    }

    public void setHarshCorneringAlert(List<HighEngineTemperatureAlert> harshCorneringAlert) {
        this.mHarshCornering = harshCorneringAlert;
    }

    public void setHighEngineTemperatureAlert(List<HighEngineTemperatureAlert> highEngineTemperatureAlert) {
        this.highEngineTemperatureAlert = highEngineTemperatureAlert;
    }

    public void setLowFuelAlert(List<LowFuelAlert> lowFuelAlert) {
        this.lowFuelAlert = lowFuelAlert;
    }

    public void setOverSpeedAlert(List<OverSpeedAlert> overSpeedAlert) {
        this.overSpeedAlert = overSpeedAlert;
    }

    public void setRouteDeviation(List<HighEngineTemperatureAlert> routeDeviation) {
        this.routeDeviation = routeDeviation;
    }

    public void setRouteRejoined(List<HighEngineTemperatureAlert> routeRejoined) {
        this.routeRejoined = routeRejoined;
    }

    public void setSuddenBrakingAlert(List<HighEngineTemperatureAlert> suddenBrakingAlert) {
        this.mSuddenBraking = suddenBrakingAlert;
    }

    public void setTimeFenceAlert(List<HighEngineTemperatureAlert> timeFenceAlert) {
        this.timeFenceAlert = timeFenceAlert;
    }

    public void setVehicleChecklist(List<HighEngineTemperatureAlert> vehicleChecklist) {
        this.vehicleChecklist = vehicleChecklist;
    }

    public void setVehicleHealthStatusAlert(List<HighEngineTemperatureAlert> vehicleHealthStatusAlert) {
        this.vehicleHealthStatusAlert = vehicleHealthStatusAlert;
    }

    public void setVehicleStartAlert(List<VehicleStartAlert> vehicleStartAlert) {
        this.vehicleStartAlert = vehicleStartAlert;
    }

    public void setVehicleStopAlert(List<VehicleStopAlert> vehicleStopAlert) {
        this.vehicleStopAlert = vehicleStopAlert;
    }

    /**
     * Writes the eighteen lists in the order the Parcel constructor reads them. writeTypedList
     * stores each list's size and then every element through that element's own writeToParcel, and
     * a null list is recorded as a marker that reads back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeTypedList( lowFuelAlert );
        dest.writeTypedList( engineIdleAlert );
        dest.writeTypedList( geofenceExitAlert );
        dest.writeTypedList( geofenceEntryAlert );
        dest.writeTypedList( overSpeedAlert );
        dest.writeTypedList( vehicleStopAlert );
        dest.writeTypedList( vehicleStartAlert );
        dest.writeTypedList( deviceUnplugAlert );
        dest.writeTypedList( highEngineTemperatureAlert );
        dest.writeTypedList( fuelPilferageAlert);
        // These three follow the braking, cornering, acceleration order that the constructor
        // repeats. A new alert list must be added at the same position in both methods.
        dest.writeTypedList(mSuddenBraking);
        dest.writeTypedList(mHarshCornering);
        dest.writeTypedList(mAggressiveAcceleration);
        dest.writeTypedList(timeFenceAlert);
        dest.writeTypedList(routeDeviation);
        dest.writeTypedList(routeRejoined);
        dest.writeTypedList(vehicleChecklist);
        dest.writeTypedList(vehicleHealthStatusAlert);
    }

}
