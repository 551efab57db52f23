/* Stand-in for the Evtetro map SDK's reverse-geocode answer (the SDK can't be had). */
package com.evtetro.sdk.services.api;

import java.util.ArrayList;

public class PlaceResponse {
    private final ArrayList<Place> places;

    public PlaceResponse(ArrayList<Place> places) {
        this.places = places;
    }

    public ArrayList<Place> getPlaces() {
        return places;
    }
}
