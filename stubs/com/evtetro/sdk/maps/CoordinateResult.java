/* Stand-in for the Evtetro map SDK's coordinate result (the SDK can't be had). */
package com.evtetro.sdk.maps;

public class CoordinateResult {
    public final double latitude;
    public final double longitude;

    public CoordinateResult(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
