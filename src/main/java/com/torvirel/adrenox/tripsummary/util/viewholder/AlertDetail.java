package com.torvirel.adrenox.tripsummary.util.viewholder;

/**
 * One occurrence of an alert during a trip: when it happened and where. The coordinates may be
 * null when the vehicle had no fix.
 */
public final class AlertDetail {
    private final Long timestamp;
    private final Double lat;
    private final Double lon;

    public AlertDetail(Long timestamp, Double lat, Double lon) {
        this.timestamp = timestamp;
        this.lat = lat;
        this.lon = lon;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }
}
