/*
 * Shows one driver trip's details, stop addresses and route on a map. onCreate binds the views,
 * list adapter and map fragment, registers this activity as the map's route and plugin callback,
 * and reads the trip id from the launching intent. When the map calls onReady, the trip is
 * requested from ConsignmentViewModel with this activity as listener. onTripEdited then fills the
 * header, appends start, pickup, drop and end entries to addressList and waypointList, hands
 * addressList to the adapter and calls drawWaypointMarkers. Both lists are shared fields that are
 * only appended to, and onPlaceFound appends to addressList as well.
 */
package com.torvirel.cv.consignmentmanagement.driver.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.createenquiry.adapter.EnquiryAdapter;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.annotations.d;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.List;

public class DriverTripDetailActivity extends BaseActivity implements ProgressHost, ActionListener, PlaceCallback, MapReadyCallback, RouteCallback, TripEditListener {
    public static final int INITIAL_INDEX = 0;
    public TextView vehicleNameText, registrationNumberText, orderTypeText, orderIdText, dateTimeText;
    public Button closeButton;
    public ConsignmentViewModel viewModel;
    public RecyclerView orderRecyclerView;
    public EnquiryAdapter orderAdapter;
    public String tripDetailsId;
    public MMIMapFragment mapFragment;
    public final ArrayList<String>         addressList     = new ArrayList<>();
    public final ArrayList<Waypoint>               waypointList    = new ArrayList<>();

