/*
 * Holds safety-system health as Gson reads it: five string statuses and one Boolean flag,
 * pabStatusEnabled, each with a plain getter and setter.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.model;

import com.google.gson.annotations.SerializedName;

public final class SafetySystemHealth {

    /** The status for ABS or ESP. */
    @SerializedName("absOrEspHealth")
    private String absOrEspHealth;

    /** The status for Advanced Driver Assist System. */
    @SerializedName("advancedDriverAssistSystem")
    private String advancedDriverAssistSystem;

    /** The status for Air Bag. */
    @SerializedName("airBagHealth")
    private String airBagHealth;

    /** The status for Electric Power Steering. */
    @SerializedName("electricPowerSteeringHealth")
    private String electricPowerSteeringHealth;

    /** Whether the PAB status is enabled. */
    @SerializedName("pabStatusEnabled")
    private Boolean pabStatusEnabled;

    /** The status for TireTronics. */
    @SerializedName("tireTronics")
    private String tireTronics;

    /**
     * Health getters return the server's strings verbatim; no allowed values are enforced, and a
     * missing key gives null.
     */
    public String getAbsOrEspHealth() {
        return absOrEspHealth;
    }

    public String getAdvancedDriverAssistSystem() {
        return advancedDriverAssistSystem;
    }

    public String getAirBagHealth() {
        return airBagHealth;
    }

    public String getElectricPowerSteeringHealth() {
        return electricPowerSteeringHealth;
    }

    /**
     * Returns a boxed Boolean that is null when the key is absent, so Boolean.TRUE.equals(...)
     * avoids a NullPointerException on unboxing.
     */
    public Boolean getPabStatusEnabled() {
        return pabStatusEnabled;
    }

    /**
     * Unlike its neighbours, this value has no Health suffix in its name or JSON key, yet it is
     * read the same way.
     */
    public String getTireTronics() {
        return tireTronics;
    }

    /**
     * Setters replace values without checks and are not used by Gson, which writes fields
     * directly.
     */
    public void setAbsOrEspHealth(String absOrEspHealth) {
        this.absOrEspHealth = absOrEspHealth;
    }

    public void setAdvancedDriverAssistSystem(String advancedDriverAssistSystem) {
        this.advancedDriverAssistSystem = advancedDriverAssistSystem;
    }

    public void setAirBagHealth(String airBagHealth) {
        this.airBagHealth = airBagHealth;
    }

    public void setElectricPowerSteeringHealth(String electricPowerSteeringHealth) {
        this.electricPowerSteeringHealth = electricPowerSteeringHealth;
    }

    /**
     * Accepts null as a third state besides true and false.
     */
    public void setPabStatusEnabled(Boolean pabStatusEnabled) {
        this.pabStatusEnabled = pabStatusEnabled;
    }

    public void setTireTronics(String tireTronics) {
        this.tireTronics = tireTronics;
    }
}
