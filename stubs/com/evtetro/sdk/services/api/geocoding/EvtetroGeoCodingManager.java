/* Stand-in for the Evtetro map SDK's geocode call (the SDK can't be had): finds an address's point with the
 * platform Geocoder. */
package com.evtetro.sdk.services.api.geocoding;

import android.location.Address;

import com.evtetro.sdk.services.api.GeocoderTask;
import com.evtetro.sdk.services.api.OnResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class EvtetroGeoCodingManager {
    private final EvtetroGeoCoding request;

    private EvtetroGeoCodingManager(EvtetroGeoCoding request) {
        this.request = request;
    }

    public static EvtetroGeoCodingManager newInstance(EvtetroGeoCoding request) {
        return new EvtetroGeoCodingManager(request);
    }

    public void call(OnResponseCallback<? super GeoCodeResponse> callback) {
        GeocoderTask.run(() -> {
            List<Address> addresses = GeocoderTask.byName(request.address, 5);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            List<GeoCode> results = new ArrayList<>();
            for (Address address : addresses) {
                results.add(new GeoCode(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : request.address,
                        address.getLatitude(), address.getLongitude()));
            }
            return new GeoCodeResponse(results);
        }, callback);
    }
}
