/*
 * Completes ViewRouteActivity's location settings check. On success it asks the activity's map
 * view for the map again, which reruns onMapReady. On a resolvable failure it starts the system
 * resolution flow with request code 101. Any other failure is dropped.
 */
package com.torvirel.adrenox.routedeviation.activities;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ViewRouteLocationCallback implements OnSuccessListener, OnFailureListener {
    public final ViewRouteActivity activity;

    public ViewRouteLocationCallback(ViewRouteActivity a) {
        this.activity = a;
    }

    public void onSuccess(Object it) {
        ViewRouteActivity a = this.activity;
        a.mapView.getMapAsync(a);
    }

    public void onFailure(Exception it) {
        if (it instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) it).startResolutionForResult(this.activity, 101);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }
}
