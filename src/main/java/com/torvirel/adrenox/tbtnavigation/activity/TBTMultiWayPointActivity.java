/*
 * Plans a turn-by-turn route from a source, through up to five pit stops, to a destination. A
 * bottom sheet shows the route's time, distance, arrival time and destination weather, and offers
 * saving, sharing and navigation. The ordered waypoints list is shared with the recycler adapter;
 * it holds the source first and the destination last. Search and POI screens return places through
 * onActivityResult, which edits that list and calls refreshRoute. onRouteResponse fills the
 * summary and starts a weather chain: fetchLocationKey, then onKeyLoaded, then an hourly or daily
 * fetch whose reply reaches applyHourlyForecast, which picks an entry by hoursAhead. Save, update
 * and delete replies arrive in onRouteLoaded, onRouteLoadError and onComplete, which keep
 * savedTripDetailsId and the save button label in step.
 */
package com.torvirel.adrenox.tbtnavigation.activity;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.splitinstall.PushAlertHelpers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.common.viewmodels.CommonViewModel;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.NavPlanBaseBinding;
import com.torvirel.adrenox.findmycar.Weather.viewmodel.WeatherViewModel;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlanBaseActivity;
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity;
import com.torvirel.adrenox.journeyplanner.adapter.WayPointListener;
import com.torvirel.adrenox.journeyplanner.models.PlaceObject;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteMessageCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesWithWayPointsBottomSheetFragments;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;

public class TBTMultiWayPointActivity extends JourneyPlanBaseActivity implements MapReadyCallback, RouteCallback, LocationCallback, WayPointListener, ProgressHost, ActionListener, PlaceCallback, RouteActionCallback, RouteDetailCallback, DataListener, RouteMessageCallback, RouteStatusCallback {

    public String destinationName;
    public String vin, encryptedVin;
    public MMIMapFragment mapFragment;

    public ConstraintLayout bottomSheetLayout;
    public TextView hoursText;
    public TextView hourLabelText;
    public TextView minutesText;
    public TextView distanceText;
    public TextView distanceUnitText;
    public TextView etaText;
    public WeatherViewModel weatherViewModel;
    /**
     * NaN marks a temperature not yet parsed. parseDailyForecast writes these only when it parses
     * both values, so a later day without temperatures keeps the last values.
     */
    public float minTemperature = Float.NaN;
    public float maxTemperature = Float.NaN;
    public String weatherPhrase;
    /**
     * Written by both the hourly and daily parsers; an entry without an icon leaves the previous
     * code in place.
     */
    public int weatherIconCode;
    public TextView temperatureText;
    public TextView weatherMsgText;
    public ImageView weatherIcon;

    public Button startNavigationButton;
    public Button saveButton;
    public Button planJourneyButton;
    public Button shareButton;
    public Button sendToCarButton;

    public String startAddress;
    public String endAddress;
    public BottomSheetBehavior bottomSheetBehavior;
    public static final int DEFAULT_STATE = 0;
    /**
     * Zero means unset. refreshRoute and onAddWayPoint require all four values above zero, and
     * onPoiClicked requires only the source pair. The current pair is the source, replaced by
     * location fixes, vehicle data, a chosen start place or a reverse-geocoded place.
     */
    public double currentLat = 0.0, currentLng = 0.0, destinationLat = 0.0, destinationLng = 0.0;

    public String sourceName;
    /**
     * Ordered route points: index 0 is the source, the last index is the destination, and anything
     * between is a pit stop. The same list object is given to the adapter, so each edit here is
     * followed by notifyDataSetChanged. The pit-stop count is size minus two, which onPoiClicked
     * and onAddWayPoint cap at five.
     */
    public final ArrayList<Waypoint> waypoints = new ArrayList<>();
    public MultiViewTypeAdapter waypointAdapter;
    public String poiName;
    public int poiType;
    /**
     * Set true by getMyCurrentLocation and false by getCarLocation; it picks the source marker
     * icon in onRouteSelected and the pair of toggle images.
     */
    public boolean isCarLocationSource;
    public RouteAndPlaceViewModel routeViewModel;
    public View includeSendToCar;
    public ImageView carLocationIcon;
    public ImageView currentLocationIcon;

    /**
     * Trip id from the last successful save; onRouteLoadError and onComplete clear it.
     */
    public String savedTripDetailsId;
    public SaveRoutesWithWayPointsBottomSheetFragments saveRouteSheet;
    public CommonViewModel commonViewModel;
    public Dialog alertDialog;
    public NavPlanBaseBinding binding;
    /**
     * Polyline list from the last onRouteSelected call.
     */
    public ArrayList routeList;
    /**
     * Totals from the last onRouteResponse: the duration in seconds as returned, and the distance
     * in kilometres rounded to one decimal.
     */
    public double durationSeconds;
    public double distanceKm;
    /**
     * Whole hours of the last route's duration, e.g. 5430 s gives 1. The weather code uses it both
     * to choose hourly or daily data and as the index into the forecast array.
     */
    public int hoursAhead = 0;

    public TBTMultiWayPointActivity() {
        new LatLng(0.0, 0.0);
    }