    /**
     * Lays out the view at screen size and renders it into a bitmap, used as a marker icon.
     */
    public static Bitmap bitmapFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // ARGB_8888 keeps an alpha channel, so areas the view does not paint stay transparent on
        // the map.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.activity_driver_trip_detail);
        TitleBarView titleBarView = findViewById(R.id.cv_driver_trip_title);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_trip_details), false);
        // Obtained through ViewModelProvider so the same ConsignmentViewModel instance is kept for
        // this activity across configuration changes.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        mapFragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.driver_publish_fragment_map);
        vehicleNameText         = findViewById(R.id.driver_publish_reg_num);
        registrationNumberText  = findViewById(R.id.driver_publish_vehicle_type);
        orderTypeText           = findViewById(R.id.driver_publish_order_type);
        orderIdText             = findViewById(R.id.driver_publish_order_id);
        closeButton             = findViewById(R.id.cm_driver_close_btn);
        orderRecyclerView       = findViewById(R.id.cm_driver_recyclerView_order);
        dateTimeText            = findViewById(R.id.driver_publish_date_time);
        LinearLayoutManager orderLayoutManager  = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderRecyclerView.setLayoutManager(orderLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(orderRecyclerView);
        orderRecyclerView.setHasFixedSize(true);
        orderAdapter            = new EnquiryAdapter(this);
        orderRecyclerView.setAdapter(orderAdapter);

        if (mapFragment != null) {
            // The loader is shown only when location permission is already granted; onReady hides
            // it.
            if (mapFragment.hasLocationPermission()) {
                showLoader();
            }
            mapFragment.setLogoBottomMargin(50);
            mapFragment.pauseLocationUpdates();
            // Registering this activity lets the fragment report route results through
            // onRouteResponse, onRouteFailed and onRouteSelected.
            mapFragment.routeCallback       = this;
            mapFragment.pluginCallback      = this;
        }
        closeButton.setOnClickListener(new DispatchingClickListener(this, 13));

        // Without this extra, tripDetailsId stays null, and that null is what onReady passes to
        // the view model.
        if (getIntent() != null && getIntent().getExtras() != null) {
            tripDetailsId = getIntent().getStringExtra("tripDetailsId");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapFragment != null) {
            // Set on every start rather than once in onCreate, so the flag is applied again
            // whenever the screen becomes visible.
            mapFragment.followLocation = false;
        }
    }

    @Override
    public void onPlaceNotFound() {

    }

    @Override
    public void onPlaceFound(Place place) {
        // When the place has no formatted address, the fixed label Current Location is used, so
        // every found place adds exactly one entry to addressList.
        String suggestionName = "";
        if (place.getFormattedAddress() != null) {
            suggestionName = place.getFormattedAddress();
        } else {
            suggestionName = "Current Location";
        }
        addressList.add(suggestionName);
    }

    @Override
    public void onReady() {
        // Hides the loader shown in onCreate when location permission was already granted.
        hideLoader();
        List<LatLng> latLngList = new ArrayList<>();
        mapFragment.pauseLocationUpdates();
        // If fine location permission is missing, it is requested with a rationale, but loading
        // the trip below goes ahead without waiting for the answer.
        if (!mapFragment.hasLocationPermission()) {
            String loc = Manifest.permission.ACCESS_FINE_LOCATION;
            requestPermissionsWithRationale(new String[]{loc}, R.string.main_permission_request, 1234);
        }
        // Starts the trip load for tripDetailsId with this activity, which implements
        // TripEditListener, as callback; onTripEdited turns the result into lists and markers.
        viewModel.loadServiceList(tripDetailsId, this);
        if (latLngList.size() > 1) {
            com.bumptech.glide.provider.b b1 = new com.bumptech.glide.provider.b(1);
            b1.c(latLngList);
            LatLngBounds bounds = b1.a();
            mapFragment.fitBounds(bounds);
        } else if (latLngList.size() == 1) {
            mapFragment.centerOnCoordinates(latLngList.get(0).b(), latLngList.get(0).c());
        }
    }

    @Override
    public void onTripEdited(TripEditResponse response) {
        hideLoader();
        // A null response only hides the loader; the header, list and map stay unchanged.
        if (response != null) {
            // Any exception here, for example from get(INITIAL_INDEX) on an empty orders list,
            // stops the update at that point without a message.
            try {
                orderIdText.setText(response.getTripNumber());
                dateTimeText.setText(CvUtils.formatDateTimeWithTime(response.getTripScheduledStartTime()));
                String tripDetailsId = response.getTripDetailsId();
                // The consignment type shown comes from the first order only.
                orderTypeText.setText(CvUtils.getConsignmentType(response.getOrders().get(INITIAL_INDEX).getConsignmentType()));
                if (response.getVehicle() != null) {
                    vehicleNameText.setText(response.getVehicle().getVehicleName());
                    registrationNumberText.setText(response.getVehicle().getRegistrationNumber());
                }
                // Waypoints are always added, but addresses only when non-null, so the lists can
                // differ in length. With two orders and every address present, both get six
                // entries: start, pickup 1, drop 1, pickup 2, drop 2, end. If the second drop
                // lacks an address, addressList gets four.
                waypointList.add(new Waypoint(response.getStartLocationlat(), response.getStartLocationlon(), ""));
                if (response.getStartLocationAddress() != null) {
                    addressList.add(response.getStartLocationAddress());
                }
                if (response.getOrders() != null) {
                    for (int i=0; i < response.getOrders().size(); i++) {
                        // Pickup and drop addresses are added as a pair, only when both are
                        // non-null.
                        if (response.getOrders().get(i).getPickup().getAddress() != null && response.getOrders().get(i).getDrop().getAddress() != null) {
                            addressList.add(response.getOrders().get(i).getPickup().getAddress());
                            addressList.add(response.getOrders().get(i).getDrop().getAddress());
                        }
                        waypointList.add(new Waypoint(response.getOrders().get(i).getPickup().getLat(), response.getOrders().get(i).
                                getPickup().getLon(), ""));
                        waypointList.add(new Waypoint(response.getOrders().get(i).getDrop().getLat(), response.getOrders().get(i)
                                .getDrop().getLon(), ""));
                    }
                }
                if (response.getEndLocationAddress()!=null) {
                    addressList.add(response.getEndLocationAddress());
                }
                waypointList.add(new Waypoint(response.getEndLocationlat(), response.getEndLocationlon(), ""));
                // The adapter receives the list object itself, so later appends to addressList
                // reach it on the next notify.
                orderAdapter.items = addressList;
                orderAdapter.notifyDataSetChanged();
                // At this point waypointList holds at least the start and end entries, which
                // drawWaypointMarkers needs for its first and last indices.
                drawWaypointMarkers();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Requests the route through all waypoints and places the start, numbered intermediate and end markers.
     */
    public void drawWaypointMarkers() {
        // The route runs from the first waypoint to the last, with the full list passed as
        // waypoints, so the start and end are also in that list.
        mapFragment.requestRouteWithWaypoints(waypointList.get(0).getLatitude(), waypointList.get(0).getLongitude(),
                waypointList.get(waypointList.size() - 1).getLatitude(), waypointList.get(waypointList.size() - 1).getLongitude(), waypointList);
        mapFragment.addIconMarker(waypointList.get(0).getLatitude(), waypointList.get(0).getLongitude(), R.drawable.ic_enquiry);
        // Only intermediate waypoints get numbered markers labelled with their index: with six
        // waypoints, indices 1 to 4 get labels 1 to 4, while index 0 and index 5 get the start and
        // end icons.
        for (int w=1; w < waypointList.size() - 1; w++) {
            double latitude = waypointList.get(w).getLatitude();
            double longitude = waypointList.get(w).getLongitude();
            // A failure anywhere in building one marker skips just that marker; the loop continues
            // with the next index.
            try {
                // A fresh view is inflated for every marker because each bitmap needs its own
                // number text.
                LayoutInflater mInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View v = mInflater.inflate(R.layout.custom_waypoints_marker_number, null);
                TextView txt_name = v.findViewById(R.id.txt_waypoint_number);
                String num = w + "";
                txt_name.setText(num);
                d icon = com.evtetro.sdk.maps.annotations.e.c(this).a(bitmapFromView(this, v));
                if (mapFragment != null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    LatLng latLng = new LatLng(latitude, longitude, 1.0);
                    markerOptions.m = null;
                    markerOptions.c = latLng;
                    markerOptions.k = "Title";
                    markerOptions.j = "Description";
                    markerOptions.l = icon;
                    mapFragment.addMarker(markerOptions);
                }
            } catch (Exception ignored) {
            }
        }
        mapFragment.addIconMarker(waypointList.get(waypointList.size() - 1).getLatitude(), waypointList
                .get(waypointList.size() - 1).getLongitude(), R.drawable.ic_last_point_marker);
    }
    @Override
    public void onRouteResponse(DirectionsResponse pResponse) {

    }

    @Override
    public void onRouteFailed() {

    }

    @Override
    public void onRouteSelected(DirectionsRoute pRoute, ArrayList pWaypointList) {
        // Adds the start icon again at the first waypoint; the route and waypoint list arguments
        // are not used.
        mapFragment.addIconMarker(waypointList.get(0).getLatitude(), waypointList.get(0).getLongitude(), R.drawable.ic_enquiry);
    }

    @Override
    public void onEditFailed(String message) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }
}
