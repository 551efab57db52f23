/*
 * Handles the result of a location settings check. Success requests the map at once. A resolvable
 * failure shows the system resolution dialog with request code 101. Any other failure, or a dialog
 * that cannot be launched, requests the map anyway. The map is left unrequested here only when the
 * dialog starts.
 */
package com.torvirel.adrenox.findmycar.activities;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSettingsCallback implements OnSuccessListener<LocationSettingsResponse>, OnFailureListener {
    public final FindMyCarActivity activity;

    public LocationSettingsCallback(FindMyCarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse result) {
        activity.mapView.getMapAsync(activity);
    }

    @Override
    public void onFailure(Exception exception) {
        if (exception instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exception).startResolutionForResult(activity, 101);
            } catch (IntentSender.SendIntentException ignored) {
                activity.mapView.getMapAsync(activity);
            }
        } else {
            activity.mapView.getMapAsync(activity);
        }
    }
}
