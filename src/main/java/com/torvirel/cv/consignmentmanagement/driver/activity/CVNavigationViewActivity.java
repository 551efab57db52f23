/*
 * Shows a map route to a destination point and lets the driver switch the route's origin between
 * the phone's last known position and the vehicle's position. Coordinates come from the launching
 * intent; when the vehicle's position is missing, it is fetched through CommonViewModel. onReady
 * picks the first route, and each route request ends in onRouteSelected or onRouteFailed.
 * onRouteSelected fills in duration, distance and arrival time, stores the whole hours in
 * routeHours, and starts a weather lookup whose forecast entry routeHours then selects. Buttons
 * open sharing, vehicle details, point-of-interest lists, or an external maps app for guidance to
 * the destination.
 */
package com.torvirel.cv.consignmentmanagement.driver.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.AppHelpers;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.splitinstall.PushAlertHelpers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.viewmodels.CommonViewModel;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.findmycar.Weather.callback.WeatherCallback;
import com.torvirel.adrenox.findmycar.Weather.viewmodel.WeatherViewModel;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;

import java.util.ArrayList;
import java.util.Locale;

public class CVNavigationViewActivity extends BaseActivity implements MapReadyCallback, View.OnClickListener, RouteCallback, WeatherCallback, LocationCallback, ProgressHost, ActionListener, DataListener {

