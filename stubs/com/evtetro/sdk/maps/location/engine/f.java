/* Stand-in for the Evtetro map SDK's platform location listener (the SDK can't be had), under its callers'
 * short name: hands each location fix on to the engine callback. */
package com.evtetro.sdk.maps.location.engine;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.torvirel.adrenox.emanual.requests.LocationResult;

import java.util.Collections;

public class f implements LocationListener {
    public final c callback;

    public f(c callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.e2(new LocationResult(Collections.singletonList(location)));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
