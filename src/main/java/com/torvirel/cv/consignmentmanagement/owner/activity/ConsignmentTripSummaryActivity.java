/*
 * Shows the summary of one consignment trip: its statistics, driver or vehicle details, and a map
 * of the route. onCreate binds the views and map fragment and reads the trip id and status from
 * the intent. onResume takes the pending trip edit data from the application singleton into the
 * adapter and the header views. onReady, from MapReadyCallback, requests the summary by trip id,
 * and onSummaryLoaded fills the statistics and calls drawRoute. populateTripDetails stores the
 * start, end and waypoint coordinates, and drawRoute stores routePoints, which the idle/stop
 * toggle redraws later.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.activity.AlertFilterPredicate;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.mmimap.callbacks.MapInfoCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.mmimap.fragment.TripInfoWindowAdapter;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.viewmodels.CommonViewModel;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.CommonViewCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.tripsummary.activity.TripSummaryAlertOccurActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.owner.adapter.ListCallback;
import com.torvirel.cv.consignmentmanagement.owner.adapter.TripSummaryAdapter;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripSummaryListener;
import com.torvirel.cv.consignmentmanagement.owner.models.AlertSummary;
import com.torvirel.cv.consignmentmanagement.owner.models.GnssInfo;
import com.torvirel.cv.consignmentmanagement.owner.models.TripAlertDetail;
import com.torvirel.cv.consignmentmanagement.owner.models.TripSummaryDataModel;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.torvirel.cv.socialconnect.activity.CVSocialConnectActivity;
import com.evtetro.sdk.maps.annotations.BaseMarkerOptions;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ConsignmentTripSummaryActivity extends BaseActivity2 implements ProgressHost,
        ActionListener,
        MapReadyCallback,
        RouteCallback,
        TripSummaryListener,
        ListCallback,
        DataListener,
        View.OnClickListener,
        MapInfoCallback,
        CommonViewCallback {

    public static final int DEFAULT_VALUE = 0;

    public ConstraintLayout liveLocationLayout;
    public ImageView alertIcon, lowSpeedIcon, mediumSpeedIcon, highSpeedIcon;
    /**
     * Decoded route polyline as LatLng points with the end point appended; drawRoute replaces it
     * on each call, and the idle/stop view redraws from it.
     */
    public ArrayList routePoints = new ArrayList<>();
    public RecyclerView tripRecyclerView;
    public TextView
            travelTimeText,
            distanceText,
            idleTimeText,
            fuelEconomyText,
            avgSpeedText,
            alertOccurText,
            driverNameText,
            driverContactText,
            regNumberText, vehicleTypeText, regNoText, vehicleNameText, noRouteText, feedbackText,
            harshBrakingText, aggAccelerationText, gearShiftText, clutchPressText, acTravelText, acDistanceText;
    public TripSummaryAdapter tripAdapter;
    public Button consignmentButton;
    public CircularImageView driverProfileImage, feedbackProfileImage;
    public MMIMapFragment mapFragment;
    public ConsignmentViewModel tripViewModel;
    /**
     * onReady parses this as an integer trip id, whatever its name; it comes from the
     * "trip_edit_data" intent extra.
     */
    public String tripEditJson;
    /**
     * populateTripDetails sets the start and end values. A value of exactly 0.0 in any of the four
     * counts as unset and stops the route line from being drawn. onDataLoaded sets driverLat and
     * driverLon.
     */
    public double startLat, startLon, endLat, endLon, driverLat, driverLon;
    /**
     * Alert total from the summary; the alert icon opens the alert screen only while this is above
     * zero.
     */
    public int alertCount;
    public AppCompatTextView pickupDropButton, idleStopButton;
    /**
     * Last summary passed to onSummaryLoaded; while it is null, both map toggle buttons only
     * restyle themselves.
     */
    public TripSummaryDataModel tripSummary;
    public AppCompatImageView tripReplayIcon;
    public ConstraintLayout driverLoginLayout, ownerLoginLayout, acLayout;
    public String tripStatus;
    public TextView ecoScoreText;
    /**
     * ecoScore and leafRating stay 0 until onSummaryLoaded fills them, and shareTripSummary sends
     * whatever they hold at the time.
     */
    public int ecoScore = 0;
    public int leafRating = 0;
    public TitleBarView titleBar;
    /**
     * onResume sets this from the application singleton; shareTripSummary, the alert click and
     * populateTripDetails read it, so they depend on onResume having found data.
     */
    public TripEditResponse tripEditData;
    /**
     * Marker options built on each idle/stop click; null until the first such click.
     */
    public ArrayList idleMarkers;
    public ArrayList stopMarkers;
    public RatingBar starRating;
    /**
     * Order pickup and drop points, two per order; populateTripDetails rebuilds the list and
     * drawRoute numbers the points.
     */
    public final ArrayList<Waypoint> waypoints = new ArrayList<>();
    /**
     * At most one decimal place and no trailing zero: 12.34 becomes "12.3" and 5.0 becomes "5". It
     * also formats idle time, fuel economy, speed and AC distance.
     */
    public final DecimalFormat distanceFormat = new DecimalFormat ("#.#");
    /**
     * At most two decimal places; onSummaryLoaded splits its output at the dot to get hours and
     * minutes.
     */
    public final DecimalFormat timeFormat = new DecimalFormat ("#.##");

    /**
     * Renders an inflated, unattached view into an ARGB_8888 bitmap for use as a custom marker
     * image. context must be an Activity, or the cast throws ClassCastException.
     */
    public static Bitmap viewToBitmap(Context context, View view) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Raw pixel counts are passed as measure specs. With no mode bits set they read as
        // MeasureSpec.UNSPECIFIED, so the view is free to take its own content size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // The bitmap takes the measured size, not the screen-sized layout bounds, so it is only as
        // large as the inflated content.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Places a driver marker at the coordinates in dataModel, only when both latitude and
     * longitude are present. A non-numeric string makes parseDouble throw NumberFormatException.
     */
    @Override
    public final void onDataLoaded(DataModel dataModel) {
        hideLoader();
        if(dataModel != null && dataModel.getLatitude() != null && dataModel.getLongitude() != null) {
            driverLat = Double.parseDouble(dataModel.getLatitude());
            driverLon = Double.parseDouble(dataModel.getLongitude());
            String devId = dataModel.getEncryptVehId();
            String vin = dataModel.getEncryptVin();
            com.evtetro.sdk.maps.annotations.d icon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_map_driver);
            mapFragment.addMarkerAt(new LatLng(driverLat, driverLon), icon);
        }
    }

    @Override
    public final void onStatus(String response) {

    }

    /**
     * Takes the encoded route polyline. A non-null value shows the map, adds the start, waypoint
     * and end markers, and draws the route segments; null switches to the no-route view.
     */
    public final void drawRoute(String tripPolyCode) {

        if(tripPolyCode != null) {

            // false shows the map, the speed legend and the toggle buttons and hides the no-route
            // text; see setMapVisible.
            setMapVisible(false);

            routePoints.add(0, new LatLng(startLat, startLon));

            // The decoded points replace the whole list. The end point is then appended as the
            // last element, so the line finishes at the destination marker.
            routePoints = com.bumptech.glide.AppHelpers.decodePolyline(tripPolyCode);

            routePoints.add(routePoints.size(), new LatLng(endLat, endLon));

            // All map work is skipped once the activity is finishing.
            if (!isFinishing()) {
                hideLoader();

                com.evtetro.sdk.maps.annotations.d srcIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_map_start_icon_new);
                mapFragment.addMarkerAt(new LatLng(startLat, startLon), srcIcon);

                if (waypoints != null && waypoints.size() > 0){
                    // Waypoints are numbered from 1 in list order. With two orders the four points
                    // are pickup 1, drop 2, pickup 3 and drop 4.
                    for (int i = 0; i< waypoints.size(); i++){
                        double lat = waypoints.get(i).getLatitude();
                        double lon = waypoints.get(i).getLongitude();
                        int position = i+1;
                        // Each waypoint has its own guard, so a failure to build one marker skips
                        // only that marker.
                        try {
                            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View view = inflater.inflate(R.layout.custom_waypoints_marker_number, null);
                            ImageView imageMarker = view.findViewById(R.id.img_marker_order);
                            imageMarker.setImageDrawable(android.support.v4.media.session.ScreenHelpers.getDrawable(getApplicationContext(), R.drawable.ic_waypoints_bg));
                            TextView txtPlaceName = view.findViewById(R.id.txt_waypoint_number);
                            // The number label is hidden, so the marker shows only the background
                            // drawable even though its text is set.
                            txtPlaceName.setVisibility(View.GONE);
                            txtPlaceName.setText(position + "");
                            Bitmap image = viewToBitmap(this, view);
                            com.evtetro.sdk.maps.annotations.d evtetroStopIcon = com.evtetro.sdk.maps.annotations.e.c(this).a(image);
                            if (mapFragment != null) {
                                MarkerOptions options = new MarkerOptions()
                                        .position(new LatLng(lat, lon, 1.0))
                                        .icon(evtetroStopIcon);
                                mapFragment.addMarker(options);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                com.evtetro.sdk.maps.annotations.d endIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_map_dest_icon_new);
                mapFragment.addMarkerAt(new LatLng(endLat, endLon), endIcon);

                mapFragment.pauseLocationUpdates();

                // Zero in any coordinate counts as missing, so the markers can appear while the
                // line is not drawn.
                if(startLat != 0.0 && startLon != 0.0 && endLat != 0.0 && endLon != 0.0)
                    mapFragment.drawRouteSegments(routePoints);

            }
        } else {

            // With no polyline, both branches call setMapVisible(true), which hides the map and
            // shows the no-route text.
            if(tripStatus.equalsIgnoreCase("live"))
                setMapVisible(true);
            else
                setMapVisible(true);
        }
    }

    /**
     * Fills the header, the feedback block and the role-specific block, then stores the
     * coordinates and waypoints that drawRoute uses. Driver images are read from the tripEditData
     * field, not from the argument, so callers pass that same object, as onResume does.
     */
    public final void populateTripDetails(TripEditResponse tripEditResponse) {
        hideLoader();
        titleBar.setHeader(R.drawable.ic_arrow_18, tripEditResponse.getTripNumber(), false);
        // With feedback present, the driver photo is decoded from Base64 and loaded with Glide,
        // skipping the memory cache. Without feedback, the photo is hidden and the text gets an
        // icon, start gravity and a fixed message.
        if (!TextUtils.isEmpty(tripEditResponse.getFeedback())){
            String imageData = tripEditData.getDriver() != null ? tripEditData.getDriver().getImage() : null;
            if (!TextUtils.isEmpty(imageData)) {
                byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
                com.bumptech.glide.Glide.with(this)
                        .load(imageBytes)
                        .placeholder(R.drawable.ic_non_profile_pic)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(feedbackProfileImage);
            }
            feedbackText.setText(tripEditResponse.getFeedback());
        } else {
            feedbackProfileImage.setVisibility(View.GONE);
            feedbackText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_key_ner,0,0,0);
            feedbackText.setBackground(null);
            feedbackText.setCompoundDrawablePadding(10);
            feedbackText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            feedbackText.setText(this.getString(R.string.feedback_error_text));
        }
        // The role check ignores case. A driver sees the vehicle registration and name; any other
        // role sees the driver's name, contact and photo, plus the vehicle.
        if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("driver")){
            driverLoginLayout.setVisibility(View.VISIBLE);
            ownerLoginLayout.setVisibility(View.GONE);
            if(tripEditResponse.getVehicle() != null) {
                regNoText.setText(tripEditResponse.getVehicle().getRegistrationNumber());
                vehicleNameText.setText(tripEditResponse.getVehicle().getVehicleName());
            }
        } else{

            driverLoginLayout.setVisibility(View.GONE);
            ownerLoginLayout.setVisibility(View.VISIBLE);
            if(tripEditResponse.getDriver() != null) {
                driverNameText.setText(tripEditResponse.getDriver().getFirstName());
                driverContactText.setText(tripEditResponse.getDriver().getContact());
                String imageData = tripEditData.getDriver().getImage();
                if (!TextUtils.isEmpty(imageData)) {
                    byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
                    com.bumptech.glide.Glide.with(this)
                            .load(imageBytes)
                            .placeholder(R.drawable.ic_non_profile_pic)
                            .skipMemoryCache(true)
                            .fitCenter()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                            .into(driverProfileImage);
                }

            }

            if(tripEditResponse.getVehicle() != null) {
                regNumberText.setText(tripEditResponse.getVehicle().getRegistrationNumber());
                vehicleTypeText.setText(tripEditResponse.getVehicle().getVehicleName());
            }

        }

        startLat = tripEditResponse.getStartLocationlat();
        startLon = tripEditResponse.getStartLocationlon();
        endLat = tripEditResponse.getEndLocationlat();
        endLon = tripEditResponse.getEndLocationlon();

        // The list is cleared first so that repeated onResume calls do not pile up duplicate
        // waypoints.
        waypoints.clear();
        if(tripEditResponse.getOrders() != null && tripEditResponse.getOrders().size() > 0) {
            for(int i= 0; i<tripEditResponse.getOrders().size(); i++){
                // Each order adds its pickup and then its drop, so getPickup and getDrop must be
                // non-null for every order.
                waypoints.add(new Waypoint(tripEditResponse.getOrders().get(i).getPickup().getLat(), tripEditResponse.getOrders().get(i).getPickup().getLon(), ""));
                waypoints.add(new Waypoint(tripEditResponse.getOrders().get(i).getDrop().getLat(), tripEditResponse.getOrders().get(i).getDrop().getLon(), ""));
            }
        }
    }

    /**
     * Asks for fine location if permission is missing, but does not wait for the answer. The
     * summary request is sent at once, and the map's location updates are paused and stopped
     * because the view shows a finished route.
     */
    @Override
    public final void onReady() {

        if(mapFragment != null && !mapFragment.hasLocationPermission()) {
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    R.string.main_permission_request,
                    1234);
        }

        showLoader();
        // tripEditJson must hold a decimal integer; null or non-numeric text throws
        // NumberFormatException here.
        int tripId = Integer.parseInt(tripEditJson);
        ServiceFactory.getInstance().apiService
                .getTripSummary(MahindraApplication.getInstance().getAccessToken(), String.valueOf(tripId))
                .enqueue(new ApiCallback(this, 26));
        mapFragment.pauseLocationUpdates();
        mapFragment.stopLocationUpdates();
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {

        // A map fragment attached before onCreate looks it up still gets this activity as its
        // routeCallback.
        if(fragment instanceof MMIMapFragment)
            mapFragment = (MMIMapFragment) fragment;

        if(mapFragment != null)
            mapFragment.routeCallback = this;
    }

    /**
     * Opens the social share screen with the shown distance, time and speed, and the schedule,
     * addresses and trip number when present. It also sends the scores and the model of the first
     * vehicle left by the fleet filter. Any exception, such as missing trip data, ends the share
     * without a message.
     */
    @Override
    public final void shareTripSummary() {
        try {
            List<MyFleetVehicle> myFleetVehicles = MahindraApplication.getInstance().fleetData.getVehicleList();
            List<MyFleetVehicle> filteredFleetData = myFleetVehicles.stream().
                    filter(new AlertFilterPredicate(this, 4)).
                    collect(Collectors.toList());
            Intent myIntent = new Intent(this, CVSocialConnectActivity.class);
            myIntent.putExtra("distance_travelled", distanceText.getText());
            myIntent.putExtra("travel_time", travelTimeText.getText());
            myIntent.putExtra("avg_speed", avgSpeedText.getText());
            // Each optional extra is added only when its text is non-empty, so the share screen
            // receives only some of these keys.
            if (!TextUtils.isEmpty(tripEditData.getTripScheduledStartTime())){
                myIntent.putExtra("trip_start_time", CvUtils.formatDateTimeWithTime(tripEditData.getTripScheduledStartTime()));
            }
            if (!TextUtils.isEmpty(tripEditData.getTripScheduledEndTime())){
                myIntent.putExtra("trip_end_time", CvUtils.formatDateTimeWithTime(tripEditData.getTripScheduledEndTime()));
            }
            if (!TextUtils.isEmpty(tripEditData.getStartLocationAddress())){
                myIntent.putExtra("trip_source", tripEditData.getStartLocationAddress());
            }
            if (!TextUtils.isEmpty(tripEditData.getEndLocationAddress())){
                myIntent.putExtra("trip_end", tripEditData.getEndLocationAddress());
            }
            if (!TextUtils.isEmpty(tripEditData.getTripNumber())){
                myIntent.putExtra("tripName", tripEditData.getTripNumber());
            }
            myIntent.putExtra("EcoScoreValue", ecoScore);
            myIntent.putExtra("LeafRating", leafRating);
            // get(0) throws IndexOutOfBoundsException when no vehicle passes the filter, and the
            // catch absorbs it.
            myIntent.putExtra("vehicleModel", filteredFleetData.get(0).getModel());
            startActivity(myIntent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
         // Starting a new consignment finishes this screen, so back does not return here.
         if(v.getId() == R.id.ts_consignment_btn){
            startActivity(new Intent(this, AddConsignmentActivity.class));
            finish();
        }  else if(v.getId() == R.id.ic_img_alert_occur) {

            // With no alerts the icon does nothing; the alert screen receives only the start and
            // end addresses.
            if(alertCount > 0) {
                Intent intent = new Intent(this, TripSummaryAlertOccurActivity.class);
                intent.putExtra("start_ts", tripEditData.getStartLocationAddress());
                intent.putExtra("end_ts", tripEditData.getEndLocationAddress());
                startActivity(intent);
            }
        } else if (v.getId() == R.id.btn_pickup_drop){
             // Pickup/drop mode gives this button the filled style with white text and the other
             // button the outline style. Then the map is cleared and the route with its waypoint
             // markers is redrawn.
             idleStopButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_shape_idle_stops));
             idleStopButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.cv_606060));
             pickupDropButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_shape_pickup_drop));
             pickupDropButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            if (tripSummary != null){
                if (mapFragment != null) mapFragment.clearMap();

                drawRoute(tripSummary.getTripRouteWithColorCode());
            }
        } else if (v.getId() == R.id.btn_idle_stop){
            // Idle/stop mode collects detail points from alerts of type 2 and draws them as idle
            // markers over the start, the end and the last route, then adds stop markers.
            pickupDropButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_shape_idle_stops));
            pickupDropButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.cv_606060));
            idleStopButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_shape_pickup_drop));
            idleStopButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            if (tripSummary != null){
                try {
                    ArrayList<LatLng> latLng = new ArrayList<>();
                    // gnssInfos and timeStamp are parallel lists filled together, so index k in
                    // one matches index k in the other.
                    ArrayList<GnssInfo> gnssInfos = new ArrayList<>();
                    ArrayList<String> timeStamp = new ArrayList<>();
                    if (tripSummary != null && tripSummary.getAlertSummaries() != null && tripSummary.getAlertSummaries().size() > 0) {
                        BaseMarkerOptions options = null;
                        idleMarkers = new ArrayList<>();
                        com.evtetro.sdk.maps.annotations.d evtetroIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_idle_mapicon);
                        ArrayList<AlertSummary> alertSummaries = new ArrayList<>(tripSummary.getAlertSummaries());
                        for (int i = 0; i < alertSummaries.size(); i++) {
                            // Alert type 2 marks idle points
                            if (alertSummaries.get(i).getAlertType() == 2) {
                                List<TripAlertDetail> tripAlertDetails = alertSummaries.get(i).getTripAlertDetails();
                                for (int j = 0; j < tripAlertDetails.size(); j++) {
                                    gnssInfos.add(tripAlertDetails.get(j).getGnssInfos());
                                    timeStamp.add(String.valueOf(tripAlertDetails.get(j).getTimestamp()));
                                }
                            }
                        }
                        if (!gnssInfos.isEmpty()) {
                            for (int k = 0; k < gnssInfos.size(); k++) {
                                LatLng latLng1 = new LatLng(gnssInfos.get(k).getLat(), gnssInfos.get(k).getLon());
                                // The snippet has the form timestamp~lat~lon~Idle. For example, a
                                // detail at 18.52, 73.85 with timestamp 12345 gives
                                // "12345~18.52~73.85~Idle".
                                String snippet = timeStamp.get(k) + "~" + gnssInfos.get(k).getLat() + "~" + gnssInfos.get(k).getLon() + "~Idle";
                                options = new MarkerOptions().position(latLng1).icon(evtetroIcon)
                                        .setTitle("Idle").setSnippet(snippet);
                                idleMarkers.add(options);
                            }
                            // The map is cleared only when there is at least one idle point.
                            // Otherwise the current view stays, and the stop markers are added on
                            // top of it.
                            mapFragment.clearMap();

                            if (!isFinishing()) {
                                hideLoader();

                                com.evtetro.sdk.maps.annotations.d srcIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_map_start_icon_new);
                                mapFragment.addMarkerAt(new LatLng(startLat, startLon), srcIcon);

                                com.evtetro.sdk.maps.annotations.d endIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_map_dest_icon_new);
                                mapFragment.addMarkerAt(new LatLng(endLat, endLon), endIcon);

                                // Waypoint markers are not redrawn here; routePoints still holds
                                // the route decoded by the last drawRoute call.
                                mapFragment.pauseLocationUpdates();

                                if (startLat != 0.0 && startLon != 0.0 && endLat != 0.0 && endLon != 0.0) {
                                    mapFragment.drawRouteSegments(routePoints);
                                }
                            }

                            mapFragment.addMarkers(idleMarkers);
                            mapFragment.evtetroMap.setInfoWindowAdapter(new TripInfoWindowAdapter(mapFragment, this));
                        }
                        // Runs whenever the summary has alerts, even when none of them gave idle
                        // points.
                        drawStopMarkers();
                    }
                } catch (Exception e){
                    e.getMessage();
                }
            }
        } else if (v.getId()== R.id.ic_trip_replay){
            Intent tripReplay = new Intent(this, CVTripReplayActivity.class);
            tripReplay.putExtra("tripid", "tripid");
            startActivity(tripReplay);
        }
    }

    /**
     * Shows the score info dialog; the close button and the close icon both get a
     * DismissDialogClickListener for it.
     */
    public void onClickImage(View view) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_maxx_score);
        Button button = dialog.findViewById(R.id.btn_close);
        ImageView ivClose = dialog.findViewById(R.id.iv_close_icon);
        dialog.show();
        button.setOnClickListener(new DismissDialogClickListener(dialog, 2));
        ivClose.setOnClickListener(new DismissDialogClickListener(dialog, 3));
    }

    /**
     * Binds every view, wires the clicks and the adapter, and sets up the map fragment. It also
     * reads the trip id and status extras that onReady and drawRoute need.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignment_trip_summary);
        titleBar = findViewById(R.id.ts_title_bar);
        titleBar.setShareTitle(getString(R.string.tripsummary_text));
        tripViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        CommonViewModel mCommonViewModel = new androidx.lifecycle.ViewModelProvider(this).get(CommonViewModel.class);
        mapFragment = (MMIMapFragment)getSupportFragmentManager().findFragmentById(R.id.cv_trip_summary_fragment_map);

        travelTimeText = findViewById(R.id.tv_time_travel);
        distanceText = findViewById(R.id.tv_distance_covered);

        idleTimeText = findViewById(R.id.tv_idle_time);
        fuelEconomyText = findViewById(R.id.tv_average_fuel_econ);
        avgSpeedText = findViewById(R.id.tv_avg_speed);
        alertOccurText = findViewById(R.id.tv_alert_occur);
        driverNameText = findViewById(R.id.ts_driver_name);
        driverContactText = findViewById(R.id.ts_contact);
        regNumberText = findViewById(R.id.ts_reg_num);
        vehicleTypeText = findViewById(R.id.ts_vehicle_type);
        regNoText = findViewById(R.id.tvRegNo);
        vehicleNameText = findViewById(R.id.tvVehicleName);
        consignmentButton = findViewById(R.id.ts_consignment_btn);
        driverProfileImage = findViewById(R.id.ts_profile_image);
        tripRecyclerView = findViewById(R.id.ts_recyclerView);
        alertIcon = findViewById(R.id.ic_img_alert_occur);
        liveLocationLayout = findViewById(R.id.cv_live_trip_location);
        noRouteText = findViewById(R.id.cv_no_route);
        lowSpeedIcon = findViewById(R.id.ts_LowSpeed);
        mediumSpeedIcon = findViewById(R.id.ts_MediumSpeed);
        highSpeedIcon = findViewById(R.id.ivHighSpeed);
        driverLoginLayout = findViewById(R.id.clDriverLogin);
        ownerLoginLayout= findViewById(R.id.clOwnerLogin);
        feedbackText = findViewById(R.id.cv_driver_feedback);
        tripReplayIcon = findViewById(R.id.ic_trip_replay);
        pickupDropButton = findViewById(R.id.btn_pickup_drop);
        idleStopButton = findViewById(R.id.btn_idle_stop);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivImage = findViewById(R.id.iv_caution);
        ecoScoreText = findViewById(R.id.tv_maxx_score);
        TextView tvKnowAbout = findViewById(R.id.tv_knowAbout);
        starRating = findViewById(R.id.star_rating);
        harshBrakingText = findViewById(R.id.tv_harsh_braking_time);
        aggAccelerationText = findViewById(R.id.tv_aggressive_time);
        gearShiftText = findViewById(R.id.tv_gear_text);
        clutchPressText = findViewById(R.id.tv_clutch_text);
        feedbackProfileImage = findViewById(R.id.ts_profile_image_feedback);
        acTravelText = findViewById(R.id.tv_ac_travel_td);
        acDistanceText = findViewById(R.id.trip_ac_running_distance);
        acLayout = findViewById(R.id.consignment_layout_trip);
        consignmentButton.setOnClickListener(this);
        alertIcon.setOnClickListener(this);
        pickupDropButton.setOnClickListener(this);
        idleStopButton.setOnClickListener(this);
        tripReplayIcon.setOnClickListener(this);

        // Orientation 1 is RecyclerView.VERTICAL, with items not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        tripRecyclerView.setLayoutManager(linearLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(tripRecyclerView);
        tripRecyclerView.setHasFixedSize(true);

        tripAdapter = new TripSummaryAdapter();
        tripAdapter.context = this;
        tripAdapter.listCallback = this;
        tripRecyclerView.setAdapter(tripAdapter);

        // Drivers cannot start a new consignment from this screen.
        if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("driver")) {
            consignmentButton.setVisibility(View.GONE);
        }
        if(mapFragment != null) {

            // The loader is shown here only when location permission is held; onReady shows it in
            // either case.
            if(mapFragment.hasLocationPermission())
                showLoader();

            mapFragment.setLogoBottomMargin(50);
            mapFragment.pauseLocationUpdates();
            mapFragment.routeCallback = this;
            mapFragment.pluginCallback = this;
            mapFragment.locationCallback = this;
        }

        if(getIntent() != null && getIntent().getExtras() != null) {
            tripEditJson = getIntent().getStringExtra("trip_edit_data");
            tripStatus = getIntent().getStringExtra("status");
            // When extras exist, the "status" extra must be present, because a null tripStatus
            // throws here. "live" in any letter case shows the live-location block.
            if(tripStatus.equalsIgnoreCase("live")) {
                liveLocationLayout.setVisibility(View.VISIBLE);
            } else {
                liveLocationLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onRouteResponse(DirectionsResponse response) {

    }

    @Override
    public final void onRouteFailed() {

    }

    @Override
    public final void onRouteSelected(DirectionsRoute bestRoute, ArrayList alternatives) {

    }

    /**
     * Handled as a back press through the base class, the same as onAction2.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    /**
     * Reads the pending trip edit data on every resume, so changes made on another screen show on
     * return. Any error is swallowed and the previous views stay.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            tripEditData = MahindraApplication.getInstance().pendingTripEditResponse;
            if(tripEditData != null) {
                tripAdapter.setTripEdit(tripEditData);
                populateTripDetails(tripEditData);
            }
        } catch (Exception e){
            e.getMessage();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Turns the fragment's followLocation flag off each time the screen starts.
        if(mapFragment != null)
            mapFragment.followLocation = false;
    }

    @Override
    public final void onMarkerClick(Marker marker) {

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hides the loader, disables map gestures and switches to the no-route view.
     */
    @Override
    public final void onRefresh() {
        hideLoader();
        mapFragment.disableMapGestures();
        setMapVisible(true);
    }

    /**
     * Whatever the parameter name suggests, true hides the map, speed icons, toggle buttons and
     * replay icon and shows the no-route text; false does the reverse. Errors are swallowed, such
     * as requireView throwing IllegalStateException before the fragment has a view.
     */
    public final void setMapVisible(boolean isVisible) {
        try {
            if(isVisible) {
                mapFragment.requireView().setVisibility(View.GONE);
                noRouteText.setVisibility(View.VISIBLE);
                lowSpeedIcon.setVisibility(View.GONE);
                mediumSpeedIcon.setVisibility(View.GONE);
                highSpeedIcon.setVisibility(View.GONE);
                idleStopButton.setVisibility(View.GONE);
                pickupDropButton.setVisibility(View.GONE);
                tripReplayIcon.setVisibility(View.GONE);

            } else {
                mapFragment.requireView().setVisibility(View.VISIBLE);
                noRouteText.setVisibility(View.GONE);
                lowSpeedIcon.setVisibility(View.VISIBLE);
                mediumSpeedIcon.setVisibility(View.VISIBLE);
                highSpeedIcon.setVisibility(View.VISIBLE);
                idleStopButton.setVisibility(View.VISIBLE);
                pickupDropButton.setVisibility(View.VISIBLE);
                tripReplayIcon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){

        }
    }

    /**
     * Stores the summary on the application singleton and in tripSummary, formats the statistics,
     * draws the route, then fills the driving counts and ratings. Each of the two try blocks stops
     * at its first failure, but drawRoute runs between them either way.
     */
    @Override
    public final void onSummaryLoaded(TripSummaryDataModel tripSummaryDataModel) {

        hideLoader();

        if(tripSummaryDataModel != null) {

            MahindraApplication.getInstance().tripSummaryData = tripSummaryDataModel;
            try {
                tripSummary = tripSummaryDataModel;
                // Duration shows as hh:mm, taking the integer part as hours and the fraction times
                // 60 as minutes. For example, 2.5 becomes "2.5" and shows 02:30, and 3 becomes "3"
                // and shows 03:00. Zero, negative or null show 00:00.
                if(tripSummaryDataModel.getDuration() != null && tripSummaryDataModel.getDuration() > 0) {

                    double sec = Math.abs(tripSummaryDataModel.getDuration());
                    // Rounding to two decimals happens before the split, so 1.999 formats as "2"
                    // and shows 02:00.
                    String travelTime = timeFormat.format(sec);
                    String[] splits = travelTime.split("\\.");

                    try {
                        int hour = Integer.parseInt(splits[0]);
                        if (splits.length >= 2){

                            // The fraction digits are read back as a decimal and truncated. So
                            // "2.05" gives 0.05 × 60, which truncates to 3 minutes and shows
                            // 02:03, and "1.1" gives 6 minutes.
                            int minutes = (int) (Double.parseDouble("." + splits[1]) * 60);
                            String time = hour < 10 ?  "0"+ hour : ""+ hour ;
                            String minute = minutes < 10 ? ":0"+minutes : ":"+ minutes ;
                            travelTimeText.setText(time +minute );
                        } else {
                            String time = hour < 10 ?  "0"+ hour : ""+ hour ;
                            travelTimeText.setText(time+ ":00");
                        }
                    }  catch (Exception e) {
                        e.getMessage();
                    }
                } else {
                    travelTimeText.setText("00:00");
                }

                if(tripSummaryDataModel.getDistance() != null) {
                    // Math.abs shows negative values as positive; for example, -4.26 shows as
                    // "4.3".
                    String tripDistance = distanceFormat.format(Math.abs(tripSummaryDataModel.getDistance()));
                    distanceText.setText(tripDistance);
                }

                if(tripSummaryDataModel.getIdleTime() != null) {
                    String idleTime = distanceFormat.format(Math.abs(tripSummaryDataModel.getIdleTime()));
                    idleTimeText.setText(idleTime);
                }

                if(tripSummaryDataModel.getFuelEconomy() != null) {
                    String fuelEcon = distanceFormat.format(Math.abs(tripSummaryDataModel.getFuelEconomy()));
                    fuelEconomyText.setText(fuelEcon);
                }

                if(tripSummaryDataModel.getAvgSpeed() != null) {
                    String avgSpeed = distanceFormat.format(Math.abs(tripSummaryDataModel.getAvgSpeed()));
                    avgSpeedText.setText(avgSpeed);
                }

                // alertCount changes only when a count is present. The icon switches to the alert
                // drawable only when the count is above zero, and this code never switches it
                // back.
                if(tripSummaryDataModel.getNoOfAlert() != null) {
                    alertOccurText.setText(String.valueOf(tripSummaryDataModel.getNoOfAlert()));
                    alertCount = tripSummaryDataModel.getNoOfAlert();
                    if(alertCount > 0) {
                        alertIcon.setImageDrawable(getDrawable(R.drawable.ic_alert_occur));
                    }
                }

                // The AC block shows only for AC models; a null AC distance leaves that text
                // unchanged.
                if(tripSummaryDataModel.getAcModel()){
                    acLayout.setVisibility(View.VISIBLE);
                    if (tripSummaryDataModel.getAcOnDuration() != null){
                        acTravelText.setText(tripSummaryDataModel.getAcOnDuration());
                    } else acTravelText.setText("00:00");
                    if (tripSummaryDataModel.getAcOnDistance() != null){
                        String acTripDistance = distanceFormat.format(Math.abs(tripSummaryDataModel.getAcOnDistance()));
                        acDistanceText.setText(acTripDistance);
                    }
                } else acLayout.setVisibility(View.GONE);
            } catch (Exception e){
            }

            // This call sits outside the first try, so the route is drawn even when a statistic
            // above fails.
            drawRoute(tripSummaryDataModel.getTripRouteWithColorCode());

            try {
                // Each missing value shows the hyphen string; ecoScore keeps its previous value
                // when the score is null.
                if (tripSummaryDataModel.getEcoScore() != null) {
                    ecoScoreText.setText(String.valueOf(tripSummaryDataModel.getEcoScore()));
                    ecoScore = tripSummaryDataModel.getEcoScore();
                } else {
                    ecoScoreText.setText(getResources().getString(R.string.hyphen_text));
                }

                if (tripSummaryDataModel.getAggAccelerationCount() != null) {
                    aggAccelerationText.setText(String.valueOf(tripSummaryDataModel.getAggAccelerationCount()));
                } else {
                    aggAccelerationText.setText(getResources().getString(R.string.hyphen_text));
                }

                if (tripSummaryDataModel.getGearShiftCount() != null) {
                    gearShiftText.setText(String.valueOf(tripSummaryDataModel.getGearShiftCount()));
                } else {
                    gearShiftText.setText(getResources().getString(R.string.hyphen_text));
                }

                if (tripSummaryDataModel.getClutchPressInfo() != null) {
                    clutchPressText.setText(String.valueOf(tripSummaryDataModel.getClutchPressInfo()));
                } else {
                    clutchPressText.setText(getResources().getString(R.string.hyphen_text));
                }

                if (tripSummaryDataModel.getAggBrakingCount() != null) {
                    harshBrakingText.setText(String.valueOf(tripSummaryDataModel.getAggBrakingCount()));
                } else {
                    harshBrakingText.setText(getResources().getString(R.string.hyphen_text));
                }

                // The rating is parsed through its string form for the RatingBar. If the parse
                // throws, leafRating is not updated.
                starRating.setRating(Float.parseFloat(String.valueOf(tripSummaryDataModel.getLeafRating())));
                leafRating = tripSummary.getLeafRating();
            } catch (Exception e){
            }
        }
    }

    /**
     * Adds markers for the details of type 10 alerts to the current map without clearing it, then
     * sets the info window adapter. It uses the same parallel lists and snippet form as the idle
     * markers, with the title "Stop".
     */
    public final void drawStopMarkers() {
        try {
            ArrayList<LatLng> latLng = new ArrayList<>();
            ArrayList<GnssInfo> gnssInfos = new ArrayList<>();
            ArrayList<String> timeStamp = new ArrayList<>();
            if (tripSummary != null && tripSummary.getAlertSummaries() != null && tripSummary.getAlertSummaries().size() > 0) {
                BaseMarkerOptions options = null;
                stopMarkers = new ArrayList<>();
                com.evtetro.sdk.maps.annotations.d evtetroIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_stop_mapicon);
                ArrayList<AlertSummary> alertSummaries = new ArrayList<>(tripSummary.getAlertSummaries());
                for (int i = 0; i < alertSummaries.size(); i++) {
                    // Alert type 10 marks stop points
                    if (alertSummaries.get(i).getAlertType() == 10) {
                        List<TripAlertDetail> tripAlertDetails = alertSummaries.get(i).getTripAlertDetails();
                        for (int j = 0; j < tripAlertDetails.size(); j++) {
                            gnssInfos.add(tripAlertDetails.get(j).getGnssInfos());
                            timeStamp.add(String.valueOf(tripAlertDetails.get(j).getTimestamp()));
                        }
                    }
                }
                // With no stop points nothing is added, and stopMarkers stays an empty list.
                if (!gnssInfos.isEmpty()) {
                    for (int k = 0; k < gnssInfos.size(); k++) {
                        LatLng latLng1 = new LatLng(gnssInfos.get(k).getLat(), gnssInfos.get(k).getLon());
                        String snippet = timeStamp.get(k) + "~" + gnssInfos.get(k).getLat() + "~" + gnssInfos.get(k).getLon() + "~Idle";
                        options = new MarkerOptions().position(latLng1).icon(evtetroIcon)
                                .setTitle("Stop").setSnippet(snippet);
                        stopMarkers.add(options);
                    }
                    mapFragment.addMarkers(stopMarkers);
                    mapFragment.evtetroMap.setInfoWindowAdapter(new TripInfoWindowAdapter(mapFragment, this));
                }
            }
        } catch (Exception e){
            e.getMessage();
        }
    }

}