    /**
     * Builds the screen in a fixed order. The binding comes first, since the sheet, its text views
     * and its buttons are all found through it. Intent extras are read next, because they must be
     * set before the two starting waypoints are built and the adapter receives the list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_waypoint);
        binding.setActivity(this);
        binding.executePendingBindings();
        includeSendToCar = findViewById(R.id.includeNavPlanJourneySendToCar);
        // The sheet view comes from the included layout's binding; BottomSheetBehavior.from reads
        // the behavior attached to that view, so the peek height below applies to it.
        bottomSheetLayout = (ConstraintLayout) ((androidx.core.provider.FourViewBinding) binding.sendToCarInclude.target).l;
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetLayout.setVisibility(View.VISIBLE);
        // The collapsed sheet shows 230 dp, converted to pixels for the screen density.
        bottomSheetBehavior.setPeekHeight(PushAlertHelpers.dpToPx(TBTMultiWayPointActivity.this,230));
        routeViewModel = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);
        commonViewModel = (CommonViewModel) new androidx.lifecycle.ViewModelProvider(this).get(CommonViewModel.class);
        hoursText = bottomSheetLayout.findViewById(R.id.tvHours);
        hourLabelText = bottomSheetLayout.findViewById(R.id.tvHourtxt);
        minutesText = bottomSheetLayout.findViewById(R.id.tvMinutes);
        distanceText = bottomSheetLayout.findViewById(R.id.tvDistance);
        distanceUnitText = bottomSheetLayout.findViewById(R.id.tvDistanceUnit);
        etaText = bottomSheetLayout.findViewById(R.id.tvEta);
        temperatureText = bottomSheetLayout.findViewById(R.id.tvTemperature);
        weatherMsgText =  bottomSheetLayout.findViewById(R.id.tvWeatherMsg);
        weatherIcon = bottomSheetLayout.findViewById(R.id.ivWeatherIndicator);
        startNavigationButton = bottomSheetLayout.findViewById(R.id.startNavigation);
        saveButton = bottomSheetLayout.findViewById(R.id.tbt_btn_save);
        planJourneyButton = bottomSheetLayout.findViewById(R.id.tbt_btn_plan_journey);
        shareButton = bottomSheetLayout.findViewById(R.id.tbt_btn_share);
        sendToCarButton = bottomSheetLayout.findViewById(R.id.tbt_btn_send_to_car);
        ImageView ivInfo = bottomSheetLayout.findViewById(R.id.iv_info);
        // Each of the six listeners gets this activity and a distinct index from 0 to 5, one per
        // control.
        ivInfo.setOnClickListener(new TbtWayPointClickListener(this, 0));
        // When CommonHelper's vehicle check returns true, the send-to-car button is removed from
        // the layout.
        if (CommonHelper.isXuv300Vehicle()){
            sendToCarButton.setVisibility(View.GONE);
        }
        // Created up front so that onStatus has a dialog to fill; onStatus skips when this dialog
        // is already showing.
        alertDialog = new Dialog(this);
        startNavigationButton.setOnClickListener(new TbtWayPointClickListener(this, 1));
        saveButton.setOnClickListener(new TbtWayPointClickListener(this, 2));
        planJourneyButton.setOnClickListener(new TbtWayPointClickListener(this, 3));
        shareButton.setOnClickListener(new TbtWayPointClickListener(this, 4));
        sendToCarButton.setOnClickListener(new TbtWayPointClickListener(this, 5));

        // Extras are read only when the intent carries a bundle. Without one, every field keeps
        // its initial zero, null or false value, including isCarLocationSource, whose extra
        // default is true.
        if (getIntent() != null && getIntent().getExtras() != null) {
            currentLat = getIntent().getDoubleExtra("current_loc_lat", 0.0);
            currentLng = getIntent().getDoubleExtra("current_loc_lng", 0.0);
            destinationName = getIntent().getStringExtra("destination_name");
            destinationLat = getIntent().getDoubleExtra("destination_loc_lat", 0.0);
            destinationLng = getIntent().getDoubleExtra("destination_loc_lng", 0.0);
            startAddress = getIntent().getStringExtra("Start_Loc_Address");
            endAddress = getIntent().getStringExtra("End_Loc_Address");
            sourceName = getIntent().getStringExtra("source_name");
            isCarLocationSource = getIntent().getBooleanExtra("isCarLocSourceOrCurrentLocSource", true);
            vin = getIntent().getStringExtra("vin");
            encryptedVin = getIntent().getStringExtra("encryptVin");
        }

        // Source entry: its name is blanked when both source coordinates are zero, so an unset
        // start shows an empty name instead of the source_name extra.
        waypoints.add(new Waypoint(currentLat, currentLng, (currentLat == 0.0 && currentLng == 0.0) ? "" : sourceName, startAddress));
        waypoints.add(new Waypoint(destinationLat, destinationLng, destinationName, endAddress));
        // Runs after both entries exist; with only a source and a destination, the list wraps its
        // content.
        updateMapHeight();

        mapFragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        weatherViewModel = (WeatherViewModel) new androidx.lifecycle.ViewModelProvider(this).get(WeatherViewModel.class);
        binding.titleBarSearch.setHeader(R.drawable.ic_arrow_18, getString(R.string.text_title_tbt_navigation), false);
        RecyclerView recyclerView = binding.startEndRecycler;
        LinearLayoutManager startEndLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(startEndLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        binding.startEndRecycler.setHasFixedSize(true);
        // The adapter is given the waypoints list object itself, and edits made here are followed
        // by notifyDataSetChanged.
        waypointAdapter = new MultiViewTypeAdapter(this, waypoints, 4);
        binding.startEndRecycler.setAdapter(waypointAdapter);


        carLocationIcon = findViewById(R.id.iv_car_loc);
        currentLocationIcon = findViewById(R.id.iv_current_loc);
        // The car and current-location toggles appear only when both the vin and its encrypted
        // form are non-empty; getCarLocation sends the encrypted one to fetchVehicleDetails.
        if (!TextUtils.isEmpty(vin) && !TextUtils.isEmpty(encryptedVin)) {
            carLocationIcon.setVisibility(View.VISIBLE);
            currentLocationIcon.setVisibility(View.VISIBLE);
        }else{
            carLocationIcon.setVisibility(View.GONE);
            currentLocationIcon.setVisibility(View.GONE);
        }

        if (mapFragment != null) {
            // The loader is shown only when permission is already held and both endpoints are
            // known. Without permission, the permission request runs first.
            if (mapFragment.hasLocationPermission() && currentLat > 0.0 && currentLng > 0.0 && destinationLat > 0.0 && destinationLng > 0.0) {
                showLoader();
            }
            // Location tracking is paused here and resumes only through getMyCurrentLocation. This
            // activity is registered for the fragment's route and plugin callbacks.
            mapFragment.setLogoBottomMargin(50);
            mapFragment.pauseLocationUpdates();
            mapFragment.routeCallback = this;
            mapFragment.pluginCallback = this;
        }
        // These are the same drawable pairs that getMyCurrentLocation (flag true) and
        // getCarLocation (flag false) set, so the toggle starts in the state the caller passed.
        if (isCarLocationSource) {
            binding.carLocImage.setImageDrawable(ContextCompat.getDrawable(TBTMultiWayPointActivity.this, R.drawable.mobileicon));
            binding.currentLocImage.setImageDrawable(ContextCompat.getDrawable(TBTMultiWayPointActivity.this, R.drawable.cariconimg));
        } else {
            binding.carLocImage.setImageDrawable(ContextCompat.getDrawable(TBTMultiWayPointActivity.this, R.drawable.mobileicon_unselected));
            binding.currentLocImage.setImageDrawable(ContextCompat.getDrawable(TBTMultiWayPointActivity.this, R.drawable.cariconimg_selected));
        }
    }

    /**
     * With more than two entries, that is once a pit stop exists, the recycler is held at a fixed
     * 340 pixels, since layout params are in pixels. Otherwise it wraps its content. Every list
     * edit in this activity is followed by a call here.
     */
    public void updateMapHeight() {
        if (waypoints.size() >= 3) {
            ViewGroup.LayoutParams layoutParams;
            layoutParams = binding.startEndRecycler.getLayoutParams();
            layoutParams.height = 340;
            binding.startEndRecycler.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams;
            layoutParams = binding.startEndRecycler.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.startEndRecycler.setLayoutParams(layoutParams);
        }
    }

