/* Stand-in for the Evtetro map SDK's reverse-geocode call (the SDK can't be had): finds the address at a
 * point with the platform Geocoder. */
package com.evtetro.sdk.services.api.reversegeocode;

import android.location.Address;

import com.evtetro.sdk.services.api.GeocoderTask;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.PlaceResponse;

import java.util.ArrayList;
import java.util.List;

public class EvtetroReverseGeoCodeManager {
    private final EvtetroReverseGeoCode request;

    private EvtetroReverseGeoCodeManager(EvtetroReverseGeoCode request) {
        this.request = request;
    }

    public static EvtetroReverseGeoCodeManager newInstance(EvtetroReverseGeoCode request) {
        return new EvtetroReverseGeoCodeManager(request);
    }

    public void call(OnResponseCallback<? super PlaceResponse> callback) {
        GeocoderTask.run(() -> {
            List<Address> addresses = GeocoderTask.geocoder()
                    .getFromLocation(request.latitude, request.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            ArrayList<Place> places = new ArrayList<>();
            for (Address address : addresses) {
                places.add(toPlace(address));
            }
            return new PlaceResponse(places);
        }, callback);
    }

    public static Place toPlace(Address address) {
        Place place = new Place();
        place.houseNumber = address.getSubThoroughfare();
        place.houseName = address.getPremises() != null ? address.getPremises() : address.getFeatureName();
        place.street = address.getThoroughfare();
        place.subLocality = address.getSubLocality();
        place.locality = address.getLocality();
        place.village = address.getSubLocality();
        place.subDistrict = address.getSubAdminArea();
        place.district = address.getSubAdminArea();
        place.city = address.getLocality();
        place.state = address.getAdminArea();
        place.pincode = address.getPostalCode();
        place.formattedAddress = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        place.lat = address.hasLatitude() ? String.valueOf(address.getLatitude()) : null;
        place.lng = address.hasLongitude() ? String.valueOf(address.getLongitude()) : null;
        return place;
    }
}
