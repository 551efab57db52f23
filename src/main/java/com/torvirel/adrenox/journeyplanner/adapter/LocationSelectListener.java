package com.torvirel.adrenox.journeyplanner.adapter;

/**
 * Receives a chosen place as its coordinates plus its display name and address.
 */
public interface LocationSelectListener {
    /**
     * @param lat - latitude of place.
     * @param lon - longitude of place.
     * @param name - name of place.
     * @param address - address of place.
     */
    void onLocationSelected(final double lat, final double lon, final String name, final String address);
}
