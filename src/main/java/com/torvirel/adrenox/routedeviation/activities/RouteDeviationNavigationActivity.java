/*
 * Shows a saved deviation route on the map. onCreate reads the vin, the "type" extra and, for the
 * route type, a parcelled Datum; it relies on onAttachFragment having already stored the map
 * fragment. For the route type, onReady parses the Datum's coordinate string into origin,
 * destination and intermediate coordinates, builds named waypoints from the "@"-joined trip name,
 * and then requests the trip's deviation report from the view model. When route data arrives in
 * onViewRoutesLoaded, it may replace the endpoints with the generated route's first and last
 * points. It then draws the polyline, the origin, destination and intermediate markers, the
 * distance and the endpoint labels. The origin and destination fields and waypointCoords are the
 * state these callbacks share; intermediate markers appear only if onReady filled waypointCoords
 * first.
 */
package com.torvirel.adrenox.routedeviation.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.fcm.service.DelayedActionTask;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.PlaceCallback;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripDetailsIdHolder;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.response.ViewRoutesResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.adrenox.tbtnavigation.adapter.PlaceSelectionListener;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteDeviationNavigationActivity extends BaseActivity2 implements MapReadyCallback, PlaceSelectionListener,
        LocationCallback, RouteCallback, TitleBarListener,
        PlaceCallback,
        RouteActionCallback, RouteDetailCallback, ActionListener {

    /**
     * Start index for the waypoint-name loop in onReady; the name at index 0 always takes the
     * origin.
     */
    public static final int defaultIndex = 0;

    public RouteAndPlaceViewModel routeViewModel;
    public Datum routeDatum;
    public boolean firstLocation = true;
    public String navigationType;
    /**
     * Shared by onReady, onViewRoutesLoaded, drawDestinationMarker and onRouteSelected; each stays
     * 0.0 until it is parsed from the Datum or the generated route.
     */
    public double originLat, originLng, destLat, destLng;
    public String vehicleVin;
    /**
     * Seeded from the application's last known location when the activity is constructed, and
     * later replaced by map updates.
     */
    public Location currentLocation = MahindraApplication.getInstance().lastLocation;
    public MMIMapFragment mapFragment;
    public View lineView, pitLineView, pitLineView2;
    public Dialog dialog;
    public TextView distanceText, sourceText, destinationText;
    /**
     * A flat comma list of alternating lat and lng for intermediate stops, with brackets removed.
     * onReady fills it and onViewRoutesLoaded reads it; an empty value means no intermediate
     * markers.
     */
    public String waypointCoords = "";
    private ArrayList<String> stopoverNameList = new ArrayList<>();
    private ArrayList<Integer> stopoverHrsList = new ArrayList<>();
    private RouteDeviationTextWatcher locationTextWatcher1 = new RouteDeviationTextWatcher(this, 0);
    private RouteDeviationTextWatcher locationTextWatcher2 = new RouteDeviationTextWatcher(this, 1);
    /**
     * Filled in onReady in order: origin first, destination last, named intermediate stops in
     * between.
     */
    public final ArrayList<Waypoint> waypoints = new ArrayList<Waypoint>();

    @Override
    public final void onDeviationModelReceived(RouteDeviationTrip deviationModel) {

    }

    @Override
    public final void onReady() {
        String sourcePoint = "";
        // Fine location is requested with code 1234 only when the map fragment lacks it; the
        // parsing below runs either way.
        if (mapFragment != null && !mapFragment.hasLocationPermission()) {
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    R.string.main_permission_request, 1234);
        }

        if (!navigationType.equals("route")) {
            throw null;
        } else {
            showLoader();
            // Turns bare keys into quoted JSON keys so JSONObject can parse the string. For
            // example, {1:"18.5,73.8",2:"[18.6,73.9]",3:"19.0,72.8"} becomes { "1" :"18.5,73.8",
            // "2" :"[18.6,73.9]", "3" :"19.0,72.8"}.
            String latLngData = routeDatum.getLatitudeLongitudes().replace("1:", " \"1\" :")
                    .replace("3:", " \"3\" :")
                    .replace("2:", " \"2\" :");
            String destinationPoint = "";

            try {
                JSONObject routeData = new JSONObject(latLngData);
                // Source, destination and waypoints are read only when key "2" exists. Without it,
                // or when the string fails to parse, all three stay empty and no endpoint
                // coordinates are parsed.
                if (routeData.has("2")) {
                    sourcePoint = routeData.getString("1");
                    destinationPoint = routeData.getString("3");
                    // Strip the brackets around the waypoint coordinates
                    waypointCoords = routeData.getString("2");
                    waypointCoords = waypointCoords.replace("[", "");
                    waypointCoords = waypointCoords.replace("]", "");
                }
            } catch (JSONException e) {
                e.toString();
            }


            TripDetailsIdHolder tripIdHolder = new TripDetailsIdHolder();
            tripIdHolder.setTripDetailsId(routeDatum.getTripDetailsId());
            String pointsNAme = routeDatum.getTripName();

            // Each point must be "lat,lng" with both halves non-empty. "18.5,73.8" gives originLat
            // 18.5 and originLng 73.8, while "18.5," or a value without a comma leaves the fields
            // unchanged.
            if (!TextUtils.isEmpty(sourcePoint) && !TextUtils.isEmpty(destinationPoint)) {
                //Origin coordinate lat long
                if (sourcePoint.contains(",")) {
                    String[] sourcesPoints = sourcePoint.split(",");
                    if (sourcesPoints.length > 1 && !TextUtils.isEmpty(sourcesPoints[0]) && !TextUtils.isEmpty(sourcesPoints[1])) {
                        originLat = Double.parseDouble(sourcesPoints[0]);
                        originLng = Double.parseDouble(sourcesPoints[1]);
                    }
                }

                //Destination coordinate lat long
                if (destinationPoint.contains(",")) {
                    String[] destinationPoints = destinationPoint.split(",");
                    if (destinationPoints.length > 1 && !TextUtils.isEmpty(destinationPoints[0]) && !TextUtils.isEmpty(destinationPoints[1])) {
                        destLat = Double.parseDouble(destinationPoints[0]);
                        destLng = Double.parseDouble(destinationPoints[1]);
                    }
                }
            }

            // Names joined with "@" line up with the coordinates: the first takes the origin, the
            // last takes the destination, and each name in between takes the next pair from
            // waypointCoords. For "Home@Shop@Office" with "18.6,73.9", Shop lands at 18.6,73.9.
            // Middle names with no pair left are skipped, and a name without "@" adds no
            // waypoints.
            if (pointsNAme != null && pointsNAme.contains("@")) {
                String[] waypointsNames = pointsNAme.split("@");
                String[] waypointC = waypointCoords.split(",");
                int k = defaultIndex;
                for (int i = defaultIndex; i < waypointsNames.length; i++) {
                    if (i == defaultIndex) {
                        waypoints.add(new Waypoint(originLat, originLng, waypointsNames[i], waypointsNames[i]));
                    } else if (i == (waypointsNames.length - 1)) {
                        waypoints.add(new Waypoint(destLat, destLng, waypointsNames[i], waypointsNames[i]));
                    } else if (!TextUtils.isEmpty(waypointCoords) && k < waypointC.length) {
                        double lat = Double.parseDouble(waypointC[k]);
                        double lon = Double.parseDouble(waypointC[k + 1]);
                        waypoints.add(new Waypoint(lat, lon, waypointsNames[i], waypointsNames[i]));
                        // Advances two places per stop because waypointCoords alternates latitude
                        // and longitude.
                        k += 2;
                    }
                }
            }
            // Sent only after local parsing, with this activity as the callback.
            routeViewModel.fetchDeviationReport(tripIdHolder, this);
        }
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        // Every attaching fragment passes through here, but only an MMIMapFragment is stored; once
        // one is stored, its routeCallback is pointed at this activity.
        if (fragment instanceof MMIMapFragment) {
            mapFragment = (MMIMapFragment) fragment;
        }
        if (mapFragment != null)
            mapFragment.routeCallback = this;
    }

    @Override
    public final void onRouteRequestSent(TripUpdateRequest tripUpdateRequest) {
        // The loader is shown before the update is handed to the view model, with this activity as
        // the callback.
        showLoader();
        routeViewModel.updateRoute(tripUpdateRequest, this);
    }

    @Override
    public final void onRouteLoaded(RouteDatumResponse routeDatumResponse) {
        // While finishing, the response is dropped: no alert is shown and no timer is started.
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this,
                    "",
                    getString(R.string.user_alert_text),
                    getString(R.string.nav_route),
                    true, false, "", true);

            // The alert shows first. DelayedActionTask receives the response after 2050 ms on the
            // Timer's own background thread, not the UI thread.
            Timer timer = new Timer();
            TimerTask t = new DelayedActionTask(this, timer, routeDatumResponse, 4);
            timer.schedule(t, 2050);
        }
    }

    @Override
    public final void onRequestSent(RoutePointRequest routePointRequest) {

    }

    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        if (!isFinishing()) {
            // Only hides the loader; the directions response itself is not used.
            hideLoader();
        }
    }

    @Override
    public final void onRouteFailed() {
        if (!isFinishing()) {
            hideLoader();
            int msg = R.string.unable_find_the_route;
            String s = getResources().getString(msg);
            // showErrorDialog appends the try-again text to this message.
            showErrorDialog(s);
        }
    }

    @Override
    public final void onRouteLoadError(String error) {
        if (!isFinishing()) {
            hideLoader();
            // errorMessages splits the error string; exactly two parts are shown joined, and any
            // other count shows the raw error text.
            ArrayList<String> arrayList = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            if (arrayList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(RouteDeviationNavigationActivity.this, arrayList.get(0) + arrayList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(RouteDeviationNavigationActivity.this, error, true, 6);
            }
        }
    }

    @Override
    public final void onViewRoutesLoaded(ViewRoutesResponse viewRoutesResponse) {
        // Drawing needs a non-null response, a first response message typed SUCCESS (ignoring
        // case), a route model and a non-empty generated route; otherwise the else branch shows
        // the no-routes message.
        if (viewRoutesResponse != null && viewRoutesResponse.getResponseMessage() != null
                && viewRoutesResponse.getResponseMessage().size() > 0
                && viewRoutesResponse.getResponseMessage().get(0).getType().equalsIgnoreCase("SUCCESS")
                && viewRoutesResponse.getViewRoutesModel() != null
                && !TextUtils.isEmpty(viewRoutesResponse.getViewRoutesModel().getGeneratedRoute())
        ) {
            if (!isFinishing()) {
                hideLoader();
                String route = viewRoutesResponse.getViewRoutesModel().getGeneratedRoute();
                //array of coordinates with comma separated
                route = viewRoutesResponse.getViewRoutesModel().getGeneratedRoute();

                // The generated route is a flat comma list of alternating latitude and longitude.
                String[] myLatStrings = route.split(",");

                // More than three entries means at least two points, so the first pair replaces
                // the origin and the last pair the destination; shorter routes keep the onReady
                // values. "18.5,73.8,18.6,73.9,19.0,72.8" sets origin 18.5,73.8 and destination
                // 19.0,72.8.
                if (myLatStrings.length > 3) {
                    originLat = Double.parseDouble(myLatStrings[0]);
                    originLng = Double.parseDouble(myLatStrings[1]);

                    destLat = Double.parseDouble(myLatStrings[myLatStrings.length - 2]);
                    destLng = Double.parseDouble(myLatStrings[myLatStrings.length - 1]);
                }

                // points
                ArrayList<LatLng> myLatLngs = new ArrayList<LatLng>();
                // Reads in pairs, so an even entry count is expected; the six-entry example yields
                // three polyline points.
                for (int i = 0; i < myLatStrings.length; i += 2) {
                    LatLng myLatLng = new LatLng();
                    double lat = Double.parseDouble(myLatStrings[i]);
                    double lon = Double.parseDouble(myLatStrings[i + 1]);
                    myLatLng.d(lat);
                    myLatLng.e(lon);
                    myLatLngs.add(myLatLng);
                }

                //drawing polyline
                mapFragment.drawTrackPath(myLatLngs);

                //Creating marker for the input source lat lng
                drawDestinationMarker();

                //Creating marker for the input destination lat lng
                com.evtetro.sdk.maps.annotations.d destMarkerIcon =
                        com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_map_fix_location_pin);

                // Uses destLat and destLng as last set, either above or in onReady.
                LatLng destLatLng = new LatLng(destLat, destLng);
                mapFragment.addMarkerAt(destLatLng, destMarkerIcon);

                //Creating markers for the intermediate waypoints
                if (!TextUtils.isEmpty(waypointCoords)) {
                    com.evtetro.sdk.maps.annotations.d intermediateMarkerIcon =
                            com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_marker_32);

                    // Same pair layout as in onReady: "18.6,73.9,18.7,74.0" gives markers at
                    // 18.6,73.9 and 18.7,74.0.
                    String[] intermediateWaypoints = waypointCoords.split(",");
                    for (int i = 0; i < intermediateWaypoints.length; i += 2) {
                        double lat = Double.parseDouble(intermediateWaypoints[i]);
                        double lon = Double.parseDouble(intermediateWaypoints[i + 1]);
                        LatLng intermediateLatLng = new LatLng(lat, lon);
                        mapFragment.addMarkerAt(intermediateLatLng, intermediateMarkerIcon);
                    }
                }

                if (!TextUtils.isEmpty(routeDatum.getActualDistance())) {
                    final String distance;
                    // The value is read as kilometres. 12.7 shows 12 with the km string (cast, not
                    // rounded), 0.456 shows 456 with the metre string, 0 shows "0 km", and a
                    // negative value shows an empty string.
                    double value = Double.parseDouble(routeDatum.getActualDistance());
                    if (value >= 1) {
                        distance = (int) value + " " + this.getString(R.string.poi_km);
                    } else if (value < 1 && value > 0) {
                        distance = (int) (value * 1000) + " " + this.getString(R.string.poi_meter);
                    } else if (value == 0) {
                        distance = (int) value + " " + "km";
                    } else {
                        distance = "";
                    }

                    distanceText.setText(CommonHelper.highlightNumbers(distance));
                }

                routeDatum.getPointsName().split("@");
                // The endpoint labels come from the trip name split on "@": "Home@Shop@Office"
                // shows Home as source and Office as destination. A name without "@" goes whole
                // into the source text and returns early, leaving the destination text as it was;
                // an empty first part leaves the source text unchanged.
                String[] messageDisplayed = routeDatum.getTripName().split("@");
                if (messageDisplayed.length <= 1) {
                    sourceText.setText(routeDatum.getTripName());
                    return;
                }
                if (!TextUtils.isEmpty(messageDisplayed[0])) {
                    String source = messageDisplayed[0];
                    sourceText.setText(source);
                }
                destinationText.setText(messageDisplayed[messageDisplayed.length - 1]);
            }
        } else {
            if (!isFinishing()) {
                hideLoader();
                // Built from two strings joined by a comma and shown with code 6.
                String alert = getString(R.string.view_routes_no) + "," + getString(R.string.err_try_again);
                android.support.v4.media.session.ScreenHelpers.showMessage(RouteDeviationNavigationActivity.this,
                        alert, true, 6);
            }
        }
    }

    // Places the origin marker on the map
    public final void drawDestinationMarker() {
        com.evtetro.sdk.maps.annotations.d markerIcon =
                com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_marker_drop_source_main);
        // As a side effect, also refreshes currentLocation from the map fragment's last location.
        currentLocation = mapFragment.lastLocation;

        if (!navigationType.equals("route")) {
            throw null;
        } else {
            mapFragment.addMarkerAt(new LatLng(originLat, originLng), markerIcon);
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        currentLocation = location;
        // Only the first fix for the "save" type moves the camera, and only that branch clears
        // firstLocation; for other types the flag stays true and the camera is not moved here.
        if (firstLocation) {
            if (navigationType.equals("save")) {
                firstLocation = false;
                mapFragment.animateToLocation(currentLocation);
            }
        }
    }

    @Override
    public final void onPlaceSelected(double latitude, double longitude, String SRC_ADDRESS_DESTINATION_FLAG, String name) {
        hideKeyboard();
        throw null;
    }

    @Override
    public final void onPlaceError(String msg) {
        if (!isFinishing()) {
            hideLoader();
            // As in onRouteLoadError, two parts are joined; any other count shows the generic
            // no-routes, try-again text instead of the raw message.
            ArrayList<String> arrayList = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
            if (arrayList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(RouteDeviationNavigationActivity.this, arrayList.get(0) + arrayList.get(1), true, 6);
            } else {
                String alert = getString(R.string.view_routes_no) + "," + getString(R.string.err_try_again);
                android.support.v4.media.session.ScreenHelpers.showMessage(RouteDeviationNavigationActivity.this,
                        alert, true, 6);
            }
        }
    }

    @Override
    public final void onDateListSelected(String source, DateList s) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_deviation_navigation);
        routeViewModel = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);
        dialog = new Dialog(this);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null for a missing extra, and the type is compared with equals
            // right after, so "type" must be present; routeDatum is read only for the route type.
            vehicleVin = intent.getStringExtra("vin");
            navigationType = intent.getStringExtra("type");
            if (navigationType.equals("route")) {
                routeDatum = intent.getParcelableExtra("route_parcel");
            }

        }
        lineView = findViewById(R.id.viewLine);
        pitLineView = findViewById(R.id.viewLinePit);
        pitLineView2 = findViewById(R.id.viewLinePit2);
        ImageView ivPitStop = findViewById(R.id.ivPitStop);
        TextView tvPitStops = findViewById(R.id.tvPitStops);

        TitleBarView mRouteTitleBar = findViewById(R.id.route_title_bar);
        // The header text depends on the type: show-route for "route", navigation-route otherwise.
        if (navigationType.equals("route")) {
            mRouteTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.show_route), false);
        } else {
            mRouteTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.navigation_route), false);
        }

        ConstraintLayout clRouteSearch = findViewById(R.id.clRouteSearchDestination);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) findViewById(R.id.rv_route_waypoints)).setLayoutManager(layoutManager);
        distanceText = findViewById(R.id.tvRoutesDistance);
        sourceText = findViewById(R.id.tvSource);
        destinationText = findViewById(R.id.tvDest);
        // mapFragment must already be assigned by onAttachFragment at this point, since these
        // lines use it directly.
        mapFragment.pluginCallback = this;
        mapFragment.navigationCallback = this;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList<LatLng> availableRoutes) {
        if (!isFinishing()) {
            // The logo margin is set only when a map fragment exists, but the marker calls below
            // use mapFragment directly.
            if (mapFragment != null)
                mapFragment.setLogoBottomMargin(240);

            hideLoader();
            drawDestinationMarker();

            //Creating marker for the input destination lat lng
            com.evtetro.sdk.maps.annotations.d markerIcon =
                    com.evtetro.sdk.maps.annotations.e.c(RouteDeviationNavigationActivity.this).b(R.drawable.ic_map_fix_location_pin);
            LatLng currentLatLng = new LatLng(destLat, destLng);

            mapFragment.addMarkerAt(currentLatLng, markerIcon);

            if (route.duration() != null) {
                // Integer division of a duration in seconds: 5400 gives 1 and 3599 gives 0.
                int hour = (int) (route.duration() / 3600);
                double hours = hour;
                if (route.distance() != null) {
                    Double distance = route.distance();

                    // Holds tenths of a kilometre: 12345 m gives 123.45, which rounds to 123.
                    double km = Math.round((distance / 1000) * 10);

                    // For the route type, nothing more happens after the markers are placed.
                    if (!navigationType.equals("route")) {
                        String kmText = getString(R.string.poi_km);
                        if (hours > 0) {
                            int hr = R.string.poi_hr;
                            String outputTime = getString(hr);
                            int minutes = R.string.min;
                            String outputMin = getString(minutes);
                        } else {
                            getString(R.string.min);
                        }
                        throw null;
                    }
                }
            }
        }
    }

    public final void showErrorDialog(final String msg) {
        if (!isFinishing()) {
            // Runs only while the activity is not finishing and the dialog field exists and is not
            // showing; the message itself goes through the screen helper.
            if (dialog != null && !dialog.isShowing()) {
                // Any exception raised while building or showing the message is caught and
                // ignored.
                try {
                    // The request_failed text (ignoring case) shows an empty message with code 1;
                    // any other text gets the try-again suffix and code 6.
                    if (msg.equalsIgnoreCase(getResources().getString(R.string.request_failed))) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(RouteDeviationNavigationActivity.this,
                                "",
                                true, 1);
                    } else {
                        String alert = msg + getString(R.string.err_try_again);
                        android.support.v4.media.session.ScreenHelpers.showMessage(RouteDeviationNavigationActivity.this,
                                alert,
                                true, 6);
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
