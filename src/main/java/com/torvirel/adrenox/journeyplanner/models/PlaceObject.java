package com.torvirel.adrenox.journeyplanner.models;

import java.io.Serializable;

/** A place picked on the search screen, handed back to the caller as the "placeObject" extra. */
public class PlaceObject implements Serializable {

    private final String placeName;
    private final double latitude;
    private final double longitude;
    private final String address;

    public PlaceObject(String placeName, double latitude, double longitude, String address) {
        this.placeName = placeName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public String getPlaceName() {
        return placeName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
