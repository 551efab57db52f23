/*
 * Displays a saved route. onCreate reads the route string, the vehiclelist value and the title
 * from the launch extras, pulls start and end coordinates out of the route, fills the distance
 * label and title bar, and then asks the map view for its map. onMapReady frames the camera, asks
 * for fine-location permission or device location when either is missing, and shows the wait
 * dialog once all four coordinates are non-zero. The navigate button starts a BackgroundTask,
 * which onAction2 cancels. The share icon opens the share-location screen with the start point, or
 * first runs a location settings check whose success requests the map again.
 */
package com.torvirel.adrenox.routedeviation.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obvara.calendar.views.BackgroundTask;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.OnMapReadyCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one saved route on a Evtetro map. Start and end points are parsed once in onCreate from the
 * "VIEW_ROUTE" extra, and every lifecycle call is forwarded to the MapView.
 */
public class ViewRouteActivity extends BaseActivity implements OnMapReadyCallback, ProgressHost, View.OnClickListener, ActionListener {

    /**
     * Index of the single grant result read in onRequestPermissionsResult.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * onCreate sets all four coordinates together or leaves them all null. Both
     * JSONObject.getString calls run before the first assignment, so a JSONException leaves every
     * coordinate unset. Because of this, checking startLatitude alone is enough.
     */
    public  Double startLatitude;
    public  Double startLongitude;
    public  Double endLatitude;
    public  Double endLongitude;
    /**
     * Raw VIEW_ROUTE text. Its keys 1 and 3 arrive unquoted, and each value is a
     * "latitude,longitude" string.
     */
    public String routeJson;
    public String title;
    public MahindraApplication app;
    public MapView mapView;
    public String vehicleVin;
    public ImageView shareImage;

    /**
     * Set by the navigate button; onAction2 cancels and clears it.
     */
    public BackgroundTask routeTask;
    /**
     * Non-cancelable wait dialog. onCreate builds it, onMapReady shows it, and onDestroy dismisses
     * it if it is still showing.
     */
    public ProgressDialog progressDialog8;

    public TextView distanceText;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(data != null){
            Double latitude = 0.0, longitude = 0.0;
            latitude = data.getDoubleExtra("latitude", latitude);
            longitude = data.getDoubleExtra("longitude", longitude);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_route);

        // Gives the status bar an opaque black background drawn by the window.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        String message = getString(R.string.please_wait);
        progressDialog8 = new ProgressDialog(this);
        progressDialog8.setMessage(message);
        progressDialog8.setCancelable(false);

        Button button = findViewById(R.id.button_navigate);
        button.setOnClickListener(this);
        shareImage = findViewById(R.id.imageView_share);
        shareImage.setOnClickListener(this);
        shareImage.setVisibility(View.GONE);

        distanceText = findViewById(R.id.distance);

        mapView = findViewById(R.id.map_view);

        app = (MahindraApplication) getApplication();

        // Without launch extras the coordinates and title stay null and the distance label keeps
        // its layout text.
        if(getIntent().getExtras() != null){
            routeJson =  getIntent().getExtras().getString("VIEW_ROUTE");
            vehicleVin =  getIntent().getExtras().getString("vehiclelist");
            title =  getIntent().getExtras().getString("TITLE");
            // Quotes the bare keys so JSONObject can parse them. For example,
            // {1:"12.9,77.6",3:"13.0,77.5"} becomes { "1" :"12.9,77.6", "3" :"13.0,77.5"}.
            String json = routeJson.replace("1:", " \"1\" :");
            json = json.replace("3:", " \"3\" :");
            try {
                JSONObject reader = new JSONObject(json);
                String start =  reader.getString("1");
                String end =  reader.getString("3");
                // Splits each value at its first comma: "12.9,77.6" gives latitude 12.9 and
                // longitude 77.6.
                startLatitude = Double.parseDouble(start.substring(0, start.indexOf(",")));
                startLongitude = Double.parseDouble(start.substring(start.indexOf(",")+1 ,start.length()));
                endLatitude = Double.parseDouble(end.substring(0, end.indexOf(",")));
                endLongitude = Double.parseDouble(end.substring(end.indexOf(",")+1 ,end.length()));
            } catch (JSONException e) {
                e.toString();
            }

            // DISTANCE defaults to 0 when absent, so the label reads "0 km"; a value of 42 reads
            // "42 km".
            Integer dist  = getIntent().getIntExtra("DISTANCE", 0);

            distanceText.setText(dist.toString()+" km");
        }

        TitleBarView titleBarView = findViewById(R.id.add_device_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, CommonHelper.capitalize(title), false);

        // The map view must receive onCreate before getMapAsync. onMapReady then runs with this
        // activity as the callback.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(ViewRouteActivity.this);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();