    /**
     * After this, isCarLocationSource is false. The new position only comes back through
     * onDataLoaded, which does not reroute.
     */
    public void getCarLocation(View v) {
        // The flag and images change at once, before the vehicle data arrives in onDataLoaded.
        commonViewModel.fetchVehicleDetails(encryptedVin, this);
        binding.carLocImage.setImageDrawable(ContextCompat.getDrawable(TBTMultiWayPointActivity.this, R.drawable.mobileicon_unselected));
        binding.currentLocImage.setImageDrawable(ContextCompat.getDrawable(TBTMultiWayPointActivity.this, R.drawable.cariconimg_selected));
        isCarLocationSource = false;
    }

    /**
     * Sets navigationCallback to this activity and starts updates with follow mode on. On a fix,
     * onLocationChanged pauses updates and clears the callback, so tracking stops after the first
     * position and the loader shown here is hidden. Without a map fragment, only the flag and the
     * images change.
     */
    public void getMyCurrentLocation(View v) {
        if (mapFragment != null) {
            showLoader();
            mapFragment.navigationCallback = this;
            mapFragment.followLocation = true;
            mapFragment.requestLocationUpdates();
        }
        isCarLocationSource = true;
        binding.carLocImage.setImageDrawable(ContextCompat.getDrawable(TBTMultiWayPointActivity.this, R.drawable.mobileicon));
        binding.currentLocImage.setImageDrawable(ContextCompat.getDrawable(TBTMultiWayPointActivity.this, R.drawable.cariconimg));
    }

    public void getShareLocation(View v) {
        shareLocation();
    }

