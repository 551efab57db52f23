/*
 * Shows a driving route from a start point to one selected dealer or point-of-interest outlet on
 * an embedded map, with ETA, distance and weather at the destination. onCreate reads the start
 * coordinates, the destination parcel and the selector `type` from the intent extras, then wires
 * the views. onReady asks the map fragment for a route, and onRouteSelected fills the trip views
 * and stores the route and waypoints. It then starts a chain of weather callbacks: a location key,
 * then an hourly or daily forecast chosen by etaHours, and finally showWeather. The stored route
 * and waypoints later feed saveRoute, whose request returns through onRouteRequestSent and
 * onRouteLoaded.
 */
package com.torvirel.adrenox.poi.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.splitinstall.PushAlertHelpers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.findmycar.Weather.callback.WeatherCallback;
import com.torvirel.adrenox.findmycar.Weather.viewmodel.WeatherViewModel;
import com.torvirel.adrenox.findmycar.utils.ProgressDialogHelper;
import com.torvirel.adrenox.poi.model.DealerModel;
import com.torvirel.adrenox.poi.model.PoiOutlet;
import com.torvirel.adrenox.poi.viewmodels.PoiViewModel;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteMessageCallback;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesAndPlacesBottomSheetFragment;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Callback hub for the map fragment, the route save sheet, the route view model and the weather
 * view model; each handler mostly hides the loader and updates the views or shows a message.
 */
