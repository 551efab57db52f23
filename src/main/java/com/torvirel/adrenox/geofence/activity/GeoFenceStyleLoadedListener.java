/*
 * Runs once the map style has loaded: it attaches the activity's location component to that style
 * and, only when fine or coarse location permission is granted, starts location updates and, for
 * an existing geofence, rebuilds its shape from the launching intent's extras. All results go into
 * activity fields that the click and check listeners read later, such as radius, center, corners
 * and circle or square mode. The steps run in a fixed order: build options, check the style,
 * activate, register for updates, then restore and fit the shape. Without permission setup stops
 * after activation, so no geofence is restored and no long-click listener is added.
 */
package com.torvirel.adrenox.geofence.activity;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.X;
import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.annotations.PolygonOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.location.LocationComponentOptions;
import com.evtetro.sdk.maps.location.w;
import com.evtetro.sdk.maps.location.x;
import com.evtetro.sdk.maps.location.z;
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

public final class GeoFenceStyleLoadedListener implements Style.OnStyleLoaded {
    private final SaveAndEditGeoFenceActivity activity;

    public GeoFenceStyleLoadedListener(SaveAndEditGeoFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStyleLoaded(Style style) {
        activity.mapStyle = style;
        // Options are created with the activity as context, adjusted, and then built by a() into
        // the LocationComponentOptions value that goes into the activation options below.
        z locationComponentOptions = LocationComponentOptions.a(activity);
        locationComponentOptions.A = true;
        locationComponentOptions.a = 0.0f;
        LocationComponentOptions build = locationComponentOptions.a();


        activity.locationTracker = activity.evtetroMap.getLocationComponent();

        // Both guards run before the activation options are created; a null style or one not fully
        // loaded ends setup with an exception, so nothing below runs.
        if (style == null) {
            throw new NullPointerException("Style in LocationComponentActivationOptions is null. Make sure the Style object isn't null. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
        }
        if (!style.isFullyLoaded()) {
            throw new IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
        }

        x activationOptions = new x(activity, style, build);

        // Activation comes before the permission-dependent calls below, which all act on this same
        // component.
        activity.locationTracker.b(activationOptions);
        // Either fine or coarse permission is enough here, while the save handler in the click
        // listener requires both.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            w tracker = activity.locationTracker;
            if (tracker.o) {
                tracker.i(true);
            }
            w activeTracker = activity.locationTracker;
            activeTracker.c();
            // The component's e field is cast to CallbackDispatcher; when it is null no location
            // callback is registered, but the rest of the setup still runs.
            activity.apiCallManager = (CallbackDispatcher) activeTracker.e;
            if (activity.apiCallManager != null) {
                // The request is built from 5000L with b set to 0; results go to the activity as
                // callback on the main looper, so they are handled on the main thread.
                X requestBuilder = new X(5000L);
                requestBuilder.b = 0;
                com.evtetro.sdk.maps.location.engine.e locationEngineRequest = new com.evtetro.sdk.maps.location.engine.e(requestBuilder);
                activity.apiCallManager.addLocationCallback(locationEngineRequest, activity, activity.getMainLooper());
            }
            activity.locationTracker.y.add(activity);

            activity.locationTracker.g(24);
            activity.locationTracker.j(4);

            // Shape restoring happens only in edit mode; in add mode the map gets only the
            // long-click listener below.
            if (!activity.isAddMode) {
                Bundle extras = activity.getIntent().getExtras();
                // Cleared before the shape is restored, so the square branch below reaches its
                // non-current-location path.
                activity.useCurrentLocation = false;
                if (extras != null) {
                    // isAddMode is re-read from the extras; a missing is_add key gives false, as
                    // Bundle returns false for absent booleans.
                    activity.isAddMode = extras.getBoolean("is_add");
                    activity.locationId = extras.getString("geoFenceId");
                    String string = extras.getString("geoFenceName");
                    activity.geofenceNameEdit.setText(string);
                    String geoFenceType = extras.getString("geoFenceType");
                    // Bundle.getDouble gives 0.0 for an absent key; the boxed value feeds
                    // previousRadius and, for squares, radiusMeters.
                    Double geoFenceDistance = extras.getDouble("geoFenceDistance");
                    activity.previousRadius = geoFenceDistance;
                    activity.entryAlertEnabled = extras.getBoolean("isEntryMode");
                    activity.entrySwitch.setChecked(activity.entryAlertEnabled);
                    activity.exitAlertEnabled = extras.getBoolean("isExitMode");
                    activity.exitSwitch.setChecked(activity.exitAlertEnabled);
                    // In circle mode this integer, not geoFenceDistance, becomes the radius in
                    // meters.
                    activity.selectedPosition = extras.getInt("Radius");
                    activity.geocodeId = extras.getString("geocodeId");

                    // A null type skips both shape restoring and camera fitting; any type other
                    // than CIRCLE, in any letter case, is treated as a square.
                    if (geoFenceType != null) {
                        if (geoFenceType.equalsIgnoreCase("CIRCLE")) {
                            // ========== CIRCLE MODE ==========
                            String geoCenter = extras.getString("geoCenter");
                            // geoCenter must be a lat,lng pair; a missing key or fewer than two
                            // numbers makes split or parseDouble throw.
                            activity.permissionList = geoCenter.split(",");
                            activity.centerLatitude = Double.parseDouble(activity.permissionList[0]);
                            activity.centerLongitude = Double.parseDouble(activity.permissionList[1]);
                            // Example: Radius 500 sets the label, radiusMeters and seek bar to 500
                            // and draws a circle of 500 / 1000.0 = 0.5 km.
                            activity.radiusText.setText(CommonHelper.formatDistanceOrKm(Double.valueOf(activity.selectedPosition)));
                            int i = activity.selectedPosition;
                            activity.radiusMeters = i;
                            activity.radiusSeekBar.setProgress(i);

                            // Draw the circle
                            LatLng latLng = new LatLng(Double.parseDouble(activity.permissionList[0]), Double.parseDouble(activity.permissionList[1]));
                            double currentRadiusMeters = activity.selectedPosition;
                            if (activity.evtetroMap != null) {
                                PolygonOptions circle = activity.buildCirclePolygon(latLng, currentRadiusMeters / 1000.0);
                                activity.evtetroMap.addPolygon(circle);
                            }
                            // The Black tag goes to the selected shape's button and Grey to the
                            // other, here marking circle as selected.
                            activity.isCircleMode = true;
                            activity.circleButton.setImageResource(2131231108);
                            activity.circleButton.setTag("Black");
                            activity.squareButton.setImageResource(2131233633);
                            activity.squareButton.setTag("Grey");
                            activity.setCircleButtonsLayout();
                            activity.updateSaveButtonState();

                        } else {
                            // coordinates must hold at least eight numbers, read in order as four
                            // lat,lng corner pairs; with fewer, the index reads below throw
                            // ArrayIndexOutOfBoundsException.
                            String coordinates = extras.getString("coordinates");
                            activity.permissionList = coordinates.split(",");

                            String geoCenter = extras.getString("geoCenter");
                            String[] parts = geoCenter.split(",");
                            activity.radiusText.setText(CommonHelper.formatDistanceOrKm(activity.previousRadius));
                            activity.radiusMeters = geoFenceDistance;
                            // The seek bar takes an int, so the stored distance is rounded: 350.6
                            // m shows as 351 while radiusMeters keeps 350.6.
                            activity.radiusSeekBar.setProgress((int) Math.round(geoFenceDistance));
                            activity.isCircleMode = false;
                            LatLng latLng = new LatLng(Double.parseDouble(activity.permissionList[0]), Double.parseDouble(activity.permissionList[1]));
                            LatLng latLng2 = new LatLng(Double.parseDouble(activity.permissionList[2]), Double.parseDouble(activity.permissionList[3]));
                            LatLng latLng3 = new LatLng(Double.parseDouble(activity.permissionList[4]), Double.parseDouble(activity.permissionList[5]));
                            LatLng latLng4 = new LatLng(Double.parseDouble(activity.permissionList[6]), Double.parseDouble(activity.permissionList[7]));
                            ArrayList<LatLng> latLngList = new ArrayList<>();
                            latLngList.add(latLng);
                            latLngList.add(latLng2);
                            latLngList.add(latLng3);
                            latLngList.add(latLng4);
                            Iterator<LatLng> iterator = latLngList.iterator();
                            while (iterator.hasNext()) {
                                iterator.next().toString();
                            }
                            // polygonLatLngs is cleared first, so afterwards it holds exactly
                            // these four corners.
                            activity.polygonLatLngs.clear();
                            activity.polygonLatLngs.addAll(latLngList);
                            if (activity.evtetroMap != null) {
                                PolygonOptions fillColor = new PolygonOptions();
                                fillColor.a(latLngList);
                                fillColor.c.k(ContextCompat.getColor(activity, R.color.shape_fill));
                                fillColor.c.d(0.3f);
                                activity.evtetroMap.addPolygon(fillColor).l(ContextCompat.getColor(activity, R.color.stroke_color));
                            }
                            // The location is taken from the first corner; if that corner has a
                            // NaN value it keeps Location's default 0.0, 0.0.
                            Location location = new Location("gps");
                            if (latLng != null && !Double.isNaN(latLng.b()) && !Double.isNaN(latLng.c())) {
                                location.setLatitude(latLng.b());
                                location.setLongitude(latLng.c());
                            }
                            if (activity.useCurrentLocation) {
                                activity.updateCenterLocation(location);
                            } else {
                                EvtetroMap evtetroMap = activity.evtetroMap;
                                if (evtetroMap != null) {
                                    evtetroMap.clear();
                                }
                                double latitude = location.getLatitude();
                                double longitude = location.getLongitude();
                                // Reverse geocoding runs only when both coordinates are strictly
                                // positive: 12.9, 77.6 is looked up, while -33.8, 151.2 or the 0.0
                                // fallback is not.
                                if (latitude != 0.0 && longitude != 0.0 && latitude > 0.0 && longitude > 0.0) {
                                    double latitude2 = location.getLatitude();
                                    activity.reverseGeocodeLocation(latitude2, location.getLongitude());
                                }
                            }
                            activity.circleButton.setImageResource(2131233632);
                            activity.circleButton.setTag("Grey");
                            activity.squareButton.setImageResource(2131231109);
                            activity.squareButton.setTag("Black");
                            activity.setSquareButtonsLayout();
                            activity.updateSaveButtonState();
                            // The center comes from geoCenter, not from the corners, and is set
                            // before the simulated tap so any click handler reading centerLatitude
                            // and centerLongitude sees the stored values.
                            activity.centerLatitude = Double.parseDouble(parts[0]);
                            activity.centerLongitude = Double.parseDouble(parts[1]);
                            activity.squareButton.performClick();
                        }
                        // Runs after either branch has stored its shape, so the camera can be
                        // fitted to it.
                        activity.fitCameraToPolygon();
                    }
                }
            }
            // The long-press listener is registered whenever permission was granted, in add and
            // edit mode alike.
            EvtetroMap evtetroMap2 = activity.evtetroMap;
            if (evtetroMap2 != null) {
                evtetroMap2.addOnMapLongClickListener(activity);
            }
        }
    }
}
