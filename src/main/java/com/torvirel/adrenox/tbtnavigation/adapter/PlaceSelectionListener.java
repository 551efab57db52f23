/*
 * Callback for reporting a chosen place by latitude, longitude, name and address.
 */
package com.torvirel.adrenox.tbtnavigation.adapter;

public interface PlaceSelectionListener {
    void onPlaceSelected(double lat, double lng, String name, String address);
}
