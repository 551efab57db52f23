/*
 * Holds a driving summary that Gson fills from JSON: maximum and average speed, counts of
 * aggressive acceleration and braking, a clutch-override value, and one utilization value per gear
 * from 1 to 6 plus N. Each value sits in its own boxed Integer field with a plain getter and
 * setter, and the class does no calculation or checking of its own.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.model;

import com.google.gson.annotations.SerializedName;

/** Driving statistics: speeds, aggressive driving counts and gear utilization. */
public final class DrivingStatistics {
        /**
         * Fields are boxed Integer, so a key missing from the JSON leaves null rather than 0, and
         * unboxing it, as in int s = getMaxSpeed(), then throws NullPointerException. Gson's
         * integer reading accepts 80 or a quoted "80" but fails on 80.5.
         */
        @SerializedName("maxSpeed")
        private Integer maxSpeed;
        @SerializedName("averageSpeed")
        private Integer averageSpeed;
        /**
         * The two aggressive-event counts are independent fields; nothing here sums them or checks
         * that they are non-negative.
         */
        @SerializedName("aggAccelerationCount")
        private Integer aggAccelerationCount;
        @SerializedName("aggBrakingCount")
        private Integer aggBrakingCount;
        /**
         * Stored as an Integer like the counts, with no unit or range given by this class.
         */
        @SerializedName("clutchOverride")
        private Integer clutchOverride;
        /**
         * Gear utilization is spread over seven separate fields, 1 to 6 and N, not an array, so
         * supporting another gear means adding a field, its annotation, a getter and a setter.
         * Nothing checks that the seven values add up to any total.
         */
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

    /**
     * Getters return the stored Integer as is, possibly null, so compare with Objects.equals or
     * unbox only after a null check.
     */
    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public Integer getAverageSpeed() {
        return averageSpeed;
    }

    public Integer getAggAccelerationCount() {
        return aggAccelerationCount;
    }

    public Integer getAggBrakingCount() {
        return aggBrakingCount;
    }

    public Integer getClutchOverride() {
        return clutchOverride;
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

    /**
     * Setters accept null, which clears the value; Gson sets fields directly by reflection, not
     * through these setters.
     */
    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setAverageSpeed(Integer averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setAggAccelerationCount(Integer aggAccelerationCount) {
        this.aggAccelerationCount = aggAccelerationCount;
    }

    public void setAggBrakingCount(Integer aggBrakingCount) {
        this.aggBrakingCount = aggBrakingCount;
    }

    public void setClutchOverride(Integer clutchOverride) {
        this.clutchOverride = clutchOverride;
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
}
