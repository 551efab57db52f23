/* Stand-in for the Evtetro map SDK's place search call (the SDK can't be had): looks the text up with the
 * platform Geocoder. */
package com.evtetro.sdk.services.api.autosuggest;

import android.location.Address;
import android.location.Geocoder;

import com.evtetro.sdk.services.api.GeocoderTask;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.evtetro.sdk.services.api.autosuggest.model.ELocation;

import java.util.ArrayList;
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
            Geocoder geocoder = GeocoderTask.geocoder();
            List<Address> addresses = null;
            if (request.hyperLocal && request.latitude != null && request.longitude != null) {
                // about 50 km around the user
                addresses = geocoder.getFromLocationName(request.query, 10, request.latitude - 0.45, request.longitude - 0.45,
                        request.latitude + 0.45, request.longitude + 0.45);
            }
            if (addresses == null || addresses.isEmpty()) {
                addresses = geocoder.getFromLocationName(request.query, 10);
            }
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
            return new AutoSuggestAtlasResponse(found);
        }, callback);
    }
}
