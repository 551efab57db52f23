/*
 * Holds one integer per alert category, with each value keyed by a human-readable JSON label, and
 * can carry the whole set through an Android Parcel. Gson maps each spaced label onto its field
 * through SerializedName, starting from the no-argument constructor. writeToParcel and the Parcel
 * constructor move the 18 values in one fixed order, because a Parcel stores values by position
 * and not by name. Field names, JSON labels and accessor names do not always line up, so a
 * maintainer should search by the annotation value when tracing a key.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class Headers implements Parcelable{
    /**
     * The JSON labels contain spaces, so these annotations are the only link between a key and its
     * field. Every value is an Integer rather than an int, so a key absent from the response stays
     * null instead of becoming 0.
     */
    @SerializedName("Geofence Exit Alert")
    private Integer geofenceExitAlert;

    @SerializedName("Geofence Entry Alert")
    private Integer geofenceEntryAlert;


    @SerializedName("Engine Idle Alert")
    private Integer engineIdleAlert;

    @SerializedName("Low Fuel Alert")
    private Integer lowFuelAlert;

    @SerializedName("Over Speed Alert")
    private Integer overSpeedAlert;

    @SerializedName("Vehicle Stop Alert")
    private Integer vehicleStopAlert;

    @SerializedName("Vehicle Start Alert")
    private Integer vehicleStartAlert;

    /**
     * The label "Connected Car Device Unplugged Alert" maps to the shorter field and accessor name
     * deviceUnplugAlert.
     */
    @SerializedName("Connected Car Device Unplugged Alert")
    private Integer deviceUnplugAlert;


    @SerializedName("High Engine Temperature Alert")
    private Integer highEngineTemperatureAlert;

    /**
     * This field and the next two use an m prefix, and their accessors append Alert instead, for
     * example getHarshCorneringAlert.
     */
    @SerializedName("Harsh Cornering")
    private Integer mHarshCornering;

    @SerializedName("Aggressive Acceleration")
    private Integer mAggressiveAcceleration;

    /**
     * The JSON label "Harsh Braking" is stored here and exposed as getSuddenBrakingAlert and
     * setSuddenBrakingAlert. Searching the accessors for "braking" alone will not show this link.
     */
    @SerializedName("Harsh Braking")
    private Integer mSuddenBraking;

    @SerializedName("Fuel Pilferage Alert")
    private Integer fuelPilferageAlert;

    @SerializedName("Time Fence Alert")
    private Integer timeFenceAlert;

    /**
     * The label ends in "Alert", but the field and accessors are named routeDeviation.
     */
    @SerializedName("Route Deviation Alert")
    private Integer routeDeviation;

    @SerializedName("Route Rejoined")
    private Integer routeRejoined;

    @SerializedName("Vehicle Checklist")
    private Integer vehicleChecklist;

    @SerializedName("Vehicle Health Status Alert")
    private Integer vehicleHealthStatusAlert;

    /**
     * Reads the 18 Integers in the same order writeToParcel wrote them. Because every slot has the
     * same type, a mismatch fails silently instead of throwing. For example, if a new write is
     * inserted after lowFuelAlert without a matching read, overSpeedAlert receives the new value
     * and every later field shifts by one. A null that was written comes back as null.
     */
    public Headers(Parcel in) {
        geofenceExitAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        geofenceEntryAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        engineIdleAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        lowFuelAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        overSpeedAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleStopAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleStartAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        deviceUnplugAlert = (Integer) in.readValue(Integer.class.getClassLoader());

        highEngineTemperatureAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        mHarshCornering = (Integer) in.readValue(Integer.class.getClassLoader());
        mAggressiveAcceleration = (Integer) in.readValue(Integer.class.getClassLoader());
        mSuddenBraking = (Integer) in.readValue(Integer.class.getClassLoader());

        fuelPilferageAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        timeFenceAlert = (Integer) in.readValue(Integer.class.getClassLoader());
        routeDeviation = (Integer) in.readValue(Integer.class.getClassLoader());
        routeRejoined = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleChecklist = (Integer) in.readValue(Integer.class.getClassLoader());

        vehicleHealthStatusAlert = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public Headers() {
    }

    /**
     *
     * @return
     * The geofenceExitAlert
     */
    public Integer getGeofenceExitAlert() {
        return geofenceExitAlert;
    }

    /**
     *
     * @param geofenceExitAlert
     * The Geofence Exit Alert
     */
    public void setGeofenceExitAlert(Integer geofenceExitAlert) {
        this.geofenceExitAlert = geofenceExitAlert;
    }

    /**
     *
     * @return
     * The geofenceEntryAlert
     */
    public Integer getGeofenceEntryAlert() {
        return geofenceEntryAlert;
    }

    /**
     *
     * @param geofenceEntryAlert
     * The Geofence Entry Alert
     */
    public void setGeofenceEntryAlert(Integer geofenceEntryAlert) {
        this.geofenceEntryAlert = geofenceEntryAlert;
    }

    /**
     *
     * @return
     * The engineIdleAlert
     */
    public Integer getEngineIdleAlert() {
        return engineIdleAlert;
    }

    /**
     *
     * @param engineIdleAlert
     * The Engine Idle Alert
     */
    public void setEngineIdleAlert(Integer engineIdleAlert) {
        this.engineIdleAlert = engineIdleAlert;
    }

    /**
     *
     * @return
     * The lowFuelAlert
     */
    public Integer getLowFuelAlert() {
        return lowFuelAlert;
    }

    /**
     *
     * @param lowFuelAlert
     * The Low Fuel Alert
     */
    public void setLowFuelAlert(Integer lowFuelAlert) {
        this.lowFuelAlert = lowFuelAlert;
    }

    /**
     *
     * @return
     * The overSpeedAlert
     */
    public Integer getOverSpeedAlert() {
        return overSpeedAlert;
    }

    /**
     *
     * @param overSpeedAlert
     * The Over Speed Alert
     */
    public void setOverSpeedAlert(Integer overSpeedAlert) {
        this.overSpeedAlert = overSpeedAlert;
    }

    /**
     *
     * @return
     * The vehicleStopAlert
     */
    public Integer getVehicleStopAlert() {
        return vehicleStopAlert;
    }

    /**
     *
     * @param vehicleStopAlert
     * The Vehicle Stop Alert
     */
    public void setVehicleStopAlert(Integer vehicleStopAlert) {
        this.vehicleStopAlert = vehicleStopAlert;
    }

    /**
     *
     * @return
     * The vehicleStartAlert
     */
    public Integer getVehicleStartAlert() {
        return vehicleStartAlert;
    }

    /**
     *
     * @param vehicleStartAlert
     * The Vehicle Start Alert
     */
    public void setVehicleStartAlert(Integer vehicleStartAlert) {
        this.vehicleStartAlert = vehicleStartAlert;
    }

    /**
     *
     * @return
     * The deviceUnplugAlert
     */
    public Integer getDeviceUnplugAlert() {
        return deviceUnplugAlert;
    }

    /**
     *
     * @param deviceUnplugAlert
     * The Connected Car Device Unplugged Alert
     */
    public void setDeviceUnplugAlert(Integer deviceUnplugAlert) {
        this.deviceUnplugAlert = deviceUnplugAlert;
    }

    /**
     * Accessors from here on carry no Javadoc, but they behave like the ones above: they return or
     * replace the stored Integer. Callers that unbox the result to an int get a
     * NullPointerException when the key was missing.
     */
    public Integer getHighEngineTemperatureAlert() {
        return highEngineTemperatureAlert;
    }

    public void setHighEngineTemperatureAlert(Integer highEngineTemperatureAlert) {
        this.highEngineTemperatureAlert = highEngineTemperatureAlert;
    }

    /**
     * Returns the value read from the "Harsh Cornering" label.
     */
    public Integer getHarshCorneringAlert() {
        return mHarshCornering;
    }

    public void setHarshCorneringAlert(Integer harshCorneringAlert) {
        mHarshCornering = harshCorneringAlert;
    }

    /**
     * Returns the value read from the "Aggressive Acceleration" label.
     */
    public Integer getAggressiveAccelerationAlert() {
        return mAggressiveAcceleration;
    }

    public void setAggressiveAccelerationAlert(Integer aggressiveAccelerationAlert) {
        mAggressiveAcceleration = aggressiveAccelerationAlert;
    }

    public Integer getSuddenBrakingAlert() {
        return mSuddenBraking;
    }

    public void setSuddenBrakingAlert(Integer suddenBrakingAlert) {
        mSuddenBraking = suddenBrakingAlert;
    }

    public Integer getFuelPilferageAlert() {
        return fuelPilferageAlert;
    }

    public void setFuelPilferageAlert(Integer fuelPilferageAlert) {
        this.fuelPilferageAlert = fuelPilferageAlert;
    }

    public Integer getTimeFenceAlert() {
        return timeFenceAlert;
    }

    public void setTimeFenceAlert(Integer timeFenceAlert) {
        this.timeFenceAlert = timeFenceAlert;
    }

    /**
     * Returns the value read from the "Route Deviation Alert" label.
     */
    public Integer getRouteDeviation() {
        return routeDeviation;
    }

    public void setRouteDeviation(Integer routeDeviation) {
        this.routeDeviation = routeDeviation;
    }

    /**
     * Returns the value read from the "Route Rejoined" label, which has no Alert suffix in the
     * JSON.
     */
    public Integer getRouteRejoined() {
        return routeRejoined;
    }

    public void setRouteRejoined(Integer routeRejoined) {
        this.routeRejoined = routeRejoined;
    }

    /**
     * Returns the value read from the "Vehicle Checklist" label.
     */
    public Integer getVehicleChecklist() {
        return vehicleChecklist;
    }

    public void setVehicleChecklist(Integer vehicleChecklist) {
        this.vehicleChecklist = vehicleChecklist;
    }

    public Integer getVehicleHealthStatusAlert() {
        return vehicleHealthStatusAlert;
    }

    public void setVehicleHealthStatusAlert(Integer vehicleHealthStatusAlert) {
        this.vehicleHealthStatusAlert = vehicleHealthStatusAlert;
    }

    /**
     * Zero means no file descriptors are included in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static field by name to rebuild Headers from a Parcel. newArray returns
     * an array of the requested size whose slots start as null.
     */
    public static final Creator<Headers> CREATOR = new Creator<Headers>() {
        @Override
        public Headers createFromParcel(Parcel in) {
            return new Headers(in);
        }

        @Override
        public Headers[] newArray(int size) {
            return new Headers[size];
        }
    };

    /**
     * Writes the 18 values in the exact order the Parcel constructor reads them, in the same
     * grouping as the fields. Any field added to the class must be appended at the same position
     * in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(geofenceExitAlert);
        dest.writeValue(geofenceEntryAlert);
        dest.writeValue(engineIdleAlert);
        dest.writeValue(lowFuelAlert);
        dest.writeValue(overSpeedAlert);
        dest.writeValue(vehicleStopAlert);
        dest.writeValue(vehicleStartAlert);
        dest.writeValue(deviceUnplugAlert);

        dest.writeValue(highEngineTemperatureAlert);
        dest.writeValue(mHarshCornering);
        dest.writeValue(mAggressiveAcceleration);
        dest.writeValue(mSuddenBraking);

        dest.writeValue(fuelPilferageAlert);
        dest.writeValue(timeFenceAlert);
        dest.writeValue(routeDeviation);
        dest.writeValue(routeRejoined);
        dest.writeValue(vehicleChecklist);

        dest.writeValue(vehicleHealthStatusAlert);
    }
}
