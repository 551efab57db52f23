/*
 * Shows a personalization alert as a dialog that a tap outside does not close. The alert type,
 * name and body arrive as intent extras, and the type chooses the icon and the action button
 * label. The same refresh runs on creation and on each new intent: read the extras, load the
 * stored vin and vehicle model, then redraw. Clicks on the close image and the action button go to
 * PersonalizationClickListener instances tagged 0 and 1. When an outlet is selected, location
 * state and permissions decide whether launchFindMyCar runs now, after the permission grant with
 * request code 44, or not at all. The location listeners that launchFindMyCar registers are kept
 * in a list and removed in onDestroy.
 */
package com.torvirel.adrenox.alerts.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.poi.activities.PoiPolylineActivity;
import com.torvirel.adrenox.poi.interfaces.PoiOutletListener;
import com.torvirel.adrenox.poi.model.PoiOutlet;
import com.torvirel.adrenox.poi.viewmodels.PoiViewModel;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalizationNotificationDialogActivity extends BaseActivity2 implements PoiOutletListener {
    public TextView titleView, detailView;
    public ImageView persImage;
    public Button actionButton;
    public String alertType;
    public String alertName;
    public String body;
    public String vin;
    public String model;
    /**
     * Last known user position, written by launchFindMyCar. It stays 0 until some provider returns
     * a last known fix, and it keeps the previous value across calls when no provider returns one.
     */
    public double latitude = 0;
    public double longitude = 0;

    public static final int DEFAULT_VALUE = 0x00000000;
    public PoiViewModel viewModel;
    /**
     * Outlet from the most recent non-null onOutletSelected call. launchFindMyCar reads its
     * geolocation as the car position, so it must be set before that method runs.
     */
    public PoiOutlet outlet;
    /**
     * Every listener registered by launchFindMyCar, kept so that onDestroy can unregister each
     * one. Without this, LocationManager would keep delivering updates to a destroyed activity.
     */
    private final List<AdLocationListener> locationListeners = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_personalization_notification_dialog);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
