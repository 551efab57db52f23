/*
 * Runs the screen where a user builds or edits a route made of a start point, up to five pit stops
 * and a destination, kept in order in one waypoint list that a recycler adapter shows. Start and
 * destination come from the launching intent, from a list of waypoints being edited, or, for the
 * start, from the first location fix, which is reverse-geocoded into an address. Search results
 * arriving in onActivityResult replace the start or destination or insert a pit stop, and then the
 * map fragment is asked for a route through every point. The route response fills in time and
 * distance, and the chosen route's geometry is decoded into points. The next button passes these
 * to a bottom sheet whose request goes to the view model; on success the screen closes or, for a
 * deviation page, shows an alert and schedules a delayed task.
 */
package com.torvirel.adrenox.routeandplace.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.databinding.RouteMapBinding;
import com.torvirel.adrenox.fcm.service.DelayedActionTask;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlanBaseActivity;
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity;
import com.torvirel.adrenox.journeyplanner.adapter.WayPointListener;
import com.torvirel.adrenox.journeyplanner.models.PlaceObject;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesWithWayPointsBottomSheetFragments;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.annotations.Icon;
import com.evtetro.sdk.maps.annotations.IconFactory;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Receives map, route, location, reverse-geocoding, waypoint-list and save-sheet callbacks; each
 * one updates the shared waypoint list and coordinates below or shows a message.
 */
