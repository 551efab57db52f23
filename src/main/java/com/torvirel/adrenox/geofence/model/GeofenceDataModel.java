package com.torvirel.adrenox.geofence.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * dataModel of the location-details reply: the saved geofences.
 */
public class GeofenceDataModel {
    @SerializedName("locations")
    private List<Geofence> locations;

    public List<Geofence> getLocations() {
        return locations;
    }

    public void setLocations(List<Geofence> locations) {
        this.locations = locations;
    }
}
