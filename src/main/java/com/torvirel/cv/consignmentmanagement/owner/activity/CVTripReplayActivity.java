/*
 * Replays a recorded trip on a map. On the first onResume that finds trip data in the application
 * singleton, the activity builds routeLatLngs from the decoded route polyline and the optional
 * start and end locations. It also collects order waypoints and alert positions and derives the
 * start and end marker points. prepareRoute copies the route into animationPoints and requests the
 * map again, so onMapReady can draw markers and enable the button in binding.k. The btn_play click
 * fits the camera to the route and calls startReplay, which resets the map and runs a 60-second
 * ObjectAnimator through CarMapPlugin. The lifecycle methods forward to the MapView and pause,
 * resume or end that animator.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.AnimationEndListener;

import com.cashfree.pg.ui.hidden.dao.SharedHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.plugin.CarMapPlugin;
import com.torvirel.adrenox.common.mmimap.plugin.CarStyleInitializer;
import com.torvirel.adrenox.common.mmimap.plugin.MapPluginListener;
import com.torvirel.adrenox.common.mmimap.plugin.MarkerAnimationUpdater;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.models.AlertSummary;
import com.torvirel.cv.consignmentmanagement.owner.models.GnssInfo;
import com.torvirel.cv.consignmentmanagement.owner.models.TripAlertDetail;
import com.torvirel.cv.consignmentmanagement.owner.models.TripSummaryDataModel;
import com.torvirel.cv.consignmentmanagement.owner.models.Waypoint;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.OnMapReadyCallback;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.annotations.Polyline;
import com.evtetro.sdk.maps.annotations.PolylineOptions;
import com.evtetro.sdk.maps.annotations.d;
import com.evtetro.sdk.maps.annotations.e;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;

/**
 * Acts as the map-ready, route, location, click and map-plugin callback target for itself, so all
 * trip state lives in the public fields below and is shared by those callbacks.
 */