        mapView.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public final void onMapReady(@NonNull EvtetroMap evtetroMap) {

        // Moves the camera to AppConstants.indiaBounds before any permission check, so the map has
        // the same starting view either way.
        evtetroMap.moveCamera(new com.evtetro.sdk.maps.camera.f(AppConstants.indiaBounds, 0, 0, 0, 0));
        boolean canProceed =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (canProceed) {
            boolean isEnabled = LocationUtils.isLocationEnabled2(ViewRouteActivity.this);

            if (isEnabled){

                // The null check on startLatitude covers all four coordinates, because onCreate
                // sets them together. The other comparisons unbox the values and reject any
                // coordinate equal to exactly 0.0.
                if(startLatitude != null && startLatitude != 0.0 && startLongitude != 0.0 && endLatitude != 0.0 && endLongitude != 0.0) {

                    progressDialog8.show();
                }

            } else {

                // Location is off, so the user is asked to turn it on instead of being shown the
                // dialog.
                LocationUtils.requestLocationSettings(ViewRouteActivity.this);
            }

        } else {

            // 1234 is the request code that onRequestPermissionsResult matches on.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1234);

        }


        final int navigationPadding = 20;
        evtetroMap.setPadding(navigationPadding, navigationPadding, navigationPadding, navigationPadding);

        int hasFineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }


    /**
     * Acts only on request 1234. Exactly one granted result leads on to the location check. Any
     * other outcome shows a toast pointing to settings, but only when the system offers no
     * rationale, as happens after the user has refused further prompts.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);

        // Results for other request codes are left to the superclass call above.
        if (requestCode != 1234){

        } else if (grantResults.length == 1
                && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {

            // On a grant, only the device location switch is checked; the map is not requested
            // again on this path.
            if (!LocationUtils.isLocationEnabled2(ViewRouteActivity.this)) {

                LocationUtils.requestLocationSettings(ViewRouteActivity.this);
            }

        } else {

            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);

            if (!showRationale) {

                Toast.makeText(this, "Go to settings to enable permissions",
                        Toast.LENGTH_LONG).show();

            }

        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window.
        if (progressDialog8 != null && progressDialog8.isShowing()) {
            progressDialog8.dismiss();
        }
        super.onDestroy();
        MahindraApplication.getInstance();
        mapView.onDestroy();
    }

    /**
     * Cancels any navigate task with cancel(true) and clears the field, so calling this again only
     * goes back. It then leaves the screen through back handling.
     */
    @Override
    public final void onAction2() {
        if (routeTask != null) {
            routeTask.cancel(true);
            routeTask = null;
        }
        onBackPressed();
    }

    /**
     * For this screen, the ProgressHost hideProgress callback closes the activity.
     */
    @Override
    public final void hideProgress() {
        finish();
    }

    @Override
    public final void onMapError(int i, String s) {

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.button_navigate) {
            // Each tap replaces routeTask with a new task bound to this activity, so onAction2 can
            // cancel only the most recent one.
            routeTask = new BackgroundTask(ViewRouteActivity.this, 2);
            routeTask.execute();

        } else if (id == R.id.imageView_share) {
            LocationManager lm = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked here, unlike LocationUtils.isLocationEnabled2 used
            // in onMapReady.
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (gps_enabled) {

                int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                // With GPS on but no fine-location permission, or with no parsed start point, the
                // tap has no effect.
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(ViewRouteActivity.this, ShareLocationActivity.class);
                    intent.putExtra("vin", vehicleVin);
                    intent.putExtra("share", "location");
                    if (startLatitude != null) {
                        // Coordinates are sent as strings, so 12.9 becomes "12.9". startLongitude
                        // is non-null whenever startLatitude is.
                        intent.putExtra("latitude", String.valueOf(startLatitude));
                        intent.putExtra("longitude", String.valueOf(startLongitude));
                        startActivity(intent);
                    }
                }
            } else {


                // A high-accuracy request with a 3000 ms interval. It is used only to ask the
                // settings client whether the device settings satisfy it.
                LocationRequest mLocationRequestHighAccuracy = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setInterval(3*1000);

                LocationSettingsRequest.Builder requestBuilder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(mLocationRequestHighAccuracy);

                Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(ViewRouteActivity.this).checkLocationSettings(requestBuilder.build());

                // Uses two separate callback instances. Success requests the map again so
                // onMapReady reruns its checks, and a resolvable failure opens the system settings
                // prompt.
                task.addOnSuccessListener(ViewRouteActivity.this, new ViewRouteLocationCallback(ViewRouteActivity.this));
                task.addOnFailureListener(ViewRouteActivity.this, new ViewRouteLocationCallback(ViewRouteActivity.this));


            }
        }
    }
}
