/*
 * Carries a vehicle id and its emergency contacts under @SerializedName keys, plus a single
 * contact name and mobile pair that has no @SerializedName key.
 */
package com.torvirel.adrenox.eassist.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class VehicleContactData {
    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("emergencyContacts")
    private List<Object> emergencyContacts = null;
    private String emergencyContactMobile;
    private String emergencyContactName;

    public String getEmergencyContactMobile() {
        return this.emergencyContactMobile;
    }

    public String getEmergencyContactName() {
        return this.emergencyContactName;
    }

    public List<Object> getEmergencyContacts() {
        return this.emergencyContacts;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public void setEmergencyContactMobile(String emergencyContactMobile) {
        this.emergencyContactMobile = emergencyContactMobile;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    public void setEmergencyContacts(List<Object> emergencyContacts) {
        this.emergencyContacts = emergencyContacts;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Takes the name first and the mobile second; vehicleId and emergencyContacts remain null.
     */
    public VehicleContactData(String emergencyContactName, String emergencyContactMobile) {
        this.emergencyContactMobile = emergencyContactMobile;
        this.emergencyContactName = emergencyContactName;
    }

    /**
     * Leaves every field null, for callers that fill it through setters.
     */
    public VehicleContactData() {
    }
}
