/*
 * Pairs a vehicle id with a typed list of ContactEntry objects under the vehicleId and
 * emergencyContacts JSON keys; the list is null, not empty, until set.
 */
package com.torvirel.adrenox.eassist.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class VehicleContacts {
    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("emergencyContacts")
    private List<ContactEntry> emergencyContacts = null;

    public List<ContactEntry> getEmergencyContacts() {
        return this.emergencyContacts;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show here.
     */
    public void setEmergencyContacts(List<ContactEntry> emergencyContacts) {
        this.emergencyContacts = emergencyContacts;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

}