// Touches outside the dialog window don't finish it, so a stray tap doesn't dismiss the alert.
setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        // The key is "alert Type" with a space, unlike the other two keys. The sender must use the
        // same spelling, or alertType is null.
        alertType = intent.getStringExtra("alert Type");
         alertName = intent.getStringExtra("alert_name");
         body = intent.getStringExtra("body");

        persImage = findViewById(R.id.iv_pers_img);
        titleView = findViewById(R.id.tv_pers_tilte);
        detailView = findViewById(R.id.tv_pers_detail);
        actionButton = findViewById(R.id.bt_pers_action);
        viewModel = (PoiViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PoiViewModel.class);

        ImageView closeImage = findViewById(R.id.iv_pers_close);
        // The int tells the two targets apart: 0 for the close image and 1 for the action button.
        closeImage.setOnClickListener(new PersonalizationClickListener(this,0));
        actionButton.setOnClickListener(new PersonalizationClickListener(this,1));

        // vin and model are loaded before any action can run, since openRemoteScreen checks vin.
        loadPreferences();
        updateAlertContent();

    }
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the extras directly from the passed intent. setIntent is not called, so
        // getIntent() still returns the intent that created the activity.
        alertType = intent.getStringExtra("alert Type");
        alertName = intent.getStringExtra("alert_name");
        body = intent.getStringExtra("body");
        loadPreferences();

        updateAlertContent();
    }

    public final void updateAlertContent(){
       titleView.setText(alertName);
       detailView.setText(body);
        // alertType must be non-null, because switching on a null String throws
        // NullPointerException. A code with no case, such as "7799", changes only the two texts,
        // so the icon and label keep whatever the layout or a previous alert set.
        switch (alertType) {
            case "7721":
                persImage.setImageDrawable(getDrawable(R.drawable.tyre_pressure_pers_64));
               actionButton.setText("Start Navigation");
                break;
            case "7722":
                persImage.setImageDrawable(getDrawable(R.drawable.low_fuel_pers_64));
                actionButton.setText("Start Navigation");
                break;
            case "7711":
                persImage.setImageDrawable(getDrawable(R.drawable.door_pers_64));
               actionButton.setText("Door Unlock");
                break;

            case "7716":
                persImage.setImageDrawable(getDrawable(R.drawable.lamp_pers_64));
                actionButton.setText("Turn Off");
                break;
            case "7718":
               persImage.setImageDrawable(getDrawable(R.drawable.ambient_pers_64));
                actionButton.setText("Set Ambience");
                break;
            case "77110":
                 persImage.setImageDrawable(getDrawable(R.drawable.windows_pers_64));
                actionButton.setText("Slide Up");
                break;
            case "77114":
                persImage.setImageDrawable(getDrawable(R.drawable.remote_engine_start_pers_64));
                actionButton.setText("Start Engine");
                break;
            case "77117":
               persImage.setImageDrawable(getDrawable(R.drawable.climate_control_pers_64));
                actionButton.setText("Turn On");
                break;
            case "77118":
               persImage.setImageDrawable(getDrawable(R.drawable.search_my_car_pers_64));
                actionButton.setText("Honk & Blink Lights");
                break;
        }
    }

    /**
     * The alertType string itself becomes a boolean extra key set to true for RemoteActivity; for
     * example, "77114" gives the extra "77114"=true. The remote screen opens, and this dialog
     * finishes, only when a vin was loaded. Otherwise a message is shown, unless the activity is
     * already finishing.
     */
    public final void openRemoteScreen(String alertType) {
        Intent homeIntent = new Intent(this, RemoteActivity.class);
        homeIntent.putExtra(alertType, true);
        if (vin != null && !vin.isEmpty()) {
            homeIntent.putExtra("vin", vin);
            homeIntent.putExtra("activityID", 2);
            homeIntent.putExtra("model", model);
            startActivity(homeIntent);
            finish();
        }
        else{
            if (!isFinishing()) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
            }
        }
    }

    public final void launchFindMyCar(Context mycontext) {
        LocationManager mLocationManager = (LocationManager) mycontext.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) returns only enabled providers. An empty list skips the loop, and the
        // launch then uses the stored coordinates.
        List<String> providers = mLocationManager.getProviders(true);

        for (String provider : providers) {
                // Checked per provider. When neither fine nor coarse location is granted, the
                // permission request is issued and that provider is skipped, and this happens once
                // for each enabled provider. The launch below still proceeds with the stored
                // coordinates.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            R.string.location_permission,
                            44);
                    continue;
                }
            AdLocationListener locationListener = new AdLocationListener(this,1);
            locationListeners.add(locationListener);
            // Asks for updates every 1000 ms with no minimum distance. The listener is stored
            // first so that onDestroy can remove it.
            mLocationManager.requestLocationUpdates(provider, 1000, 0, locationListener);
            // When several providers have a fix, the last one in provider order wins. For example,
            // gps followed by network leaves the network coordinates.
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                latitude = lat;
                longitude = lng;
            }
        }
        double lat = latitude;
        double lng = longitude;
        PoiOutlet poiOutlet = outlet;
        Intent findMyCar = new Intent(this, PoiPolylineActivity.class);
        // lat and lng are the user's position, while carLat and carLng come from the outlet's
        // geolocation.
        findMyCar.putExtra("lat", lat);
        findMyCar.putExtra("lng", lng);
        // poiOutlet must be non-null here. Each path in this class that reaches launchFindMyCar
        // first stores a non-null outlet in onOutletSelected.
        findMyCar.putExtra("carLat", poiOutlet.getGeolocation().getLatitude());
        findMyCar.putExtra("carLng", poiOutlet.getGeolocation().getLongitude());
        findMyCar.putExtra("type", 3);
        findMyCar.putExtra("poiSingle", poiOutlet);
        findMyCar.putExtra("activity", "findMyCar");
        findMyCar.putExtra("findMyCar", false);
        startActivity(findMyCar);
    }

    @Override
    public final void onOutletSelected(PoiOutlet outlet) {
        // A null outlet is ignored and leaves any earlier outlet in place.
        if (outlet != null) {
            this.outlet = outlet;

            // Find My Car starts right away only when location is on and both permissions are
            // granted. Without permissions it resumes in onPermissionGranted. With location off,
            // only a settings check runs here, whose failure asks the user to turn location on, and
            // nothing is launched.
            if (LocationUtils.isLocationEnabled2(this)) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    launchFindMyCar(PersonalizationNotificationDialogActivity.this);

                } else {
                    requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            R.string.location_permission,
                            44);
                }
            } else {

                // Builds a high-accuracy request with a 3000 ms interval only to check whether the
                // device settings satisfy it. No location updates are requested here.
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(3000L);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
                SettingsClient client = LocationServices.getSettingsClient(this);
                Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    }
                });
                task.addOnFailureListener(this, new androidx.navigation.dynamicfeatures.SharedCallback(this, 25));
            }
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Only code 44, the code used by both permission requests in this class, resumes Find My
        // Car.
        if (requestCode == 44) {
            launchFindMyCar(PersonalizationNotificationDialogActivity.this);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters every stored listener before super.onDestroy, then clears the list so no
        // stale references remain.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (AdLocationListener locationListener : locationListeners) {
            locationManager.removeUpdates(locationListener);
        }
        locationListeners.clear();
        super.onDestroy();
    }

    @Override
    public final void onListClosed() {

    }

    public final void loadPreferences() {

        // A missing preference is caught and logged, leaving vin and model as they were. model is
        // assigned only after vin is read, so it also stays unchanged in that case.
        try {
            EncryptedPreferences preferences = EncryptedPreferences.getInstance();
            Context mContext = MahindraApplication.appContext;
            MahindraApplication application = MahindraApplication.getInstance();
            vin = preferences.getString(mContext, "vin");
            // model comes from the application object, not from the encrypted preferences.
            model = application.vehicleModel;
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }

    }

}
