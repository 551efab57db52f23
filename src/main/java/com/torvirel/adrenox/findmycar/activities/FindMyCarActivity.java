package com.torvirel.adrenox.findmycar.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.gson.JsonArray;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.interfaces.ResponseCallback;
import com.torvirel.adrenox.common.mmimap.plugin.RouteOverlay;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.stopsharelocation.model.StopShareRequest;
import com.torvirel.adrenox.common.stopsharelocation.viewmodel.StopShareViewModel;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.Loggable;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.findmycar.Weather.callback.WeatherCallback;
import com.torvirel.adrenox.findmycar.Weather.viewmodel.WeatherViewModel;
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.OnMapReadyCallback;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.location.LocationComponentOptions;
import com.evtetro.sdk.maps.location.w;
import com.evtetro.sdk.maps.location.x;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.util.Timer;

/**
 * Shows where the car stands on a map, with its address and the weather there, and offers the
 * siren, directions, sharing, nearby services and stop-sharing actions (FindMyCarClickListener).
 * The car position comes from the intent's "data_model", or is fetched when there is none.
 */
public class FindMyCarActivity extends BaseActivity2 implements OnMapReadyCallback, WeatherCallback, DataListener,
        IndexListener, ResponseCallback, LocationListener, Loggable {
    public static final int initialValue = 0;
    public static final int REQUEST_CODE = 101;

    public MapView mapView;
    public EvtetroMap evtetroMap;
    public Style mapStyle;
    public LocationComponentOptions locationOptions;
    public w locationComponent;
    public RouteOverlay mapPlugin;
    public WeatherViewModel viewModel;
    public FindMyCarViewModel findMyCarViewModel;
    public StopShareViewModel stopShareViewModel;
    public DataModel dataModel;
    public String vin;
    public String encryptedVin;
    public String configValue;
    public Double carLat;
    public Double carLng;
    public Location lastLocation;
    /** Temperature and weather text of the car's place, shown in the marker's info window. */
    public String vinSuffix;
    public String vinPrefix;
    public ImageView refreshIcon;
    public ImageView mobileLocationButton;
    public ImageView carLocationZoomButton;
    public TextView addressTextView;
    public TextView subAddressTextView;
    public Dialog locationNotFoundDialog;
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_my_car);
        vin = getIntent().getStringExtra("vin");
        encryptedVin = getIntent().getStringExtra("encryptedVin");
        configValue = getIntent().getStringExtra("model");
        dataModel = getIntent().getParcelableExtra("data_model");
        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(WeatherViewModel.class);
        findMyCarViewModel = provider.get(FindMyCarViewModel.class);
        stopShareViewModel = provider.get(StopShareViewModel.class);

        TitleBarView titleBar = findViewById(R.id.title_bar_find_my_car);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.find_my_car), false);
        titleBar.infoHintIcon.setVisibility(View.VISIBLE);
        refreshIcon = findViewById(R.id.iv_refresh_find_car);
        mobileLocationButton = findViewById(R.id.iv_mobile_location);
        carLocationZoomButton = findViewById(R.id.iv_car_location);
        addressTextView = findViewById(R.id.tv_car_address);
        subAddressTextView = findViewById(R.id.tv_car_sub_address);
        findViewById(R.id.btn_siren).setOnClickListener(new FindMyCarClickListener(this, 1));
        refreshIcon.setOnClickListener(new FindMyCarClickListener(this, 2));
        findViewById(R.id.btn_nearby_services).setOnClickListener(new FindMyCarClickListener(this, 3));
        mobileLocationButton.setOnClickListener(new FindMyCarClickListener(this, 4));
        carLocationZoomButton.setOnClickListener(new FindMyCarClickListener(this, 5));
        findViewById(R.id.btn_navigate_car).setOnClickListener(new FindMyCarClickListener(this, 7));
        findViewById(R.id.btn_share_car_location).setOnClickListener(new FindMyCarClickListener(this, 8));
        findViewById(R.id.btn_stop_share_location).setOnClickListener(new FindMyCarClickListener(this, 9));

        mapView = findViewById(R.id.find_car_map_view);
        mapView.onCreate(savedInstanceState);
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(new LocationRequest.Builder(1000L).build()).build();
        LocationSettingsCallback settingsCallback = new LocationSettingsCallback(this);
        LocationServices.getSettingsClient(this).checkLocationSettings(request)
                .addOnSuccessListener(settingsCallback).addOnFailureListener(settingsCallback);
        startLocationUpdates();
    }

    @Override
    public void onMapReady(EvtetroMap map) {
        evtetroMap = map;
        map.getStyle(new StyleLoadedListener(this));
    }

    @Override
    public void onMapError(int code, String message) {
        showErrorMessage(message);
    }

    /** Activates the map's location component on the loaded style; it is enabled with permission. */
    public final void activateLocationComponent(Style style) {
        locationComponent.b(new x(this, style, locationOptions));
        if (hasLocationPermission()) {
            locationComponent.i(true);
        }
    }

    /**
     * Reads the car position from dataModel; a missing or non-positive one opens the
     * location-not-found dialog. Otherwise the car marker is placed, the camera moves there, and
     * the address and the weather of that place are fetched.
     */
    public final void updateCarLocation() {
        carLat = parse(dataModel.getLatitude());
        carLng = parse(dataModel.getLongitude());
        if (carLat == null || carLat <= 0 || carLng == null || carLng <= 0) {
            dismissLoader();
            showLocationNotFound();
            return;
        }
        LatLng carPosition = new LatLng(carLat, carLng);
        evtetroMap.clear();
        evtetroMap.addMarker(new MarkerOptions().position(carPosition));
        moveCameraTo(carPosition);
        showLoader2();
        EvtetroReverseGeoCodeManager.newInstance(EvtetroReverseGeoCode.builder().setLocation(carLat, carLng).build())
                .call(new CallbackHandler(this, 9));
        ServiceFactory.getInstance().apiService.getLocationKey(MahindraApplication.getInstance().getJwtToken(),
                "YOUR_ACCUWEATHER_API_KEY", carLat + "," + carLng).enqueue(new ResponseCallbackHandler(this, 3));
    }

    private static Double parse(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public final void showLocationNotFound() {
        if (isFinishing()) {
            return;
        }
        locationNotFoundDialog = new Dialog(this);
        locationNotFoundDialog.setContentView(R.layout.dialog_location_not_found);
        locationNotFoundDialog.setCancelable(false);
        locationNotFoundDialog.findViewById(R.id.btn_location_not_found_ok)
                .setOnClickListener(new FindMyCarClickListener(this, 0));
        locationNotFoundDialog.show();
    }

    /** Fetches the car's current position; the answer comes back through onDataLoaded. */
    public final void refreshCarLocation() {
        if (CommonHelper.isNetworkAvailable(this)) {
            showLoader2();
            findMyCarViewModel.fetchCarLocation(encryptedVin, this);
        }
    }

    @Override
    public void onDataLoaded(DataModel model) {
        dismissLoader();
        dataModel = model;
        if (evtetroMap != null) {
            updateCarLocation();
        }
    }

    @Override
    public void onStatus(String status) {
        dismissLoader();
        showErrorMessage(status);
    }

    @Override
    public void onKeyLoaded(String key) {
        viewModel.fetchDailyForecast(key, this);
    }

    /** The hourly-forecast lookup without a car position failed: the position is fetched instead. */
    @Override
    public void onRequestStarted() {
        refreshCarLocation();
    }

    @Override
    public void onDailyForecasts(JsonArray forecastsList) {
        dismissLoader();
    }

    /** The hourly forecast came before the car position: the position is fetched now. */
    @Override
    public void onHourlyForecasts(JsonArray forecastsList) {
        refreshCarLocation();
    }

    @Override
    public void onKeyError() {
        dismissLoader();
        showErrorMessage(getString(R.string.unable_to_find_weather_info));
    }

    @Override
    public void onForecastError() {
        onKeyError();
    }

    /** The stop-sharing confirmation comes back here with the button id it was opened with. */
    @Override
    public void onIndexSelected(int buttonId) {
        if (buttonId == R.id.button_stop_share) {
            showLoader2();
            stopShareViewModel.stopShareLocation(this, new StopShareRequest(vin, Boolean.TRUE));
        }
    }

    /** "No" in the stop-sharing confirmation: the share stays on. */
    @Override
    public void onIndexChanged(int buttonId) {
    }

    @Override
    public void onSuccess() {
        dismissLoader();
        showToast(getString(R.string.location_sharing_stopped));
    }

    @Override
    public void onError(String message) {
        showErrorMessage(message);
    }

    public final void showLoader2() {
        showLoader();
    }

    public final void showErrorMessage(String message) {
        dismissLoader();
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
        }
    }

    public final void moveCameraTo(LatLng target) {
        if (evtetroMap != null) {
            evtetroMap.animateCamera(map -> new CameraPosition(target, 16.0, 0, 0, null));
        }
    }

    /** Shows the car button as the selected one and the phone button as unselected. */
    public final void resetLocationButtons() {
        mobileLocationButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mobileicon_unselected));
        carLocationZoomButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.cariconimg_selected));
    }

    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean checkGpsEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Asks for location permission when it is missing; with it, the phone position is followed. */
    @SuppressWarnings("MissingPermission")
    public final void startLocationUpdates() {
        if (!hasLocationPermission()) {
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    R.string.main_permission_request, REQUEST_CODE);
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this);
            Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (known != null) {
                lastLocation = known;
            }
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        lastLocation = location;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        startLocationUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroy() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(this);
        }
        if (timer != null) {
            timer.cancel();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
