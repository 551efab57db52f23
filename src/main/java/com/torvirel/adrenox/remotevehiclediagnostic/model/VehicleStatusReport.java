/*
 * Holds a flat vehicle status report that Gson fills from seventeen JSON keys: identity and
 * registration details, document statuses, fluid and battery levels, usage times and counts,
 * odometer and location. Every field is a String, including values that read as numbers, so this
 * class does no parsing, unit handling or validation. Each getter returns exactly what the server
 * sent, or null for a missing key.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.model;

import com.google.gson.annotations.SerializedName;

public final class VehicleStatusReport {

    /** Vehicle Identification Number (VIN). */
    @SerializedName("vin")
    private String vin;

    /** Engine Idling Time. */
    @SerializedName("engineIdlingTime")
    private String engineIdlingTime;

    /** AC (Air Conditioning) On Time. */
    @SerializedName("acOnTime")
    private String acOnTime;

    /** Fuel Level. */
    @SerializedName("fuelLevel")
    private String fuelLevel;

    /** Registration Number. */
    @SerializedName("registrationNumber")
    private String registrationNumber;

    /** Insurance Status. */
    @SerializedName("insurance")
    private String insurance;

    /** Pollution Under Control (PUC) Status. */
    @SerializedName("puc")
    private String puc;

    /** Vehicle Registration Certificate (RC). */
    @SerializedName("registrationCertificate")
    private String registrationCertificate;

    /** Battery Voltage. */
    @SerializedName("batteryVoltage")
    private String batteryVoltage;

    /** Diesel Exhaust Fluid (DEF) Level. */
    @SerializedName("defLevel")
    private String defLevel;

    /** Diesel Particulate Filter (DPF) Lamp Status. */
    @SerializedName("dpfLampStatus")
    private String dpfLampStatus;

    /** Total driving time by the driver. */
    @SerializedName("totalDriverTime")
    private String totalDriverTime;

    /** Total engine operational time. */
    @SerializedName("totalEngineTime")
    private String totalEngineTime;

    /** Number of times the brakes have been applied. */
    @SerializedName("numberOfBrakeApplications")
    private String numberOfBrakeApplications;

    /** Number of engine start cycles. */
    @SerializedName("numberOfEngineStarts")
    private String numberOfEngineStarts;

    /** Current reading of the vehicle's odometer. */
    @SerializedName("currentOdometer")
    private String currentOdometer;

    /** Location of the vehicle. */
    @SerializedName("location")
    private String location;

    // --- Getters ---

    public String getVin() { return vin; }
    public String getEngineIdlingTime() { return engineIdlingTime; }
    public String getAcOnTime() { return acOnTime; }
    /**
     * Numeric-looking values such as this come back as text: a fuel level of "45.5" must be parsed
     * by the caller, for example with Double.parseDouble, after a null check, since
     * parseDouble(null) throws NullPointerException.
     */
    public String getFuelLevel() { return fuelLevel; }
    public String getRegistrationNumber() { return registrationNumber; }
    public String getInsurance() { return insurance; }
    public String getPuc() { return puc; }
    public String getRegistrationCertificate() { return registrationCertificate; }
    /**
     * The same holds for voltage: "12.6" stays a string, and text with a unit attached would make
     * Double.parseDouble throw NumberFormatException.
     */
    public String getBatteryVoltage() { return batteryVoltage; }
    public String getDefLevel() { return defLevel; }
    public String getDpfLampStatus() { return dpfLampStatus; }
    public String getTotalDriverTime() { return totalDriverTime; }
    public String getTotalEngineTime() { return totalEngineTime; }
    /**
     * Counts are strings too; Integer.parseInt("1200") gives 1200, but "1,200" or "12.0" throws
     * NumberFormatException.
     */
    public String getNumberOfBrakeApplications() { return numberOfBrakeApplications; }
    public String getNumberOfEngineStarts() { return numberOfEngineStarts; }
    /**
     * The odometer value is stored as sent, with no unit conversion and no check that it only
     * grows.
     */
    public String getCurrentOdometer() { return currentOdometer; }
    /**
     * Location is a single string, not separate coordinates, so splitting it depends on whatever
     * format the server uses.
     */
    public String getLocation() { return location; }

    // --- Setters ---

    public void setVin(String vin) { this.vin = vin; }
    /**
     * Setters store values as given with no trimming or checks; Gson does not call them when
     * parsing, since it writes fields directly.
     */
    public void setEngineIdlingTime(String engineIdlingTime) { this.engineIdlingTime = engineIdlingTime; }
    public void setAcOnTime(String acOnTime) { this.acOnTime = acOnTime; }
    public void setFuelLevel(String fuelLevel) { this.fuelLevel = fuelLevel; }
    public void setRegistrationNumber(String registrationNumber) { this.registrationNumber = registrationNumber; }
    public void setInsurance(String insurance) { this.insurance = insurance; }
    public void setPuc(String puc) { this.puc = puc; }
    public void setRegistrationCertificate(String registrationCertificate) { this.registrationCertificate = registrationCertificate; }
    public void setBatteryVoltage(String batteryVoltage) { this.batteryVoltage = batteryVoltage; }
    public void setDefLevel(String defLevel) { this.defLevel = defLevel; }
    public void setDpfLampStatus(String dpfLampStatus) { this.dpfLampStatus = dpfLampStatus; }
    public void setTotalDriverTime(String totalDriverTime) { this.totalDriverTime = totalDriverTime; }
    public void setTotalEngineTime(String totalEngineTime) { this.totalEngineTime = totalEngineTime; }
    public void setNumberOfBrakeApplications(String numberOfBrakeApplications) { this.numberOfBrakeApplications = numberOfBrakeApplications; }
    public void setNumberOfEngineStarts(String numberOfEngineStarts) { this.numberOfEngineStarts = numberOfEngineStarts; }
    public void setCurrentOdometer(String currentOdometer) { this.currentOdometer = currentOdometer; }
    /**
     * Passing null clears the location, matching the state after parsing a report without that
     * key.
     */
    public void setLocation(String location) { this.location = location; }
}
