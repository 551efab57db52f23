/*
 * Holds one point-of-interest observation that PoiApiClient.addObservation sends as a request
 * body. Gson maps each field to the JSON key in its SerializedName annotation, so renaming a Java
 * field leaves the wire format unchanged but editing an annotation value changes it. Every field
 * is a boxed type or String with a plain getter and setter, and nothing is checked, so any of them
 * may be null.
 */
package com.torvirel.adrenox.poi.model;

import com.google.gson.annotations.SerializedName;

public final class PoiObservation {
    /**
     * Long rather than long, so an observation built without a time carries null instead of zero.
     */
    @SerializedName("timestamp")
    private Long timestamp;

    /**
     * Latitude and longitude are Double here, while CoordinatesRequest carries coordinates as
     * Strings, so callers convert between the two.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("location")
    private String location;

    @SerializedName("poi")
    private String poi;

    @SerializedName("poiSource")
    private String poiSource;

    @SerializedName("poiChosenId")
    private String poiChosenId;

    @SerializedName("transactionId")
    private String transactionId;

    /**
     * Copies the eight arguments into the fields in order with no checks; the five trailing String
     * parameters are easy to swap by mistake because the compiler cannot tell them apart.
     */
    public PoiObservation(Long timestamp, Double latitude, Double longitude, String location, String poi, String poiSource, String poiChosenId, String transactionId) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.poi = poi;
        this.poiSource = poiSource;
        this.poiChosenId = poiChosenId;
        this.transactionId = transactionId;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public String getLocation() {
        return this.location;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getPoi() {
        return this.poi;
    }

    public String getPoiChosenId() {
        return this.poiChosenId;
    }

    public String getPoiSource() {
        return this.poiSource;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public void setPoiChosenId(String poiChosenId) {
        this.poiChosenId = poiChosenId;
    }

    public void setPoiSource(String poiSource) {
        this.poiSource = poiSource;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
