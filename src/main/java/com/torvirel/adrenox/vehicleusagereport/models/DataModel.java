/*
 * Holds one report record's metrics, filled from JSON by Gson through the @SerializedName keys or
 * rebuilt from an Android Parcel. Every field is a boxed type, so a key missing from the JSON
 * leaves null, and writeValue/readValue carry that null across a parcel unchanged. The Parcel
 * constructor and writeToParcel must handle the same 25 fields in the same order and with the same
 * types, so any change to the field list has to be made in both places at matching positions.
 */
package com.torvirel.adrenox.vehicleusagereport.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataModel implements Parcelable
{

    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("distanceCovered")
    private Integer distanceCovered;
    @SerializedName("ecoScore")
    private Integer ecoScore;
    @SerializedName("tripDuration")
    private String tripDuration;
    @SerializedName("avgfuelEconomy")
    private Integer avgfuelEconomy;
    @SerializedName("topSpeed")
    private Integer topSpeed;
    /**
     * speed, gearSelection and fuelfilled are Double while the other numbers are Integer; Gson
     * rejects a JSON value like 12.5 for an Integer field, and because writeValue tags each value
     * with its runtime type, changing one of these types also changes the cast the Parcel
     * constructor needs.
     */
    @SerializedName("speed")
    private Double speed;
    @SerializedName("gearSelection")
    private Double gearSelection;
    @SerializedName("fuelfilled")
    private Double fuelfilled;
    @SerializedName("avgSpeed")
    private Integer avgSpeed;
    @SerializedName("acceleration")
    private Integer acceleration;
    @SerializedName("idletime")
    private Integer idletime;
    @SerializedName("idling")
    private Integer idling;
    @SerializedName("gearUtilization1")
    private Integer gearUtilization1;
    @SerializedName("gearUtilization2")
    private Integer gearUtilization2;
    @SerializedName("gearUtilization3")
    private Integer gearUtilization3;
    @SerializedName("gearUtilization4")
    private Integer gearUtilization4;
    @SerializedName("gearUtilization5")
    private Integer gearUtilization5;
    @SerializedName("gearUtilization6")
    private Integer gearUtilization6;
    @SerializedName("gearUtilizationN")
    private Integer gearUtilizationN;
    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("transmissionType")
    private String transmissionType;
    @SerializedName("alertCount")
    private Integer alertCount;
    @SerializedName("autotriggerFlagStatus")
    private Integer autotriggerFlagStatus;

    /**
     * Getters return the stored boxed value, which is null whenever the JSON or parcel lacked it;
     * assigning the result straight to an int, e.g. int a = getAcceleration(), then throws
     * NullPointerException.
     */
    public Integer getAcceleration() {
        return acceleration;
    }

    public Integer getAlertCount() {
        return alertCount;
    }

    public Integer getAutotriggerFlagStatus() {
        return autotriggerFlagStatus;
    }

    public Integer getAvgSpeed() {
        return avgSpeed;
    }

    public Integer getAvgfuelEconomy() {
        return avgfuelEconomy;
    }

    public Integer getDistanceCovered() {
        return distanceCovered;
    }

    public Integer getEcoScore() {
        return ecoScore;
    }

    public String getEndTime() {
        return endTime;
    }

    public Double getFuelfilled() {
        return fuelfilled;
    }

    public Double getGearSelection() {
        return gearSelection;
    }

    public Integer getGearUtilization1() {
        return gearUtilization1;
    }

    public Integer getGearUtilization2() {
        return gearUtilization2;
    }

    public Integer getGearUtilization3() {
        return gearUtilization3;
    }

    public Integer getGearUtilization4() {
        return gearUtilization4;
    }

    public Integer getGearUtilization5() {
        return gearUtilization5;
    }

    public Integer getGearUtilization6() {
        return gearUtilization6;
    }

    public Integer getGearUtilizationN() {
        return gearUtilizationN;
    }

    public Integer getIdletime() {
        return idletime;
    }

    public Integer getIdling() {
        return idling;
    }

    public Double getSpeed() {
        return speed;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getTopSpeed() {
        return topSpeed;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * Setters store the argument as given, null included, with no range or format check; whatever
     * is set here is what writeToParcel later sends.
     */
    public void setAcceleration(Integer acceleration) {
        this.acceleration = acceleration;
    }

    public void setAlertCount(Integer alertCount) {
        this.alertCount = alertCount;
    }

    public void setAutotriggerFlagStatus(Integer autotriggerFlagStatus) {
        this.autotriggerFlagStatus = autotriggerFlagStatus;
    }

    public void setAvgSpeed(Integer avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvgfuelEconomy(Integer avgfuelEconomy) {
        this.avgfuelEconomy = avgfuelEconomy;
    }

    public void setDistanceCovered(Integer distanceCovered) {
        this.distanceCovered = distanceCovered;
    }

    public void setEcoScore(Integer ecoScore) {
        this.ecoScore = ecoScore;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFuelfilled(Double fuelfilled) {
        this.fuelfilled = fuelfilled;
    }

    public void setGearSelection(Double gearSelection) {
        this.gearSelection = gearSelection;
    }

    public void setGearUtilization1(Integer gearUtilization1) {
        this.gearUtilization1 = gearUtilization1;
    }

    public void setGearUtilization2(Integer gearUtilization2) {
        this.gearUtilization2 = gearUtilization2;
    }

    public void setGearUtilization3(Integer gearUtilization3) {
        this.gearUtilization3 = gearUtilization3;
    }

    public void setGearUtilization4(Integer gearUtilization4) {
        this.gearUtilization4 = gearUtilization4;
    }

    public void setGearUtilization5(Integer gearUtilization5) {
        this.gearUtilization5 = gearUtilization5;
    }

    public void setGearUtilization6(Integer gearUtilization6) {
        this.gearUtilization6 = gearUtilization6;
    }

    public void setGearUtilizationN(Integer gearUtilizationN) {
        this.gearUtilizationN = gearUtilizationN;
    }

    public void setIdletime(Integer idletime) {
        this.idletime = idletime;
    }

    public void setIdling(Integer idling) {
        this.idling = idling;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTopSpeed(Integer topSpeed) {
        this.topSpeed = topSpeed;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Android requires a public static CREATOR field on a Parcelable class and looks it up
     * reflectively when a parcel holding a DataModel is unpacked, for instance by readValue in the
     * response classes.
     */
    public static final Parcelable.Creator<DataModel> CREATOR = new ChecklistVehicleCreator();

    /**
     * Reads the 25 values in exactly the order writeToParcel wrote them. readValue returns
     * whatever typed entry comes next, so an order mismatch shows up as a ClassCastException (the
     * String startTime slot read into distanceCovered) or as values silently landing in the wrong
     * field when two neighbouring slots share a type.
     */
    public DataModel(Parcel in) {
        this.startTime=(String) in.readValue(String.class.getClassLoader());
        this.endTime=(String) in.readValue(String.class.getClassLoader());
        this.distanceCovered=(Integer) in.readValue(Integer.class.getClassLoader());
        this.ecoScore=(Integer) in.readValue(Integer.class.getClassLoader());

        this.tripDuration=(String) in.readValue(String.class.getClassLoader());
        this.avgfuelEconomy=(Integer) in.readValue(Integer.class.getClassLoader());
        this.topSpeed=(Integer) in.readValue(Integer.class.getClassLoader());
        this.speed=(Double) in.readValue(Double.class.getClassLoader());

        this.gearSelection=(Double) in.readValue(Double.class.getClassLoader());
        this.fuelfilled=(Double) in.readValue(Double.class.getClassLoader());
        this.avgSpeed=(Integer) in.readValue(Integer.class.getClassLoader());
        this.acceleration=(Integer) in.readValue(Integer.class.getClassLoader());

        this.idletime=(Integer) in.readValue(Integer.class.getClassLoader());
        this.idling=(Integer) in.readValue(Integer.class.getClassLoader());
        // Gears 1 to 6 and N are seven separate slots read in that order; adding a gear means
        // adding a field plus a read here and a write in writeToParcel at the same position.
        this.gearUtilization1=(Integer) in.readValue(Integer.class.getClassLoader());
        this.gearUtilization2=(Integer) in.readValue(Integer.class.getClassLoader());

        this.gearUtilization3=(Integer) in.readValue(Integer.class.getClassLoader());
        this.gearUtilization4=(Integer) in.readValue(Integer.class.getClassLoader());
        this.gearUtilization5=(Integer) in.readValue(Integer.class.getClassLoader());
        this.gearUtilization6=(Integer) in.readValue(Integer.class.getClassLoader());

        this.gearUtilizationN=(Integer) in.readValue(Integer.class.getClassLoader());
        this.vehicleId=(String) in.readValue(String.class.getClassLoader());
        this.transmissionType=(String) in.readValue(String.class.getClassLoader());
        this.alertCount=(Integer) in.readValue(Integer.class.getClassLoader());

        this.autotriggerFlagStatus=(Integer) in.readValue(Integer.class.getClassLoader());

    }

    /**
     * No-argument constructor used by Gson, which creates the object through it and then sets
     * fields reflectively, and by callers who fill the object with setters.
     */
    public DataModel() {
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields one by one with writeValue, which prefixes each with a type tag and
     * accepts null; flags is unused because every field is a String or a boxed number with no
     * special write mode.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(distanceCovered);
        dest.writeValue(ecoScore);

        dest.writeValue(tripDuration);
        dest.writeValue(avgfuelEconomy);
        dest.writeValue(topSpeed);
        dest.writeValue(speed);


        dest.writeValue(gearSelection);
        dest.writeValue(fuelfilled);
        dest.writeValue(avgSpeed);
        dest.writeValue(acceleration);

        dest.writeValue(idletime);
        dest.writeValue(idling);
        dest.writeValue(gearUtilization1);
        dest.writeValue(gearUtilization2);

        dest.writeValue(gearUtilization3);
        dest.writeValue(gearUtilization4);
        dest.writeValue(gearUtilization5);
        dest.writeValue(gearUtilization6);

        dest.writeValue(gearUtilizationN);
        dest.writeValue(vehicleId);
        dest.writeValue(transmissionType);
        dest.writeValue(alertCount);

        // autotriggerFlagStatus is written last and is also the last value the Parcel constructor
        // reads; fields appended after it keep the earlier slots aligned as long as both methods
        // append together.
        dest.writeValue(autotriggerFlagStatus);

    }

}
