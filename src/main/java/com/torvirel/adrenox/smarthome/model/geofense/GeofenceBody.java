package com.torvirel.adrenox.smarthome.model.geofense;

import com.google.gson.annotations.SerializedName;

/**
 * dataModel of the location-availability reply: whether the location can still be used.
 */
public class GeofenceBody {
    @SerializedName("available")
    private boolean available;

    public boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
