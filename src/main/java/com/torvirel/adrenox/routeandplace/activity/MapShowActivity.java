/*
 * Shows one destination on a map and offers navigation, sharing, saving and weather for it.
 * onCreate reads the destination and an optional source from the intent extras, binds the views
 * and gives each button a click handler. The map fragment then reports locations to
 * onLocationChanged, and the first valid fix requests a route from the current position to the
 * destination. A route response places the destination marker and starts a weather lookup whose
 * forecasts are rendered by updateWeather. tripId holds the save state: saveRoute either opens a
 * save sheet or deletes the saved place, and onSuccess3 and onComplete set tripId and the save
 * button and icon to match.
 */
package com.torvirel.adrenox.routeandplace.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.findmycar.Weather.callback.WeatherCallback;
import com.torvirel.adrenox.findmycar.Weather.viewmodel.WeatherViewModel;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteBaseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteMessageCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesAndPlacesBottomSheetFragment;
import com.torvirel.adrenox.routeandplace.request.CreateRouteRequest;
import com.torvirel.adrenox.routeandplace.request.place_deleteRequest;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.adrenox.tbtnavigation.activity.TBTMultiWayPointActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.activity.CVNavigationViewActivity;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;

/**
 * Acts as its own listener for all the callback interfaces it lists, so the map fragment, view
 * models, geocoder and save sheet all report back into the methods below by being handed this
 * activity.
 */