public class CreateEditRouteActivity  extends JourneyPlanBaseActivity implements MapReadyCallback, RouteCallback, LocationCallback , WayPointListener, ProgressHost, PlaceCallback, RouteActionCallback ,
        RouteDetailCallback, ActionListener {
    
    public RouteMapBinding binding;
    public MMIMapFragment mapFragment5;
    /**
     * Start coordinates. The pair 0,0 means not yet known, and onLocationChanged checks for that
     * before taking a location fix.
     */
    public double currentLat = 0.0, currentLng = 0.0;
    /**
     * Destination coordinates. A route is requested or a pit stop allowed only when these and the
     * start coordinates are all above zero.
     */
    public double destinationLat  = 0.0, destinationLng = 0.0;
    /**
     * Ordered route points: index 0 is the start, the last index is the destination, and any entry
     * between them is a pit stop. The list is handed to the adapter, and each change here is
     * followed by notifyDataSetChanged.
     */
    public final ArrayList<Waypoint> waypoints = new ArrayList<>();
    /** The points of the selected route, handed to the save sheet. */
    public final ArrayList<LatLng> routeLatLongList = new ArrayList<>();
    /**
     * Filled from the "WAYPOINTS_FOR_EDIT" extra, so it is null when that extra is absent; a
     * non-empty list puts the screen into edit mode.
     */
    public ArrayList<Waypoint> editWaypoints= new ArrayList<>();

    /**
     * Alternative routes passed with the most recent onRouteSelected call.
     */
    public ArrayList alternativeRoutes;
    /**
     * Route length in kilometres rounded to one decimal, set in onRouteResponse.
     */
    public double distanceKm;

    /**
     * The last start marker added; when it is non-null, updateCurrentMarker clears the map before
     * drawing again.
     */
    public MarkerOptions currentMarker = null;
    public MultiViewTypeAdapter waypointAdapter;
    public SaveRoutesWithWayPointsBottomSheetFragments bottomSheet;
    public Icon markerIcon;
    /**
     * One LatLng reused by updateCurrentMarker, which updates it in place rather than creating a
     * new one.
     */
    public final LatLng currentLatLng = new LatLng(0,0);
    /**
     * pageType values "route_deviation" and "edit" (case ignored) choose the title and what
     * happens after a save.
     */
    public String destinationName,savedRouteId,pageType;
    public RouteAndPlaceViewModel routeViewModel;
    /**
     * Route duration in seconds, stored even when the response carries no distance.
     */
    public double durationSeconds;


    /**
     * Compared with coordinates in maxFivePitStop.
     */
    public static final int DEFAULT_ZERO= 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes this activity the binding's click handler.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_edit_route);
        binding.setHandlers(this);
        binding.executePendingBindings();

        // Icon used for the start marker drawn by updateCurrentMarker.
        markerIcon = IconFactory.getInstance(this).fromResource(R.drawable.ic_blue_dot);
        binding.routeInfoLayout.setVisibility(View.GONE);
        routeViewModel = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);
        new Dialog(this);
        binding.nextButton.setBackground(ContextCompat.getDrawable(this, R.drawable.alert_dialog_button_gradient));
        binding.nextButton.setOnClickListener(view -> {
            hideKeyboard();
            sendTripUpdateRequest();
        });


        // Coordinates missing from the extras default to 0.0, which later checks treat as unknown.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                currentLat = getIntent().getDoubleExtra("current_loc_lat", 0.0);
                currentLng = getIntent().getDoubleExtra("current_loc_lng", 0.0);
                destinationName = getIntent().getStringExtra("destination_name");
                destinationLat = getIntent().getDoubleExtra("destination_loc_lat", 0.0);
                destinationLng = getIntent().getDoubleExtra("destination_loc_lng", 0.0);
                getIntent().getStringExtra("Start_Loc_Address");
                getIntent().getStringExtra("End_Loc_Address");
                getIntent().getStringExtra("source_name");
                editWaypoints = getIntent().getParcelableArrayListExtra("WAYPOINTS_FOR_EDIT");
                 savedRouteId = getIntent().getStringExtra("saved_route_id");
                 pageType = getIntent().getStringExtra("page");
            }
        }

        // Edit mode: the first edited point becomes the start and the last becomes the
        // destination. mapFragment5 has not been looked up yet at this point, so
        // updateCurrentMarker returns without drawing. The route info panel is shown because a
        // full route already exists.
        if (editWaypoints !=null && editWaypoints.size()>0) {
            waypoints.clear();

                currentLat = editWaypoints.get(0).getLatitude();
                currentLng = editWaypoints.get(0).getLongitude();
                editWaypoints.get(0).getName();
                destinationLat = editWaypoints.get(editWaypoints.size() - 1).getLatitude();
                destinationLng = editWaypoints.get(editWaypoints.size() - 1).getLongitude();
                destinationName = editWaypoints.get(editWaypoints.size() - 1).getName();
                updateCurrentMarker();

                waypoints.addAll(editWaypoints);
                binding.routeInfoLayout.setVisibility(View.VISIBLE);

        } else {
            // New route: the list starts with exactly two entries. The start's name stays empty
            // while its coordinates are 0,0, and onPlaceFound fills it in once a location is
            // known.
            Waypoint source = new Waypoint(currentLat, currentLng,
                    (currentLat == 0d && currentLng == 0d)? "" : "Current Location");
            waypoints.add(source);
            waypoints.add(new Waypoint(destinationLat, destinationLng,destinationName));
        }
         // Sizes the waypoint list to match its current entry count.
         adjustMapHeight();

        mapFragment5 = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        // "route_deviation" is checked first, then "edit"; any other or empty value gets the
        // add-route title.
        if (!TextUtils.isEmpty(pageType) && pageType.equalsIgnoreCase("route_deviation")) {
            binding.titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.text_title_create_route), false);
        } else if (!TextUtils.isEmpty(pageType) && pageType.equalsIgnoreCase("edit")) {
            binding.titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.text_str_edit_route_title), false);
        } else {
            binding.titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.add_route), false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.routeRecycler.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(binding.routeRecycler);
        binding.routeRecycler.setHasFixedSize(true);

        waypointAdapter = new MultiViewTypeAdapter(this, waypoints, 4);
        binding.routeRecycler.setAdapter(waypointAdapter);

        // The loader is shown only when location permission is held, because a location fix will
        // hide it. Location updates are paused, and this activity is registered for the fragment's
        // route, plugin and navigation callbacks.
        if (mapFragment5 != null) {
            boolean hasPermission = mapFragment5.hasLocationPermission();
            if (hasPermission){
                showLoader();
            }
            mapFragment5.setLogoBottomMargin(50);
            mapFragment5.pauseLocationUpdates();
            mapFragment5.routeCallback = this;
            mapFragment5.pluginCallback = this;
            mapFragment5.navigationCallback = this;
        }
    }

    @Override
    public final void onPlaceFound(Place place) {
        hideLoader();
        String fullAddress;
        if (place.getFormattedAddress()!=null){
             fullAddress = place.getFormattedAddress();
        } else {
             fullAddress =  CommonHelper.buildFullAddress(place);
        }
        String bestAddress = CommonHelper.getBestAddressLine(place);
        Waypoint source = new Waypoint(currentLat, currentLng, bestAddress, fullAddress);
        waypoints.set(0, source);
        waypointAdapter.notifyDataSetChanged();
        mapFragment5.centerOnCoordinates(currentLat, currentLng);
        updateCurrentMarker();

    }

    @Override
    public final void onPlaceNotFound() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, "Unable to get current location address.", true, 6);
    }


    @Override
    public final void onPermissionGranted(int requestCode) {
        MMIMapFragment fragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        if (fragment != null) {
            fragment.handlePermissionResult(requestCode);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 1111 belongs to the map fragment, so the result is forwarded there and
        // nothing else in this method runs.
        if (requestCode == 1111) {
            hideLoader();
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mapFragment);
            if (fragment != null) {
               fragment.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }else {
            // A cancelled result leaves the list unchanged for any request other than 1111, and a
            // result for request 9999 closes the screen.
            if (resultCode == RESULT_CANCELED) {
                return;
            }else if( requestCode == 9999){
                finish();
            } else {
                // With no returned place object, poiName stays null, so none of the branches below
                // changes the list, but the height update and route request at the end still run.
                PlaceObject placeObject = null;
                if (data != null) {
                    placeObject = (PlaceObject) data.getSerializableExtra("placeObject");
                }
                String poiName = null;
                String addressLine = null;
                double lat = 0;
                double lng = 0;
                if (placeObject != null) {
                    poiName = placeObject.getPlaceName();
                    lat = placeObject.getLatitude();
                    lng = placeObject.getLongitude();
                    addressLine = placeObject.getAddress();
                }

                Waypoint Poi = new Waypoint(lat, lng, poiName, addressLine);

                // Exact coordinate match against the current start and destination only; pit stops
                // already in the list are not compared.
                if (placeObject != null && ((currentLat == placeObject.getLatitude() && currentLng == placeObject.getLongitude()) || (destinationLat == placeObject.getLatitude() && destinationLng == placeObject.getLongitude()))) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "Duplicate location not allowed.", true, 6);
                    return;
                }
                // The result code tells which point was searched: 2 = pit stop, 3 = destination, 1 = source
                if (resultCode == 2) {
                        // A pit stop is inserted just before the destination: for [start, dest] it
                        // goes in at index 1, giving [start, stop, dest].
                        if(poiName!=null){
                            waypoints.add(waypoints.size() - 1, Poi);
                            waypointAdapter.notifyDataSetChanged();
                        }
                } else if (resultCode == 3) {
                    // Replaces the last entry and updates the destination fields that
                    // drawRouteIfReady reads.
                    if(poiName!=null) {
                        binding.routeInfoLayout.setVisibility(View.VISIBLE);
                        destinationLat = Poi.getLatitude();
                        destinationLng = Poi.getLongitude();
                        destinationName = Poi.getName();
                        waypoints.set(waypoints.size() - 1, Poi);
                        waypointAdapter.notifyDataSetChanged();
                    }
                } else if (resultCode == 1){
                    // Replaces entry 0, updates the start fields and moves the start marker to the
                    // new point.
                    if (poiName != null) {
                        currentLat =  Poi.getLatitude();
                        currentLng = Poi.getLongitude();
                        Poi.getName();
                        updateCurrentMarker();
                        waypoints.set(0, Poi);
                        waypointAdapter.notifyDataSetChanged();
                    }
                }
                // After an accepted result the list is resized and a new route is requested,
                // provided all four coordinates are known.
                adjustMapHeight();
                drawRouteIfReady();
            }
        }

    }

    @Override
    public final void onAddWayPoint() {
        // Pit stops are the entries between start and destination. For example, 7 entries give 5
        // stops, and fewer than 2 entries count as 0.
        int currentStops = waypoints.size() >= 2 ? waypoints.size() - 2 : 0;
        maxFivePitStop(currentStops);
    }

    private void maxFivePitStop(int currentStops){

        // Only a count of exactly 5 is refused, and onAddWayPoint is its only caller.
        if (currentStops == 5) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "Max 5 Pit Stop limit reached.", true, 6);
        } else{

            // Each pair of tests amounts to the value being greater than zero, so an unset point,
            // or a coordinate with a negative latitude or longitude, shows the fill-in message.
            if ((currentLat != DEFAULT_ZERO && currentLat > DEFAULT_ZERO) && (currentLng != DEFAULT_ZERO && currentLng > DEFAULT_ZERO) && (destinationLat != DEFAULT_ZERO && destinationLat > DEFAULT_ZERO) && (destinationLng != DEFAULT_ZERO && destinationLng > DEFAULT_ZERO)) {
                Intent intent = new Intent(this, SearchPlaceAndPoiActivity.class);
                intent.putExtra("way_point_search_type", 2);
                // The search is opened with type 2 and request code 2 for a pit stop.
                startActivityForResult(intent, 2);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "Please ensure source and destination is filled.", true, 6);
            }
        }
    }

    @Override
    public final void onPointSelected(boolean isDestination) {
        Intent intent = new Intent(this, SearchPlaceAndPoiActivity.class);
        if (isDestination) {
            intent.putExtra( "way_point_search_type", 1);
            startActivityForResult(intent, 1);
        } else {
            intent.putExtra("way_point_search_type", 3);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public final void onWayPointDeleted() {
        adjustMapHeight();
        drawRouteIfReady();
    }
    public final void drawRouteIfReady() {
        // Runs only when all four coordinates are above zero. The whole waypoint list, start and
        // destination included, goes with the explicit endpoints, and the fragment answers through
        // the callbacks registered in onCreate.
        if (this.currentLat > 0 && this.currentLng > 0 && this.destinationLat > 0 && this.destinationLng > 0  ) {
            showLoader();
            mapFragment5.requestRouteWithListWaypoints(this.currentLat,this.currentLng,this.destinationLat,this.destinationLng, this.waypoints);
        }
    }

    @Override
    public final void onRequestSent(RoutePointRequest routePointRequests) {
    }

    @Override
    public final void onRouteRequestSent(TripUpdateRequest tripUpdateRequest) {
        showLoader();
        routeViewModel.updateRoute(tripUpdateRequest, this);
    }


    @Override
    public final void onRouteLoaded(RouteDatumResponse body) {
        if (!isFinishing()) {
            hideLoader();

            // Deviation page: an alert is shown, and after 2050 ms a DelayedActionTask runs with
            // the timer, the response and type 3. Other pages dismiss any open save sheet and
            // close.
            if (!TextUtils.isEmpty(pageType) && pageType.equalsIgnoreCase("route_deviation")) {
                String msg1 = getString(R.string.user_alert_text);
                String route= getString(R.string.nav_route);
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", msg1, route, true, false, "", true);
                final Timer timer = new Timer();
                timer.schedule(new DelayedActionTask(this, timer, body, 3), 2050L);

            } else{
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                finish();
            }
        }

    }


    @Override
    public final void onLocationChanged(Location location) {
        hideLoader();

        if (currentLat == 0 && currentLng == 0){
            showLoader();
            currentLat = location.getLatitude();
            currentLng = location.getLongitude();
            CommonHelper.reverseGeocode(currentLat, currentLng, this);

        }
        mapFragment5.pauseLocationUpdates();
    }



    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        hideLoader();
        DirectionsRoute route = response.routes().get(0);

        if (route.duration() != null) {
            durationSeconds = route.duration();
            int hours = (int) (route.duration() / 3600);
            int minutes = (int) ((route.duration() % 3600) / 60);

            if (route.distance() != null) {
                double distanceMeters = route.distance();
                double distanceKmValue = distanceMeters / 1000.0;
                double roundedValue = Math.round(distanceKmValue * 10.0) / 10.0;
                binding.hoursText.setText(String.format("%d", hours));
                binding.minutesText.setText(String.format("%d", minutes));
                binding.distanceText.setText(""+roundedValue);
                distanceKm = roundedValue;
            }
        }

    }

    @Override
    public final void onRouteFailed() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, "Unable to find any route", true, 6);
    }

    @Override
    public final void onRouteLoadError(String errorText) {
        hideLoader();
        if (isFinishing()) return;
        List<String> errors = okhttp3.internal.platform.SharedHelpers.errorMessages(errorText);
        if(errors.size() == 2){
            android.support.v4.media.session.ScreenHelpers.showMessage(this, String.valueOf(errors.get(0)) +
                            String.valueOf(errors.get(1)), true, 6);
        }else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorText, true, 6);
        }
    }

    @Override
    public final void onReady() {
        drawRouteIfReady();
        boolean hasPermission = mapFragment5.hasLocationPermission();
        if (!hasPermission){
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},  R.string.main_permission_request, 1234);

        }
    }

    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList alternatives) {
        addWaypointMarkers(mapFragment5, waypoints);
        mapFragment5.addIconMarker(currentLat, currentLng, R.drawable.ic_blue_dot);
        this.alternativeRoutes = alternatives;
        routeLatLongList.clear();
        for (com.evtetro.sdk.geojson.Point point : com.evtetro.sdk.geojson.utils.PolylineUtils.decode(route.geometry(), 6)) {
            routeLatLongList.add(new LatLng(point.latitude(), point.longitude()));
        }
        hideLoader();
    }
    /**
     * Three or more entries, meaning at least one pit stop, fix the recycler's height at 340
     * pixels; two or fewer let it wrap its content.
     */
    public final void adjustMapHeight() {
        if (waypoints.size() >= 3) {
            ViewGroup.LayoutParams params = binding.routeRecycler.getLayoutParams();
            int value = 340;
            params.height = value;
            binding.routeRecycler.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = binding.routeRecycler.getLayoutParams();
            int value = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = value;
            binding.routeRecycler.setLayoutParams(params);
        }
    }

    /**
     * Returns when there is no map fragment. When a marker was drawn before, the whole map is
     * cleared first; then the start marker is drawn and the map centred on it.
     */
    public final void updateCurrentMarker() {
        if (mapFragment5 == null) return;

        if (currentMarker != null) {
            mapFragment5.clearMap();
        }

        currentLatLng.d(this.currentLat);
        currentLatLng.e(this.currentLng);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.m = null;
        markerOptions.c = currentLatLng;
        markerOptions.l = markerIcon;
        currentMarker = markerOptions;
        mapFragment5.addMarker(currentMarker);
        mapFragment5.centerOnCoordinates(this.currentLat, this.currentLng);
    }

    /**
     * Run by the next button after the keyboard is hidden.
     */
    private void sendTripUpdateRequest(){
        // The save sheet gets the waypoints, route points, distance, time and saved route id as
        // its arguments (ClickHandler type 25), builds the request itself and sends it back
        // through onRouteRequestSent, or through onDeviationModelReceived for an edited route.
        new ClickHandler(this, 25).onClick(binding.nextButton);
    }

    @Override
    public final void onDeviationModelReceived(RouteDeviationTrip model) {
        showLoader();
        routeViewModel.fetchDeviation(model,this);

    }

    @Override
    public final void onDateListSelected(String type, DateList date) {

    }

    @Override
    public final void onAction2() {
        onBackPressed();
    }

}
