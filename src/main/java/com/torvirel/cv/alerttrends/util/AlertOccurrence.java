package com.torvirel.cv.alerttrends.util;

/**
 * One occurrence of a fleet alert, a child row of a vehicle's alert group: the GPS time and the
 * position as the alert-trends reply gives them (text).
 */
public final class AlertOccurrence {
    private final String timestamp;
    private final String lat;
    private final String lon;

    public AlertOccurrence(String timestamp, String lat, String lon) {
        this.timestamp = timestamp;
        this.lat = lat;
        this.lon = lon;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
