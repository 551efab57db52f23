/*
 * Collects static helpers that query the system LocationManager, run Google Play services'
 * location settings check and request runtime location permission. requestLocationSettings builds
 * a high-accuracy request, asks the SettingsClient whether the current settings satisfy it, and
 * attaches result listeners tied to the calling activity.
 */
package com.torvirel.adrenox.common.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.google.gson.internal.bind.x;

public abstract class LocationUtils {

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reports only the GPS provider, so this gives false even when network-based location is
        // on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void requestLocationSettings(Activity context) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The interval is in milliseconds, so the checked request asks for an update every 3
        // seconds.
        locationRequest.setInterval(3000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // Passing the activity scopes both listeners to its lifecycle, so they are removed when
        // the activity stops.
        task.addOnSuccessListener(context, new x(11));

        task.addOnFailureListener(context, new ResultCallbackDispatcher(context, 25));
    }

    /** Asks for fine and coarse location with the request code 1234 that the map fragment handles. */
    public static void requestLocationPermission(Activity activity) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1234);
    }

    public static Boolean isLocationEnabled2(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // LocationManager.isLocationEnabled needs API level 28 and reflects the device's overall
        // location switch rather than a single provider.
        return locationManager.isLocationEnabled();
    }
}
