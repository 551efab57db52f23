/*
 * Handles the outcome of a location settings check: on success, or on any failure that cannot be
 * resolved, it goes on to load the map asynchronously with the activity as the ready callback.
 */
package com.torvirel.adrenox.geofence.activity;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSettingsCallback implements OnSuccessListener, OnFailureListener
{
    private final SaveAndEditGeoFenceActivity activity;

    public LocationSettingsCallback(SaveAndEditGeoFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e)
    {
        if (e instanceof ResolvableApiException) {
            try {
                // On this path no map load is requested here; the outcome of the system dialog
                // goes to the activity under request code 101.
                ResolvableApiException resolvable = (ResolvableApiException) e;
                // Triggers the system dialog asking user to enable service
                resolvable.startResolutionForResult(activity, 101);
            } catch (IntentSender.SendIntentException sendEx) {
                // If the dialog cannot be launched, the map still loads with the settings
                // unchanged.
                activity.mapView.getMapAsync(activity);
            }
        } else {
            activity.mapView.getMapAsync(activity);
        }
    }

    @Override
    public void onSuccess(Object response) {
        activity.mapView.getMapAsync(activity);
    }
}
