package com.torvirel.adrenox.common.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.torvirel.bluesensepluscv.R;

/**
 * The navigation screen that a route screen opens once the navigation session has started
 * (BackgroundTask kind 2). It needs a high-accuracy fix: when the location settings don't allow
 * one, the system dialog that turns it on is shown (a_2 kind 26, request 101). The map follows the
 * device. Back and the end button close the open navigation views one by one and finish with the
 * last (d kind 26).
 */
public class NavigationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        findViewById(R.id.btn_end_navigation).setOnClickListener(v -> endNavigation());
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .addOnFailureListener(this, new androidx.navigation.dynamicfeatures.SharedCallback(this, 26));
    }

    @Override
    public void onBackPressed() {
        endNavigation();
    }

    public final void endNavigation() {
        new Handler(Looper.getMainLooper()).post(new androidx.activity.ActionRunnable(this, 26));
    }
}