public class MapShowActivity extends BaseActivity implements ProgressHost, LocationCallback,
        MapReadyCallback, ActionListener, RouteCallback, WeatherCallback, RouteMessageCallback, PlaceCallback,
        RouteStatusCallback, RouteBaseCallback, RouteActionCallback, RouteDetailCallback {

    /**
     * Assigned only in onAttachFragment, when the map fragment attaches during layout inflation;
     * onCreate reads it right after setContentView.
     */
    public MMIMapFragment mapFragment;
    public Button startNaviButton;
    public Button shareButton;
    public Button planJourneyButton;
    public Button sendToCarButton;
    public Button saveButton;

    /**
     * Id of the saved place. An empty or null value means the destination is not saved; onSuccess3
     * sets it and onComplete resets it to an empty string.
     */
    public String tripId;

    /**
     * Destination coordinates parsed from the "coordinates" extra. Both stay null when that extra
     * is missing or has fewer than two comma-separated parts.
     */
    public Double destinationLat;
    public Double destinationLng;

    public String locName;
    public String pointName;
    public String vin;
    public String encryptedVin;
    public String vehicleService;

    public String sourceName;
    /**
     * Source coordinates read with getDoubleExtra, so a missing extra gives 0. openTbtNavigation
     * treats 0,0 as no source and falls back to the last known location.
     */
    public Double sourceLat;
    public Double sourceLng;
    public String startAddress;
    /**
     * Starts from the application's cached location when the activity object is created, and
     * onLocationChanged replaces it with each valid fix after that.
     */
    public Location lastLocation = MahindraApplication.getInstance().lastLocation;
    /**
     * Full address and locality from the latest reverse geocode. They stay null until onPlaceFound
     * or onPlaceNotFound runs, and both are set to empty strings after a not-found result.
     */
    public String placeAddress;
    public String placeLocality;
    /**
     * Makes sure the route request in onLocationChanged runs only for the first valid location
     * fix.
     */
    public boolean firstLocationPending = true;
    public MarkerOptions markerOptions = null;
    public ConstraintLayout findMyCarBottomLayout;
    public ProgressBar progressView;
    public ConstraintLayout listContentLayout;
    public ImageView saveIcon;
    public TextView outletNameText;
    public TextView tripNameText;
    public TextView tripAddressText;
    public TextView outletAddressText;
    public EditText editAddressField;

    /**
     * Temperature sentinel for updateWeather. A parsed temperature equal to it is treated as
     * missing, so a reading of exactly 0 leaves the weather text unchanged.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept as a field, so a forecast without a WeatherIcon entry reuses the icon code from the
     * previous update.
     */
    public int weatherIconCode;
    public Dialog dialog;
    public TextView weatherArrivalHintText;
    public TextView weatherDirectionAlertText;
    public ImageView weatherDirectionIcon;
    public TextView weatherAlertText;
    public ImageView weatherIcon;
    public TextView alertIconPhraseText;
    public WeatherViewModel weatherViewModel;
    public View weatherPlaceLayout;
    public View weatherDirectionLayout;
    public String pageName;

    public RouteAndPlaceViewModel routeViewModel;

    @Override
    public void onDeviationModelReceived(RouteDeviationTrip deviationTrip) {
    }

    /**
     * Passes the destination to the share screen as strings; String.valueOf turns a null
     * coordinate into the text "null".
     */
    public final void shareLocation() {
        Intent locIntent = new Intent(MapShowActivity.this, ShareLocationActivity.class);
        locIntent.putExtra("vin", vin);
        locIntent.putExtra("share", "location");
        locIntent.putExtra("carlocation", false);
        locIntent.putExtra("latitude", String.valueOf(destinationLat));
        locIntent.putExtra("longitude", String.valueOf(destinationLng));
        startActivity(locIntent);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Order matters here: setContentView must run first, because inflating the layout attaches the
     * map fragment and onAttachFragment sets mapFragment, which is dereferenced a few lines later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_show);
        weatherViewModel = (WeatherViewModel) new androidx.lifecycle.ViewModelProvider(this).get(WeatherViewModel.class);
        routeViewModel = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);
        MahindraApplication app = (MahindraApplication) getApplication();
        Bundle b = getIntent().getExtras();
        // Without extras every destination field stays null, and sourceLat and sourceLng keep
        // their Java default of null instead of 0.
        if (b != null) {
            pointName = b.getString("pointName");
            locName = b.getString("locName");
            vin = b.getString("vin");
            encryptedVin = b.getString("encryptedVin");
            vehicleService = b.getString("vehicleService");
            String location = b.getString("coordinates");
            if (location != null) {
                // A value like "12.5,77.25" gives destinationLat 12.5 and destinationLng 77.25.
                // Any parts after the second are ignored, and a non-numeric part makes
                // Double.valueOf throw NumberFormatException out of onCreate.
                String[] latlng = location.split(",");
                if (latlng != null && latlng.length >= 2) {
                    destinationLat = Double.valueOf(latlng[0]);
                    destinationLng = Double.valueOf(latlng[1]);
                }
            }
            startAddress = getIntent().getStringExtra("Start_Loc_Address");//source location address
            sourceName = getIntent().getStringExtra("source_name");//source location name
            sourceLat = getIntent().getDoubleExtra("source_lat", 0);
            sourceLng = getIntent().getDoubleExtra("source_lng", 0);
            tripId = getIntent().getStringExtra("tripId");
            pageName = getIntent().getStringExtra("pageName");

            getIntent().getBooleanExtra("isCarLocSourceOrCurrentLocSource", true);
        }

        MMIMapFragment fragment = this.mapFragment;
        // Registers this activity for the fragment's navigation and plugin callbacks;
        // routeCallback is set separately in onAttachFragment.
        fragment.navigationCallback = this;
        fragment.pluginCallback = this;
        TitleBarView drawerTitleBar = findViewById(R.id.home_titlebar);
        drawerTitleBar.setBellTitle(getString(R.string.text_title_tbt_navigation));
        dialog = new Dialog(this);
        ImageView car = findViewById(R.id.car);
        ImageView walk = findViewById(R.id.walk);
        car.setVisibility(View.GONE);
        walk.setVisibility(View.GONE);
        outletNameText = findViewById(R.id.tv_outlet_name_map);
        outletAddressText = findViewById(R.id.outlet_address_map);
        editAddressField = findViewById(R.id.edit_address);
        tripNameText = findViewById(R.id.tvTripName);
        tripAddressText = findViewById(R.id.tvTripAddress);
        TextView distTime = findViewById(R.id.dist_time_map);
        TextView eta = findViewById(R.id.eta);
        // Focus and clicks are switched off so the address field only displays text and cannot be
        // edited.
        editAddressField.setFocusable(false);
        editAddressField.setFocusableInTouchMode(false);
        editAddressField.setClickable(false);
        listContentLayout = findViewById(R.id.list_content);
        findMyCarBottomLayout = findViewById(R.id.find_my_car_bottom_layout);
        progressView = findViewById(R.id.progress_view);
        listContentLayout.setVisibility(View.VISIBLE);
        findMyCarBottomLayout.setVisibility(View.GONE);
        CardView outlet = findViewById(R.id.outlet_image_card);
        outlet.setVisibility(View.GONE);
        weatherPlaceLayout = findViewById(R.id.lt_weather_for_place);
        weatherDirectionLayout = findViewById(R.id.lt_weather_for_direction);
        weatherArrivalHintText = findViewById(R.id.tv_weather_arrival_hint_text);
        weatherDirectionIcon = findViewById(R.id.iv_weather_image_direction_page);
        weatherIcon = findViewById(R.id.iv_weather_image);
        weatherDirectionAlertText = findViewById(R.id.tv_weather_direction_page_alert_text);
        weatherAlertText = findViewById(R.id.tv_weather_alert_text);
        alertIconPhraseText = findViewById(R.id.tv_alert_icon_phrase);
        // pointName fills three views. TextView.setText(null) shows empty text, which onPlaceFound
        // later relies on to decide whether to fill in geocoded values.
        outletNameText.setText(locName);
        outletAddressText.setText(pointName);
        editAddressField.setText(pointName);
        tripAddressText.setText(pointName);
        shareButton = findViewById(R.id.tbt_btn_share);
        planJourneyButton = findViewById(R.id.tbt_btn_plan_journey);
        sendToCarButton = findViewById(R.id.tbt_btn_send_to_car);
        saveButton = findViewById(R.id.tbt_btn_save);

        // For the vehicles that CommonHelper flags here, the send-to-car button is hidden with
        // INVISIBLE, so it still takes up its layout space, unlike GONE.
        if (CommonHelper.isXuv300Vehicle()) {
            sendToCarButton.setVisibility(View.INVISIBLE);
        }

        ImageView share = findViewById(R.id.ivShare);
        saveIcon = findViewById(R.id.ivSave);
        // Each view gets its own ShowMapClickListener with a distinct integer code; the codes run
        // from 0 to 9 across the views wired in this method.
        share.setOnClickListener(new ShowMapClickListener(this, 0));
        saveIcon.setOnClickListener(new ShowMapClickListener(this, 1));
        shareButton.setOnClickListener(new ShowMapClickListener(this, 2));
        planJourneyButton.setOnClickListener(new ShowMapClickListener(MapShowActivity.this, 3));
        sendToCarButton.setOnClickListener(new ShowMapClickListener(this, 4));
        saveButton.setOnClickListener(new ShowMapClickListener(this, 5));

        // The initial save state comes only from whether tripId was passed in: a non-empty id
        // shows the "saved" label and a full heart.
        if (!TextUtils.isEmpty(tripId)) {
            saveButton.setText(getString(R.string.tbt_btn_saved));
            saveIcon.setImageResource(R.drawable.ic_full_heart);
        } else {
            saveButton.setText(getString(R.string.save));
            saveIcon.setImageResource(R.drawable.ic_trip_save);
        }
        // The save icon is hidden when the screen is opened from the place page or for vehicle
        // service; the null checks let either extra be absent.
        if (!TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase("placePage")) {
            saveIcon.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(vehicleService) && vehicleService.equalsIgnoreCase("vehicleService")) {
            saveIcon.setVisibility(View.GONE);
        } else {
            saveIcon.setVisibility(View.VISIBLE);
        }
        ImageView navigatePoii = findViewById(R.id.navigate_poii);
        ImageView navigatePoi = findViewById(R.id.navigate_poi);
        startNaviButton = findViewById(R.id.start_navi);
        navigatePoii.setOnClickListener(new ShowMapClickListener(this, 6));
        navigatePoi.setOnClickListener(new ShowMapClickListener(this, 7));
        startNaviButton.setOnClickListener(new ShowMapClickListener(this, 8));

        ImageView info = findViewById(R.id.ivInfo);
        info.setOnClickListener(new ShowMapClickListener(this, 9));
        if (pointName == null) {
            // When the location's address is not received, reverse-geocode the destination coordinates to get the address.
            CommonHelper.reverseGeocode(destinationLat, destinationLng, this);
        }
    }

    /**
     * Runs for every fragment that attaches. routeCallback is reassigned whenever mapFragment is
     * already known, even when the fragment attaching now is a different type.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof MMIMapFragment) {
            this.mapFragment = (MMIMapFragment) fragment;
        }
        if (this.mapFragment != null) {
            mapFragment.routeCallback = this;
        }
    }

    /**
     * Renders only the first forecast entry. Example:
     * {"Temperature":{"Value":24.5},"IconPhrase":"Sunny","WeatherIcon":3} gives "24.5  ℃ Sunny" in
     * the place alert, "24.5  ℃" in the direction alert, and icon code 3 for both images.
     */
    public final void updateWeather(JsonArray daily) {
        if (!isFinishing()) {
            hideLoader();
        }
        // The weather views are made visible before parsing, so they stay visible even when the
        // entry is empty or parsing fails.
        weatherDirectionLayout.setVisibility(View.VISIBLE);
        weatherPlaceLayout.setVisibility(View.VISIBLE);
        weatherDirectionAlertText.setVisibility(View.VISIBLE);
        weatherDirectionIcon.setVisibility(View.VISIBLE);
        weatherArrivalHintText.setVisibility(View.VISIBLE);
        alertIconPhraseText.setVisibility(View.VISIBLE);
        try {
            if (daily.size() > 0) {
                if (daily.size() > 0) {
                    float temperature = DEFAULT_VALUE;
                    String iconPhrase = null;
                    JsonObject dayNight = (JsonObject) daily.get(0);
                    if (dayNight != null && dayNight.has("Temperature") && dayNight.get("Temperature") != null && dayNight.get("Temperature").getAsJsonObject() != null && dayNight.get("Temperature").getAsJsonObject().has("Value") && dayNight.get("Temperature").getAsJsonObject().get("Value") != null) {
                        // The value is parsed from the element's JSON text. A numeric primitive
                        // parses, but a string value keeps its quotes, so parseFloat throws and
                        // the exception is swallowed below.
                        temperature = Float.parseFloat(dayNight.get("Temperature").getAsJsonObject().get("Value").toString());
                        if (dayNight.has("IconPhrase") && dayNight.get("IconPhrase") != null)
                            iconPhrase = dayNight.get("IconPhrase").toString();
                        if (dayNight.has("WeatherIcon") && dayNight.get("WeatherIcon") != null)
                            weatherIconCode = dayNight.get("WeatherIcon").getAsInt();
                    }
                    // Both a non-zero temperature and a phrase are needed; if either is missing,
                    // the text views and icons keep their previous content.
                    if (temperature != DEFAULT_VALUE && iconPhrase != null) {
                        iconPhrase = iconPhrase.replace("\"", "");
                        weatherAlertText.setText(String.valueOf(temperature) + "  ℃ " + iconPhrase);
                        weatherDirectionAlertText.setText(String.valueOf(temperature) + "  ℃");
                        alertIconPhraseText.setText(iconPhrase);
                        int iconCode = weatherIconCode;
                        int temp_val;
                        ImageView directionIcon = weatherDirectionIcon;
                        ImageView icon = weatherIcon;
                        if (directionIcon != null && icon != null) {
                            // A single resource id, looked up from the icon code and the package
                            // name, is used for both the direction-page icon and the place icon.
                            temp_val = CommonHelper.getWeatherIconResId(this, iconCode, getPackageName());
                            directionIcon.setImageResource(temp_val);
                            icon.setImageResource(temp_val);
                        }
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called once the map is ready. The logo margin is adjusted, and fine location is requested
     * only when the fragment reports that the permission is missing; 1234 is the request code that
     * comes back in the permission result.
     */
    @Override
    public void onReady() {
        if (mapFragment != null) {
            mapFragment.setLogoBottomMargin(230);
            if (!mapFragment.hasLocationPermission()) {
                requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        R.string.main_permission_request,
                        1234);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix with a latitude or longitude of exactly 0 is discarded, so it never replaces
        // lastLocation or starts a reverse geocode.
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0 && location.getLatitude() != 0 && location.getLongitude() != 0) {
            lastLocation = location;
            // Reverse-geocodes the current position with this activity as the PlaceCallback, so
            // placeAddress can end up holding the current location's address. openTbtNavigation
            // uses it as the source address.
            CommonHelper.reverseGeocode(location.getLatitude(), lastLocation.getLongitude(), this);

            // The flag is cleared before the destination is checked, so if the destination is
            // missing or 0 on the first fix, no route is ever requested later.
            if (firstLocationPending) {
                firstLocationPending = false;
                if (lastLocation != null && lastLocation.getLatitude() != 0 && lastLocation.getLatitude() != 0 && lastLocation.getLongitude() != 0 && lastLocation.getLongitude() != 0 && destinationLat != null && destinationLng != null && destinationLat != 0 && destinationLng != 0) {
                    showLoader();
                    // The loader shown here is hidden by onRouteResponse, when the list content is
                    // visible, or by onRouteFailed.
                    mapFragment.requestRoute(lastLocation.getLatitude(), lastLocation.getLongitude(), destinationLat, destinationLng, true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onKeyLoaded(String key) {
        // A null key ends the weather flow by hiding the loader; otherwise the weather view model
        // is asked for current weather with this activity as the WeatherCallback.
        if (key != null)
            weatherViewModel.fetchCurrentWeather(key, this);
        else
            hideLoader();
    }

    @Override
    public void onKeyError() {
        if (!isFinishing()) {
            hideLoader();
        }
    }

    /**
     * Daily and hourly forecasts both go to updateWeather, which only reads entry 0.
     */
    @Override
    public void onDailyForecasts(JsonArray forecasts) {
        updateWeather(forecasts);
    }

    @Override
    public void onHourlyForecasts(JsonArray forecasts) {
        updateWeather(forecasts);
    }

    @Override
    public void onForecastError() {
        if (!isFinishing()) {
            hideLoader();
        }
    }

    /**
     * A null response is ignored and leaves the loader showing. The map is drawn only while the
     * list content layout is visible.
     */
    @Override
    public void onRouteResponse(DirectionsResponse response) {
        if (response != null) {
            tripNameText.setText(locName);
            if (listContentLayout.getVisibility() == View.VISIBLE) {
                hideLoader();
                // Builds the destination icon from the generic destination drawable, then a new
                // MarkerOptions that holds the destination position and that icon, and stores it
                // in markerOptions.
                com.evtetro.sdk.maps.annotations.d icon = com.evtetro.sdk.maps.annotations.e.c(MapShowActivity.this).b(R.drawable.ic_generic_destination);
                LatLng destinationPosition = new LatLng();
                destinationPosition.d(destinationLat);
                destinationPosition.e(destinationLng);
                this.markerOptions = null;
                MarkerOptions options = new MarkerOptions();
                options.m = null;
                options.c = destinationPosition;
                options.l = icon;
                this.markerOptions = options;
                // Markers are deselected and the map is cleared before adding, so after each route
                // response the destination marker is the only one left.
                mapFragment.deselectAllMarkers();
                mapFragment.clearMap();
                mapFragment.addMarker(markerOptions);
                mapFragment.centerOnCoordinates(destinationLat, destinationLng);
                // Request the weather for the destination
                double lat = destinationLat;
                double lon = destinationLng;
                String auth = MahindraApplication.getInstance().getJwtToken();
                String apiKey = "YOUR_WEATHER_API_KEY";
                String location = lat + "," + lon;
                ServiceFactory.getInstance().apiService.getLocationKey(auth, apiKey, location)
                        .enqueue(new com.torvirel.adrenox.routeandplace.activity.WeatherCallback(this, lat, lon, 0));
            }
        }
    }

    /**
     * Called when the place is successfully saved in the BE
     */
    @Override
    public void onSuccess3(RouteDatumResponse response) {
        hideLoader();
        // The application's savedPlacesChanged flag is set only when a pageName was passed in, the
        // same rule onComplete follows.
        if (!TextUtils.isEmpty(pageName)) {
            MahindraApplication.getInstance().savedPlacesChanged = true;
        }
        if (response != null && response.getDataModel() != null) {
            // The new favourite id becomes tripId, so the next saveRoute call deletes this place
            // instead of opening the save sheet again.
            tripId = response.getDataModel().getFavLocId();
        }
        saveButton.setText(getString(R.string.tbt_btn_saved));
        saveIcon.setImageResource(R.drawable.ic_full_heart);
        if (!this.isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.user_alert_text), "", true, false, "", true);
        }
    }

    /**
     * Called when the place has been sent to the car
     */
    @Override
    public void onRouteLoaded(RouteDatumResponse response) {
        hideLoader();
        if (!this.isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.user_alert_text), "", true, false, "", true);
        }
    }

    @Override
    public void onRouteLoadError(String error) {
        showError(error);
    }

    /**
     * Called when the saved place is deleted
     */
    @Override
    public void onComplete() {
        hideLoader();
        if (!TextUtils.isEmpty(pageName)) {
            MahindraApplication.getInstance().savedPlacesChanged = true;
        }
        // Clearing tripId switches saveRoute back to the save-sheet branch.
        tripId = "";
        saveButton.setText(getString(R.string.save));
        saveIcon.setImageResource(R.drawable.ic_trip_save);
        if (!this.isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.deleted_successfully), "", true, false, getString(R.string.ok), true);
        }
    }

    /**
     * The error text depends on which bottom layout is visible; if neither is, only the loader is
     * hidden.
     */
    @Override
    public void onRouteFailed() {
        if (!this.isFinishing()) {
            hideLoader();
            if (listContentLayout.getVisibility() == View.VISIBLE) {
                showErrorDialog(getResources().getString(R.string.unable_to_find_distance));
            } else if ((findMyCarBottomLayout.getVisibility() == View.VISIBLE)) {
                showErrorDialog(getResources().getString(R.string.unable_find_the_route));
            }
        }
    }

    @Override
    public void onAction2() {
        // Calls the base back handling directly, skipping this class's onBackPressed override.
        super.onBackPressed();
    }

    @Override
    public void hideProgress() {
        super.onBackPressed();
    }

    /**
     * Method to display error message in error dialog
     *
     * @param errorMsg message to show
     */
    public final void showErrorDialog(String errorMsg) {
        // Only one message at a time: nothing is shown while the activity is finishing or while
        // the dialog field is showing.
        if (!isFinishing() && dialog != null && !dialog.isShowing()) {
            try {
                // A message equal to the request-failed string, ignoring case, is shown as an
                // empty message with type 1; any other message gets ",<try again text>" appended
                // and is shown with type 6. A null errorMsg throws inside the try and nothing is
                // shown.
                if (errorMsg.equalsIgnoreCase(getResources().getString(R.string.request_failed)))
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                else {
                    String errorMessage = errorMsg + "," + getString(R.string.err_try_again);
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Method to open Tbt Navigation screen
     */
    public final void openTbtNavigation() {
        Intent navigationIntent = new Intent(this, TBTMultiWayPointActivity.class);

        // A 0,0 source means none was passed. It is replaced by lastLocation when available, and
        // the address and name always come from the latest reverse geocode, which may still be
        // null or empty.
        if (sourceLat == 0 && sourceLng == 0) {
            if (lastLocation != null) {
                sourceLat = lastLocation.getLatitude();
                sourceLng = lastLocation.getLongitude();
            }
            startAddress = placeAddress;
            sourceName=placeLocality;
        }

        navigationIntent.putExtra("current_loc_lat", sourceLat);
        navigationIntent.putExtra("current_loc_lng", sourceLng);
        navigationIntent.putExtra("destination_name", locName);
        navigationIntent.putExtra("destination_loc_lat", destinationLat);
        navigationIntent.putExtra("destination_loc_lng", destinationLng);
        navigationIntent.putExtra("End_Loc_Address", pointName);//destination address
        navigationIntent.putExtra("Start_Loc_Address", startAddress);//source address
        navigationIntent.putExtra("source_name", sourceName);//source address name
        navigationIntent.putExtra("vin", vin);
        navigationIntent.putExtra("isCarLocSourceOrCurrentLocSource", true);
        // CLEAR_TOP brings an existing turn-by-turn activity in this task to the front and
        // finishes any activities above it, instead of stacking a second copy.
        navigationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(navigationIntent);
    }

    public final void openCvNavigation() {
        Intent navigationIntent = new Intent(this, CVNavigationViewActivity.class);
        navigationIntent.putExtra("encryptVin", encryptedVin);
        navigationIntent.putExtra("vin", vin);
        // The destination coordinates are passed under the keys current_lat and current_lng.
        navigationIntent.putExtra("current_lat", destinationLat);
        navigationIntent.putExtra("current_lng", destinationLng);
        navigationIntent.putExtra("pageName", "map_page");
        navigationIntent.putExtra("vehicleService", "vehicleService");
        startActivity(navigationIntent);
    }

    public final void saveRoute() {
        // Works as a toggle. With no tripId, a RoutePointRequest of name, "lat,lng" and address
        // opens the save sheet with page "places" and type "save"; with a tripId, the place is
        // deleted and onComplete resets the state.
        if (TextUtils.isEmpty(tripId)) {
            RoutePointRequest routePointRequest = new RoutePointRequest(locName, destinationLat + "," + destinationLng, pointName);
            SaveRoutesAndPlacesBottomSheetFragment saveRoutesAndPlacesBottomSheetFragment = new SaveRoutesAndPlacesBottomSheetFragment(MapShowActivity.this);
            Bundle bundle = new Bundle();
            bundle.putSerializable("request", routePointRequest);
            bundle.putString("page", "places");
            bundle.putString("type", "save");
            saveRoutesAndPlacesBottomSheetFragment.setArguments(bundle);
            saveRoutesAndPlacesBottomSheetFragment.show(getSupportFragmentManager(), "SaveRoute");
        } else {
            if (!this.isFinishing()) {
                showLoader();
            }
            routeViewModel.deletePlace(new place_deleteRequest(tripId), MapShowActivity.this);
        }
    }

    @Override
    public void onRouteSelected(DirectionsRoute directionsRoute, ArrayList routeInstructions) {
        // The start button is enabled only while the find-my-car layout is visible; the list
        // content layout set up in onCreate does not go through this path.
        if ((findMyCarBottomLayout.getVisibility() == View.VISIBLE)) {
            startNaviButton.setAlpha(1f);
            startNaviButton.setEnabled(true);
            startNaviButton.setClickable(true);
            tripNameText.setText(locName);
        }
    }

    @Override
    public void onDateListSelected(String dateString, DateList message) {

    }

    @Override
    public void onError(String message) {
        showError(message);
    }

    /**
     * Hides the loader and shows the generic completion alert.
     */
    @Override
    public void onEmpty() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.common_alert_done_msg), "", true, false, "", true);
    }

    @Override
    public void onFailure2(String message) {
        showError(message);
    }

    @Override
    public void onMessage(String errorMsg) {
        hideLoader();
        if (!this.isFinishing()) {
            // If errorMessages returns exactly two entries, they are joined; for example ["A","B"]
            // is shown as "AB". Otherwise the raw message is shown with type 6.
            ArrayList dataList = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMsg);
            if (dataList.size() == 2) {
                String finalErrorMsg = (String) dataList.get(0) + (String) dataList.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, finalErrorMsg, true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg, true, 6);
            }
        }
    }

    @Override
    public void onRouteRequestSent(TripUpdateRequest request) {
    }

    /**
     * Called with the request built from the save sheet. It shows the loader and fetches through
     * the route view model with this activity as the callback; a successful save ends in
     * onSuccess3.
     */
    @Override
    public void onRequestSent(RoutePointRequest request) {
        if (!this.isFinishing()) {
            showLoader();
        }
        if (routeViewModel != null) {
            routeViewModel.fetchRouteDetails(request, this);
        }
    }

    /**
     * Only hides the loader, and only while the activity is not finishing.
     */
    @Override
    public void onRequestStarted() {
        if (!this.isFinishing()) {
            hideLoader();
        }
    }

    @Override
    public void onPlaceFound(Place placeModel) {
        // The address and locality are always stored for later use as the navigation source,
        // whichever reverse geocode produced them.
        placeAddress = CommonHelper.buildFullAddress(placeModel);
        placeLocality = CommonHelper.getLocalityName(placeModel);
        // The visible name and address are filled in only when the trip address is still empty,
        // that is when no pointName was passed in. Values from an earlier result are never
        // overwritten.
        if (TextUtils.isEmpty(tripAddressText.getText())) {
            outletNameText.setText(placeLocality);
            outletAddressText.setText(placeAddress);
            editAddressField.setText(placeAddress);
            tripAddressText.setText(placeAddress);
        }
    }

    @Override
    public void onPlaceNotFound() {
        // Empty strings instead of null, so a later openTbtNavigation passes empty source text.
        placeAddress = "";
        placeLocality = "";
    }

    /**
     * Method to call showError dialog with an errorMessage
     *
     * @param errorMsg message to show
     */
    public final void showError(String errorMsg) {
        // The loader is hidden even while the activity is finishing; only the message depends on
        // isFinishing. The message is built the same way as in onMessage.
        hideLoader();
        if (!this.isFinishing()) {
            ArrayList dataList = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMsg);
            if (dataList.size() == 2) {
                String finalErrorMsg = (String) dataList.get(0) + (String) dataList.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, finalErrorMsg, true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg, true, 6);
            }
        }
    }
}
