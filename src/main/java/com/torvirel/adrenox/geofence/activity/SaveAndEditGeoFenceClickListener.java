/*
 * Handles taps on the geofence editor's controls in one listener, choosing what to do by the
 * action code fixed at construction. Codes 0 to 6 switch to the vehicle's location, shrink or grow
 * the radius in 50 m steps, switch to the current location, select the circle or square shape, and
 * save; any other code opens the address search box. Each branch reads and writes shared activity
 * fields such as radiusMeters, the center coordinates and isCircleMode, then asks the activity to
 * redraw, re-lay out or submit.
 */
package com.torvirel.adrenox.geofence.activity;

import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.geometry.LatLng;

public final class SaveAndEditGeoFenceClickListener implements View.OnClickListener {
    private final int action;
    private final SaveAndEditGeoFenceActivity activity;

    public SaveAndEditGeoFenceClickListener(SaveAndEditGeoFenceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0 -> {
                activity.disableLocationTracking();
                // The flag is set before the car location request goes out. The activity is passed
                // as the callback, so the result comes back to it.
                activity.useCurrentLocation = true;
                ((ImageView) activity.binding.__preparedStmtOfDeleteByDocumentType).setImageResource(R.drawable.mobileicon_unselected);
                ((ImageView) activity.binding.__preparedStmtOfUpdateCalendarEvent).setImageResource(R.drawable.cariconimg_selected);
                activity.showProgressDialog();
                activity.commonViewModel2.getVehicleLocation(activity.encryptedVin, activity);
            }
            case 1 -> {
                // Decrease radius by 50 m, down to 200 m
                double radius = activity.radiusMeters;
                // The bound is an exact comparison: from 300, taps give 250 and then 200, after
                // which further taps change nothing.
                if (radius != 200.0) {
                    activity.radiusMeters = radius - 50.0;
                    // The seek bar, the label and the drawn shape are all refreshed so they stay
                    // in step with radiusMeters.
                    activity.radiusSeekBar.setProgress((int) Math.round(activity.radiusMeters));
                    activity.radiusText.setText(CommonHelper.formatDistanceOrKm(Double.valueOf(activity.radiusMeters)));
                    activity.redrawGeofence();
                }
            }
            case 2 -> {
                // Increase radius by 50 m, up to 50 km
                double radius = activity.radiusMeters;
                // This bound is also exact: 49950 becomes 50000, and further taps change nothing.
                if (radius != 50000.0) {
                    activity.radiusMeters = radius + 50.0;
                    activity.radiusSeekBar.setProgress((int) Math.round(activity.radiusMeters));
                    activity.radiusText.setText(CommonHelper.formatDistanceOrKm(Double.valueOf(activity.radiusMeters)));
                    activity.redrawGeofence();
                }
            }
            case 3 -> {
                Location currentLocation = activity.lastKnownLocationCopy;
                // The latitude and longitude tests are each repeated; together they reject a null
                // location or one at 0.0 on either axis, and that case shows the GPS error toast
                // instead.
                if (currentLocation != null && currentLocation.getLatitude() != 0.0
                        && activity.lastKnownLocationCopy.getLongitude() != 0.0
                        && activity.lastKnownLocationCopy.getLatitude() != 0.0
                        && activity.lastKnownLocationCopy.getLongitude() != 0.0) {
                    activity.enableCurrentLocationMode();
                } else {
                    activity.showToast(activity.getString(R.string.err_gps_unavailable));
                }
            }
            case 4 -> {
                // Choosing circle draws a new circle from the stored center and current radius, so
                // 750 m becomes 0.75 km; with no center yet, only the buttons and hint change.
                activity.isCircleMode = true;
                activity.circleButton.setImageResource(2131231108);
                activity.circleButton.setTag("Black");
                activity.squareButton.setImageResource(2131233633);
                activity.squareButton.setTag("Grey");
                activity.radiusHintText.setText(activity.getResources().getString(R.string.set_radius_text));
                activity.setCircleButtonsLayout();
                Double centerLatitude = activity.centerLatitude;
                if (centerLatitude != null && activity.centerLongitude != null) {
                    EvtetroMap evtetroMap = activity.evtetroMap;
                    if (evtetroMap != null) {
                        evtetroMap.addPolygon(activity.buildCirclePolygon(
                                new LatLng(centerLatitude.doubleValue(), activity.centerLongitude.doubleValue()),
                                activity.radiusMeters / 1000.0));
                    }
                }
            }
            case 5 -> {
                activity.isCircleMode = false;
                Double centerLatitude = activity.centerLatitude;
                if (centerLatitude != null && activity.centerLongitude != null) {
                    LatLng center = new LatLng(centerLatitude.doubleValue(), activity.centerLongitude.doubleValue());
                    // Each side is the radius in km times a separate activity factor: with
                    // radiusMeters 500 and maxRadiusMeters 2.0, the width is 0.5 × 2.0 = 1.0;
                    // without a center nothing is drawn and only the controls change.
                    double radiusKm = activity.radiusMeters / 1000.0;
                    double width = activity.maxRadiusMeters * radiusKm;
                    double heightRadiusKm = activity.radiusMeters / 1000.0;
                    activity.drawSquareGeofence(center, width, activity.maxRadiusMetersCopy * heightRadiusKm);
                }
                activity.circleButton.setImageResource(2131233632);
                activity.circleButton.setTag("Grey");
                activity.squareButton.setImageResource(2131231109);
                activity.squareButton.setTag("Black");
                activity.radiusHintText.setText(activity.getResources().getString(R.string.set_side_text));
                activity.setSquareButtonsLayout();
            }
            case 6 -> {
                // While the save button is disabled, the tap does nothing.
                if (activity.saveButton.isEnabled()) {
                    // Saving needs both fine and coarse permission; without both, they are
                    // requested with a rationale under request code 1.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        activity.geofenceName = activity.geofenceNameEdit.getText().toString().trim();
                        String name = activity.geofenceName;
                        // Edit mode submits without the empty-name substitution that add mode
                        // applies.
                        if (activity.isAddMode) {
                            if (name.length() > 0) {
                                activity.submitNewGeofence();
                            } else {
                                // An empty name in add mode is replaced by the default string
                                // formatted with the current time in milliseconds, which is
                                // written into the name field before submitting.
                                String defaultName = activity.getString(R.string.default_geofence_name,
                                        String.valueOf(System.currentTimeMillis()));
                                activity.geofenceNameEdit.setText(defaultName);
                                activity.submitNewGeofence();
                            }
                        } else {
                            activity.submitEditedGeofence();
                        }
                    } else {
                        activity.requestPermissionsWithRationale(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"}, R.string.main_permission_request, 1);
                    }
                }
            }
            default -> {
                // Any code outside 0 to 6 ends up here: the search box is shown, emptied and
                // focused, the keyboard is requested for it with flag 1, and the static address
                // text is hidden.
                activity.searchEditText.setVisibility(View.VISIBLE);
                activity.searchEditText.setText(null);
                activity.searchEditText.requestFocus();
                ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(activity.searchEditText, 1);
                activity.searchAddressText.setVisibility(View.GONE);
            }
        }
    }
}
