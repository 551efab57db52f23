/* Stand-in for the Evtetro map SDK's LatLng (the SDK can't be had): a latitude and longitude pair.
 * b() and c() read latitude and longitude, d() and e() set them; the field c is the altitude, which
 * callers also use for a level along a line. */
package com.evtetro.sdk.maps.geometry;

public class LatLng {
    private double latitude;
    private double longitude;
    public double c;

    public LatLng() {
    }

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(double latitude, double longitude, double altitude) {
        this(latitude, longitude);
        this.c = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double b() {
        return latitude;
    }

    public double c() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void d(double latitude) {
        this.latitude = latitude;
    }

    public void e(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