    /**
     * Assigned only in onAttachFragment; every other method reads it, and onCreate dereferences it
     * without a null check.
     */
    public MMIMapFragment mapFragment;
    /**
     * Phone position read once when the activity object is built; it is the route origin in mobile
     * mode and is sent as lat/lng to the point-of-interest list.
     */
    public final Location lastLocation = MahindraApplication.getInstance().lastLocation;
    public String encryptedVehicleId;
    public String encryptedVin;
    public ImageButton mobileLocationButton;
    public ImageButton carLocationZoomButton;
    /**
     * The destination point: markers, the weather lookup, sharing and the external maps intent all
     * use currentLat/currentLng, and every route requested here ends at it.
     */
    public double currentLat;
    public double currentLng;
    /**
     * Vehicle position; zero means unknown, which makes the car button ask for a fresh position
     * instead of routing.
     */
    public double vehicleLat;
    public double vehicleLng;
    public ImageView weatherIndicator;
    public TextView temperatureText;
    public TextView weatherMsgText;
    public TextView hoursText;
    public TextView distanceText;
    public TextView minutesText;
    /**
     * Whole hours of the last selected route; it decides between hourly and daily weather and
     * which forecast entry is read.
     */
    public int routeHours = 0;
    public TextView etaText;
    public TextView hourLabelText;
    public TextView distanceUnitText;
    public WeatherViewModel weatherViewModel;
    /**
     * True while the route starts at the vehicle; onRouteSelected uses it to pick the origin
     * marker.
     */
    public boolean showingVehicle = false;
    public CommonViewModel vehicleViewModel;
    public String pageName;
    public String vehicleService;
    public int poiType;
    public String poiName;
    /**
     * Zero doubles as the "absent" marker for coordinates throughout this class. Parsed
     * temperatures use NaN instead.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * NaN until a daily forecast supplies a value; these fields keep their values between calls,
     * so a later forecast without temperatures leaves the earlier ones in place.
     */
    public float minTemperature = Float.NaN;
    public float maxTemperature = Float.NaN;
    public String dayIconPhrase;
    /**
     * Shared by hourly and daily parsing; whichever wrote last is the code mapped to an icon.
     */
    public int weatherIconCode;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvnavigation_view);
        weatherViewModel = new androidx.lifecycle.ViewModelProvider(this).get(WeatherViewModel.class);
        vehicleViewModel = new androidx.lifecycle.ViewModelProvider(this).get(CommonViewModel.class);
        Intent extras = getIntent();
        // Without extras every coordinate stays zero, so onReady falls through to mobile mode and
        // routing ends in the no-location message.
        if (extras != null && extras.getExtras() != null) {
            encryptedVin = getIntent().getStringExtra("vin");
            encryptedVehicleId = getIntent().getStringExtra("encryptVin");
            pageName = getIntent().getStringExtra("pageName");
            vehicleService = getIntent().getStringExtra("vehicleService");
            currentLat = getIntent().getDoubleExtra("current_lat", DEFAULT_VALUE);
            currentLng = getIntent().getDoubleExtra("current_lng", DEFAULT_VALUE);
            vehicleLat = getIntent().getDoubleExtra("vehicle_lat", DEFAULT_VALUE);
            vehicleLng = getIntent().getDoubleExtra("vehicle_lng", DEFAULT_VALUE);
        }

        // the map fragment is already attached through onAttachFragment
        mapFragment.routeCallback = this;
        mapFragment.pluginCallback = this;
        mapFragment.navigationCallback = this;
        TitleBarView navigationTitlebar = findViewById(R.id.home_titlebar);
        navigationTitlebar.setHeader(R.drawable.ic_arrow_18, getString(R.string.text_title_tbt_navigation), false);

        View bottom_sheet_with_start_nav = findViewById(R.id.poi_bottom_sheet_with_start_nav);
        BottomSheetBehavior<View> bottomSheetBehaviorWithNav = BottomSheetBehavior.from(bottom_sheet_with_start_nav);
        // The bottom sheet peeks 100 dp, converted to pixels for the current screen density.
        bottomSheetBehaviorWithNav.setPeekHeight(PushAlertHelpers.dpToPx(this, 100));

        mobileLocationButton = findViewById(R.id.ib_mobile_location);
        carLocationZoomButton = findViewById(R.id.ib_car_location_zoom);

        ImageButton shareLocationButton = findViewById(R.id.ib_location);
        ImageButton vehicleLocationButton = findViewById(R.id.ib_vehicle_location);
        Button startJourneyButton = findViewById(R.id.startNavigation);

        shareLocationButton.setOnClickListener(this);
        carLocationZoomButton.setOnClickListener(this);
        mobileLocationButton.setOnClickListener(this);
        startJourneyButton.setOnClickListener(this);
        vehicleLocationButton.setOnClickListener(this);
        // When launched from the map page the vehicle-details button is hidden, so that onClick
        // branch cannot fire.
        if (!TextUtils.isEmpty(pageName)){
            if (pageName.equalsIgnoreCase("map_page")){
                vehicleLocationButton.setVisibility(View.GONE);
            }
        }

        ((ImageView) findViewById(R.id.iv_info)).setOnClickListener(new DispatchingClickListener(this, 12));
        //initializing weather Views
        temperatureText = findViewById(R.id.tvTemperature);
        weatherMsgText = findViewById(R.id.tvWeatherMsg);
        hoursText = findViewById(R.id.tvHours);
        hourLabelText = findViewById(R.id.tvHourtxt);
        distanceText = findViewById(R.id.tvDistance);
        distanceUnitText = findViewById(R.id.tvDistanceUnit);
        minutesText = findViewById(R.id.tvMinutes);
        etaText = findViewById(R.id.tvEta);
        weatherIndicator = findViewById(R.id.ivWeatherIndicator);

        ConstraintLayout mileageLayout = findViewById(R.id.linearLayout5);
        ConstraintLayout avgSpeedLayout = findViewById(R.id.linearLayout4);
        // A vehicleService extra equal to "vehicleService", in any letter case, hides the mileage
        // and average-speed panels.
        if (!TextUtils.isEmpty(vehicleService)) {
            if (vehicleService.equalsIgnoreCase("vehicleService")) {
                mileageLayout.setVisibility(View.GONE);
                avgSpeedLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }



    @Override
    public final void onRequestStarted() {

    }

    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList steps) {
        // The destination marker goes first, then an origin marker chosen by showingVehicle so it
        // matches the origin given to requestRoute.
        hideProgress();
        mapFragment.addIconMarker(currentLat, currentLng, 2131231421);
        if (showingVehicle)
            mapFragment.addIconMarker(vehicleLat, vehicleLng, 2131231335);
        else
            mapFragment.addIconMarker(lastLocation.getLatitude(), lastLocation.getLongitude(), 2131233462);
        if (route.duration() != null) {
            // Duration is in seconds and both parts are truncated: 5430 s gives hours 1 and
            // minutes 1830 / 60 = 30.
            int hours = (int) (route.duration() / 3600.0);
            int minutes = (int) ((route.duration() % 3600.0) / 60.0);

            if (route.distance() != null) {
                // Metres are rounded to one decimal of a kilometre: 12345 m gives 12.3, 850 m
                // gives 0.9, and 40 m gives 0.0.
                double distanceInKms = Math.round((route.distance() / 1000.0) * 10.0) / 10.0;
                // The arrival clock time is computed from hours and minutes only, so the truncated
                // seconds never count.
                String textEta = AppHelpers.clockTimeAfter(hours, minutes);
                routeHours = hours;
                // Both branches show the hour field; a route under an hour displays "0".
                if (routeHours > 0) {
                    hoursText.setVisibility(View.VISIBLE);
                    hourLabelText.setVisibility(View.VISIBLE);
                    hoursText.setText(String.format("%d", hours));
                } else {
                    hoursText.setVisibility(View.VISIBLE);
                    hourLabelText.setVisibility(View.VISIBLE);
                    hoursText.setText("0");
                }

                minutesText.setText(String.format("%d", minutes));
                // Tracing the rounded value: 12.3 shows "12" km, truncated; 0.9 shows 900 m, so
                // sub-kilometre distances appear in steps of 100 m; 0.0 shows "0" km.
                if (distanceInKms >= 1.0) {
                    @SuppressLint({"StringFormatInvalid", "LocalSuppress"})
                    int distanceInKmsInt = (int) distanceInKms;
                    distanceText.setText("" + distanceInKmsInt);
                    distanceUnitText.setText(getString(R.string.poi_km));
                } else if (distanceInKms < 1.0 && distanceInKms > 0.0) {
                    @SuppressLint({"StringFormatInvalid", "LocalSuppress"}) int disMeter = (int) (distanceInKms * 1000.0);
                    distanceText.setText("" + disMeter);
                    distanceUnitText.setText(getString(R.string.poi_meter));
                } else if (distanceInKms == 0.0) {
                    @SuppressLint({"StringFormatInvalid", "LocalSuppress"}) int disValue = (int) distanceInKms;
                    distanceText.setText("" + disValue);
                    distanceUnitText.setText(getString(R.string.poi_km));
                }
                etaText.setText(textEta);
            }
            // This runs even when distance is missing, in which case routeHours keeps its previous
            // value; the weather key is looked up for the destination.
            if(!isFinishing()) {
                weatherViewModel.fetchLocationKey(currentLat, currentLng, this);
            }
        }
    }

    @Override
    public final void onRouteFailed() {
        hideProgress();
        // Clears markers and any earlier route before telling the driver none was found.
        mapFragment.clearMap();
        String message = "Unable to find any route";
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_mobile_location:
                showMobileLocation();
                break;
            case R.id.ib_vehicle_location:
                // Details open only when both vehicle coordinates are strictly positive; otherwise
                // the tap does nothing.
                if (vehicleLat != 0 && vehicleLat > 0 && vehicleLng != 0 && vehicleLng > 0) {
                    Intent intent = new Intent(CVNavigationViewActivity.this, VehicleAndServiceActivity.class);
                    intent.putExtra("vin", encryptedVehicleId);
                    intent.putExtra("encryptedVin", encryptedVin);
                    intent.putExtra("latitude", vehicleLat);
                    intent.putExtra("longitude", vehicleLng);
                    startActivity(intent);

                }
                break;
            case R.id.startNavigation:
                try {
                    // Hands the destination to an external maps app as a directions query;
                    // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale.
                    if (currentLat != 0 && currentLng != 0) {
                        String mapsUrl = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", currentLat, currentLng);
                        Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl));
                        // Pinning the package means startActivity throws ActivityNotFoundException
                        // when that app is absent, which the catch turns into a toast.
                        mapsIntent.setPackage("com.google.android.apps.maps");
                        startActivity(mapsIntent);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.unable_to_find_location_info),
                                "", false, true, getString(R.string.ok), true);

                    }
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ib_location:

                Intent shareIntent = new Intent(this, ShareLocationActivity.class);
                shareIntent.putExtra("vin", encryptedVin);
                shareIntent.putExtra("share", "location");
                shareIntent.putExtra("carlocation", false);
                shareIntent.putExtra("cvdriver", true);

                // Coordinates travel as strings, and sharing is refused when either destination
                // coordinate is zero.
                if (currentLng != 0 && currentLat != 0) {
                    shareIntent.putExtra("latitude", String.valueOf(currentLat));
                    shareIntent.putExtra("longitude", String.valueOf(currentLng));
                    startActivity(shareIntent);
                } else {
                    if(!isFinishing())
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.share_location_failure_msg), true, 6);

                }
                break;
            case R.id.ib_car_location_zoom:
                // With the vehicle position known it routes at once; otherwise it shows progress
                // and asks CommonViewModel using encryptedVin, passing this activity as the
                // listener so onDataLoaded handles the answer.
                if (vehicleLat != 0 && vehicleLng != 0) {
                    showVehicleLocation();
                } else {
                    showProgress();
                    vehicleViewModel.checkForUpdate(encryptedVin, this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches to phone-origin mode: updates both button icons, clears the map, then routes from
     * lastLocation to the destination when all four coordinates are nonzero, else hides progress
     * and shows a message. Each request's showProgress is matched by hideProgress in
     * onRouteSelected, onRouteFailed or onRouteResponse.
     */
    public final void showMobileLocation() {
        mapFragment.restartLocationTracking();
        mapFragment.stopLocationUpdates();

        mobileLocationButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mobileicon));
        carLocationZoomButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.cariconimg));

        showingVehicle = false;
        mapFragment.clearMap();
        if (currentLat != 0 && currentLng != 0 && lastLocation.getLatitude() != 0 && lastLocation.getLongitude() != 0) {
            showProgress();
            mapFragment.requestRoute(lastLocation.getLatitude(), lastLocation.getLongitude(),
                    currentLat, currentLng, false);
        } else {
            hideProgress();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
        }
    }

    /**
     * Same steps as showMobileLocation with the vehicle as the origin; here location updates are
     * paused rather than restarted.
     */
    public final void showVehicleLocation() {
        mapFragment.pauseLocationUpdates();

        mobileLocationButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mobileicon_unselected));
        carLocationZoomButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.cariconimg_selected));

        showingVehicle = true;
        mapFragment.clearMap();
        if (currentLat != 0 && currentLng != 0 && vehicleLat != 0 && vehicleLng != 0) {
            showProgress();
            mapFragment.requestRoute(vehicleLat, vehicleLng,
                    currentLat, currentLng, false);
        } else {
            hideProgress();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
        }
    }


    /**
     * Both alert actions go straight back via super.onBackPressed, as the override in this class
     * does.
     */
    public final void onAction1() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        // Runs for every attached fragment; only an MMIMapFragment is kept, and its route callback
        // is set here so results reach this activity even before onCreate's wiring.
        if (fragment instanceof MMIMapFragment) {
            mapFragment = (MMIMapFragment) fragment;
        }
        if (mapFragment != null) {
            mapFragment.routeCallback = this;
        }
    }

    @Override
    public final void onReady() {
        // Fine location is requested only when the fragment lacks it; routing below starts
        // regardless of the answer.
        if (mapFragment != null && !mapFragment.hasLocationPermission()) {
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    R.string.main_permission_request,1234);
        }

        if (mapFragment != null) mapFragment.setLogoBottomMargin(70);
            // Vehicle mode is preferred when vehicle coordinates are known; this check runs even
            // when mapFragment is null.
            if (vehicleLng != 0 && vehicleLat != 0)
            showVehicleLocation();
        else
            showMobileLocation();
    }

    @Override
    public final void onHourlyForecasts(JsonArray forecasts) {
        // Both forecast callbacks pass through showHourlyWeather, which branches on routeHours
        // rather than on which callback fired.
        showHourlyWeather(forecasts);
    }

    @Override
    public final void onDailyForecasts(JsonArray forecasts) {
        showHourlyWeather(forecasts);
    }

    @Override
    public final void onForecastError() {

    }

    @Override
    public final void onLocationChanged(Location location) {

    }

    @Override
    public final void onStatus(String status) {
        // Only hiding progress depends on isFinishing; showMobileLocation runs for every status
        // and so restarts routing from the phone.
        if(!isFinishing())
        hideProgress();
        showMobileLocation();
    }

    public void onPoiClicked(View view) {

        // Sets the type code and label from the tapped button, then opens the point-of-interest
        // list around the phone's last position. An id not listed keeps poiType and poiName from
        // the previous tap, which are 0 and null on the first.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.ib_fuel_poi:
                poiType = 3;
                poiName = "Fuel Stations";
                break;
            case R.id.ib_restroom_poi:
                poiType = 6;
                poiName = "Restrooms";
                break;
            case R.id.ib_atm_poi:
                poiType = 4;
                poiName = "ATMs";
                break;
            case R.id.ib_parking_poi:
                poiType = 5;
                poiName = "Parking's";
                break;
            case R.id.ib_hotel_poi:
                poiType = 1;
                poiName = "Hotels";
                break;
            case R.id.ib_restaurant_poi:
                poiType = 2;
                poiName = "Restaurants";
                break;
            case R.id.ib_hospital:
                poiType = 9;
                poiName = "Hospitals";
                break;
            case R.id.ib_pharmacy:
                poiType = 10;
                poiName = "Pharmacy's";
                break;
            case R.id.ib_gas_station_poi:
                poiType = 11;
                poiName = "Gas Stations";
                break;
        }

        Intent poiCardintent = new Intent(this, PoiListActivity.class);
        poiCardintent.putExtra("activity", "findMyCar");

        poiCardintent.putExtra("lat", lastLocation.getLatitude());
        poiCardintent.putExtra("lng", lastLocation.getLongitude());
        poiCardintent.putExtra("CAR_LOCATION_CLICKED", false);
        poiCardintent.putExtra("carLat", vehicleLat);
        poiCardintent.putExtra("carLng", vehicleLng);
        poiCardintent.putExtra("PITSTOPS", 0);
        poiCardintent.putExtra("type", poiType);
        poiCardintent.putExtra("findMyCar", true);
        poiCardintent.putExtra("SHOW_MAP_VIEW", true);
        poiCardintent.putExtra("POI_NAME", poiName);
        poiCardintent.putExtra("IS_FOR_JOURNEY_PLAN", false);
        poiCardintent.putExtra("IS_FIND_MY_CAR", true);
        poiCardintent.putExtra("vin", encryptedVin);
        poiCardintent.putExtra("encryptedVin", encryptedVehicleId);
        startActivity(poiCardintent);
    }

    @Override
    public final void onKeyLoaded(String key) {
        // A null key ends the weather chain here, hiding progress with no forecast shown.
        if (key != null) {
            // Arrivals under 24 hours use the hourly forecast; later ones use the daily forecast.
            if(routeHours < 24) {
                weatherViewModel.fetchCurrentWeather(key, this);
            }else{
                weatherViewModel.fetchDailyForecast(key, this);
            }
        } else {
            hideProgress();
        }
    }
    @Override
    public final void onKeyError() {
        if(!isFinishing())
        hideProgress();
    }

    /**
     * Routes under 24 hours read the hourly entry at index routeHours, e.g. a 3-hour route reads
     * element 3, provided the array has more entries than routeHours. Longer routes are sent to
     * showDailyWeather with a day index derived from routeHours.
     */
    public final void showHourlyWeather(JsonArray response) {
        if(!isFinishing())
            hideProgress();
        try {
        if (response.size() > 0 && routeHours < 24 && response.size() > routeHours) {
            float temperature = Float.NaN;
            String weatherMsg = null;
            JsonObject object = (JsonObject) response.get(routeHours);
            if (null != object && object.has("Temperature") && object.get("Temperature") != null && object.get(
                    "Temperature").getAsJsonObject() != null && object.get("Temperature").getAsJsonObject().has("Value") && object.get("Temperature").getAsJsonObject().get("Value")
                    != null) {
                // Gson's toString gives the JSON text, so a number such as 23.5 parses directly,
                // while IconPhrase keeps its JSON quotes until they are stripped below.
                String temperature_obj = object.get("Temperature").getAsJsonObject().get("Value")
                        .toString();
                temperature = Float.parseFloat(temperature_obj);
                if(object.has("IconPhrase") && object.get("IconPhrase") != null){
                    weatherMsg = object.get("IconPhrase").toString();
                }

                if(object.has("WeatherIcon") && object.get("WeatherIcon") != null){
                    weatherIconCode = object.get("WeatherIcon").getAsInt();
                }
            }

            // A temperature that was not parsed is treated as missing.
            if (!Float.isNaN(temperature) && weatherMsg != null) {
                weatherMsg = weatherMsg.replace("\"", "");
                weatherMsgText.setText(weatherMsg);
                temperatureText.setText(temperature + "  \u2103");

                int localResource = CommonHelper.getWeatherIconResId(this,weatherIconCode, getPackageName());
                weatherIndicator.setImageResource(localResource);
            }
        }  else if (routeHours >= 24 && routeHours <=48) {
                showDailyWeather(response,1);
            } else if (routeHours > 48  && routeHours <=72) {
                showDailyWeather(response,2);
            }else if (routeHours >=72  && routeHours <=96) {
                showDailyWeather(response,3);
            }else if (routeHours >=96  && routeHours <=120) {
                showDailyWeather(response,4);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads entry i of the daily array: minimum and maximum temperature, the day's icon phrase and
     * icon code, all stored in fields. The display changes only when both temperatures and a
     * phrase are present, shown as maximum/minimum, and values left from an earlier response can
     * fill gaps in this one.
     */
    public final void showDailyWeather(JsonArray response, int i) {
        try {
            // JsonArray.get throws IndexOutOfBoundsException when i is past the end; the catch
            // below swallows it and nothing is shown.
            if (null !=response.get(i)) {
                JsonObject jsonObj = response.get(i).getAsJsonObject();
                JsonObject json_temperature = null;
                JsonObject minTempjsonObject;
                JsonObject maxTempJsonObject;
                if(null !=jsonObj && jsonObj.has("Temperature") && jsonObj.get("Temperature") != null) {
                    json_temperature = jsonObj.get("Temperature").getAsJsonObject();
                    if(null != json_temperature && json_temperature.has("Minimum") && json_temperature.has("Maximum") && json_temperature.get("Minimum") != null && json_temperature.get("Maximum") != null) {
                        minTempjsonObject = json_temperature.get("Minimum").getAsJsonObject();
                        maxTempJsonObject = json_temperature.get("Maximum").getAsJsonObject();
                        if (null != maxTempJsonObject && null!= minTempjsonObject && minTempjsonObject.get("Value") != null && maxTempJsonObject.get("Value") != null) {
                            String minTemperature_obj = minTempjsonObject.get("Value").toString();
                            String maxTemperature_obj = maxTempJsonObject.get("Value").toString();
                            minTemperature = Float.parseFloat(minTemperature_obj);
                            maxTemperature = Float.parseFloat(maxTemperature_obj);
                        }
                    }
                }
                JsonObject weatherImageObject;
                if(null !=jsonObj && jsonObj.has("Day") && jsonObj.get("Day") != null){
                    weatherImageObject = jsonObj.get("Day").getAsJsonObject();
                    if (weatherImageObject != null && weatherImageObject.has("IconPhrase") && weatherImageObject.get("IconPhrase") != null) {
                        dayIconPhrase = weatherImageObject.get("IconPhrase").toString();
                    }
                    if (weatherImageObject != null && weatherImageObject.has("Icon") && weatherImageObject.get("Icon") != null) {
                        weatherIconCode = weatherImageObject.get("Icon").getAsInt();
                    }
                }
                // A minimum or maximum that was never parsed counts as missing, and nothing is shown.
                if (!Float.isNaN(maxTemperature) && !Float.isNaN(minTemperature) && dayIconPhrase != null) {
                    // The phrase was read with toString, which keeps the JSON quotes, so they are
                    // removed before display.
                    dayIconPhrase = dayIconPhrase.replace("\"", "");
                    weatherMsgText.setText(dayIconPhrase);
                    temperatureText.setText(maxTemperature + "/" + minTemperature + " \u2103  ");
                    int localResource = CommonHelper.getWeatherIconResId(this,weatherIconCode, getPackageName());
                    weatherIndicator.setImageResource(localResource);

                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDataLoaded(DataModel data) {

        if(!isFinishing())
        hideProgress();
        if (data != null) {
            // parseDouble throws on a null or non-numeric string; a returned position also
            // replaces both identifiers used by later taps.
            vehicleLat = Double.parseDouble(data.getLatitude());
            vehicleLng = Double.parseDouble(data.getLongitude());
            encryptedVehicleId = data.getEncryptVehId();
            encryptedVin = data.getEncryptVin();
            showVehicleLocation();
        } else {
            // Without data the screen falls back to routing from the phone.
            showMobileLocation();
        }
    }

    /**
     * The route has arrived; onRouteSelected draws it and fills in the distance and time.
     */
    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        hideProgress();
    }
}