public class CVTripReplayActivity extends BaseActivity
implements OnMapReadyCallback, RouteCallback, LocationCallback, View.OnClickListener, MapPluginListener {

    /**
     * Assigned in onCreate only after every required view is found; if a view is missing, onCreate
     * throws before setContentView.
     */
    public SharedHolder binding = null;
    public MapView mapView;
    public EvtetroMap evtetroMap;
    public CarMapPlugin carMapPlugin;
    /**
     * Filled in onResume with each order's drop then pickup, and handed to MarkerAnimationUpdater
     * in startReplay.
     */
    public final ArrayList<LatLng> routePoints = new ArrayList<>();
    /**
     * One entry per routeLatLngs point, added by prepareRoute; these are the ObjectAnimator values
     * and the points for the camera bounds, and a non-empty list tells onMapReady that a trip is
     * loaded.
     */
    public final ArrayList<LatLngValue> animationPoints = new ArrayList<>();
    /**
     * Replaced by the decoded polyline when the summary has one, then given the start point at
     * index 0 and the end point at the tail.
     */
    public ArrayList<LatLng> routeLatLngs = new ArrayList<> ();
    /**
     * A value of 0.0 in either coordinate means the response gave no location; startLat and
     * startLon start at 0.0 as field defaults.
     */
    public double startLat, startLon, endLat = 0.0, endLon = 0.0;
    public final ArrayList<Waypoint> waypoints = new ArrayList<>();
    public List<TripAlertDetail> tripAlertDetails = new ArrayList<>();
    /**
     * Scratch list reused for alert types 2 and 10 and cleared before each summary is read, so it
     * only ever holds the last summary's entries.
     */
    public final ArrayList<GnssInfo> alertTwoGnssInfos = new ArrayList<>();
    /**
     * Positions of type-10 alerts, drawn by addAlertTenMarkers with the tilt-over icon.
     */
    public final ArrayList<LatLng> alertTenPoints = new ArrayList<>();
    /**
     * Positions of type-2 alerts, drawn by addAlertTwoMarkers with the collision icon.
     */
    public final ArrayList<LatLng> alertTwoPoints = new ArrayList<>();
    public static final int ZERO = 0;
    public LatLng startLatLng, endLatLng;
    /**
     * Guards the one-time load in onResume so that later resumes do not append the same points to
     * the lists a second time.
     */
    private boolean tripLoaded = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_tripreplay, null, false);
        // Every required view must be present in the layout, otherwise the id of the missing one is reported
        int missingId = R.id.btn_close;
        // missingId is moved to the next id before each lookup, so when a lookup returns null it
        // still names that view. For example, if btn_play is absent, missingId is R.id.btn_play
        // when the chain falls through.
        ImageButton closeButton = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.btn_close, root);
        if (closeButton != null) {
            missingId = R.id.btn_play;
            ImageButton playButton = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.btn_play, root);
            if (playButton != null) {
                missingId = R.id.btnRecenter;
                if ((Button) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.btnRecenter, root) != null) {
                    missingId = R.id.map_fragment_trip_replay;
                    if ((MapView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.map_fragment_trip_replay, root) != null) {
                        missingId = R.id.trip_HighSpeed;
                        if ((ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.trip_HighSpeed, root) != null) {
                            missingId = R.id.trip_LowSpeed;
                            if ((ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.trip_LowSpeed, root) != null) {
                                missingId = R.id.trip_MediumSpeed;
                                if ((ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.trip_MediumSpeed, root) != null) {
                                    ConstraintLayout layout = (ConstraintLayout) root;
                                    // The layout root is cast to ConstraintLayout, so the root of
                                    // activity_tripreplay has to be one.
                                    binding = new SharedHolder(layout, closeButton, playButton, 17);
                                    setContentView(layout);
                                    Button recenterButton = findViewById(R.id.btnRecenter);
                                    recenterButton.setOnClickListener(new DispatchingClickListener(this, 14));
                                    mapView = findViewById(R.id.map_fragment_trip_replay);
                                    // MapView.onCreate is called before getMapAsync and before the
                                    // other lifecycle calls forwarded below.
                                    mapView.onCreate(savedInstanceState);

                                    // This first request can reach onMapReady before the trip is
                                    // loaded. The button in binding.k starts hidden, disabled and
                                    // at half alpha, and onMapReady, onRouteResponse and
                                    // onRouteSelected later enable it with full alpha.
                                    if (mapView != null) {
                                        mapView.getMapAsync(this);
                                    }
                                    ((ImageButton) binding.k).setVisibility(View.GONE);
                                    ((ImageButton) binding.k).setOnClickListener(this);
                                    ((ImageButton) binding.j).setOnClickListener(this);
                                    ((ImageButton) binding.k).setEnabled(false);
                                    ((ImageButton) binding.k).setAlpha(0.5f);
                                    // Reaching this return means setup succeeded; falling out of
                                    // the nested checks means a lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Renders a view that is not attached to any window into a bitmap for use as a marker icon.
     * The context must be an Activity because it is cast to read the display metrics.
     */
    public static Bitmap viewToBitmap(Context context, View view) {
        Bitmap bitmap;
        DisplayMetrics displayMetrics = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The view is measured and laid out at the display's pixel size, and the bitmap then takes
        // the measured size. createBitmap throws if that size comes out as zero.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Adds one marker per waypoint, using a rendered custom_waypoints_marker_number view as the
     * icon. The icon bitmap is built even when evtetroMap is still null, but a marker is added
     * only when the map exists.
     */
    public final void addWaypointMarkers(){
        LayoutInflater inflater;
        if (waypoints != null && waypoints.size() > 0) {
            for (int i = 0; i<waypoints.size(); i++) {
                double latitude =   waypoints.get(i).getLatitude();
                double longitude =   waypoints.get(i).getLongitude();
                // Any exception while building one waypoint's icon or marker is swallowed, so that
                // waypoint gets no marker and the loop moves on to the next.
                try {
                    inflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.custom_waypoints_marker_number, null);
                    ImageView markerImage = view.findViewById(R.id.img_marker_order);
                    markerImage.setImageDrawable(android.support.v4.media.session.ScreenHelpers.getDrawable(getApplicationContext(), R.drawable.ic_waypointmarker));
                    TextView markerNumber = view.findViewById(R.id.txt_waypoint_number);
                    // The number text is hidden but still set to the 1-based index, so the second
                    // waypoint gets "2".
                    markerNumber.setVisibility(View.GONE);
                    markerNumber.setText(""+(i+1));
                    d icons = e.c(this).a(viewToBitmap(this, view));
                    if (evtetroMap != null) {
                        MarkerOptions icon = new MarkerOptions();
                        icon.m = null;
                        icon.c = new LatLng(latitude, longitude, 1.0);
                        icon.l = icons;
                        evtetroMap.addMarker(icon);
                    }
                }catch (Exception ignored){

                }
            }
        }
    }

    /**
     * Uses evtetroMap without a null check, so it must run after onMapReady has assigned the map.
     * Each iteration adds one marker with the collision icon.
     */
    public final void addAlertTwoMarkers() {
        if (alertTwoPoints.size()>0){
            for (int i = 0; i<alertTwoPoints.size(); i++) {
                d markerIcons = e.c(this).b(R.drawable.ic_collision_location);
                MarkerOptions icon = new MarkerOptions();
                icon.m = null;
                icon.c = new LatLng(alertTwoPoints.get(i).b(), alertTwoPoints.get(i).c(), 1.0);
                icon.l = markerIcons;
                evtetroMap.addMarker(icon);
            }
        }
    }

    /**
     * Same as addAlertTwoMarkers but over alertTenPoints with the tilt-over icon; evtetroMap must
     * already be set.
     */
    public final void addAlertTenMarkers() {
        if (alertTenPoints.size()>0) {
            for (int i = 0; i < alertTenPoints.size(); i++) {
                d markerIcons = e.c(this).b(R.drawable.ic_tilt_over);
                MarkerOptions icon = new MarkerOptions();
                icon.m = null;
                icon.c = new LatLng(alertTenPoints.get(i).b(), alertTenPoints.get(i).c(), 1.0);
                icon.l = markerIcons;
                evtetroMap.addMarker(icon);
            }
        }
    }

    /**
     * Any exception from the preference reads is swallowed, so updateEvtetroClusterId runs on
     * every map error.
     */
    @Override
    public final void onMapError(int i, String s) {
        try{
            EncryptedPreferences encryedPref =  EncryptedPreferences.getInstance();
            encryedPref.getString(MahindraApplication.appContext, "PLAIN_VIN_FOR_WHITELISTING");
            String plainVIN = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "PLAIN_VIN_FOR_WHITELISTING");
            Pattern pattern = CommonHelper.notAllSameDigitPattern;
        }catch (Exception ignored) {}

        CommonHelper.updateEvtetroClusterId();
    }

    /**
     * Reached twice in a normal load, once from the getMapAsync in onCreate and again from the one
     * in prepareRoute. Because prepareRoute fills animationPoints before it asks again, the second
     * call draws the markers.
     */
    @Override
    public final void onMapReady(EvtetroMap evtetro) {
        if (evtetro != null) {
            this.evtetroMap = evtetro;
            LatLngBounds latLngBounds = AppConstants.indiaBounds;
            // The camera first frames AppConstants.indiaBounds, and it is moved there again after
            // the zoom limits are set.
            evtetroMap.moveCamera(new com.evtetro.sdk.maps.camera.f(latLngBounds, 0, 0, 0, 0));
            // The permission check returns 0 when access is granted, so this is true only when
            // neither fine nor coarse location is granted; only fine location is then requested,
            // with request code 10.
            boolean isFineLocation = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) &&
                    (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) != 0);
            if (isFineLocation) {
                requestPermissionsWithRationale(
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION
                        },
                        R.string.main_permission_request, 10);
            }
            // Zoom is limited to the range 4.5 to 18.5 before the second camera move.
            evtetroMap.setMinZoomPreference(4.5);
            evtetroMap.setMaxZoomPreference(18.5);
            evtetroMap.moveCamera(new com.evtetro.sdk.maps.camera.f(latLngBounds, 0, 0, 0, 0));
            evtetroMap.setPadding(20, 20, 20, 20);
            // Markers and the button in binding.k are handled only once prepareRoute has filled
            // animationPoints.
            if (!animationPoints.isEmpty()){
                addStartEndMarkers();
                addWaypointMarkers();
                addAlertTwoMarkers();
                addAlertTenMarkers();
                ((ImageButton) binding.k).setEnabled(true);
                ((ImageButton) binding.k).setAlpha(1.0f);
            }
        }
    }

    /**
     * Draws the start marker and the end marker separately, each only when the map exists and that
     * point is non-null; both icons are fetched up front.
     */
    public final void addStartEndMarkers() {
        e icons = e.c(this);
        d markerImage = icons.b(R.drawable.ic_route_start_marker);
        if (evtetroMap != null && startLatLng != null) {
            MarkerOptions marker = new MarkerOptions();
            marker.m = null;
            marker.c = startLatLng;
            marker.l = markerImage;
            evtetroMap.addMarker(marker);
        }
        d markerImage1 = icons.b(R.drawable.ic_route_end_marker);
        if (evtetroMap != null && endLatLng != null) {
            MarkerOptions marker = new MarkerOptions();
            marker.m = null;
            marker.c = endLatLng;
            marker.l = markerImage1;
            evtetroMap.addMarker(marker);
        }
    }

    @Override
    public final void onStart() {
        // Each lifecycle callback is forwarded to the MapView after the matching super call,
        // whenever mapView is set.
        super.onStart();
        if (mapView!=null)
        mapView.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes a replay paused by onPause; onPause sets the animating flag to true and this
        // resets it to false.
        if (carMapPlugin != null && carMapPlugin.animator != null) {
            carMapPlugin.animating = false;
            carMapPlugin.animator.resume();
        }
        if (mapView!=null)
        mapView.onResume();

        // The trip load below runs at most once; the early returns leave tripLoaded false so that
        // a later resume can try again.
        try {
            if (tripLoaded) {
                return;
            }
            Intent intent = getIntent();
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            TripSummaryDataModel tripSummaryData = MahindraApplication.getInstance().tripSummaryData;
            TripEditResponse pendingTripEditResponse = MahindraApplication.getInstance().pendingTripEditResponse;
            // With no summary in the application singleton, nothing loads and the replay button
            // stays disabled.
            if (tripSummaryData == null ){
                return;
            }
            // Set before the work begins, so if a step below throws, later resumes do not retry
            // the load.
            tripLoaded = true;

            // The loader is hidden again by onRouteFailed or onRouteSelected.
            if (!isFinishing()) {
                showLoader();
            }
            String tripId = tripSummaryData.getTripId();
            // Without a colour-coded route, routeLatLngs keeps its current contents, which is the
            // empty initial list on the first load.
            if (tripSummaryData.getTripRouteWithColorCode() != null) {
                routeLatLngs = com.bumptech.glide.AppHelpers.decodePolyline(tripSummaryData.getTripRouteWithColorCode());
            }
            // The pending edit response is used without a null check; if it is null this throws,
            // and the outer catch ends in onRouteFailed.
            if (pendingTripEditResponse.getStartLocationlat() != null){
                startLat = pendingTripEditResponse.getStartLocationlat().doubleValue();
                startLon = pendingTripEditResponse.getStartLocationlon().doubleValue();
                // A coordinate of exactly 0.0 counts as absent. The start point is put at index 0
                // and the end point appended, so the route runs start, recorded points, end. If a
                // value is missing, startLat or endLat stays 0.0, and the marker positions below
                // fall back to the route's first or last point.
                if (startLat!=0.0&&startLon!=0.0) {
                    LatLng latLng = new LatLng();
                    latLng.d(startLat);
                    latLng.e(startLon);
                    latLng.c = 1;
                    routeLatLngs.add(0, latLng);
                }
            }
            if (pendingTripEditResponse.getEndLocationlat() != null){
                endLat = pendingTripEditResponse.getEndLocationlat().doubleValue();
                endLon = pendingTripEditResponse.getEndLocationlon().doubleValue();
                if (endLat!=0.0&&endLon!=0.0) {
                    LatLng latLng = new LatLng();
                    latLng.d(endLat);
                    latLng.e(endLon);
                    latLng.c = 1;
                    routeLatLngs.add(latLng);
                }
            }
            try {
                if (pendingTripEditResponse.getOrders() != null){
                    // Each order adds its pickup then its drop to waypoints, but its drop then its
                    // pickup to routePoints. For orders A and B, waypoints is [A pickup, A drop, B
                    // pickup, B drop] and routePoints is [A drop, A pickup, B drop, B pickup].
                    // This runs whenever the response has orders.
                    for (int index = ZERO; index<pendingTripEditResponse.getOrders().size(); index++){
                        LatLng destinationLatLng = new LatLng(pendingTripEditResponse.getOrders().get(index).getDrop().getLat(),
                                pendingTripEditResponse.getOrders().get(index).getDrop().getLon());
                        LatLng sourceLatLng = new LatLng(pendingTripEditResponse.getOrders().get(index).getPickup().getLat(),
                                pendingTripEditResponse.getOrders().get(index).getPickup().getLon());
                        waypoints.add(new Waypoint(pendingTripEditResponse.getOrders().get(index).getPickup().getLat(),pendingTripEditResponse.getOrders().get(index).getPickup().getLon(),""));
                        waypoints.add(new Waypoint(pendingTripEditResponse.getOrders().get(index).getDrop().getLat(),pendingTripEditResponse.getOrders().get(index).getDrop().getLon(),""));
                        routePoints.add(destinationLatLng);
                        routePoints.add(sourceLatLng);
                    }
                }
                // A failure anywhere in the order or alert parsing is swallowed by the catch
                // below, which skips the rest of that parsing; the marker points and prepareRoute
                // still follow.
                if (tripSummaryData.getAlertSummaries().size()>ZERO){
                    List<AlertSummary> alertSummaryArrayList = new ArrayList<>(tripSummaryData.getAlertSummaries());
                    for (int m = 0; m<alertSummaryArrayList.size(); m++) {
                        // Type 2 alert details fill alertTwoPoints; the positions are read from
                        // each detail's GNSS info.
                        if (alertSummaryArrayList.get(m).getAlertType() == 2) {
                            // tripAlertDetails is overwritten by each matching summary and keeps
                            // only the last one read.
                            tripAlertDetails = alertSummaryArrayList.get(m).getTripAlertDetails();
                            alertTwoGnssInfos.clear();
                            for (int i = 0; i<tripAlertDetails.size(); i++) {
                                alertTwoGnssInfos.add(tripAlertDetails.get(i).getGnssInfos());
                            }
                            if (alertTwoGnssInfos != null) {
                                for (int j = 0; j < alertTwoGnssInfos.size(); j++) {
                                    LatLng latLng = new LatLng(alertTwoGnssInfos.get(j).getLat(), alertTwoGnssInfos.get(j).getLon());
                                    alertTwoPoints.add(latLng);
                                }
                            }
                        }
                        // Type 10 follows the same steps as type 2 but fills alertTenPoints.
                        if (alertSummaryArrayList.get(m).getAlertType().intValue() == 10) {
                            tripAlertDetails = alertSummaryArrayList.get(m).getTripAlertDetails();
                            alertTwoGnssInfos.clear();
                            for (int i = 0; i < tripAlertDetails.size(); i++) {
                                alertTwoGnssInfos.add(tripAlertDetails.get(i).getGnssInfos());
                            }
                            if (alertTwoGnssInfos != null) {
                                for (int j = 0; j < alertTwoGnssInfos.size(); j++) {
                                    LatLng latLng = new LatLng(alertTwoGnssInfos.get(j).getLat(), alertTwoGnssInfos.get(j).getLon());
                                    alertTenPoints.add(latLng);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            // These are built from startLat and endLat, or from the first and last route points
            // when the response gave no location.
            startLatLng = (startLat == 0.0 || startLon == 0.0) && routeLatLngs != null && !routeLatLngs.isEmpty() ? routeLatLngs.get(0) : new LatLng(startLat, startLon);
            // Example: when endLat is 0.0 and routeLatLngs is [P0..P5], endLatLng is P5. When the
            // route is empty, the fallback is new LatLng(0.0, 0.0) even though the coordinates are
            // missing.
            endLatLng = (endLat == 0.0 || endLon == 0.0) && routeLatLngs != null && !routeLatLngs.isEmpty() ? routeLatLngs.get(routeLatLngs.size() - 1) : new LatLng(endLat, endLon);
            // At this point routeLatLngs holds its final contents, so prepareRoute can copy them.
            prepareRoute();

        }catch (Exception e){
            // Any failure while loading shows the common error alert through onRouteFailed.
            e.getMessage();
            onRouteFailed();
        }
    }

    /**
     * Copies each route point into a fresh LatLng paired with 0.0 and appends it to
     * animationPoints without clearing the list first. It then asks for the map again so
     * onMapReady can draw the markers.
     */
    public final void prepareRoute() {
        if (routeLatLngs == null) {
            return;
        }
        for (int i = 0; i<routeLatLngs.size(); i++) {
            LatLng latLng = new LatLng(routeLatLngs.get(i).b(), routeLatLngs.get(i).c());
            animationPoints.add(new LatLngValue(latLng, 0.0));
        }
        if (mapView != null) {
            mapView.getMapAsync(this);
        }
        // A new Timer runs DelayedActionTask after 3000 ms, and the timer itself is passed to the
        // task.
        Timer t = new Timer();
        t.schedule(new DelayedActionTask(this, t, 18), 3000);


    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses rather than ends the animator, so onResume can continue the replay from the same
        // point.
        if (carMapPlugin != null && carMapPlugin.animator != null) {
            carMapPlugin.animating = true;
            carMapPlugin.animator.pause();
        }
        if (mapView!=null)
        mapView.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mapView!=null)
        mapView.onDestroy();
        // Ends the animator and drops every pending callback and message on the plugin's handler,
        // so none of them run against the destroyed map.
        if (carMapPlugin != null) {
            if (carMapPlugin.animator != null) {
                carMapPlugin.animator.end();
            }
            // Passing null to removeCallbacksAndMessages removes every queued item on that
            // handler.
            carMapPlugin.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView!=null)
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (mapView!=null)
        mapView.onLowMemory();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (mapView!=null)
        mapView.onStop();
    }

    /**
     * Draws the start and end markers and enables the button, but leaves the loader showing,
     * unlike onRouteSelected.
     */
    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        addStartEndMarkers();
        ((ImageButton) binding.k).setEnabled(true);
        ((ImageButton) binding.k).setAlpha(1.0f);
    }

    /**
     * Hides the loader first, then shows the common alert only while the activity is not
     * finishing, so a closing screen gets no dialog.
     */
    @Override
    public final void onRouteFailed() {
        hideLoader();
        String title = "";
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this,title, getString(R.string.poi_unable),
                    getResources().getString(R.string.please_try_after_some_time_msg), false, true
                    , getString(R.string.ok), true );
        }
    }

    /**
     * Hides the loader, draws the start and end markers and enables the replay button; the route
     * and its coordinates are not used.
     */
    @Override
    public final void onRouteSelected(DirectionsRoute response, ArrayList<LatLng> routeCoordinates) {
        hideLoader();
        addStartEndMarkers();
        ((ImageButton) binding.k).setEnabled(true);
        ((ImageButton) binding.k).setAlpha(1.0f);
    }

    /**
     * Location updates are ignored on this screen.
     */
    @Override
    public final void onLocationChanged(Location location) {

    }

    /**
     * btn_play first fits the camera to every animation point with 75 padding on each side, then
     * calls startReplay, which frames the route again after its own reset; btn_close runs the back
     * action, and any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_play) {
            ArrayList<LatLng> points = new ArrayList<>();
            for (LatLngValue latLngValue : animationPoints) {
                points.add(latLngValue.latLng);
            }

            // The bounds are built from the same points that the animator walks through, so the
            // framed area matches the replay.
            com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
            boundsBuilder.c(points);
            LatLngBounds cvRouteBounds = boundsBuilder.a();
            if (evtetroMap != null) {
                evtetroMap.animateCamera(new com.evtetro.sdk.maps.camera.f(cvRouteBounds, 75, 75, 75, 75));
            }

            startReplay();

        }else if(view.getId()==R.id.btn_close){
            onBackPressed();
        }
    }

    /**
     * Nothing runs until routeLatLngs exists. The replay starts from startLatLng, which onResume
     * set to the given start or to the first route point.
     */
    public final void startReplay() {
        if (routeLatLngs == null) {
            return;
        }
        LatLng origin = startLatLng;
        if (evtetroMap != null) {
            // The first replay creates CarMapPlugin and loads the car style at the origin; later
            // replays keep the same plugin and reset its state.
            if (carMapPlugin == null) {
                evtetroMap.clear();
                addStartEndMarkers();
                // The plugin lives as long as the activity, and onPause, onResume and onDestroy
                // act on its animator.
                carMapPlugin = new CarMapPlugin(getApplicationContext(), evtetroMap);
                Drawable carDrawable = ContextCompat.getDrawable(carMapPlugin.context, R.drawable.ic_current_location);
                CarStyleInitializer styleInitializer = new CarStyleInitializer(carMapPlugin, carDrawable, origin);
                carMapPlugin.map.getStyle(styleInitializer);
            } else {
                evtetroMap.clear();
                // Remove the plugin's markers and reset its animation state
                EvtetroMap pluginMap = carMapPlugin.map;
                // Each marker the plugin's map holds is removed one by one before the plugin's own
                // marker list is cleared.
                for (Marker marker : pluginMap.getMarkers()) {
                    pluginMap.removeMarker(marker);
                }
                carMapPlugin.markers.clear();
                // pendingCount goes back to 0 so that counts left from the previous run do not
                // carry over.
                carMapPlugin.pendingCount = 0;
                // -1 forces a new polyline on the first frame of the new run.
                carMapPlugin.lastBearing = -1.0;
                GeoJsonSource source = carMapPlugin.source;
                if (source != null) {
                    // The GeoJSON source is moved back to the origin's coordinates so the car icon
                    // starts at the route start before the animation begins.
                    source.a(Feature.fromGeometry(Point.fromLngLat(origin.c(), origin.b())));
                }
                addStartEndMarkers();
            }
            // The camera jumps to the origin at zoom 15 and is then moved by the bounds animation
            // below.
            CameraPosition position = new CameraPosition(origin, 15, -1, -1, null);
            evtetroMap.setCameraPosition(position);
        }
        // The waypoint and alert markers are added again here because the map was cleared in both
        // branches above.
        addWaypointMarkers();
        addAlertTwoMarkers();
        addAlertTenMarkers();
        ArrayList<LatLng> points = new ArrayList<>();
        for (LatLngValue latLngValue : animationPoints) {
            points.add(latLngValue.latLng);
        }

        com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
        boundsBuilder.c(points);
        // The bounds animation follows the jump to the origin, so the view ends fitted to the
        // whole route with 75 padding.
        LatLngBounds cvRouteBounds = boundsBuilder.a();
        if (evtetroMap != null) {
            evtetroMap.animateCamera(new com.evtetro.sdk.maps.camera.f(cvRouteBounds, 75, 75, 75, 75));
        }

        if (carMapPlugin != null) {
            // Resets the flag that onPause sets, so a replay started after a pause does not keep
            // the paused state.
            carMapPlugin.animating = false;
            if (carMapPlugin.animator != null) {
                carMapPlugin.animator.end(); // Stop any ongoing animation before starting new animation
            }

            // Create new animation for routeForward
            final ArrayList<LatLng> finalRoutePoints = routePoints;
            LatLng[] finalNextPoint = new LatLng[1];
            // ObjectAnimator.ofObject drives the setRouteForward setter on carMapPlugin, with
            // values taken from animationPoints and interpolated by positionEvaluator.
            carMapPlugin.animator = ObjectAnimator.ofObject(carMapPlugin, "routeForward", carMapPlugin.positionEvaluator, animationPoints.toArray());
            carMapPlugin.animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // The total time is fixed at 60 seconds whatever the route length. For example, 121
            // points give 120 segments of half a second each on average, and the interpolator
            // makes the segments near the start and end slower than those in the middle.
            carMapPlugin.animator.setDuration(60 * 1000);
            Polyline polyline = null;
            // The polyline is started with only the first animation point, width 7 and the blue
            // route colour, and it stays null when there are no points.
            if (!animationPoints.isEmpty()) {
                PolylineOptions polylineOptions = new PolylineOptions();
                for (int i = 0; i < 1; i++) {
                    LatLng latLng = animationPoints.get(i).latLng;
                    polylineOptions.c.a(latLng);
                    polylineOptions.c(7);
                    polylineOptions.b(ContextCompat.getColor(this, R.color.color2C7EFF));
                    polyline = carMapPlugin.map.addPolyline(polylineOptions);
                }            }

            // Set animation update listener
            carMapPlugin.animator.addUpdateListener(new MarkerAnimationUpdater(carMapPlugin, finalRoutePoints, finalNextPoint, polyline));
            // Playback begins 100 ms after start is called.
            carMapPlugin.animator.setStartDelay(100);

            // Start the animation
            carMapPlugin.animator.start();
            // The end listener is attached after start, which still comes before the first frame,
            // because the start delay is 100 ms.
            carMapPlugin.animator.addListener(new AnimationEndListener(this,10));
        }
    }


}