public class PoiPolylineActivity extends BaseActivity implements ResultCallback, ProgressHost,
        RouteCallback, PlaceCallback, LocationCallback, MapReadyCallback, RouteActionCallback, ActionListener, RouteDetailCallback, WeatherCallback, RouteMessageCallback {

    /**
     * Assigned only in onAttachFragment, and onCreate dereferences it, so the map fragment must be
     * attached before onCreate reaches its callback wiring.
     */
    public MMIMapFragment mapFragment;
    /**
     * Raw list of LatLng points; in this class it is replaced only in onRouteSelected, which sets
     * route at the same time, so a non-empty list implies route is set.
     */
    public ArrayList waypoints = new ArrayList();
    public Button startNaviButton;
    public View bottomSheetWithStartNav;

    public Button startNavigationButton, shareButton, planJourneyButton, sendToCarButton, saveButton;
    /**
     * Filled from the intent extras in onCreate through getDouble, which yields 0.0 for a missing
     * key, so these are non-null after onCreate and 0.0 means absent.
     */
    public Double startLat, startLng, carLat, carLng;
    public ImageView carImage;
    public boolean findMyCar;
    public Location mobileLocation;
    public String vin, poiName = "", sourceName = "", originName = "", poiAddress = "";
    public String startLatText, startLngText;
    public String activityName;
    public PoiOutlet poiOutlet;
    public DealerModel dealer;
    public PoiViewModel poiViewModel;
    public ImageButton mobileLocationButton, carZoomButton, locationButton, favouriteButton;
    public Location lastLocation;
    public EditText addressEdit;
    public static final int DEFAULT_TYPE = 0;
    /**
     * 0 selects the DealerModel destination; any other value selects the PoiOutlet one, for every
     * destination read in this class.
     */
    public int type;
    /**
     * Category chosen in onPoiClicked from DEFAULT_TYPE plus a per-button offset; it stays at its
     * previous value when the clicked id matches no case.
     */
    public int poiType;
    public boolean isAlert;
    /**
     * Sent with the POI list request: city only gives 1/0, highway only gives 0/1, and both or
     * neither give 1/1.
     */
    public int cityFlag, highwayFlag;
    public CheckBox cityCheckBox, highwayCheckBox;
    /**
     * Destination coordinates copied from the dealer or outlet in onCreate; 0.0 in either one
     * blocks the route request, the maps hand-off and saveRoute.
     */
    public double destLat = 0.0, destLng = 0.0;
    public DirectionsRoute route;
    public double durationSeconds;
    public TextView eta_textView, dist_time_tv;
    public double distanceKm;
    public RouteAndPlaceViewModel routeViewModel;
    /**
     * Whole hours of the route duration, set in onRouteSelected before the weather lookup; it
     * picks the hourly or daily forecast and the element read from it.
     */
    public int etaHours = 0;
    public TextView tvTemperature, tvWeatherMsg, tvHours, tvHourtxt, tvDistance, tvDistanceUnit, tvMinutes, tvEta;
    public WeatherViewModel weatherViewModel;
    /**
     * NaN marks a bound not yet parsed; the values persist across showDailyForecast calls, so a
     * later response without them reuses the earlier numbers.
     */
    public float minTemp = Float.NaN;
    public float maxTemp = Float.NaN;
    public ImageView tvWeatherIndicator;
    /**
     * Shared by the hourly and daily paths: each overwrites it when its JSON has an icon number,
     * otherwise the last value read is used for the image.
     */
    public int weatherIconCode;
    /**
     * Kept between calls like minTemp, so a daily response without a Day phrase falls back to the
     * phrase read before.
     */
    public String dayIconPhrase;

    @Override
    public final void onReady() {
        // Location permission is requested with request code 1234 when the fragment lacks it; the
        // route request below goes ahead regardless.
        if (mapFragment != null && !mapFragment.hasLocationPermission()) {
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    R.string.main_permission_request, 1234);
        }

        // A route is requested only when all four coordinates are nonzero, because 0.0 stands for
        // a missing extra; otherwise the loader is hidden and a message is shown.
        if (startLat != 0.0 && startLng != 0.0 &&destLat != 0.0 && destLng != 0.0) {
            showLoader();
            // The result returns through the RouteCallback that onAttachFragment registered,
            // ending in onRouteResponse and onRouteSelected.
            mapFragment.requestRoute(startLat, startLng, destLat, destLng, false);
        } else {

            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(PoiPolylineActivity.this, "", true, 1);
        }
        if (mapFragment != null)
            mapFragment.setLogoBottomMargin(70);

    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onKeyError() {
        if (!isFinishing()) {
            hideLoader();
        }
    }

    @Override
    public final void onKeyLoaded(String response) {
        if (response != null) {
            //call api here
            if (etaHours < 24) {
                weatherViewModel.fetchCurrentWeather(response, PoiPolylineActivity.this);
            } else {
                weatherViewModel.fetchDailyForecast(response, PoiPolylineActivity.this);
            }
        } else {
            hideLoader();
        }
    }

    @Override
    public final void onHourlyForecasts(JsonArray response) {
        showWeather(response);
    }

    @Override
    public final void onRouteRequestSent(TripUpdateRequest tripUpdateRequest) {
        // The loader stays up until updateRoute answers through onRouteLoaded, onEmpty or one of
        // the error callbacks, each of which hides it.
        showLoader();
        routeViewModel.updateRoute(tripUpdateRequest, this);
    }

    @Override
    public final void onRequestSent(RoutePointRequest routePointRequest) {

    }

    @Override
    public final void onRequestStarted() {

    }

    @Override
    public final void onRouteLoaded(RouteDatumResponse response) {
        // After a successful save the favourite button switches to the trip icon, and a
        // confirmation alert is shown.
        hideLoader();
        favouriteButton.setImageDrawable(getDrawable(R.drawable.ic_trip_start));
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                getString(R.string.user_alert_text), "",
                true, false, "", true);

    }

    @Override
    public final void onRouteFailed() {
        hideLoader();
        // The message is skipped while finishing so that no dialog is attached to a closing
        // window.
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(PoiPolylineActivity.this, getString(R.string.poi_unable) + "," + getString(R.string.err_try_again), true, 6);
        }
    }

    @Override
    public final void onPlaceFound(Place place) {

    }

    @Override
    public final void onPlaceNotFound() {

    }

    @Override
    public final void onForecastError() {

    }

    /** The directions arrived; the route itself is drawn through onRouteSelected. */
    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        hideLoader();
    }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onDateListSelected(String key, DateList route) {

    }

    @Override
    public final void onDailyForecasts(JsonArray route) {
        showWeather(route);
    }

    @Override
    public final void onEmpty() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(PoiPolylineActivity.this, "", getString(R.string.common_alert_done_msg), "", true, false, "", true);
    }

    /**
     * Unlike onMessage and onRouteLoadError, a message that does not split into exactly two parts
     * shows an empty text rather than the raw msg.
     */
    public final void onRequestFailed(String msg) {
        hideLoader();
        if (!isFinishing()) {
            ArrayList errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
            // When errorMessages yields exactly two entries, they are joined into one text; for
            // example the entries "Error: " and "route not saved" show as "Error: route not
            // saved".
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(PoiPolylineActivity.this, (String) errorList.get(0) + (String) errorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(PoiPolylineActivity.this, "", true, 1);
            }
        }



    }

    @Override
    public final void onMessage(String msg) {
        hideLoader();
        if (!isFinishing()) {
            // Same two-part split as in onRequestFailed, except that any other count shows the
            // original msg unchanged.
            ArrayList errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(PoiPolylineActivity.this, (String) errorList.get(0) + (String) errorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(PoiPolylineActivity.this, msg, true, 6);
            }
        }

    }

    @Override
    public final void onRouteLoadError(String message) {
        hideLoader();
        if (!isFinishing()) {
            // Same split as in onMessage, applied to route loading errors.
            ArrayList errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(PoiPolylineActivity.this, (String) errorList.get(0) + (String) errorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(PoiPolylineActivity.this, message, true, 6);
            }
        }

    }

    @Override
    public final void onDeviationModelReceived(RouteDeviationTrip trip) {

    }



    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList wp) {
        // Stores the route and its waypoints for saveRoute, then derives the text views and map
        // markers from the route's distance in metres and duration in seconds.
        hideLoader();
        this.route = route;
        this.waypoints = wp;


        // Metres are rounded to one decimal of a kilometre: 12345 m becomes 12.345, then 123.45,
        // rounds to 123 and gives 12.3.
        double km = Math.round((route.distance() / 1000) * 10) / 10.0;


        // Hours and leftover minutes come from the seconds: 5430 s gives hr 1, and 1830 s left
        // over divided by 60 gives 30.5, truncated to min 30.
        int hr = (int) (route.duration() / 3600);
        int min = (int) (route.duration() % 3600 / 60);
        String durationText = com.bumptech.glide.AppHelpers.clockTimeAfter(hr, min);

        if (hr > 0) {
            getString(R.string.poi_hr);
            getString(R.string.poi_min);
            getString(R.string.poi_km);

        } else {
            getString(R.string.poi_min);
            getString(R.string.poi_km);
        }


        SpannableStringBuilder eta = CommonHelper.highlightNumbers(getString(R.string.poi_eta) + " " + durationText);
        eta_textView.setText(eta);

        String distance = " (" + km + " " + getString(R.string.poi_km) + ") ";

        String distTime;

        // Gives text such as "1 hr 30 min  (12.3 km) " when there are hours, and "30 min  (12.3
        // km) " otherwise, using the localized unit strings.
        if (hr > 0) {
            distTime = com.google.android.gms.internal.vision.ViewHelpers.startBuilder(hr, " ").append(getString(R.string.poi_hr)).append(" ").append(min).append(" ").append(getString(R.string.min)).append(" ").append(distance).toString();
        } else {
            distTime = com.google.android.gms.internal.vision.ViewHelpers.startBuilder(min, " ").append(getString(R.string.min)).append(" ").append(distance).toString();
        }


        dist_time_tv.setText(distTime);

        // Puts a source marker at the start point and a flag at the destination, read from the
        // same object that type selects in onCreate.
        com.evtetro.sdk.maps.annotations.e iconFactory = com.evtetro.sdk.maps.annotations.e.c(PoiPolylineActivity.this);

        com.evtetro.sdk.maps.annotations.d source_icon = iconFactory.b(R.drawable.ic_source);
        mapFragment.addMarkerAt(new LatLng(
                startLat, startLng), source_icon);

        com.evtetro.sdk.maps.annotations.d dest_icon = iconFactory.b(R.drawable.ic_poi_flag);
        if (type == 0) {
            mapFragment.addMarkerAt(new LatLng(
                    dealer.getCoordinates().getLat(),
                    dealer.getCoordinates().getLng()), dest_icon);
        } else {

            mapFragment.addMarkerAt(new LatLng(
                    poiOutlet.getGeolocation().getLatitude(),
                    poiOutlet.getGeolocation().getLongitude()), dest_icon);

        }

        // This block fills the weather card fields again from the same duration and distance, then
        // starts the weather lookup.
        if(route.duration()!=null) {
            durationSeconds = route.duration();
            int hrs = (int) (route.duration() / 3600);
            int mnts = (int) (route.duration() % 3600 / 60);
            if (route.distance() != null) {
                double kms = Math.round((route.distance() / 1000) * 10) / 10.0;

                String etaTime = com.bumptech.glide.AppHelpers.clockTimeAfter(hrs, mnts);
                // Must be set before fetchLocationKey below, because onKeyLoaded and showWeather
                // read it once the key arrives.
                etaHours = hrs;

                if (hrs > 0) {
                    getString(R.string.poi_hr);
                    getString(R.string.poi_min);
                    getString(R.string.poi_km);

                } else {
                    getString(R.string.poi_min);
                    getString(R.string.poi_km);
                }

                getString(R.string.poi_eta);
                getString(R.string.poi_km);

                if (hrs > 0) {
                    getString(R.string.poi_hr);
                    getString(R.string.min);
                } else {
                    getString(R.string.min);
                }

                // The hours field stays visible in both branches and shows "0" for trips under an
                // hour.
                if (hrs > 0) {
                    tvHours.setVisibility(View.VISIBLE);
                    tvHourtxt.setVisibility(View.VISIBLE);
                    tvHours.setText(String.format("%d", hrs));
                } else {
                    tvHours.setVisibility(View.VISIBLE);
                    tvHourtxt.setVisibility(View.VISIBLE);
                    tvHours.setText("0");
                }


                tvMinutes.setText(String.format("%d", mnts));

                // Distances of 1 km or more show as whole kilometres (12.3 becomes "12 km"),
                // values between 0 and 1 show as metres (0.4 becomes "400 m"), and exactly 0 shows
                // "0 km".
                if (kms >= 1) {
                    tvDistance.setText("" + (int) kms);
                    tvDistanceUnit.setText(getString(R.string.poi_km));
                } else if (kms < 1 && kms > 0) {
                    int dist_meter = (int) (kms * 1000);
                    tvDistance.setText("" + dist_meter);
                    tvDistanceUnit.setText(getString(R.string.poi_meter));

                }else if(kms==0){
                    tvDistance.setText("" + (int) kms);
                    tvDistanceUnit.setText(getString(R.string.poi_km));
                }
                tvEta.setText(etaTime);
                distanceKm = kms;
            }

            // The weather key is requested for the destination coordinates, and this activity is
            // passed as the WeatherCallback that receives the answer.
            if (!isFinishing()) {

                if (type == 0) {
                    weatherViewModel.fetchLocationKey(dealer.getCoordinates().getLat(), dealer.getCoordinates().getLng(), PoiPolylineActivity.this);
                } else {
                    weatherViewModel.fetchLocationKey(poiOutlet.getGeolocation().getLatitude(), poiOutlet.getGeolocation().getLongitude(), PoiPolylineActivity.this);
                }

            }

        }

    }


    @Override
    public final void onLocationChanged(Location location) {
        lastLocation = location;
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    /**
     * Takes any attached MMIMapFragment as the map, and routes its route results to this activity
     * so that onReady's request comes back here.
     */
    @Override
    public final void onAttachFragment(Fragment fragment) {
        if (fragment instanceof MMIMapFragment) {
            mapFragment = (MMIMapFragment) fragment;
        }
        if (mapFragment != null) {
            mapFragment.routeCallback = this;

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before the view lookups below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_polyline);
        weatherViewModel = (WeatherViewModel) new androidx.lifecycle.ViewModelProvider(this).get(WeatherViewModel.class);

        Bundle extras = getIntent().getExtras();
        // The VIN key is a string resource, while the other extras use literal keys.
        vin = extras.getString(getString(R.string.poi_vin));
        extras.getString("encryptVin");

        // Missing numeric extras read as 0.0 and missing booleans as false, and the rest of this
        // class treats those values as absent.
        startLat = extras.getDouble("lat");
        startLng = extras.getDouble("lng");
        carLat = extras.getDouble("carLat");
        carLng = extras.getDouble("carLng");
        findMyCar = extras.getBoolean("findMyCar");
        type = extras.getInt("type");

        isAlert = extras.getBoolean("IS_ALERT", false);
        // The same "poiSingle" extra is read as a DealerModel or a PoiOutlet depending on type, so
        // the sender must match the two.
        if (type == 0) {
            dealer = extras.getParcelable("poiSingle");

            // The null checks here only guard the name, address and coordinate text; later steps
            // in onCreate dereference the parcel without a check.
            if (dealer != null) {
                poiName = dealer.getName();
                poiAddress = dealer.getAddr();
                // startLatText and startLngText hold the destination's coordinates as text.
                startLatText = String.valueOf(dealer.getLatitude());
                startLngText = String.valueOf(dealer.getLongitude());
            }

        } else {
            poiOutlet = extras.getParcelable("poiSingle");
            if (poiOutlet != null) {
                poiName = poiOutlet.getName();
                poiAddress = poiOutlet.getLocation().getAddress();
                startLatText = String.valueOf(poiOutlet.getGeolocation().getLatitude());
                startLngText = String.valueOf(poiOutlet.getGeolocation().getLongitude());
            }
        }


        activityName = extras.getString("activity");

        routeViewModel = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);
        bottomSheetWithStartNav = findViewById(R.id.poi_bottom_sheet_with_start_nav);
        // The start-navigation bottom sheet peeks 100 dp, converted to pixels for the device
        // density.
        BottomSheetBehavior bsNav = BottomSheetBehavior.from(bottomSheetWithStartNav);
        bsNav.setPeekHeight(PushAlertHelpers.dpToPx(this, 100));
        startNaviButton = (Button) findViewById(R.id.start_navi);
        View linearLayout5 = (ConstraintLayout) findViewById(R.id.linearLayout5);
        View linearLayout4 = (ConstraintLayout) findViewById(R.id.linearLayout4);
        // Both constraint blocks are hidden for this screen.
        linearLayout5.setVisibility(View.GONE);
        linearLayout4.setVisibility(View.GONE);
        startNavigationButton = (Button) findViewById(R.id.startNavigation);

        //weather view

        tvTemperature = (TextView) findViewById(R.id.tvTemperature);
        tvWeatherMsg = (TextView) findViewById(R.id.tvWeatherMsg);
        tvHours = (TextView) findViewById(R.id.tvHours);
        tvHourtxt = (TextView) findViewById(R.id.tvHourtxt);
        tvDistance = (TextView) findViewById(R.id.tvDistance);
        tvDistanceUnit = (TextView) findViewById(R.id.tvDistanceUnit);
        tvMinutes = (TextView) findViewById(R.id.tvMinutes);
        tvEta = (TextView) findViewById(R.id.tvEta);
        tvWeatherIndicator = (ImageView) findViewById(R.id.ivWeatherIndicator);

        shareButton = (Button) findViewById(R.id.tbt_btn_share);
        saveButton = (Button) findViewById(R.id.tbt_btn_save);
        planJourneyButton = (Button) findViewById(R.id.tbt_btn_plan_journey);
        sendToCarButton = (Button) findViewById(R.id.tbt_btn_send_to_car);

        ImageView ivInfo = (ImageView) findViewById(R.id.iv_info);
        // Each control gets its own PoiPolylineClickListener, built with this activity and a
        // distinct integer.
        ivInfo.setOnClickListener(new PoiPolylineClickListener(this, 0));

        carImage = (ImageView) findViewById(R.id.car);
        // The car and walk images are hidden on this screen.
        carImage.setImageResource(R.drawable.ic_navi_car);
        carImage.setVisibility(View.GONE);
        ImageView walk = (ImageView) findViewById(R.id.walk);
        walk.setVisibility(View.GONE);

        //initialize viewmodel
        poiViewModel = (PoiViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PoiViewModel.class);

        mobileLocationButton = (ImageButton) findViewById(R.id.ib_mobile_location);
        carZoomButton = (ImageButton) findViewById(R.id.ib_car_location_zoom);
        locationButton = (ImageButton) findViewById(R.id.ib_location);
        favouriteButton = (ImageButton) findViewById(R.id.ib_favourite);

        // Needs mapFragment already set by onAttachFragment; if it is still null, these
        // assignments throw and onCreate fails.
        mapFragment.pluginCallback = this;
        mapFragment.navigationCallback = this;
        ProgressDialogHelper progressBar = new ProgressDialogHelper(PoiPolylineActivity.this, R.style.TransparentProgressDialog);
        WindowManager.LayoutParams wmlp = progressBar.getWindow().getAttributes();

        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        progressBar.getWindow().setAttributes(wmlp);
        progressBar.setCancelable(false);
        progressBar.setOnCancelListener(null);

        final LinearLayout layout = new LinearLayout(PoiPolylineActivity.this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        final ImageView v1 = new ImageView(PoiPolylineActivity.this);
        progressBar.spinner = v1;

        final TextView v2 = new TextView(PoiPolylineActivity.this);
        v2.setPadding(0, 20, 0, 0);
        v2.setTextSize(25);
        v1.setImageResource(R.drawable.ic_upload);
        v2.setText("");

        layout.addView(v1, params);
        layout.addView(v2, params);

        progressBar.addContentView(layout, params);
        final Dialog dialog = new Dialog(PoiPolylineActivity.this);
        final MahindraApplication app = (MahindraApplication) PoiPolylineActivity.this.getApplication();

        addressEdit = (EditText) findViewById(R.id.edit_address);
        addressEdit.setClickable(false);
        addressEdit.setFocusable(false);
        // Dealers show only their address; outlets show their name, a comma and their address. The
        // parcel must be non-null here.
        if (type == 0) {
            addressEdit.setText(dealer.getAddr());
        } else {
            addressEdit.setText(poiOutlet.getName() + (", ") + poiOutlet.getLocation().getAddress());
        }
        TitleBarView titleBarView = findViewById(R.id.home_titlebar);
        titleBarView.setBellTitle(getString(R.string.text_title_tbt_navigation));

        // Comparing against the literal tolerates a null activityName; the car zoom button stays
        // usable only when the caller is "findMyCar".
        if (!"findMyCar".equals(activityName)) {
            carZoomButton.setVisibility(View.INVISIBLE);
        }

        startNaviButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 5));

        startNavigationButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 6));
        ImageView ivInfo1 = (ImageView) findViewById(R.id.ivInfo);
        ivInfo1.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 7));

        dist_time_tv = findViewById(R.id.dist_time_map);
        eta_textView = findViewById(R.id.eta);

        cityCheckBox = (CheckBox) findViewById(R.id.checkBox_city);
        highwayCheckBox = (CheckBox) findViewById(R.id.checkBox_highway);

        mobileLocationButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 8));

        carZoomButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 9));

        locationButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 10));

        shareButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 11));

        favouriteButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 1));

        saveButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 2));

        planJourneyButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 3));

        sendToCarButton.setOnClickListener(new PoiPolylineClickListener(PoiPolylineActivity.this, 4));

        // The route end comes from getCoordinates for a dealer and from getGeolocation for an
        // outlet; onReady, openGoogleMaps and saveRoute all use these values.
        if (type == 0) {
            destLat = dealer.getCoordinates().getLat();
            destLng = dealer.getCoordinates().getLng();
        } else {
            destLat = poiOutlet.getGeolocation().getLatitude();
            destLng = poiOutlet.getGeolocation().getLongitude();
        }

        // Reverse geocoding of the start point runs only when both start values are greater than
        // zero; its result is handled by a CallbackHandler tied to this activity.
        if (startLat != null && startLng != null && startLng > 0 && startLat > 0) {
            EvtetroReverseGeoCode startAddress = EvtetroReverseGeoCode.builder()
                    .setLocation(startLat, startLng).build();
            EvtetroReverseGeoCodeManager.newInstance(startAddress).call(new CallbackHandler(this, 18));
        }


    }

    public void onPoiClicked(View view) {

        // Each category button maps to a fixed offset from DEFAULT_TYPE: hotel 1, restaurant 2,
        // fuel 3, ATM 4, parking 5, restroom 6, hospital 9, pharmacy 10 and gas station 11.
        switch (view.getId()) {
            case R.id.ib_hotel_poi:
                poiType = DEFAULT_TYPE + 1;

                break;
            case R.id.ib_restaurant_poi:
                poiType = DEFAULT_TYPE + 2;
                break;
            case R.id.ib_gas_station_poi:
                poiType = DEFAULT_TYPE + 11;
                break;
            case R.id.ib_fuel_poi:
                poiType = DEFAULT_TYPE + 3;
                break;
            case R.id.ib_atm_poi:
                poiType = DEFAULT_TYPE + 4;
                break;
            case R.id.ib_parking_poi:
                poiType = DEFAULT_TYPE + 5;
                break;
            case R.id.ib_restroom_poi:
                poiType = DEFAULT_TYPE + 6;
                break;
            case R.id.ib_hospital:
                poiType = DEFAULT_TYPE + 9;
                break;
            case R.id.ib_pharmacy:
                poiType = DEFAULT_TYPE + 10;
                break;
        }

        // Both checkboxes must exist for either single-choice branch to apply; otherwise both
        // flags become 1.
        if (cityCheckBox!=null && cityCheckBox.isChecked() && highwayCheckBox!=null && !highwayCheckBox.isChecked()) {
            cityFlag = 1;
            highwayFlag = 0;

        } else if (cityCheckBox!=null && !cityCheckBox.isChecked() && highwayCheckBox!=null && highwayCheckBox.isChecked()) {
            cityFlag = 0;
            highwayFlag = 1;
        } else {

            cityFlag = 1;
            highwayFlag = 1;

        }

        //check for null values of source latlng of the route before directing to poilist activity
        if (startLat != null && startLng != null && startLat > 0 && startLng > 0) {

                // poiType 0, which happens only when no button has set it, opens the list in
                // pitstop mode without the city and highway flags.
                if (poiType == 0) {

                    Intent poiListActivity = new Intent(PoiPolylineActivity.this, PoiListActivity.class);
                    // The later "activity" extra replaces this one, so the list receives
                    // activityName.
                    poiListActivity.putExtra("activity", "findMyCar");
                    poiListActivity.putExtra("lat", startLat);
                    poiListActivity.putExtra("lng", startLng);
                    poiListActivity.putExtra("carLat", carLat);
                    poiListActivity.putExtra("carLng", carLng);
                    poiListActivity.putExtra("findMyCar", findMyCar);
                    poiListActivity.putExtra("PITSTOPS", 1);
                    poiListActivity.putExtra("type", poiType);
                    poiListActivity.putExtra("activity", activityName);
                    poiListActivity.putExtra("vin", vin);
                    poiListActivity.putExtra("IS_ALERT", isAlert);
                    startActivity(poiListActivity);

                    // This screen finishes after launching the list, so returning from the list
                    // does not come back to this route.
                    PoiPolylineActivity.this.finish();


                } else {


            // A chosen category opens the list with the route-type flags, pitstop mode 0 and the
            // same start, car and alert extras.
            Intent skuList = new Intent(PoiPolylineActivity.this, PoiListActivity.class);
            skuList.putExtra("lat", startLat);
            skuList.putExtra("lng", startLng);
            skuList.putExtra("carLat", carLat);
            skuList.putExtra("carLng", carLng);
            skuList.putExtra("findMyCar", findMyCar);
            skuList.putExtra("city", cityFlag);
            skuList.putExtra("higway", highwayFlag);
            skuList.putExtra("PITSTOPS", 0);
            skuList.putExtra("type", poiType);
            skuList.putExtra("activity", activityName);
            skuList.putExtra("vin", vin);
            skuList.putExtra("IS_ALERT", isAlert);
            startActivity(skuList);
            PoiPolylineActivity.this.finish();

        }
            } else {
            // Without a positive start position the screen stays, and the user is told the current
            // location is still being fetched.
            if (!isFinishing()) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                        this.getString(R.string.trying_to_get_current_location), this.getResources().getString(R.string.please_try_after_some_time_msg),
                        false, true, this.getString(R.string.ok), true);
            }
        }



    }

    public final void openGoogleMaps() {
        try {
            // The hand-off happens only when both destination values are nonzero; otherwise an
            // alert reports that the location is unknown.
            if (destLat != 0.0 && destLng != 0.0) {
                // Locale.ENGLISH keeps a dot as the decimal separator, so 18.52 is formatted as
                // "18.520000" on every device locale and the maps app can read it.
                String location = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", destLat, destLng);
                Intent sendIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(location));
                // Pinning the maps package means a device without that app throws
                // ActivityNotFoundException, which the catch turns into a toast.
                sendIntent.setPackage("com.google.android.apps.maps");
                startActivity(sendIntent);
            } else {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", this.getString(R.string.unable_to_find_location_info),
                        "", false, true, this.getString(R.string.ok), true);
            }
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(PoiPolylineActivity.this.
                    getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onPause() {
        super.onPause();
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Shows the save route sheet, or an alert when the route details are incomplete
     **/
    public final void saveRoute() {
        try {
            // The VIN is re-read from encrypted preferences; if it is absent, the stack trace is
            // printed and the VIN from the intent extras is kept.
            vin = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin");
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        // The sheet opens only with a computed route, a VIN, origin and destination names, and
        // nonzero coordinates at both ends; any gap shows the address alert.
        if (waypoints != null && waypoints.size() > 0 && !TextUtils.isEmpty(vin) && !TextUtils.isEmpty(originName) && !TextUtils.isEmpty(poiAddress) && startLat != 0.0 && startLng != 0.0 && destLat != 0.0 && destLng != 0.0) {
            SaveRoutesAndPlacesBottomSheetFragment saveRoutesAndPlacesBottomSheetFragment = new SaveRoutesAndPlacesBottomSheetFragment(this);
            Bundle bundle = new Bundle();
            // Each end becomes a quoted "lat,lng" pair, and the two pairs go into a map-like text
            // keyed 1 and 3, for example {1:"18.5,73.8",3:"19.0,72.8"}.
            String routePoint1 = "\"" + startLat + "," + startLng + "\"";
            String routePoint2 = "\"" + destLat + "," + destLng + "\"";

            // route is non-null here because a non-empty waypoints list is only set together with
            // it in onRouteSelected; metres become kilometres without rounding.
            double distance = (route.distance()) / 1000;

            TripUpdateRequest tripUpdateRequest = new TripUpdateRequest(this.vin, "1",
                    "sp->ep", "{1:" + routePoint1 + ",3:" + routePoint2 + "}", buildRouteCoordinates(),
                    originName + "@" + poiAddress, distance, route.duration(), 0, sourceName, poiName,
                    sourceName + "@" + poiName, null);
            // The sheet receives the request through its arguments; its save goes back through
            // onRouteRequestSent, which sends it to routeViewModel.
            bundle.putSerializable("request", tripUpdateRequest);

            bundle.putString("page", "routes");
            bundle.putString("type", "save");
            saveRoutesAndPlacesBottomSheetFragment.setArguments(bundle);
            saveRoutesAndPlacesBottomSheetFragment.show(getSupportFragmentManager(), "SaveRoute");
        } else {
            if (!isFinishing()) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(PoiPolylineActivity.this, "", getResources().getString(R.string.address_not_found),
                        "", false, true, getResources().getString(R.string.ok), true);
            }
        }

    }

    public final String buildRouteCoordinates() {
        // Joins the two values of each waypoint with commas, and separates the points with commas
        // as well: points (a,b) and (c,d) give "a,b,c,d", and an empty list gives "".
        StringBuilder routeCoordinates = new StringBuilder();
        for (int i = 0; waypoints.size() > i; i++) {
            // The cast assumes every entry in the raw list is a LatLng, as onRouteSelected
            // supplies them.
            LatLng latlng = (LatLng) waypoints.get(i);
            routeCoordinates.append(latlng.b()).append(",").append(latlng.c());
            if (i != waypoints.size() - 1) {
                routeCoordinates.append(",");
            }
        }
        return routeCoordinates.toString();
    }

    public final void showWeather(JsonArray result) {
        // The loader is hidden only while the activity is alive; the weather views are then
        // updated from the array.
        if (!isFinishing()) {
            hideLoader();
        }
        try {
            // The hourly path needs etaHours under 24 and an array long enough to index by it:
            // etaHours 3 reads element 3. A short array, or a longer ETA that no daily range below
            // covers, shows nothing.
            if (result.size() > 0 && etaHours < 24 && result.size()> etaHours)   {

                //hourly forecast
                JsonObject jsonObject = result.get(etaHours).getAsJsonObject();
                float temperatureValue = Float.NaN;
                String iconPhraseValue = null;

                // Each step is checked before descent, because a missing Temperature or Value
                // would otherwise throw and drop the whole update in the catch.
                if (jsonObject != null && jsonObject.has("Temperature")
                        && jsonObject.get("Temperature") != null
                        && jsonObject.get("Temperature").getAsJsonObject() != null
                        && jsonObject.get("Temperature").getAsJsonObject().has("Value")
                        && jsonObject.get("Temperature").getAsJsonObject().get("Value") != null) {

                    JsonObject Tempobj = jsonObject.get("Temperature").getAsJsonObject();

                    // toString of a number element gives its JSON text, for example "31.5", which
                    // is then parsed as a float.
                    temperatureValue = Float.parseFloat(Tempobj.get("Value").toString());

                    if (jsonObject.has("IconPhrase") && jsonObject.get("IconPhrase") != null) {
                        // toString keeps the JSON quotes, so a phrase arrives as "\"Sunny\"" until
                        // the quotes are removed below.
                        iconPhraseValue = jsonObject.get("IconPhrase").toString();
                    }
                    if (jsonObject.has("WeatherIcon") && jsonObject.get("WeatherIcon") != null) {
                        weatherIconCode = jsonObject.get("WeatherIcon").getAsInt();
                    }
                }
                // A temperature that was not parsed is treated as missing, and the weather views
                // keep their earlier content.
                if (!Float.isNaN(temperatureValue) && iconPhraseValue != null) {

                    iconPhraseValue = iconPhraseValue.replace("\"", "");

                    tvWeatherMsg.setText(iconPhraseValue);
                    // Shows the value with a Celsius sign, for example "31.5  ℃".
                    tvTemperature.setText(temperatureValue + "" + "  ℃");

                    // The icon number read from the forecast becomes a drawable through
                    // CommonHelper for this package.
                    int imgResourceId = CommonHelper.getWeatherIconResId(PoiPolylineActivity.this, weatherIconCode, getPackageName());

                    tvWeatherIndicator.setImageResource(imgResourceId);
                }

            } else if (etaHours>=24 && etaHours<=48) {
                //get forecast from next day
                showDailyForecast(result, 1);
            } else if (etaHours>48 && etaHours<=72) {
                showDailyForecast(result, 2);
            }else if (etaHours>=72 && etaHours<=96) {
                showDailyForecast(result, 3);
            }else if (etaHours>=96 && etaHours<=120) {
                showDailyForecast(result, 4);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Reads the minimum and maximum temperature and the day phrase and icon from element i; an
     * array with no element i throws into the catch and nothing changes.
     */
    public final void showDailyForecast(JsonArray result, int i) {
        try {
            if (result.get(i) != null) {
                JsonObject jsonObject = result.get(i).getAsJsonObject();

                if (jsonObject != null && jsonObject.has("Temperature")
                        && jsonObject.get("Temperature") != null) {
                    JsonObject temperatureObject = jsonObject.get("Temperature").getAsJsonObject();
                    if (temperatureObject != null && temperatureObject.has("Minimum") && temperatureObject.has("Maximum")
                            && temperatureObject.get("Minimum") != null && temperatureObject.get("Maximum") != null) {

                        // Minimum and Maximum are objects whose Value numbers are parsed into the
                        // persistent minTemp and maxTemp fields.
                        JsonObject TempMinobj = temperatureObject.get("Minimum").getAsJsonObject();
                        JsonObject TempMaxobj = temperatureObject.get("Maximum").getAsJsonObject();

                        if (TempMaxobj != null && TempMinobj != null && TempMinobj.get("Value") != null && TempMaxobj.get("Value") != null)
                        {
                            String Tempmin = TempMinobj.get("Value").toString();
                            String TempMax = TempMaxobj.get("Value").toString();
                            minTemp = Float.parseFloat(Tempmin);
                            maxTemp = Float.parseFloat(TempMax);

                        }
                    }
                }


                if (jsonObject != null && jsonObject.has("Day") && jsonObject.get("Day") != null) {
                    JsonObject day = jsonObject.get("Day").getAsJsonObject();

                    if(day!=null && day.has("IconPhrase") && day.get("IconPhrase")!=null) {
                        // Like the hourly phrase, the quoted JSON text is stored and stripped of
                        // quotes before display.
                        dayIconPhrase = day.get("IconPhrase").toString();
                    }
                    if (day != null && day.has("Icon") && day.get("Icon") != null) {
                        weatherIconCode = day.get("Icon").getAsInt();
                    }
                }

                // Nothing is shown when either bound was never parsed or no day phrase has been
                // read yet.
                if (!Float.isNaN(maxTemp) && !Float.isNaN(minTemp) && dayIconPhrase != null) {

                    dayIconPhrase = dayIconPhrase.replace("\"", "");

                    tvWeatherMsg.setText(dayIconPhrase);
                    // Shows the maximum before the minimum, for example "34.0/22.0 ℃  ".
                    tvTemperature.setText(maxTemp + "/" + minTemp+ " ℃  ");

                    int imgResourceId = CommonHelper.getWeatherIconResId(PoiPolylineActivity.this, weatherIconCode, getPackageName());

                    tvWeatherIndicator.setImageResource(imgResourceId);
                }

            }
        }catch (Exception e) {
        }

    }


}
