/*
 * Handles the clicks of many FindMyCarActivity controls in one listener, and action decides which
 * handler runs. The handlers cover going back, sharing location, Google Maps directions, opening
 * the remote screen, a timed refresh, vehicle and service, phone and car camera centering, app
 * settings and a stop-sharing alert. Each case reads and changes the activity's fields directly,
 * such as lastLocation, carLat, carLng, timer and the map buttons. Many actions check the car and
 * phone coordinates first and do nothing when they are missing.
 */
package com.torvirel.adrenox.findmycar.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.Locale;
import java.util.Timer;

public final class FindMyCarClickListener implements View.OnClickListener {
    public final FindMyCarActivity activity;
    /**
     * Codes: 0 back, 1 remote, 2 refresh, 3 vehicle and service, 4 phone location, 5 car location,
     * 6 settings, 7 directions, 8 share; any other value shows the stop-sharing alert.
     */
    public final int action;

    public FindMyCarClickListener(FindMyCarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

        case 0:
            activity.locationNotFoundDialog.dismiss();
            activity.onBackPressed();
            break;
        case 8:

                // The braceless if takes the inner if as its body, so nothing happens unless
                // permission, GPS and a last location are all present.
                if (activity.hasLocationPermission() && activity.checkGpsEnabled())
                if (activity.lastLocation != null) {
                    Intent shareLocationIntent = new Intent(activity, ShareLocationActivity.class);
                    shareLocationIntent.putExtra("encryptVin", activity.encryptedVin);
                    shareLocationIntent.putExtra("mVin", activity.vin);
                    shareLocationIntent.putExtra("share", "location");
                    shareLocationIntent.putExtra("carlocation", false);
                    // Share only when both the car and the phone have a valid positive location
                    if (activity.carLat != null && activity.carLat > 0 &&
                            activity.carLng != null && activity.carLng > 0 &&
                            activity.carLat != 0 && activity.carLng != 0 &&
                            activity.lastLocation != null && activity.lastLocation.getLatitude() != 0 &&
                            activity.lastLocation.getLongitude() != 0 && activity.lastLocation.getLatitude() > 0 &&
                            activity.lastLocation.getLongitude() > 0) {
                        // Only strictly positive coordinates pass the check, so a negative
                        // latitude such as -33.9 shows the failure message instead. Values are
                        // sent as strings, e.g. 18.52 becomes "18.52".
                        shareLocationIntent.putExtra("latitude", String.valueOf(activity.carLat));
                        shareLocationIntent.putExtra("longitude", String.valueOf(activity.carLng));
                        activity.startActivity(shareLocationIntent);
                    } else if (!activity.isFinishing()) {
                        // Shown only while the activity is not finishing.
                        android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.share_location_failure_msg), false, 6);
                    }
                }
            break;
        case 7:
            try {
                //Send map to google for direction after entering the current longitude and latitude value.
                String map = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", activity.carLat, activity.carLng);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                // Limits the intent to the Google Maps app; when that app is absent, startActivity
                // throws ActivityNotFoundException and the toast below is shown.
                intent.setPackage("com.google.android.apps.maps");
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity.getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
            }
            break;
        case 1:
            // Sent to RemoteActivity as the activityID extra together with the forSirenOnCommand
            // flag.
            int activityID = 2;
            Intent remoteIntent = new Intent(activity, RemoteActivity.class);
            remoteIntent.putExtra("vin", activity.vin);
            remoteIntent.putExtra("activityID", activityID);
            remoteIntent.putExtra("forSirenOnCommand", true);
            remoteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            remoteIntent.putExtra("model", activity.configValue);
            activity.startActivity(remoteIntent);
            break;
        case 2:
            if (activity.lastLocation != null) {
                // A refresh starts only when a phone location is known; otherwise the tap does
                // nothing.
                activity.showLoader2();
                //Disable refresh button for 20 sec#
                activity.refreshIcon.setEnabled(false);
                activity.refreshIcon.setAlpha(0.4F);
                // Each refresh assigns a new Timer. DelayedActionTask type 0 then runs after 20000
                // ms on that timer's thread.
                activity.timer = new Timer();
                activity.timer.schedule(new DelayedActionTask(activity, 0), 20000);
            }
            break;
        case 3:

            // Uses the same positive-coordinate rule as sharing, but fails silently with no
            // message.
            if (activity.carLat == null || activity.carLat <= 0 ||
                    activity.carLng == null || activity.carLng <= 0 ||
                    activity.carLat == 0 || activity.carLng == 0) {
                break;
            }

            if (activity.lastLocation == null || (activity.lastLocation.getLatitude() == 0 ||
                    activity.lastLocation.getLongitude() == 0 || activity.lastLocation.getLatitude() <= 0 ||
                    activity.lastLocation.getLongitude() <= 0)
            ) break;

            // Both application flags are cleared before VehicleAndServiceActivity opens.
            MahindraApplication.getInstance().vehicleServiceShown = false;
            MahindraApplication.getInstance().vehicleServiceLoaded = false;
            Intent intent1 = new Intent(activity, VehicleAndServiceActivity.class);
            intent1.putExtra("vin", activity.vin);
            intent1.putExtra("encryptedVin", activity.encryptedVin);
            // The coordinates go as Double extras here, unlike the string extras used for sharing.
            intent1.putExtra("latitude", activity.carLat);
            intent1.putExtra("longitude", activity.carLng);
            activity.startActivity(intent1);


            break;
        case 4:
            // Check if location permission is granted
            if (activity.hasLocationPermission() && activity.checkGpsEnabled()) {
                if (activity.lastLocation != null) {
                    // A SecurityException from i(true) is ignored and the handler carries on.
                    if (activity.locationComponent != null && activity.locationComponent.o) {
                        try {
                            activity.locationComponent.i(true);
                        } catch (SecurityException e) {
                            // Handle SecurityException silently
                        }
                    }

                    // Change the icon for mobile location button and car location zoom button
                    activity.mobileLocationButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.mobileicon));
                    // The icons change before the check below. That block runs when the component
                    // is null, its o flag is clear, or fine or coarse location is granted.
                    activity.carLocationZoomButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.cariconimg));

                    // Skip when the component is active but no location permission is granted
                    if (activity.locationComponent == null || !activity.locationComponent.o ||
                            ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                        // Enable the locationComponent
                        if (activity.locationComponent != null) activity.locationComponent.i(true);

                        // Start location updates
                        activity.startLocationUpdates();

                        // Move camera to the last known location
                        activity.moveCameraTo(new LatLng(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude()));
                    }

                } else {
                    // Start location updates if last location is not available
                    activity.startLocationUpdates();
                }
            }

            break;
        case 5:

            // Reset UI buttons
            activity.resetLocationButtons();

            // Move the camera to the car's location if it's available
            if (activity.carLat != null && activity.carLng != null) {
                // Only non-null values are required here, so zero or negative car coordinates
                // still move the camera.
                LatLng carLocations = new LatLng(activity.carLat, activity.carLng);
                activity.moveCameraTo(carLocations);
            } else {
                // Show a toast if the car's location is not available
                activity.showToast("Vehicle location not available");
            }
            break;
        case 6:

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The settings page is opened for this fixed package name, not one read from the
            // context.
            Uri uri = Uri.fromParts("package", "com.torvirel.bluesensepluscv", null);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            break;

        default:
            // Any action code outside 0 to 8 lands here. The activity is passed both as the
            // context and as the last argument, alongside R.id.button_stop_share.
            CommonHelper.showCommonAlert(
                    activity,
                    activity.getString(R.string.msg_stop_sharing),
                    activity.getString(R.string.cv_yes),
                    activity.getString(R.string.cv_no),
                    R.id.button_stop_share,
                    activity
            );
            break;
    }
}}
