/*
 * Shows every geofence of a vehicle as markers and shapes on a map. Loading waits for the map
 * fragment: onAttachFragment registers this activity as the fragment's callback, and onReady then
 * fetches geofences if location permission is already held or asks for it. If permission is
 * requested, onPermissionGranted starts the same fetch. The result comes back through
 * onGeofencesLoaded or onError. onGeofencesLoaded draws a circle or a polygon for each geofence on
 * the fragment's map.
 */
package com.torvirel.adrenox.geofence.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;

import androidx.fragment.app.Fragment;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.geofence.interfaces.GeoFenceListener;
import com.torvirel.adrenox.geofence.model.Geofence;
import com.torvirel.adrenox.geofence.viewmodel.GeofenceViewModel;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.annotations.Icon;
import com.evtetro.sdk.maps.annotations.IconFactory;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceMapViewActivity extends BaseActivity implements ProgressHost, MapReadyCallback, ActionListener, GeoFenceListener {

    public final ArrayList<Geofence> geofences = new ArrayList<>();
    public String vin;
    public String pageName;
    public Dialog dialog;
    public GeofenceViewModel viewModel;
    public MMIMapFragment mapFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofence_map_view);

        viewModel = (GeofenceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(GeofenceViewModel.class);
        dialog = new Dialog(this);

        TitleBarView titleBar = findViewById(R.id.title_bar_view_all_geo_fences);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.geofence_text), false);

        // vin and pageName are read only when the intent carries the GeoFenceList extra. Otherwise
        // both stay null and are passed to the fetch as null.
        if (getIntent() != null) {
            if (getIntent().hasExtra("GeoFenceList")) {
                vin = getIntent().getExtras().getString("vin");
                pageName = getIntent().getExtras().getString("pageName");
            }
        }
    }

    /**
     * Captures the map fragment when it attaches, so onReady and onGeofencesLoaded can use it.
     * Setting routeCallback is what makes the fragment report readiness back to onReady.
     */
    @Override
    public final void onAttachFragment(Fragment fragment) {
        if (fragment instanceof MMIMapFragment) {
            mapFragment = (MMIMapFragment) fragment;
        }
        if (mapFragment != null) {
            mapFragment.routeCallback = this;
        }
    }

    @Override
    public final void onReady() {
        if (mapFragment != null && mapFragment.hasLocationPermission()) {
            if (!isFinishing()) {
                showLoader();
            }
            viewModel.fetchLocationDetails(this, pageName, vin);
        } else {
            // Request code 1234 is used for the fine-location permission. A granted result comes
            // back through onPermissionGranted.
            requestPermissionsWithRationale(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    R.string.main_permission_request, 1234
            );
        }
    }

    /**
     * A null or empty result shows a no-data alert and draws nothing. A non-empty result is sorted
     * newest first; mode 1 gives the same order as every other mode. The list is then copied into
     * the field and drawn item by item.
     */
    @Override
    public final void onGeofencesLoaded(List<Geofence> geofences) {
        if (!isFinishing()) {
            hideLoader();
        }
        if (geofences != null && geofences.size() > 0) {
            Collections.sort(geofences, new GeoFenceComparator(this, 1));
            this.geofences.clear();
            this.geofences.addAll(geofences);
            MMIMapFragment fragment = mapFragment;
            if (this.geofences.size() > 0) {
                for (Geofence geofence : this.geofences) {
                    // Each geofence is parsed in its own try block, so malformed data, a missing
                    // field, or fewer than four corners skips only that geofence and the loop goes
                    // on.
                    try {
                        String geoType = geofence.getGeoType();
                        double radius;
                        // The literal text "null" means no radius and gives 0. The value is read
                        // with Integer.parseInt, so a decimal radius such as 150.5 throws and that
                        // geofence is skipped.
                        if (!geofence.getRadius().equals("null")) {
                            radius = Integer.parseInt(geofence.getRadius());
                        } else {
                            radius = 0.0;
                        }
                        double side = 0.0;
                        if (!geofence.getDistance().equals("null")) {
                            side = Double.parseDouble(geofence.getDistance());
                        }
                        // A geofence with a null geoType draws nothing. Any type other than CIRCLE
                        // is drawn as a polygon from its corner list.
                        if (geoType != null) {
                            // geoCenter is split on commas, and the first two parts are used as
                            // latitude and longitude.
                            String[] center = geofence.getLocationGeocodes().getGeocode().getGeoCenter().split(",");
                            Icon icon = IconFactory.getInstance(fragment.getActivity())
                                    .fromBitmap(CommonHelper.drawableToBitmap(fragment.getActivity(),
                                            R.drawable.ic_geo_fence_marker_32));
                            if (geoType.equals("CIRCLE")) {
                                LatLng centerLatLng = new LatLng(Double.parseDouble(center[0]), Double.parseDouble(center[1]));
                                MarkerOptions markerOptions = new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(center[0]), Double.parseDouble(center[1])))
                                        .icon(icon)
                                        .title(geofence.getLocationName())
                                        .snippet("Radius: " + CommonHelper.formatDistanceOrKm(radius));
                                fragment.evtetroMap.addMarker(markerOptions);
                                fragment.evtetroMap.addPolygon(
                                        fragment.createCirclePolygon(centerLatLng, radius / fragment.radiusScale));
                                continue;
                            }
                            ArrayList<LatLng> corners = MMIMapFragment.parseLatLngList(
                                    geofence.getLocationGeocodes().getGeocode().getCoordinates().split(","));
                            // The marker centre averages the latitudes of corners 0 and 1 and the
                            // longitudes of corners 1 and 3. For corners (10,20), (12,20),
                            // (12,24), (10,24) this gives (11, 22).
                            double centerLatitude = (corners.get(0).getLatitude() + corners.get(1).getLatitude()) / 2.0;
                            double centerLongitude = (corners.get(1).getLongitude() + corners.get(3).getLongitude()) / 2.0;
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(new LatLng(centerLatitude, centerLongitude))
                                    .icon(icon)
                                    .title(geofence.getLocationName())
                                    .snippet("Side: " + CommonHelper.formatDistanceOrKm(side));
                            fragment.evtetroMap.addMarker(markerOptions);
                            fragment.drawPolygon(corners);
                        }
                    } catch (Exception e) {
                        // Skip geofences with malformed data
                    }
                }
            }
        } else {
            if (!isFinishing()) {
                ScreenHelpers.showCommonAlert(this, "", getString(R.string.no_geofence_data_found), "", false, true, this.getString(R.string.ok), true);
            }
        }
    }

    /**
     * An error dialog appears only while the loader is showing. If errorMessages splits msg into
     * exactly two parts, they are joined with no separator. A null msg shows an empty message with
     * code 1. Exceptions while the dialog is shown are swallowed.
     */
    @Override
    public final void onError(String msg) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
                if (!isFinishing() && dialog != null && !dialog.isShowing()) {
                    try {
                        if (msg != null) {
                            ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
                            if (errorMessages.size() == 2) {
                                ScreenHelpers.showErrorInDialog(this, dialog, errorMessages.get(0) + errorMessages.get(1), 6);
                            } else {
                                ScreenHelpers.showErrorInDialog(this, dialog, msg, 6);
                            }
                        } else {
                            ScreenHelpers.showErrorInDialog(this, dialog, "", 1);
                        }
                    } catch (Exception e) {
                        // Exception showing dialog
                    }
                }
            }
        }
    }

    /**
     * Looks up the map fragment by its layout id rather than using the field, forwards the request
     * code to it, and starts the same fetch as onReady. If the fragment is not found, nothing is
     * loaded.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {
        MMIMapFragment mapFragment = (MMIMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_fragment_view_all_geo_fences);
        if (mapFragment != null) {
            mapFragment.handlePermissionResult(requestCode);
            if (!isFinishing()) {
                showLoader();
            }
            viewModel.fetchLocationDetails(this, pageName, vin);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1111 is passed on to the map fragment. Other results reach only the
        // superclass.
        if (requestCode == 1111) {
            Fragment fragment = this.getSupportFragmentManager()
                    .findFragmentById(R.id.map_fragment_view_all_geo_fences);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
