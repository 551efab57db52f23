/* Stand-in for the Evtetro map SDK's geocoded address (the SDK can't be had). */
package com.evtetro.sdk.services.api.geocoding;

public class GeoCode {
    public final String formattedAddress;
    public final double latitude;
    public final double longitude;

    public GeoCode(String formattedAddress, double latitude, double longitude) {
        this.formattedAddress = formattedAddress;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