    /**
     * Opens the POI list for the tapped category around the source, with request code 2, so a
     * chosen place returns as a pit stop. Checks run in order: the five-stop cap (7 entries give
     * 5), then permission and location services, then a positive source position.
     */
    public void onPoiClicked(View view) {
        int count = waypoints.size() >= 2 ? waypoints.size() - 2 : 0;
        if (count == 5) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "Max 5 Pit Stop limit reached.", true, 6);
            return;
        }
        if (mapFragment != null) {
            if (mapFragment.hasLocationPermission() && LocationUtils.isLocationEnabled2(this)) {
                // Each button maps to a numeric type and a display name for the POI list. An
                // unmatched id leaves poiType and poiName as the last matching tap set them,
                // because they are fields.
                switch (view.getId()) {
                    case R.id.ib_fuel_poi:
                        poiType = 3;
                        poiName = "Fuel Stations";
                        break;
                    case R.id.ib_gas_station_poi:
                        poiType = 11;
                        poiName = "Gas Stations";
                        break;
                    case R.id.ib_hotel_poi:
                        poiType = 1;
                        poiName = "Hotels";
                        break;
                    case R.id.ib_hospital:
                        poiType = 9;
                        poiName = "Hospitals";
                        break;
                    case R.id.ib_restaurant_poi:
                        poiType = 2;
                        poiName = "Restaurants";
                        break;
                    case R.id.ib_parking_poi:
                        poiType = 5;
                        poiName = "Parking's";
                        break;
                    case R.id.ib_restroom_poi:
                        poiType = 6;
                        poiName = "Restrooms";
                        break;
                    case R.id.ib_atm_poi:
                        poiType = 4;
                        poiName = "ATMs";
                        break;
                    case R.id.ib_pharmacy:
                        poiType = 10;
                        poiName = "Pharmacy's";
                        break;
                    default:
                        break;
                }
                if (currentLat != 0.0 && currentLng != 0.0 && currentLat > 0 && currentLng > 0) {
                    // poiType is zero only while no category button has ever matched, since the
                    // field starts at zero and is never reset. That branch sends PITSTOPS 1 and
                    // the other sends 0; the other extras match.
                    if (poiType == 0) {
                        Intent intent = new Intent(TBTMultiWayPointActivity.this, PoiListActivity.class);
                        intent.putExtra("activity", "tbt");
                        intent.putExtra("vin", vin);
                        intent.putExtra("encryptVin", encryptedVin);
                        intent.putExtra("lat", currentLat);
                        intent.putExtra("lng", currentLng);
                        intent.putExtra("PITSTOPS", 1);
                        intent.putExtra("type", poiType);
                        intent.putExtra("activity", "tbt");
                        intent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                        intent.putExtra("IS_FOR_ADDING_WAYPOINT", true);
                        intent.putExtra("SHOW_MAP_VIEW", true);
                        intent.putExtra("POI_NAME", poiName);
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent(TBTMultiWayPointActivity.this, PoiListActivity.class);
                        intent.putExtra("lat", currentLat);
                        intent.putExtra("lng", currentLng);
                        intent.putExtra("PITSTOPS", 0);
                        intent.putExtra("type", poiType);
                        intent.putExtra("activity", "tbt");
                        intent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                        intent.putExtra("IS_FOR_ADDING_WAYPOINT", true);
                        intent.putExtra("SHOW_MAP_VIEW", true);
                        intent.putExtra("POI_NAME", poiName);
                        intent.putExtra("vin", vin);
                        intent.putExtra("encryptVin", encryptedVin);
                        startActivityForResult(intent, 2);
                    }
                } else {
                    // No source position yet: an alert says the current location is still being
                    // found.
                    if (!isFinishing()) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(TBTMultiWayPointActivity.this, "", getString(R.string.trying_to_get_current_location), getString(R.string.signup_try_after_sometime), false, true, getString(R.string.ok), true);
                    }
                }
            } else {
                // Permission or location services missing: asks for fine location with request
                // code 1234, which onPermissionGranted passes to the map fragment.
                requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, R.string.main_permission_request, 1234);
            }
        }
    }

    /**
     * Opens place search in mode 2 with request code 2, but only with fewer than five pit stops
     * and all four coordinates above zero; each refusal shows a short message instead.
     */
    @Override
    public void onAddWayPoint() {
        int count = waypoints.size() >= 2 ? waypoints.size() - 2 : 0;
        if (count == 5) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "Max 5 Pit Stop limit reached.", true, 6);
        } else if (currentLat == 0.0 || currentLng == 0.0 || currentLat <= 0 || currentLng <= 0 || destinationLat == 0.0 || destinationLng == 0.0 || destinationLat <= 0 || destinationLng <= 0) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "Please ensure source and destination is filled.", true, 6);
        } else {
            Intent intent = new Intent(TBTMultiWayPointActivity.this, SearchPlaceAndPoiActivity.class);
            intent.putExtra("way_point_search_type", 2);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Resizes the list and asks for a route through whichever waypoints remain.
     */
    @Override
    public void onWayPointDeleted() {
        updateMapHeight();
        refreshRoute();
    }

    /**
     * Requests a route through every entry of waypoints and passes the four endpoint coordinates
     * separately. Only positive values count as set; a zero or negative value skips the request,
     * and no loader is shown. The loader shown here is hidden by onRouteResponse, onRouteSelected
     * or onRouteFailed.
     */
    public void refreshRoute() {
        if (currentLat > 0.0 && currentLng > 0.0 && destinationLat > 0.0 && destinationLng > 0.0) {
            showLoader();
            mapFragment.requestRouteWithListWaypoints(currentLat, currentLng, destinationLat, destinationLng, waypoints);
        }
    }

    /**
     * Opens place search for the start (mode and request code 1) or the destination (3);
     * onActivityResult applies the chosen place.
     */
    @Override
    public void onPointSelected(boolean isStartPoint) {
        Intent searchIntent = new Intent(TBTMultiWayPointActivity.this, SearchPlaceAndPoiActivity.class);
        if (isStartPoint) {
            searchIntent.putExtra("way_point_search_type", 1);
            startActivityForResult(searchIntent, 1);
        } else {
            searchIntent.putExtra("way_point_search_type", 3);
            startActivityForResult(searchIntent, 3);
        }
    }

    /**
     * Map-ready callback: location stays paused, a route is requested for the intent's endpoints,
     * and permission is requested if missing. The route request does not wait for the permission.
     */
    @Override
    public void onReady() {
        mapFragment.pauseLocationUpdates();
        refreshRoute();
        if (!mapFragment.hasLocationPermission()) {
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, R.string.main_permission_request, 1234);
        }
    }

    /**
     * Vehicle details reply to getCarLocation: the latitude and longitude strings become the new
     * source position and are reverse-geocoded. A null model or a missing coordinate changes
     * nothing.
     */
    @Override
    public void onDataLoaded(DataModel model) {
        if (model != null && model.getLatitude() != null && model.getLongitude() != null) {
            currentLat = Double.parseDouble(model.getLatitude());
            currentLng = Double.parseDouble(model.getLongitude());
            com.evtetro.sdk.maps.annotations.e.c(TBTMultiWayPointActivity.this).b(2131231335);
            CommonHelper.reverseGeocode(currentLat, currentLng, TBTMultiWayPointActivity.this);
        }
    }

    /**
     * Fills the summary from the first route only. Hours and minutes come from the duration in
     * seconds, e.g. 5430 s gives 1 hour and 1830 / 60 = 30 minutes. The ETA text is built from
     * those two values.
     */
    @Override
    public void onRouteResponse(DirectionsResponse response) {
        hideLoader();
        DirectionsRoute route = response.routes().get(0);
        if (route.duration() != null) {
            durationSeconds = route.duration();
            int hours = (int) (route.duration() / 3600.0D);
            int minutes = (int) (route.duration() % 3600.0D / 60.0D);
            if (route.distance() != null) {
                // Rounds to one decimal kilometre: 12345 m gives 12.345, which times 10 rounds to
                // 123, so 12.3 km; 850 m gives 8.5, which rounds to 9, so 0.9 km.
                double distance = Math.round(route.distance() / 1000.0D * 10.0D) / 10.0D;
                String timeStr = com.bumptech.glide.AppHelpers.clockTimeAfter(hours, minutes);

                // Set before the weather fetch below, which depends on it.
                this.hoursAhead = hours;

                if (hours > 0) {
                    this.getString(R.string.poi_hr);
                    this.getString(R.string.poi_min);
                    this.getString(R.string.poi_km);
                } else {
                    this.getString(R.string.poi_min);
                    this.getString(R.string.poi_km);
                }

                this.getString(R.string.poi_eta);
                this.getString(R.string.poi_km);
                if (hours > 0) {
                    this.getString(R.string.poi_hr);
                    this.getString(R.string.min);
                } else {
                    this.getString(R.string.min);
                }

                // Both hour fields are shown in every case; routes under an hour show 0.
                if (hours > 0) {
                    this.hoursText.setVisibility(View.VISIBLE);
                    this.hourLabelText.setVisibility(View.VISIBLE);
                    this.hoursText.setText(String.format("%d", hours));
                } else {
                    this.hoursText.setVisibility(View.VISIBLE);
                    this.hourLabelText.setVisibility(View.VISIBLE);
                    this.hoursText.setText("0");
                }

                this.minutesText.setText(String.format("%d", minutes));
                // From 1 km up, whole kilometres are shown, so 12.3 shows 12 km. Below that,
                // metres come from the rounded value, so 0.9 shows 900 m. Exactly 0 shows 0 km.
                if (distance >= 1.0D) {
                    this.distanceText.setText("" + (int) distance);
                    this.distanceUnitText.setText(this.getString(R.string.poi_km));
                } else if (distance < 1.0D && distance > 0.0D) {
                    this.distanceText.setText("" + (int) (1000.0D * distance));
                    this.distanceUnitText.setText(this.getString(R.string.poi_meter));
                } else if (distance == 0.0D) {
                    this.distanceText.setText("" + (int) distance);
                    this.distanceUnitText.setText(this.getString(R.string.poi_km));
                }

                this.etaText.setText(timeStr);
                this.distanceKm = distance;
            }

            // Weather is fetched for the destination while the activity is not finishing. This
            // runs even when the route has no distance, and then uses hoursAhead from the previous
            // route.
            if (!TBTMultiWayPointActivity.this.isFinishing()) {
                this.weatherViewModel.fetchLocationKey(destinationLat, destinationLng, this);
            }
        }
    }

    /**
     * Hides the loader and reports that no route was found; the previous summary stays.
     */
    @Override
    public void onRouteFailed() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, "Unable to find any route", true, 6);
    }

    /**
     * A save or update failed: the trip id is dropped, and the button reads saved only when the
     * message says a route with that name exists. errorMessages splits msg: exactly two parts are
     * shown joined, anything else shows msg unchanged. The save sheet closes either way.
     */
    @Override
    public void onRouteLoadError(String msg) {
        hideLoader();
        savedTripDetailsId = null;
        if (msg.contains("Route with same name already exists")) {
            saveButton.setText(getString(R.string.tbt_btn_saved));
        } else {
            saveButton.setText(getString(R.string.save));
        }
        if (!isFinishing()) {
            ArrayList messages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
            if (messages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(TBTMultiWayPointActivity.this, (String) messages.get(0) + (String) messages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(TBTMultiWayPointActivity.this, msg, true, 6);
            }
        }
        if (saveRouteSheet != null) {
            saveRouteSheet.dismiss();
        }
    }

    /**
     * A save succeeded: the button shows saved, and the returned trip id is kept, or null when the
     * response lacks one.
     */
    @Override
    public void onRouteLoaded(RouteDatumResponse response) {
        hideLoader();
        saveButton.setText(getString(R.string.tbt_btn_saved));
        if (response != null && response.getDataModel() != null &&
                response.getDataModel().getTripDetailsId() != null) {
            savedTripDetailsId = response.getDataModel().getTripDetailsId();
        } else {
            savedTripDetailsId = null;
        }
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(TBTMultiWayPointActivity.this, "", getString(R.string.user_alert_text), "", true, false, "", true);
        if (saveRouteSheet != null) {
            saveRouteSheet.dismiss();
        }
    }

    /**
     * After the deletion reply, the save button and trip id go back to their unsaved state.
     */
    @Override
    public void onComplete() {
        hideLoader();
        saveButton.setText(getString(R.string.save));
        savedTripDetailsId = null;
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(TBTMultiWayPointActivity.this, "", getString(R.string.deleted_successfully), "", true, false, getString(R.string.ok), true);
        }
    }

    /**
     * Handles the fix requested by getMyCurrentLocation: it becomes the source, is
     * reverse-geocoded, and tracking stops. The marker call uses the icon id that onRouteSelected
     * uses while isCarLocationSource is true.
     */
    @Override
    public void onLocationChanged(Location location) {
        hideLoader();
        currentLat = location.getLatitude();
        currentLng = location.getLongitude();
        com.evtetro.sdk.maps.annotations.e.c(TBTMultiWayPointActivity.this).b(2131233462);
        CommonHelper.reverseGeocode(currentLat, currentLng, TBTMultiWayPointActivity.this);
        mapFragment.pauseLocationUpdates();
        mapFragment.navigationCallback = null;
    }

    /**
     * Redraws the waypoint markers, then a source marker whose icon id depends on
     * isCarLocationSource, and keeps the polyline in routeList.
     */
    @Override
    public void onRouteSelected(DirectionsRoute route, ArrayList routePolyline) {
        addWaypointMarkers(mapFragment, waypoints);
        if (isCarLocationSource)
            mapFragment.addIconMarker(currentLat, currentLng, 2131233462);
        else mapFragment.addIconMarker(currentLat, currentLng, 2131231335);

        this.routeList = routePolyline;

        hideLoader();
    }

    @Override
    public void onDateListSelected(String s, DateList dateList) {

    }

    /**
     * A null key ends the weather chain, and only the loader is hidden.
     */
    @Override
    public void onKeyLoaded(String key) {
        if (key != null) {
            // Under 24 hours uses hourly data, otherwise daily data. Both replies go through
            // applyHourlyForecast, which branches on hoursAhead again.
            if (this.hoursAhead < 24) {
                weatherViewModel.fetchCurrentWeather(key, this);
            } else {
                weatherViewModel.fetchDailyForecast(key, this);
            }
        } else {
            hideLoader();
        }
    }

    /**
     * The loader is hidden only while the activity is not finishing, but the array is parsed in
     * either case.
     */
    @Override
    public void onHourlyForecasts(JsonArray jsonArray) {
        if (!this.isFinishing()) {
            hideLoader();
        }

        this.applyHourlyForecast(jsonArray);
    }

    /**
     * Daily replies share the hourly parser, which reads hoursAhead to choose hourly or daily
     * handling.
     */
    @Override
    public void onDailyForecasts(JsonArray jsonArray) {
        if (!this.isFinishing()) {
            hideLoader();
        }

        this.applyHourlyForecast(jsonArray);
    }

    /**
     * Hides the loader and shows the common done alert.
     */
    @Override
    public void onEmpty() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(TBTMultiWayPointActivity.this, "", getString(R.string.common_alert_done_msg), "", true, false, "", true);
    }

    /**
     * Uses the same message splitting as onRouteLoadError, shown only while the activity is not
     * finishing.
     */
    @Override
    public void onError(String msg) {
        hideLoader();
        if (!isFinishing()) {
            ArrayList messages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
            if (messages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(TBTMultiWayPointActivity.this, (String) messages.get(0) + (String) messages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(TBTMultiWayPointActivity.this, msg, true, 6);
            }
        }
    }

    /**
     * Same handling as onError: two parts are joined, and any other result shows msg as is.
     */
    @Override
    public void onMessage(String msg) {
        hideLoader();
        if (!isFinishing()) {
            ArrayList messages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
            if (messages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(TBTMultiWayPointActivity.this, (String) messages.get(0) + (String) messages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(TBTMultiWayPointActivity.this, msg, true, 6);
            }
        }
    }

    /**
     * Looks the map fragment up again instead of using mapFragment, and hands it the request code,
     * e.g. 1234 from the permission requests here.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        MMIMapFragment fragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        if (fragment != null) {
            fragment.handlePermissionResult(requestCode);
        }
    }

    /**
     * Handles every screen result. Request 1111 always goes to the map fragment. Other cancelled
     * results stop here, request 9999 closes this screen, and any other result must carry a
     * serialized placeObject. resultCode then picks the branch: 1 replaces the source, 2 inserts a
     * pit stop, and 3 replaces the destination.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sheet collapses on every result, including cancelled ones.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (requestCode == 1111) {
            this.hideLoader();
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            PlaceObject placeObject = null;
            if (requestCode == 9999) {
                finish();
            } else {
                if (data != null)
                    placeObject = (PlaceObject) data.getSerializableExtra("placeObject");
                // Without a place object, nothing changes.
                if (placeObject == null)
                    return;
                String locationName = null;
                double locationLat = 0.0;
                double locationLng = 0.0;
                String address = null;
                if (placeObject != null) {
                    locationName = placeObject.getPlaceName();
                    locationLat = placeObject.getLatitude();
                    locationLng = placeObject.getLongitude();
                    address = placeObject.getAddress();
                }

                Waypoint waypoint = new Waypoint(locationLat, locationLng, locationName, address);
                // A place that exactly matches the current source or destination coordinates is
                // rejected. Once pit stops exist, every entry is also checked, so picking an
                // existing pit stop's point again is refused.
                if ((currentLat != placeObject.getLatitude() || currentLng != placeObject.getLongitude()) && (destinationLat != placeObject.getLatitude() || destinationLng != placeObject.getLongitude())) {
                    if (waypoints.size() > 2) {
                        for (int i = 0; i < waypoints.size(); i++) {
                            if (waypoints.get(i).getLatitude() == placeObject.getLatitude() && waypoints.get(i).getLongitude() == placeObject.getLongitude()) {
                                android.support.v4.media.session.ScreenHelpers.showMessage(this, "Duplicate location not allowed.", true, 6);
                                return;
                            }
                        }
                    }
                    if (resultCode == 2 && locationName != null) {
                        // Inserting at size minus one keeps the destination last: [S, D] becomes
                        // [S, W, D].
                        waypoints.add(waypoints.size() - 1, waypoint);
                        waypointAdapter.notifyDataSetChanged();
                    } else if (resultCode == 3 && locationName != null) {
                        // The destination fields and the last entry change together, because
                        // refreshRoute takes the endpoints from the fields and the points from the
                        // list.
                        destinationLat = waypoint.getLatitude();
                        destinationLng = waypoint.getLongitude();
                        destinationName = waypoint.getName();
                        waypoints.set(waypoints.size() - 1, waypoint);
                        waypointAdapter.notifyDataSetChanged();
                    } else if (resultCode == 1 && locationName != null) {
                        // The source fields and entry 0 change together, for the same reason as
                        // the destination.
                        currentLat = waypoint.getLatitude();
                        currentLng = waypoint.getLongitude();
                        waypoint.getName();
                        waypoints.set(0, waypoint);
                        waypointAdapter.notifyDataSetChanged();
                    }
                    // The resize and route request run after any branch, including a result code
                    // matching none of them.
                    updateMapHeight();
                    refreshRoute();
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(TBTMultiWayPointActivity.this, "Duplicate location not allowed.", true, 6);
                }
            }
        }
    }

    /**
     * Shows a status message in alertDialog, one at a time: a null dialog or one already showing
     * skips it. Two-part messages go into the dialog, other messages become a short message, and a
     * null msg opens the dialog with empty text. Exceptions while showing are ignored.
     */
    @Override
    public void onStatus(String msg) {
        if (!TBTMultiWayPointActivity.this.isFinishing()) {
            if (this.alertDialog == null || this.alertDialog.isShowing()) {
                return;
            }

            try {
                if (msg != null) {
                    ArrayList messages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
                    if (messages.size() == 2) {
                        android.support.v4.media.session.ScreenHelpers.showErrorInDialog(TBTMultiWayPointActivity.this, this.alertDialog, (String) messages.get(0) + (String) messages.get(1), 6);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(TBTMultiWayPointActivity.this, msg, true, 6);
                    }
                } else {
                    android.support.v4.media.session.ScreenHelpers.showErrorInDialog(this, this.alertDialog, "", 1);
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Hides the loader while the activity is not finishing; the weather fields and display stay as
     * they were.
     */
    @Override
    public void onKeyError() {
        if (!this.isFinishing()) {
            this.hideLoader();
        }

    }

    /**
     * Opens route sharing with both endpoints and the waypoints, with carlocation set to false.
     * The extra is a new ArrayList holding the same Waypoint objects, so later edits to waypoints
     * do not change it.
     */
    public void shareLocation() {
        Intent intent = new Intent(this, ShareLocationActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("encryptVin", encryptedVin);
        intent.putExtra("share", "route");
        intent.putExtra("carlocation", false);
        intent.putExtra("current_loc_lat", currentLat);
        intent.putExtra("current_loc_lng", currentLng);
        intent.putExtra("destination_loc_lat", destinationLat);
        intent.putExtra("destination_loc_lng", destinationLng);
        ArrayList<Waypoint> tbtWaypoints = new ArrayList<>(waypoints);
        intent.putParcelableArrayListExtra("waypointsFromTBT", tbtWaypoints);
        startActivity(intent);
    }

    /**
     * Passes the update request to the view model, with this activity as the callback.
     */
    @Override
    public void onRouteRequestSent(TripUpdateRequest tripUpdateRequest) {
        showLoader();
        routeViewModel.updateRoute(tripUpdateRequest, this);
    }

    @Override
    public void onRequestSent(RoutePointRequest request) {
    }

    /** The source's address could not be looked up; it keeps the name it had. */
    @Override
    public void onPlaceNotFound() {
        hideLoader();
    }

    /**
     * Reverse-geocode result for the source. Entry 0 is replaced using the best address line as
     * the name, and the formatted address, or Current Location when there is none; the coordinates
     * stay as they were. The list is then resized and a route requested.
     */
    @Override
    public void onPlaceFound(Place place) {
        hideLoader();
        String address = "Current Location";
        if (place.getFormattedAddress() != null)
            address = place.getFormattedAddress();
        String name = CommonHelper.getBestAddressLine(place);
        Waypoint waypoint = new Waypoint(currentLat, currentLng, name, address);
        currentLat = waypoint.getLatitude();
        currentLng = waypoint.getLongitude();
        waypoint.getName();
        waypoints.set(0, waypoint);
        waypointAdapter.notifyDataSetChanged();
        updateMapHeight();
        refreshRoute();
    }

    /**
     * Picks the forecast for the arrival time. Under 24 hours it reads the hourly entry at index
     * hoursAhead, so hoursAhead 3 needs at least 4 entries. From 24 hours it passes a day index to
     * parseDailyForecast: 24–48 gives 1, 49–72 gives 2, 73–96 gives 3 and 97–120 gives 4. 72 and
     * 96 fall in the earlier range because the checks run in order. Beyond 120 hours, or with a
     * short hourly array, nothing changes; parse errors are swallowed.
     */
    public void applyHourlyForecast(JsonArray jsonArray) {
        try {
            if (jsonArray.size() > 0 && this.hoursAhead < 24 && jsonArray.size() > this.hoursAhead) {
                JsonObject jsonObject = (JsonObject) jsonArray.get(this.hoursAhead);
                float temp = Float.NaN;
                String weatherPhrase = null;
                if (jsonObject != null && jsonObject.has("Temperature") && jsonObject.get("Temperature") != null && jsonObject.get("Temperature").getAsJsonObject() != null && jsonObject.get("Temperature").getAsJsonObject().has("Value") && jsonObject.get("Temperature").getAsJsonObject().get("Value") != null) {
                    // Gson's toString gives the value's JSON text; parseFloat reads it as a
                    // number. A string phrase keeps its quotes, which are removed before display.
                    String temperatureStr = jsonObject.get("Temperature").getAsJsonObject().get("Value").toString();
                    temp = Float.parseFloat(temperatureStr);
                    if (jsonObject.has("IconPhrase") && jsonObject.get("IconPhrase") != null) {
                        weatherPhrase = jsonObject.get("IconPhrase").toString();
                    }

                    if (jsonObject.has("WeatherIcon") && jsonObject.get("WeatherIcon") != null) {
                        int iconCode = jsonObject.get("WeatherIcon").getAsInt();
                        this.weatherIconCode = iconCode;
                    }
                }

                // A reading that was not parsed is treated as missing and leaves the previous
                // weather on screen.
                if (!Float.isNaN(temp) && weatherPhrase != null) {
                    weatherPhrase = weatherPhrase.replace("\"", "");
                    this.weatherMsgText.setText(weatherPhrase);
                    this.temperatureText.setText(temp + "  ℃");
                    int weatherIconResId = CommonHelper.getWeatherIconResId(this, this.weatherIconCode, this.getPackageName());
                    this.weatherIcon.setImageResource(weatherIconResId);
                }
            } else if (this.hoursAhead >= 24 && this.hoursAhead <= 48) {
                this.parseDailyForecast(jsonArray, 1);
            } else if (this.hoursAhead > 48 && this.hoursAhead <= 72) {
                this.parseDailyForecast(jsonArray, 2);
            } else if (this.hoursAhead >= 72 && this.hoursAhead <= 96) {
                this.parseDailyForecast(jsonArray, 3);
            } else if (this.hoursAhead >= 96 && this.hoursAhead <= 120) {
                this.parseDailyForecast(jsonArray, 4);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads the day at index: the Minimum and Maximum Temperature values into the min and max
     * fields, and the Day block's IconPhrase and Icon. Results go into fields, not locals, so a
     * day missing a part reuses what the fields held before. An index past the array's end throws
     * inside the try and leaves the display unchanged.
     */
    public void parseDailyForecast(JsonArray jsonArray, int index) {
        try {
            if (jsonArray.get(index) != null) {
                String maxTemperatureStr;
                JsonObject jsonObject = jsonArray.get(index).getAsJsonObject();
                JsonObject tempObj;
                if (jsonObject != null && jsonObject.has("Temperature") && jsonObject.get("Temperature") != null) {
                    tempObj = jsonObject.get("Temperature").getAsJsonObject();
                    if (tempObj != null && tempObj.has("Minimum") && tempObj.has("Maximum") && tempObj.get("Minimum") != null && tempObj.get("Maximum") != null) {
                        JsonObject minJsonObj = tempObj.get("Minimum").getAsJsonObject();
                        JsonObject maxJsonObj = tempObj.get("Maximum").getAsJsonObject();
                        if (maxJsonObj != null && minJsonObj != null && minJsonObj.get("Value") != null && maxJsonObj.get("Value") != null) {
                            String minTemperatureStr = minJsonObj.get("Value").toString();
                            maxTemperatureStr = maxJsonObj.get("Value").toString();
                            this.minTemperature = Float.parseFloat(minTemperatureStr);
                            this.maxTemperature = Float.parseFloat(maxTemperatureStr);
                        }
                    }
                }

                if (jsonObject != null && jsonObject.has("Day") && jsonObject.get("Day") != null) {
                    tempObj = jsonObject.get("Day").getAsJsonObject();
                    if (tempObj != null && tempObj.has("IconPhrase") && tempObj.get("IconPhrase") != null) {
                        this.weatherPhrase = tempObj.get("IconPhrase").toString();
                    }

                    if (tempObj != null && tempObj.has("Icon")) {
                        this.weatherIconCode = tempObj.get("Icon").getAsInt();
                    }
                }

                // Both temperatures must have been parsed and a phrase present; otherwise the
                // display is left unchanged.
                if (!Float.isNaN(this.maxTemperature) && !Float.isNaN(this.minTemperature) && this.weatherPhrase != null) {
                    // Quotes left by toString are stripped and stored back, so the field holds the
                    // display text. The temperature shows as max/min, e.g. 31.0/24.0 ℃.
                    maxTemperatureStr = this.weatherPhrase.replace("\"", "");
                    this.weatherPhrase = maxTemperatureStr;
                    this.weatherMsgText.setText(maxTemperatureStr);
                    this.temperatureText.setText(this.maxTemperature + "/" + this.minTemperature + " ℃  ");
                    // weatherIconCode holds the day's icon when the entry has one.
                    int weatherIconResId = CommonHelper.getWeatherIconResId(this, this.weatherIconCode, this.getPackageName());
                    this.weatherIcon.setImageResource(weatherIconResId);
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onDeviationModelReceived(RouteDeviationTrip route) {

    }
}
