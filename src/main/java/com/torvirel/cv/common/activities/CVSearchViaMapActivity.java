/*
 * Shows a map where a point is picked, first from the last known location and then from long
 * presses, and reverse-geocodes that point. onAttachFragment captures the map fragment while
 * setContentView inflates the layout, so onCreate can wire its callbacks. onReady and
 * onMapLongClick both write latitude and longitude, then call reverseGeocode and updateMarker,
 * which read those fields.
 */
package com.torvirel.cv.common.activities;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.adrenox.tbtnavigation.interfaces.MapLongClickListener;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

/// - Activity displays the search via map screen
///
public class CVSearchViaMapActivity extends BaseActivity  implements  ProgressHost, ActionListener, MapReadyCallback, LocationCallback, MapLongClickListener {

    public MMIMapFragment mapFragment;
    /**
     * The coordinates start at 0, which reverseGeocode skips because it needs both values above
     * zero.
     */
    public static final int DEFAULT_VALUE = 0;

    public double longitude = DEFAULT_VALUE;
    public double latitude = DEFAULT_VALUE;

    public TextView placeNameView;
    public TextView placeAddressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_via_map);

        // This relies on onAttachFragment having run during setContentView, since mapFragment is
        // still null before that.
        mapFragment.navigationCallback = this;
        mapFragment.longPressListener = this;

        initViews();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof MMIMapFragment) {
            mapFragment = (MMIMapFragment) fragment;
        }

        if (mapFragment != null) {
            mapFragment.routeCallback = this;
        }
    }

    @Override
    public void onReady() {
        if (mapFragment != null && !mapFragment.hasLocationPermission()) {
            // Asks for fine location with request code 1234 when the fragment lacks it; the rest
            // of onReady still runs either way.
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, R.string.main_permission_request, 1234);
        }
        if (mapFragment != null) {
            mapFragment.stopLocationUpdates();
            mapFragment.setLogoBottomMargin(70);
            // Uses the location held on the application object. When that is null, no marker is
            // drawn and the coordinates stay at 0 until a long press.
            Location location = MahindraApplication.getInstance().lastLocation;
            if (location != null) {
                // Clears the navigationCallback set in onCreate before the coordinates are taken
                // from the stored location.
                mapFragment.navigationCallback = null;

                longitude = location.getLongitude();
                latitude = location.getLatitude();

                reverseGeocode(latitude,longitude);
                updateMarker();
            }
        }
    }

    private void initViews() {
        TitleBarView titlebar = findViewById(R.id.tbvSearchMap);
        titlebar.setHeader(R.drawable.ic_arrow_18, getString(R.string.text_title_tbt_navigation), false);

        placeNameView = findViewById(R.id.tvPlaceName);
        placeAddressView = findViewById(R.id.tvPlaceAddress);

        Button btnDone = findViewById(R.id.btnDone);

        // The done button is routed through a click dispatcher with code 11.
        btnDone.setOnClickListener(new DispatchingClickListener(this, 11));
    }

    public void updateMarker() {
        // Builds one marker at the current latitude and longitude fields with the search icon,
        // wipes earlier markers, adds the new one, centres the camera there and pauses location
        // updates.
        mapFragment.clearMap();
        com.evtetro.sdk.maps.annotations.d markerIcon =
                com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_marker_search);

        LatLng position = new LatLng();
        position.d(latitude);
        position.e(longitude);

        MarkerOptions options = new MarkerOptions();
        options.m = null;
        options.c = position;
        options.l = markerIcon;

        mapFragment.deselectAllMarkers();
        mapFragment.clearMap();
        mapFragment.addMarker(options);
        mapFragment.centerOnCoordinates(latitude, longitude);
        mapFragment.pauseLocationUpdates();
    }

    /** Reverse geocodes the point when both coordinates are positive */
    public void reverseGeocode(Double lat,Double lng) {
        // For example, lat 19.07 with lng 72.87 is looked up, but lng -0.12 or exactly 0 is
        // skipped. Results go to a callback dispatcher built with this activity and code 17.
        if(lng>0 && lat>0) {
        EvtetroReverseGeoCode reverseGeoCode = EvtetroReverseGeoCode.builder().setLocation(lat, lng).build();
        EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode).call(
                new ApiCallbackDispatcher(this,17));
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void hideProgress() {

        // hideProgress and onAction2 both go back through BaseActivity's onBackPressed.
        super.onBackPressed();
    }

    @Override
    public void onAction2() {

        super.onBackPressed();
    }

    @Override
    public void onMapLongClick(LatLng point) {
        // A null point is ignored. Otherwise its two coordinates replace the fields, and the
        // geocode and marker steps follow as in onReady.
        if (point != null) {
            longitude = point.c();
            latitude = point.b();

            reverseGeocode(latitude,longitude);
            updateMarker();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
