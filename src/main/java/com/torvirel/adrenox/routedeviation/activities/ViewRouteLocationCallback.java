package com.torvirel.adrenox.routedeviation.activities;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the outcome of ViewRouteActivity's location settings check. One instance is registered
 * for success and another for failure.
 */
public final class ViewRouteLocationCallback implements OnSuccessListener, OnFailureListener {
    public final ViewRouteActivity activity;

    public ViewRouteLocationCallback(ViewRouteActivity a) {
        this.activity = a;
    }

    public void onSuccess(Object it) {

        final LocationSettingsResponse t = (LocationSettingsResponse) it;
        ViewRouteActivity a = this.activity;
        // Requesting the map again makes onMapReady rerun the permission and location checks with
        // the new settings.
        a.mapView.getMapAsync(a);
    }

    public void onFailure(Exception it) {
        final Exception t = it;
        final int defaultValue = ViewRouteActivity.DEFAULT_VALUE;
        final ViewRouteActivity a = this.activity;

        // Only resolvable failures can show the system dialog, which reports back to the activity
        // under request code 101. Other failures are dropped.
        if (t instanceof ResolvableApiException) {
            try {
                ResolvableApiException resolvable = (ResolvableApiException)t;
                resolvable.startResolutionForResult( a, 101);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }
}
