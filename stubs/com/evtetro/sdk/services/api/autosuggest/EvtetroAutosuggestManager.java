/* Stand-in for the Evtetro map SDK's place search call (the SDK can't be had): looks the text up with the
 * platform Geocoder, places near the user first. */
package com.evtetro.sdk.services.api.autosuggest;

import android.location.Address;

import com.evtetro.sdk.services.api.GeocoderTask;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.evtetro.sdk.services.api.autosuggest.model.ELocation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EvtetroAutosuggestManager {
    private final EvtetroAutoSuggest request;

    private EvtetroAutosuggestManager(EvtetroAutoSuggest request) {
        this.request = request;
    }

    public static EvtetroAutosuggestManager newInstance(EvtetroAutoSuggest request) {
        return new EvtetroAutosuggestManager(request);
    }

    public void call(OnResponseCallback<? super AutoSuggestAtlasResponse> callback) {
        GeocoderTask.run(() -> {
            List<Address> addresses = GeocoderTask.byName(request.query, 10);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            ArrayList<ELocation> found = new ArrayList<>();
            for (Address address : addresses) {
                ELocation location = new ELocation();
                location.placeName = address.getFeatureName() != null ? address.getFeatureName() : request.query;
                location.placeAddress = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                location.latitude = address.getLatitude();
                location.longitude = address.getLongitude();
                location.entryLatitude = address.getLatitude();
                location.entryLongitude = address.getLongitude();
                found.add(location);
            }
            if (request.hyperLocal && request.latitude != null && request.longitude != null) { // places near the user first
                found.sort(Comparator.comparingDouble(place -> Math.hypot(place.latitude - request.latitude, place.longitude - request.longitude)));
            }
            return new AutoSuggestAtlasResponse(found);
        }, callback);
    }
}
