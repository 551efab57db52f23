package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * App helper: the success listener of the location-settings checks (kinds 4 and 9: the PIN
 * screens, 5: remote commands, 6: home). The settings already allow a high-accuracy fix, so the
 * screen's own location request goes on; the failure listener beside it asks the user to turn
 * location on.
 */
public final class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    public final int kind;

    public LocationSettingsSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        Log.d("LocationSettings", "location settings satisfied (" + kind + ")");
    }
}
