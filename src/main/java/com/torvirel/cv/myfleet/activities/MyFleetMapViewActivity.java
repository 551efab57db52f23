/*
 * Map screen that shows fleet vehicles as markers, filtered by one of four status tiles: total, in
 * transit, not assigned and idle. Counts and the starting filter arrive as intent extras. Once the
 * map fragment reports ready, the filter's numeric code is sent through DriverViewModel. The
 * loaded list either becomes markers with the camera framed on them or switches the screen to a
 * no-data message. selectedFilter is shared by the tile clicks, onReady and showNoData, and all
 * three match the same four strings. The map fragment reference is captured in onAttachFragment,
 * and onCreate relies on that having happened by the time it wires the fragment's callbacks.
 */
package com.torvirel.cv.myfleet.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapInfoCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.callbacks.ListCallback;
import com.torvirel.cv.common.requests.models.FleetParamRequest;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.UiSettings;
import com.evtetro.sdk.maps.annotations.BaseMarkerOptions;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class MyFleetMapViewActivity extends BaseActivity implements View.OnClickListener, ListCallback, ProgressHost, ActionListener, MapReadyCallback, LocationCallback, MapInfoCallback {
    public TextView totalCountView;

    public ConstraintLayout dataLayout;
    public TextView noDataView;
    public LinearLayout totalLayout;
    public LinearLayout inTransitLayout;
    public LinearLayout notAssignedLayout;
    public LinearLayout idleLayout;
    public TextView inTransitCountView;
    public TextView notAssignedCountView;
    public TextView idleCountView;
    public DriverViewModel viewModel;
    /**
     * Holds "total", "inTransit", "Not Assigned" or "Idle". Any other value matches no case in the
     * switches below, so nothing is highlighted, fetched or labelled for it.
     */
    public String selectedFilter;
    public MMIMapFragment mapFragment;
    /**
     * Rebuilt from scratch on every successful load. vehiclePositions holds the matching
     * coordinates used to frame the camera.
     */
    public ArrayList<BaseMarkerOptions> vehicleMarkers;
    /**
     * Index into the list returned by the fleet request; only that entry's vehicles are drawn. It
     * is 0 when the extra is absent.
     */
    public int selectedPosition;
    public ArrayList<LatLng> vehiclePositions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_my_fleet_map);
        viewModel = 
                new androidx.lifecycle.ViewModelProvider(MyFleetMapViewActivity.this).get(DriverViewModel.class);
        TitleBarView header = findViewById(R.id.cvMyFleet_titlebar);
        header.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_myfleet_title), false);
        // Relies on mapFragment having been set by onAttachFragment while setContentView inflated
        // the layout; if it is still null, this line throws.
        mapFragment.navigationCallback = MyFleetMapViewActivity.this;
        mapFragment.locationCallback = MyFleetMapViewActivity.this;
        totalLayout = findViewById(R.id.myfleet_total);
        totalLayout.setOnClickListener(MyFleetMapViewActivity.this);
        inTransitLayout = findViewById(R.id.myfleet_InTransit);
        inTransitLayout.setOnClickListener(MyFleetMapViewActivity.this);
        notAssignedLayout = findViewById(R.id.myfleet_NotAssigned);
        notAssignedLayout.setOnClickListener(MyFleetMapViewActivity.this);
        idleLayout = findViewById(R.id.myfleet_idle);
        idleLayout.setOnClickListener(MyFleetMapViewActivity.this);
        totalCountView = findViewById(R.id.total_count);
        inTransitCountView = findViewById(R.id.intransit_count);
        notAssignedCountView = findViewById(R.id.notassigned_count);
        idleCountView = findViewById(R.id.idle_count);
        noDataView = findViewById(R.id.tvNoData);
        dataLayout = findViewById(R.id.clWithData);
        // All four tiles start with no background, and highlightFilter then paints the chosen one.
        totalLayout.setBackgroundResource(0);
        inTransitLayout.setBackgroundResource(0);
        notAssignedLayout.setBackgroundResource(0);
        idleLayout.setBackgroundResource(0);
        if (getIntent().getExtras() != null) {
            String total = getIntent().getExtras().getString("total_count");
            String total_intransit = getIntent().getExtras().getString("total_intransit");
            String total_notassigned = getIntent().getExtras().getString("total_notassigned");
            String total_idle = getIntent().getExtras().getString("total_idle");
            // A missing "select" extra gives an empty string. With no extras at all,
            // selectedFilter stays null, which TextUtils.isEmpty below also treats as empty.
            selectedFilter = getIntent().getExtras().getString("select", "");
            selectedPosition = getIntent().getExtras().getInt("position");

            totalCountView.setText(total);
            inTransitCountView.setText(total_intransit);
            notAssignedCountView.setText(total_notassigned);
            idleCountView.setText(total_idle);
            highlightFilter(selectedFilter);
        }

        // The fallback only paints the total tile. selectedFilter itself stays empty, so onReady
        // requests nothing until a tile is tapped. No data is fetched here; the first fetch
        // happens in onReady.
        if (!TextUtils.isEmpty(selectedFilter)) {
            highlightFilter(selectedFilter);
        } else {
            highlightFilter("total");
        }

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each tile sets the filter string and requests its code: total "0", not assigned "1", in
        // transit "2", idle "3". For example, tapping the idle tile sends "3"; onReady uses the
        // same mapping.
        switch (view.getId()) {
            case R.id.myfleet_total:
                selectedFilter = "total";
                highlightFilter(selectedFilter);
                fetchFleetData("0");
                break;
            case R.id.myfleet_InTransit:
                selectedFilter = "inTransit";
                highlightFilter(selectedFilter);
                fetchFleetData("2");
                break;
            case R.id.myfleet_NotAssigned:
                selectedFilter = "Not Assigned";
                highlightFilter(selectedFilter);
                fetchFleetData("1");
                break;
            case R.id.myfleet_idle:
                selectedFilter = "Idle";
                highlightFilter(selectedFilter);
                fetchFleetData("3");
                break;
        }
    }

    /**
     * Sets the drawable on the chosen tile and clears the other three. A string that matches no
     * case changes nothing and leaves the existing backgrounds in place.
     */
    public final void highlightFilter(String selected) {
        switch (selected) {
            case "total":
                totalLayout.setBackground(getDrawable(R.drawable.myfleet_total));
                inTransitLayout.setBackgroundResource(0);
                notAssignedLayout.setBackgroundResource(0);
                idleLayout.setBackgroundResource(0);
                break;
            case "inTransit":
                totalLayout.setBackgroundResource(0);
                inTransitLayout.setBackground(getDrawable(R.drawable.myfleet_intransit));
                notAssignedLayout.setBackgroundResource(0);
                idleLayout.setBackgroundResource(0);
                break;
            case "Not Assigned":
                totalLayout.setBackgroundResource(0);
                inTransitLayout.setBackgroundResource(0);
                notAssignedLayout.setBackground(getDrawable(R.drawable.myfleet_idle));
                idleLayout.setBackgroundResource(0);
                break;
            case "Idle":
                totalLayout.setBackgroundResource(0);
                inTransitLayout.setBackgroundResource(0);
                notAssignedLayout.setBackgroundResource(0);
                idleLayout.setBackground(getDrawable(R.drawable.myfleet_notassigned));
                break;
        }
    }

    /**
     * Shows the loader unless the activity is finishing, then sends the status code as the request
     * parameter, passing this activity as the callback for the result.
     */
    public final void fetchFleetData(String following) {
        if (!isFinishing()) {
            showLoader();
        }
        FleetParamRequest request = new FleetParamRequest(following);
        viewModel.getMyFleetData(request, MyFleetMapViewActivity.this);
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        // Only an MMIMapFragment replaces the field. Attaching any other fragment keeps the
        // previous reference, and the route callback is set on whichever map fragment is held.
        if (fragment instanceof MMIMapFragment) {
            mapFragment = (MMIMapFragment) fragment;
        }
        if (mapFragment != null) {
            mapFragment.routeCallback = this;
        }
    }

    @Override
    public final void onReady() {
        if (mapFragment != null) {
            // When fine location permission is missing, it is requested with code 1234;
            // onPermissionGranted forwards that code to the fragment.
            if (!mapFragment.hasLocationPermission()) {
                String[] permissions =
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                requestPermissionsWithRationale(permissions, R.string.main_permission_request, 1234);
            }
        }
        if (mapFragment != null) {
            EvtetroMap evtetroMap = mapFragment.evtetroMap;
            // The logo is adjusted only if the fragment's map object already exists at this point.
            if (evtetroMap != null) {
                UiSettings uiSettings = evtetroMap.getUiSettings();
                uiSettings.setLogoMargins(25, 0, 0, 0);
                uiSettings.setLogoGravity(8);
            }
        }
        // First data load. The stored filter maps to the same codes as the tiles, and an empty or
        // null filter loads nothing.
        if (!TextUtils.isEmpty(selectedFilter)) {
            switch (selectedFilter) {
                case "total":
                    fetchFleetData("0");
                    break;
                case "Not Assigned":
                    fetchFleetData("1");
                    break;
                case "inTransit":
                    fetchFleetData("2");
                    break;
                case "Idle":
                    fetchFleetData("3");
                    break;
            }
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Looks the fragment up by its layout id rather than using the field, then hands it the
        // request code.
        MMIMapFragment mapFragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_live);
        if (mapFragment != null) {
            mapFragment.handlePermissionResult(requestCode);
        }
    }

    @Override
    public final void onMarkerClick(Marker marker) {
    }

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void hideProgress() {
        // Both hideProgress and onAction2 close the screen through the base class's back handling.
        super.onBackPressed();
    }

    @Override
    public final void showError4(String errorMessage) {
        // The loader is hidden only while the activity is not finishing, but the message below is
        // shown either way.
        if (!isFinishing()) {
            hideLoader();
        }
        if (errorMessage != null && !errorMessage.isEmpty()) {
            // When SharedHelpers.errorMessages returns exactly two entries, they are shown joined. Otherwise the raw
            // message is shown.
            ArrayList list = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (list.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) list.get(0) + (String) list.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        } else {
            // A null or empty message is passed straight to showMessage.
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
        }
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onItemsLoaded2(List items) {
        hideLoader();
        // The result is used only when the list exists and has an entry at selectedPosition. For
        // example, selectedPosition 2 with a two-item list goes to the no-data view.
        if (items != null && selectedPosition < items.size()) {
            dataLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            MyFleetData data = (MyFleetData) items.get(selectedPosition);
            List<MyFleetVehicle> vehicleList = data.getVehicleList();
            try {
                if (vehicleList != null && vehicleList.size() > 0) {
                    // Clearing the map and recreating both lists keeps markers from an earlier
                    // filter off the map.
                    mapFragment.clearMap();
                    vehicleMarkers = new ArrayList<>();
                    com.evtetro.sdk.maps.annotations.e evtetroMarkerManager =
                            com.evtetro.sdk.maps.annotations.e.c(MyFleetMapViewActivity.this);
                    vehiclePositions = new ArrayList<>();
                    // Kept across iterations: an unknown status reuses the previous icon
                    com.evtetro.sdk.maps.annotations.d markerIcon = null;
                    for (int i = 0; i < vehicleList.size(); i++) {
                        // Add markers for the vehicle
                        if (vehicleList.get(i).getLatitude() != null
                                && vehicleList.get(i).getLongitude() != null
                                && !TextUtils.isEmpty(vehicleList.get(i).getConsignmentStatus())) {
                            // Coordinates arrive as strings. A value Double.parseDouble cannot
                            // read throws, and the outer catch absorbs it, so none of the markers
                            // collected so far reach the map, which stays cleared.
                            LatLng latLng = new LatLng(Double.parseDouble(vehicleList.get(i).getLatitude()), Double.parseDouble(vehicleList.get(i).getLongitude()));
                            vehiclePositions.add(latLng);
                            // Matching is exact and case-sensitive. For example, a first vehicle
                            // with status "in_transit" gets a null icon, and a later unmatched one
                            // inherits the icon of the vehicle before it.
                            switch (vehicleList.get(i).getConsignmentStatus()) {
                                case "IN_TRANSIT":
                                    markerIcon = evtetroMarkerManager.b(R.drawable.cv_intransit_img);
                                    break;
                                case "NOT_AVAILABLE":
                                    markerIcon = evtetroMarkerManager.b(R.drawable.cv_non_available_img);
                                    break;
                                case "NOT_ASSIGNED":
                                    markerIcon = evtetroMarkerManager.b(R.drawable.cv_available_img);
                                    break;
                            }
                            BaseMarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.m = null;
                            markerOptions.c = latLng;
                            markerOptions.l = markerIcon;
                            markerOptions.k = "vehicle";
                            vehicleMarkers.add(markerOptions);
                        }
                    }

                    // All markers are added in one batch after the loop.
                    mapFragment.addMarkers(vehicleMarkers);

                    // Location updates are paused before the camera is moved to the vehicles.
                    mapFragment.pauseLocationUpdates();
                    // With two or more positions, the camera is fitted to bounds built from all of
                    // them; with exactly one, it is centred on that point. With none, because
                    // every vehicle was skipped, the camera stays put and the data layout remains
                    // visible over an empty map.
                    if(vehiclePositions !=null && vehiclePositions.size()>1){
                        com.bumptech.glide.provider.b builder = new com.bumptech.glide.provider.b(1);
                        builder.c(vehiclePositions);
                        LatLngBounds markerBounds = builder.a();

                        mapFragment.fitBounds(markerBounds);
                    }
                    else if(vehiclePositions !=null && vehiclePositions.size()==1){
                        mapFragment.centerOnCoordinates(vehiclePositions.get(0).b(), vehiclePositions.get(0).c());

                    }

                } else {
                    showNoData();
                }
            }catch (Exception e){
                
            }
        } else {
            showNoData();
        }

    }

    /**
     * Shows the no-data text chosen by the current filter. A filter outside the four strings keeps
     * whatever text the view already had.
     */
    public final void showNoData() {
        dataLayout.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        switch (selectedFilter) {
            case "total":
                noDataView.setText(R.string.cv_vehicle_total_not_found);
                break;
            case "Not Assigned":
                noDataView.setText(R.string.cv_vehicle_available_not_found);
                break;
            case "Idle":
                noDataView.setText(R.string.cv_vehicle_not_available_not_found);
                break;
            case "inTransit":
                noDataView.setText(R.string.cv_vehicle_inTransit_not_found);
                break;
        }
    }

}
