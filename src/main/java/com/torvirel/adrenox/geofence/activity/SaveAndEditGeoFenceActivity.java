/*
 * Lets the user place a circular or square geofence on a map, set its size with a seek bar, choose
 * entry and exit alerts, and send it to the server as a new or edited geofence. onCreate validates
 * the layout, reads the add/edit mode, VIN and page extras, and loads the map once GPS or
 * permissions allow; onMapReady then frames a fixed region and requests the map style. In add mode
 * the first phone location fix triggers a vehicle-location lookup, and onDataLoaded centers the
 * shape on the vehicle or falls back to the phone's last location. The center lives in
 * centerLatitude/centerLongitude, the size in radiusMeters and the shape in isCircleMode;
 * drawGeofence and redrawGeofence rebuild the outline from them, and submitNewGeofence or
 * submitEditedGeofence serialize them. useCurrentLocation decides whether a redraw also moves the
 * marker through updateCenterLocation or only reverse-geocodes the address.
 */
package com.torvirel.adrenox.geofence.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.google.crypto.tink.aead.StatusCallbackDispatcher;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.viewmodels.CommonViewModel;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.adrenox.emanual.requests.LocationResult;
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;
import com.torvirel.adrenox.geofence.adapter.GeofenceEventCallback;
import com.torvirel.adrenox.geofence.interfaces.GeoFenceSaveListener;
import com.torvirel.adrenox.geofence.interfaces.GeoFenceUpdateListener;
import com.torvirel.adrenox.geofence.interfaces.GeofenceMapListener;
import com.torvirel.adrenox.geofence.model.GeofenceDetails;
import com.torvirel.adrenox.geofence.model.GeofenceMode;
import com.torvirel.adrenox.geofence.model.GeofenceRequest;
import com.torvirel.adrenox.geofence.model.GeofenceRequestWrapper;
import com.torvirel.adrenox.geofence.model.Geocode;
import com.torvirel.adrenox.geofence.model.LocationGeocodes;
import com.torvirel.adrenox.geofence.plugin.GeoFenceMapPlugin;
import com.torvirel.adrenox.geofence.viewmodel.GeofenceViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher;
import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.OnMapReadyCallback;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.annotations.PolygonOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;
import com.evtetro.sdk.maps.location.w;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Acts as the listener for the map, seek bar, data loading, save and update results and location
 * results, so all these callbacks read and write the same center, radius and shape fields below.
 */
public class SaveAndEditGeoFenceActivity extends BaseActivity implements OnMapReadyCallback, GeoFenceSaveListener,
        GeoFenceUpdateListener, ProgressHost, GeofenceEventCallback,
        SeekBar.OnSeekBarChangeListener, DataListener, ActionListener, EvtetroMap.OnMapLongClickListener,
        GeofenceMapListener, com.evtetro.sdk.maps.location.engine.c, com.evtetro.sdk.maps.location.I {
    /**
     * Shared input filter, combined in onCreate with a 35-character length limit on the geofence
     * name field.
     */
    public static final InputCharFilter NAME_FILTER = new InputCharFilter(1);
    /**
     * Null until onMapReady stores it; the drawing and camera methods check it before touching the
     * map.
     */
    public EvtetroMap evtetroMap;
    public MapView mapView;
    /**
     * Created lazily by updateCenterLocation the first time a location arrives after the map
     * exists; it owns the marker and its visibility flag.
     */
    public GeoFenceMapPlugin geofencePlugin;
    /**
     * Location-update source; the activity unregisters itself from it whenever a location is
     * settled and whenever the screen pauses, stops or is destroyed.
     */
    public CallbackDispatcher apiCallManager;
    public GeofenceViewModel geofenceViewModel;
    public ImageView circleButton;
    public ImageView squareButton;
    public EditText searchEditText;
    public TextView searchAddressText;
    public SeekBar radiusSeekBar;
    /**
     * From the is_add extra; true enables the first-fix vehicle lookup in e2 and keeps the circle
     * button active in onCreate.
     */
    public boolean isAddMode;
    /**
     * Copied from the entry switch in initSwitches and written into GeofenceMode for both add and
     * edit requests.
     */
    public boolean entryAlertEnabled;
    /**
     * Copied from the exit switch in initSwitches and written into GeofenceMode for both add and
     * edit requests.
     */
    public boolean exitAlertEnabled;
    /**
     * Identifies the geofence being changed; only the edit request reads it.
     */
    public String locationId;
    /**
     * Sent with the Geocode in the edit request so the existing shape record is updated.
     */
    public String geocodeId;
    public Double previousRadius;
    public int selectedPosition;
    public String[] permissionList;
    /**
     * Four square corners from the last drawSquareGeofence call, in walk order; while null,
     * polygon requests go out without coordinates.
     */
    public ArrayList<LatLng> polygonPoints;
    /**
     * Boxed so null can mean no center chosen yet; redrawGeofence, onDataLoaded and both submit
     * methods check for null.
     */
    public Double centerLatitude;
    public Double centerLongitude;
    public EditText geofenceNameEdit;
    public Switch entrySwitch;
    public Switch exitSwitch;
    public TextView radiusText;
    /**
     * Sent in add requests only when pageName is fleetdetails.
     */
    public String vin;
    /**
     * Passed to the vehicle-location lookup started in e2.
     */
    public String encryptedVin;
    public String pageName;
    public RecyclerView searchRecyclerView;
    public ConstraintLayout bottomLayout;
    public Handler searchHandler;
    /**
     * When equal to select_geofense, a finished save returns a result to the caller instead of
     * showing an alert.
     */
    public String inputType;
    public ProgressDialogCallback progressDialog3;
    /**
     * Vehicle position built from the coordinates received in onDataLoaded.
     */
    public Location gpsLocation;
    public w locationTracker;
    /**
     * Read in submitEditedGeofence, where its length is taken, so it must be non-null by then.
     */
    public String geofenceName;
    public CommonViewModel commonViewModel2;
    public Button saveButton;
    /**
     * Keeps the handler used by showAlertAndDelayedFinish so onDestroy can drop its pending
     * runnable.
     */
    public Handler delayHandler;
    public TextView radiusHintText;
    public Style mapStyle;
    /**
     * View holder filled in onCreate; its car and phone icons are swapped in onDataLoaded,
     * enableCurrentLocationMode and onMapLongClick to show which source set the center.
     */
    public DocumentDao binding = null;
    /**
     * Size in meters from the seek bar, 200 by default; a circle uses it as radius, a square turns
     * it into a side length in drawGeofence.
     */
    public double radiusMeters = 200.0;
    /**
     * Multiplier for the square side: radiusMeters / 1000 * 2000 equals twice the radius, so a 200
     * m radius gives a 400 m side.
     */
    public final Double maxRadiusMeters = 2000.0;
    /**
     * Same value, used for the square's second side so both sides stay equal.
     */
    public final Double maxRadiusMetersCopy = maxRadiusMeters;
    /**
     * Selects circle or square drawing and the CIRCLE or POLYGON request type.
     */
    public boolean isCircleMode = true;
    /**
     * Starts from the application's last known location and is replaced by every non-null location
     * result in e2.
     */
    public Location lastKnownLocationCopy = MahindraApplication.getInstance().lastLocation;
    /**
     * While true, building a shape also moves the marker through updateCenterLocation; once false,
     * building only looks up the address.
     */
    public boolean useCurrentLocation = true;
    /**
     * Makes the add-mode vehicle lookup in e2 run for the first location result only.
     */
    public boolean awaitingFirstLocation = true;
    /**
     * Outline of the shape last built, used by fitCameraToPolygon; cleared and refilled on each
     * build.
     */
    public final ArrayList<LatLng> polygonLatLngs = new ArrayList<>();
    /**
     * Updated in place by updateCenterLocation and never reassigned, so holders of this object see
     * the latest center.
     */
    public final LatLng centerLatLng = new LatLng();
    /**
     * Set from the owner-role check in onCreate; when true the car-location icon is hidden.
     */
    public boolean gpsEnabled = false;
    /**
     * Attached to the search field in onCreate.
     */
    public final com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder textWatcher =
            new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 7);

    /**
     * Receives the vehicle location requested in e2. A missing or zero coordinate falls back to
     * the phone's last location; otherwise the vehicle position becomes the center, the marker
     * gets its heading, and the shape is drawn there.
     */
    @Override
    public final void onDataLoaded(DataModel dataModel) {
        // The loader shown in e2 is dismissed before any branch can return.
        if (!isFinishing()) {
            hideLoader();
        }
        // A null model or a null coordinate switches to the phone location instead.
        if (dataModel == null || dataModel.getLatitude() == null || dataModel.getLongitude() == null) {
            enableCurrentLocationMode();
            if (!isFinishing()) {
                hideLoader();
            }
            return;
        }
        String lat = dataModel.getLatitude();
        String lon = dataModel.getLongitude();
        // A coordinate of exactly 0.0 counts as no position: latitude "0" falls back to the phone
        // even when the longitude is valid.
        if (lat == null || lon == null ||
                Double.valueOf(lat) == 0.0 ||
                Double.valueOf(lon) == 0.0) {
            enableCurrentLocationMode();
            if (!isFinishing()) {
                hideLoader();
            }
            return;
        }
        // Exceptions thrown inside are dropped, leaving the screen as drawn up to that point;
        // first the icons mark the vehicle as the center source, phone unselected and car
        // selected.
        try {
            ((ImageView) binding.__preparedStmtOfDeleteByDocumentType).setImageResource(R.drawable.mobileicon_unselected);
            ((ImageView) binding.__preparedStmtOfUpdateCalendarEvent).setImageResource(R.drawable.cariconimg_selected);
            // The vehicle position is kept as a Location so updateCenterLocation can take it.
            gpsLocation = new Location(LocationManager.GPS_PROVIDER);
            gpsLocation.setLatitude(Double.valueOf(dataModel.getLatitude()));
            gpsLocation.setLongitude(Double.valueOf(dataModel.getLongitude()));
            dataModel.getLatitude();
            dataModel.getLongitude();
            centerLatitude = gpsLocation.getLatitude();
            centerLongitude = gpsLocation.getLongitude();
            // Without a plugin, updateCenterLocation creates one if the map exists; with one, the
            // marker is shown again and loadStyle gets the saved style.
            if (geofencePlugin == null) {
                updateCenterLocation(gpsLocation);
            } else {
                geofencePlugin.markerVisible = true;
                geofencePlugin.refreshMarker();
                geofencePlugin.loadStyle(mapStyle);
            }
            // The heading is written into the marker feature as its bearing property, then
            // updateSource is called so the change reaches the map.
            if (dataModel.getHeading() != null) {
                GeoFenceMapPlugin plugin = geofencePlugin;
                Double heading = dataModel.getHeading();
                Feature markerFeature = plugin.markerFeature;
                if (markerFeature != null && markerFeature.properties() != null) {
                    plugin.markerFeature.properties().addProperty("bearing", heading);
                }
                plugin.updateSource();
            }
            // The shape is rebuilt around the vehicle position with the current radius and shape
            // type.
            if (centerLatitude != null && centerLongitude != null) {
                LatLng centerLatLng = new LatLng(centerLatitude, centerLongitude);
                drawGeofence(centerLatLng);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Centers the shape on the phone's last known location. It hides the vehicle marker, clears
     * useCurrentLocation so later redraws only look up the address, and stops location updates.
     * With no stored location it only shows a toast asking to enable GPS.
     */
    public final void enableCurrentLocationMode() {
        if (geofencePlugin != null) {
            geofencePlugin.markerVisible = false;
            geofencePlugin.refreshMarker();
        }
        useCurrentLocation = false;
        if (apiCallManager != null) {
            apiCallManager.removeLocationCallback(SaveAndEditGeoFenceActivity.this);
        }
        // The tracker call below needs a map, an existing tracker with its o flag set, and either
        // location permission; the icons then switch to phone selected and car normal.
        if (lastKnownLocationCopy != null) {
            if (evtetroMap != null) {
                w locationTracker = this.locationTracker;
                if (locationTracker != null && locationTracker.o) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        this.locationTracker.i(true);
                }
            }
            ((ImageView) binding.__preparedStmtOfDeleteByDocumentType).setImageResource(R.drawable.mobileicon);
            ((ImageView) binding.__preparedStmtOfUpdateCalendarEvent).setImageResource(R.drawable.cariconimg);
            // The center fields take the phone position, and drawGeofence rebuilds the shape
            // around it.
            centerLatitude = lastKnownLocationCopy.getLatitude();
            centerLongitude = lastKnownLocationCopy.getLongitude();
            LatLng currentLatLng = new LatLng(centerLatitude, centerLongitude);
            drawGeofence(currentLatLng);
        } else {
            showToast("Not able to get the location, Please enable GPS Settings.");
        }
    }

    /**
     * Makes the same tracker call as enableCurrentLocationMode but with false, under the same map,
     * tracker and permission conditions; used when the user picks a point by long press.
     */
    public final void disableLocationTracking() {
        if (evtetroMap != null) {
            w locationTracker = this.locationTracker;
            if (locationTracker != null && locationTracker.o) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    return;
                this.locationTracker.i(false);
            }
        }
    }

    /**
     * Draws the current shape around center and moves the camera to it. Circles take the radius in
     * km; squares take side lengths in meters, twice the radius, e.g. 300 m gives 300/1000*2000 =
     * 600 m per side. An IllegalStateException from the map is ignored, leaving whatever was
     * drawn.
     */
    public final void drawGeofence(LatLng center) {
        try {
            if (isCircleMode) {
                // Without a map the circle is not built, so the marker update and address lookup
                // inside buildCirclePolygon are skipped too.
                if (evtetroMap != null) evtetroMap.addPolygon(buildCirclePolygon(center, radiusMeters / 1000));
            } else {
                drawSquareGeofence(center, radiusMeters / 1000 * maxRadiusMeters,
                        radiusMeters / 1000 * maxRadiusMetersCopy);
            }
            // Runs even when nothing new was drawn; fitCameraToPolygon checks for the map itself.
            fitCameraToPolygon();
        } catch (IllegalStateException e) {

        }
    }

    // Approximates a circle of the given radius (km) around the center with 64 points
    public final PolygonOptions buildCirclePolygon(LatLng centerLatLng, double radiusKm) {
        // Clearing first removes the previous shape, so the polygon the caller adds replaces the
        // old one.
        if (evtetroMap != null) {
            evtetroMap.clear();
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(centerLatLng.b());
        location.setLongitude(centerLatLng.c());
        // With useCurrentLocation the marker moves to the center and may be created; otherwise
        // only a center with both coordinates positive is reverse-geocoded.
        if (useCurrentLocation)
            updateCenterLocation(location);
        else {
            if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                    reverseGeocodeLocation(location.getLatitude(), location.getLongitude());
                }
            }
        }
        final ArrayList<LatLng> arrayList = new ArrayList<>();
        // Longitude degrees per km grow as the cosine of latitude shrinks: a 200 m radius at 19°
        // latitude gives 0.2/110.574 ≈ 0.00181° of latitude and 0.2/(0.9455 × 111.319) ≈ 0.00190°
        // of longitude, so the ring is round on the ground rather than in degrees.
        final double cosine = Math.cos(centerLatLng.b() * Math.PI / 180.0);
        final double lngRadius = radiusKm / (cosine * 111.319);
        final double latRadius = radiusKm / 110.574;
        // 64 steps of 2π/64 ≈ 0.098 rad (5.625°) go once around; i stops at 63, so the first point
        // is not repeated at the end.
        final double angleStep = 2 * Math.PI / 64;
        for (int i = 0; i < 64; i++) {
            final double angle = i * angleStep;
            final double lng = Math.cos(angle) * lngRadius;
            final double lat = Math.sin(angle) * latRadius;
            arrayList.add(new LatLng(centerLatLng.b() + lat, centerLatLng.c() + lng));
        }
        // The outline is copied into polygonLatLngs so fitCameraToPolygon can frame it.
        polygonLatLngs.clear();
        polygonLatLngs.addAll(arrayList);
        PolygonOptions options = new PolygonOptions();
        options.a(arrayList);
        options.c.k(ContextCompat.getColor(this, R.color.shape_fill));
        options.c.d(0.3F);
        options.c.l(ContextCompat.getColor(this, R.color.stroke_color));
        return options;
    }

    public final void onNoOpCallback() {
    }

    /**
     * Shows the message in a common alert, then posts a runnable to run after 2000 ms; the handler
     * is kept in delayHandler so onDestroy can remove the pending runnable.
     */
    public final void showAlertAndDelayedFinish(String message) {
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", message, "", true, false, "", true);
        delayHandler = new Handler();
        delayHandler.postDelayed(new DispatchRunnable(this, 2), 2000L);
    }

    /**
     * Moves the stored center and the marker to location, then reverse-geocodes it when both
     * coordinates are positive. The first call after the map exists builds the plugin, adds the
     * marker and draws the shape.
     */
    public final void updateCenterLocation(Location location) {
        final double newLat = location.getLatitude();
        final double newLng = location.getLongitude();
        final LatLng latLng = new LatLng(newLat, newLng);
        // centerLatLng is updated in place; centerLatitude and centerLongitude are not touched
        // here.
        centerLatLng.d(location.getLatitude());
        centerLatLng.e(location.getLongitude());
        if (geofencePlugin == null) {
            if (evtetroMap != null) {
                // The plugin is created lazily, only once a map exists. Until onMapReady sets
                // evtetroMap, the marker and geofence are not drawn here, and only the center and
                // address are updated.
                GeoFenceMapPlugin plugin = new GeoFenceMapPlugin();
                plugin.markerVisible = false;
                plugin.markerSelected = false;
                plugin.map = evtetroMap;
                plugin.listener = this;
                plugin.updateSource();
                mapView.addOnDidFinishLoadingStyleListener(plugin);
                evtetroMap.addOnMapClickListener(plugin);
                mapView.setOnTouchListener(new com.google.android.material.textfield.MarkerDragTouchListener(plugin, 1));
                // geofencePlugin is set before drawGeofence runs: drawGeofence calls back into
                // updateCenterLocation while useCurrentLocation is true, and the non-null plugin
                // sends that nested call to moveMarker instead of building a second plugin.
                geofencePlugin = plugin;
                plugin.markerIcon = getResources().getDrawable(2131231335);
                geofencePlugin.addMarker(latLng);
                geofencePlugin.markerVisible = true;
                drawGeofence(latLng);
            }
        } else {
            // Once the plugin exists, calls only move the existing marker.
            geofencePlugin.moveMarker(latLng);
        }
        // Zero, negative or mixed-sign positions skip geocoding and leave the previous address
        // text.
        if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
            if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                reverseGeocodeLocation(location.getLatitude(), location.getLongitude());
            }
        }
    }

    /**
     * Warns when offline but still resumes the map; this and the other lifecycle callbacks below
     * forward to mapView.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!CommonHelper.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_internet_available), Toast.LENGTH_LONG).show();
        }
        mapView.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        mapView.onStart();
    }

    /**
     * Location updates are dropped while the screen is not visible; the same removal in onPause
     * and onDestroy covers each way the screen can leave.
     */
    @Override
    public final void onStop() {
        super.onStop();
        mapView.onStop();
        if (apiCallManager != null) {
            apiCallManager.removeLocationCallback(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapView.onPause();
        if (apiCallManager != null) {
            apiCallManager.removeLocationCallback(this);
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Pending runnables are removed so the post from showAlertAndDelayedFinish does not run after
     * destruction.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (delayHandler != null) delayHandler.removeCallbacksAndMessages(null);
        if (apiCallManager != null) {
            apiCallManager.removeLocationCallback(this);
        }
    }

    /**
     * Dismisses the progress and shows message: errorMessages splits it, exactly two parts are
     * shown joined, and any other count gets the generic unable-to-save text with a retry hint.
     * Nothing happens once the activity is finishing.
     */
    public final void showSaveResult(String message) {
        if (!isFinishing()) {
            progressDialog3.dismissCircularProgress();
            ArrayList errors = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errors.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errors.get(0) + (String) errors.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this,
                        getString(R.string.unable_to_save_geofence) + "," + getString(R.string.err_try_again),
                        true, 6);
            }
        }
    }

    /**
     * Same handling as showSaveResult: two parsed parts are joined, anything else gets the generic
     * text, and a finishing activity shows nothing.
     */
    public final void showEditResult(String message) {
        if (!isFinishing()) {
            progressDialog3.dismissCircularProgress();
            ArrayList errors = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errors.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errors.get(0) + (String) errors.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this,
                        getString(R.string.unable_to_save_geofence) + "," + getString(R.string.err_try_again),
                        true, 6);
            }
        }
    }

    /**
     * Closes the progress dialog, then either returns to a caller that opened the screen with
     * input_type select_geofense, with result code 3, a GEO extra and the typed name, or shows the
     * user alert and schedules the delayed runnable.
     */
    public final void onBackOrSave() {
        if (!isFinishing()) {
            progressDialog3.dismissCircularProgress();
        }
        if (inputType != null && inputType.equals("select_geofense")) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("GEO", "geo");
            intent.putExtra("GEOFENSE_NAME", geofenceNameEdit.getText().toString());
            setResult(3, intent);
            finish();
        } else {
            showAlertAndDelayedFinish(getResources().getString(R.string.user_alert_text));
        }
    }

    /**
     * Finishes the activity rather than hiding a dialog.
     */
    @Override
    public final void hideProgress() {
        finish();
    }

    /**
     * A status reported through DataListener switches to the phone location and hides the loader.
     */
    @Override
    public final void onStatus(String status) {
        enableCurrentLocationMode();
        if (!isFinishing()) {
            hideLoader();
        }
    }

    /**
     * The exception message is read and discarded, so a failure leaves the loader and the screen
     * as they are.
     */
    @Override
    public final void onFailure(Exception e) {
        e.getMessage();
    }

    /**
     * Rebuilds the shape after the radius changed: updates the label through formatDistanceOrKm,
     * clears the map, draws the circle or square at the stored center and reframes. With no center
     * yet the label changes and the map is only cleared.
     */
    public final void redrawGeofence() {
        radiusText.setText(CommonHelper.formatDistanceOrKm(Double.valueOf(radiusMeters)));
        if (evtetroMap != null) {
            evtetroMap.clear();
        }
        if (centerLatitude != null && centerLongitude != null) {
            if (isCircleMode && evtetroMap != null) {
                evtetroMap.addPolygon(buildCirclePolygon(new LatLng(centerLatitude, centerLongitude), radiusMeters / 1000));
            } else {
                drawSquareGeofence(new LatLng(centerLatitude, centerLongitude), radiusMeters / 1000 * maxRadiusMeters, radiusMeters / 1000 * maxRadiusMetersCopy);
            }
            fitCameraToPolygon();
        }
    }

    /**
     * Starts an asynchronous reverse-geocode for a point whose coordinates are both positive, with
     * a ResponseCallbackHandler bound to this activity receiving the answer; any other point shows
     * Address not found at once. Both arguments must be non-null, since the comparison unboxes
     * them.
     */
    public final void reverseGeocodeLocation(final Double latitude, final Double longitude) {
        if (longitude > 0 && latitude > 0) {
            EvtetroReverseGeoCode reverseGeoCode = EvtetroReverseGeoCode.builder().setLocation(latitude, longitude).build();
            EvtetroReverseGeoCodeManager reverseGeoCodeManager = EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode);
            reverseGeoCodeManager.call(new ResponseCallbackHandler(this, 6));
        } else {
            searchAddressText.setText("Address not found");
        }
    }

    /**
     * Builds an add request from the current shape, size and alerts and enqueues it with the
     * stored JWT token. The response goes to StatusCallbackDispatcher with code 18, where the edit
     * path uses 19, along with this activity and a new MutableLiveData.
     */
    public final void submitNewGeofence() {

        GeofenceMode geoMode = new GeofenceMode();
        geoMode.entry = entryAlertEnabled;
        geoMode.exit = exitAlertEnabled;

        GeofenceRequest geofenceRequest = new GeofenceRequest();
        // categoryTypeId is 2 here, as in the edit request.
        geofenceRequest.categoryTypeId = "2";
        geofenceRequest.locationCategoryId = "";
        geofenceRequest.locationName = geofenceNameEdit.getText().toString().trim();
        // length and radius are whole meters from Math.round, e.g. 400.0 becomes "400".
        geofenceRequest.length = String.valueOf(Math.round(radiusMeters));
        geofenceRequest.isEnable = Boolean.TRUE;
        if (vin != null) {
            if (!TextUtils.isEmpty(pageName) && pageName.equals("fleetdetails")) {
                geofenceRequest.vin = vin;
            }
        }
        // Circles send the center as "lat,lng" plus a radius; squares send the four corners and no
        // radius.
        if (isCircleMode) {
            geofenceRequest.geoType = "CIRCLE";
            if (centerLatitude != null && centerLongitude != null) {
                geofenceRequest.coordinates = centerLatitude + "," + centerLongitude;
            }
            geofenceRequest.radius = String.valueOf(Math.round(radiusMeters));
        } else {
            geofenceRequest.geoType = "POLYGON";
            if (polygonPoints != null) {
                // Corners are flattened as lat,lng pairs in A, B, MutableLiveData, D order, giving eight
                // comma-separated numbers.
                geofenceRequest.coordinates = polygonPoints.get(0).b() + "," + polygonPoints.get(0).c() + "," + polygonPoints.get(1).b()
                        + "," + polygonPoints.get(1).c() + "," + polygonPoints.get(2).b() + "," + polygonPoints.get(2).c() + "," +
                        polygonPoints.get(3).b() + "," + polygonPoints.get(3).c();
            }
        }
        // geoCenter is set even without a center; a null Double concatenates as the text null,
        // giving "null,null".
        geofenceRequest.geoCenter = centerLatitude + "," + centerLongitude;
        geofenceRequest.geoMode = geoMode;
        geofenceRequest.toString();
        // The request is refused only when there are no coordinates and neither center value is
        // set.
        if (geofenceRequest.coordinates == null && centerLatitude == null && centerLongitude == null) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this,
                    getResources().getString(R.string.your_location_not_found),
                    true, 6);
            return;
        }
        // Progress is only shown while the activity is not finishing.
        if (!isFinishing()) {
            getResources().getString(R.string.please_wait);
            progressDialog3.showCircularProgress(this);
        }
        x apiClient = (x) geofenceViewModel.apiHolder.target;
        MutableLiveData responseData = new MutableLiveData();
        Call call;
        try {
            // A PreferenceNotFoundException for the token leaves call null, so nothing is
            // enqueued.
            ApiService apiService = ServiceFactory.getInstance().apiService;
            call = apiService.addGeofence(
                    EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN"),
                    geofenceRequest);
        } catch (PreferenceNotFoundException e) {
            e.getMessage();
            call = null;
        }
        if (call != null) {
            call.enqueue(new StatusCallbackDispatcher(apiClient, this, responseData, 18, false));
        }
    }

    /**
     * Margins are raw pixel values: the circle sits flush and the square gets 20 px on the left
     * and 40 px on the right.
     */
    public final void setCircleButtonsLayout() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) circleButton.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        circleButton.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) squareButton.getLayoutParams();
        params1.setMargins(20, 0, 40, 0);
        squareButton.setLayoutParams(params1);
    }

    /**
     * The circle moves 40 px from the left edge and the square keeps only its 20 px left margin.
     */
    public final void setSquareButtonsLayout() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) circleButton.getLayoutParams();
        params.setMargins(40, 0, 0, 0);
        circleButton.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) squareButton.getLayoutParams();
        params1.setMargins(20, 0, 0, 0);
        squareButton.setLayoutParams(params1);
    }

    // Above 200 m the radius snaps to steps of 50 m
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 becomes 200, 1 to 200 stay as they are, and larger values round down to a
        // multiple of 50: 437 becomes 400, 1999 becomes 1950. Nothing is redrawn here;
        // onStopTrackingTouch does that once the drag ends.
        if (progress == 0) {
            progress = 200;
        } else if (progress > 200) {
            progress = progress / 50 * 50;
        }
        radiusMeters = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // redrawGeofence reads radiusMeters, so the shape and label update only when the finger
        // lifts.
        String.valueOf(radiusMeters);
        redrawGeofence();
    }

    public final void onSeekProgressSet(int radius) {
    }

    /**
     * Save is disabled at alpha 0.5 when both shape buttons are tagged Grey, when neither alert
     * switch is on, or when the page is fleetdetails; otherwise it is fully opaque and enabled.
     * Edit mode tags both buttons Grey in onCreate, so Save starts disabled there.
     */
    public final void updateSaveButtonState() {
        if (circleButton.getTag().equals("Grey") && squareButton.getTag().equals("Grey")) {
            saveButton.setAlpha(0.5f);
            saveButton.setEnabled(false);
        } else {
            if (!entrySwitch.isChecked() && !exitSwitch.isChecked()) {
                saveButton.setAlpha(0.5f);
                saveButton.setEnabled(false);
            } else {
                if (!TextUtils.isEmpty(pageName) && pageName.equals("fleetdetails")) {
                    saveButton.setAlpha(0.5f);
                    saveButton.setEnabled(false);
                } else {
                    saveButton.setAlpha(1f);
                    saveButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * Turns both alerts on, copies them into the alert flags and re-evaluates Save; onCreate calls
     * it again after the edit-mode tag change so the Save state reflects the Grey buttons.
     */
    public final void initSwitches() {
        entrySwitch.setChecked(true);
        exitSwitch.setChecked(true);
        entryAlertEnabled = entrySwitch.isChecked();
        exitAlertEnabled = exitSwitch.isChecked();
        updateSaveButtonState();
    }

    /**
     * Builds an edit request that wraps GeofenceDetails, the alert mode and a Geocode carrying the
     * existing geocodeId, and enqueues it with the application's auth token; the result goes to
     * StatusCallbackDispatcher with code 19.
     */
    public final void submitEditedGeofence() {
        // An empty stored name is replaced by a default name containing the current time in
        // milliseconds, written into the field so that it is the name sent below.
        if (geofenceName.length() <= 0) {
            String newGeofenceName = getString(R.string.default_geofence_name, String.valueOf(System.currentTimeMillis()));
            geofenceNameEdit.setText(newGeofenceName);
        }
        if (!isFinishing()) {
            getResources().getString(R.string.please_wait);
            progressDialog3.showCircularProgress(this);
        }
        GeofenceMode geofenceMode = new GeofenceMode();
        geofenceMode.entry = entryAlertEnabled;
        geofenceMode.exit = exitAlertEnabled;
        GeofenceDetails details = new GeofenceDetails();
        details.locationId = locationId;
        details.locationName = geofenceNameEdit.getText().toString().trim();
        Geocode geocode = new Geocode();
        if (isCircleMode) {
            details.geoType = "CIRCLE";
            details.radius = String.valueOf(Math.round(radiusMeters));
            if (centerLatitude != null && centerLongitude != null) {
                String geoCenter = centerLatitude + "," + centerLongitude;
                geocode.setCoordinates(geoCenter);
            }
            radiusHintText.setText(getResources().getString(R.string.set_radius_text));
        } else {
            details.geoType = "POLYGON";
            // Squares send their size as distance rather than radius.
            details.distance = String.valueOf(Math.round(radiusMeters));
            // Corners are only sent when the list has entries, so an empty list leaves the
            // coordinates unset.
            if (polygonPoints != null && polygonPoints.size() > 0) {
                String coordinates = polygonPoints.get(0).b() + "," + polygonPoints.get(0).c() + "," +
                        (polygonPoints.get(1).b()) + "," + polygonPoints.get(1).c() + "," + polygonPoints.get(2).b() + "," +
                        polygonPoints.get(2).c() + "," + polygonPoints.get(3).b() + "," + polygonPoints.get(3).c();
                geocode.setCoordinates(coordinates);
            }
            radiusHintText.setText(getResources().getString(R.string.set_side_text));
        }
        details.geoMode = geofenceMode;
        geocode.setGeocodeId(geocodeId);
        // geoCenter is written even without a center, as "null,null".
        String geoCenter = centerLatitude + "," + centerLongitude;
        geocode.setGeoCenter(geoCenter);
        LocationGeocodes locationGeocodes = new LocationGeocodes();
        locationGeocodes.setGeocode(geocode);
        details.locationGeocodes = locationGeocodes;
        GeofenceRequestWrapper requestWrapper = new GeofenceRequestWrapper();
        requestWrapper.categoryTypeId = "2";
        requestWrapper.locationdetails = details;
        x apiClient = (x) geofenceViewModel.apiHolder.target;
        MutableLiveData responseData = new MutableLiveData();
        // Unlike submitNewGeofence, the token comes from the application object and the call is
        // built outside a try.
        Call call = ServiceFactory.getInstance().apiService.editGeofence(
                MahindraApplication.getInstance().getAuthToken(), requestWrapper);
        if (call != null) {
            call.enqueue(new StatusCallbackDispatcher(apiClient, this, responseData, 19, false));
        }
    }

    /**
     * Stores the map, hides attribution and logo, and frames the fixed AppConstants.indiaBounds
     * before any location is known. If neither location permission is held it requests fine
     * location with code 10, then asks the map for its style with a GeoFenceStyleLoadedListener.
     */
    @Override
    public final void onMapReady(EvtetroMap evtetroMap) {
        if (evtetroMap != null) {
            this.evtetroMap = evtetroMap;
            if (evtetroMap.getUiSettings() != null) {
                this.evtetroMap.getUiSettings().setAttributionEnabled(false);
                this.evtetroMap.getUiSettings().setLogoEnabled(false);
            }
            this.evtetroMap.moveCamera(
                    new com.evtetro.sdk.maps.camera.f(AppConstants.indiaBounds, 0,
                            0, 0, 0));
            if (ContextCompat.checkSelfPermission(SaveAndEditGeoFenceActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(SaveAndEditGeoFenceActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, R.string.main_permission_request, 10);
            }
            this.evtetroMap.getStyle(new GeoFenceStyleLoadedListener(this));
        }
    }

    /**
     * A long press makes the pressed point the center: the vehicle marker is hidden, updates and
     * tracking stop, useCurrentLocation goes false so the redraw only geocodes the address, and
     * neither source icon shows selected. Returns false.
     */
    @Override
    public final boolean onMapLongClick(LatLng latLng) {
        if (geofencePlugin != null) {
            geofencePlugin.markerVisible = false;
            geofencePlugin.refreshMarker();
        }
        useCurrentLocation = false;
        if (apiCallManager != null) {
            apiCallManager.removeLocationCallback(SaveAndEditGeoFenceActivity.this);
        }
        if (latLng != null) {
            disableLocationTracking();
            ((ImageView) binding.__preparedStmtOfDeleteByDocumentType).setImageResource(R.drawable.mobileicon_unselected);
            ((ImageView) binding.__preparedStmtOfUpdateCalendarEvent).setImageResource(R.drawable.cariconimg);
            centerLatitude = latLng.b();
            centerLongitude = latLng.c();
            drawGeofence(latLng);
        } else {
            // A null point only shows the GPS-unavailable message.
            showToast(getString(R.string.err_gps_unavailable));
        }
        return false;
    }

    // Throws when the inflated layout lacks a view the screen needs
    private static View requireView(int id, View root) {
        // The id is looked up under root, and a missing view is reported by its resource name.
        View view = android.support.v4.media.session.ScreenHelpers.findChildView(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Inflates and validates the layout, builds the view holder, starts the map view and asks for
     * location permission, reads the mode and vehicle extras, wires views and listeners, and ends
     * with checkLocationSettings.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_save_and_edit_geofence, null, false);
        // Each requireView fails fast with a NullPointerException if the layout lacks the id; only
        // the four dividers and four icons are kept for the holder.
        requireView(R.id.Rel_reversegeocode, root);
        View divider = requireView(R.id.View, root);
        View divider1 = requireView(R.id.View1, root);
        View divider2 = requireView(R.id.View2, root);
        View divider3 = requireView(R.id.View3, root);
        requireView(R.id.btn_circle, root);
        requireView(R.id.btn_square, root);
        requireView(R.id.et_geo_search_location, root);
        requireView(R.id.geo_bottom_item, root);
        requireView(R.id.gl_entry_alert_text_end, root);
        requireView(R.id.gl_entry_alert_text_start, root);
        requireView(R.id.gl_seek_bar_end, root);
        requireView(R.id.gl_seek_bar_start, root);
        requireView(R.id.guideline05, root);
        requireView(R.id.guideline7, root);
        requireView(R.id.guideline95, root);
        requireView(R.id.guideline_mid, root);
        requireView(R.id.home_titlebar, root);
        ImageView carLocationIcon = (ImageView) requireView(R.id.image_user_car_location, root);
        ImageView currentLocationIcon = (ImageView) requireView(R.id.image_user_current_location, root);
        requireView(R.id.img_geo_reverse_location, root);
        ImageView increaseAreaIcon = (ImageView) requireView(R.id.iv_increase_geo_fence_area, root);
        ImageView reduceAreaIcon = (ImageView) requireView(R.id.iv_reduce_geo_fence_area, root);
        requireView(R.id.layout_switch_geofence, root);
        requireView(R.id.lbl_entryalert, root);
        requireView(R.id.lbl_exitalert, root);
        requireView(R.id.lblbtn_Save, root);
        requireView(R.id.mapBoxId, root);
        requireView(R.id.recylerview_geo_search_list, root);
        requireView(R.id.seekBar, root);
        requireView(R.id.seekBarValue, root);
        requireView(R.id.switch_entryalert, root);
        requireView(R.id.switch_exitalert, root);
        requireView(R.id.text_geofeceName, root);
        requireView(R.id.textView22, root);
        requireView(R.id.textView36, root);
        requireView(R.id.tv_geo_search_location, root);
        requireView(R.id.tvMaxRadius, root);
        requireView(R.id.tvMinRadius, root);
        requireView(R.id.tvSetRadius, root);
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new DocumentDao(layout, divider, divider1, divider2, divider3, carLocationIcon,
                currentLocationIcon, increaseAreaIcon, reduceAreaIcon);
        setContentView(layout);
        // gpsEnabled holds the owner role; with it, or with the fleet-manager role, the
        // car-location icon is hidden below.
        gpsEnabled = UserRoleHelpers.isOwner();
        progressDialog3 = ProgressDialogCallback.getInstance();
        mapView = findViewById(R.id.mapBoxId);
        mapView.onCreate(savedInstanceState);
        mapView.setVisibility(View.VISIBLE);
        // Permission is requested here and again in onMapReady if still missing; both use code 10,
        // which onRequestPermissionsResult answers by reloading the map.
        requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                R.string.main_permission_request, 10);
        TitleBarView titleBarView = findViewById(R.id.home_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.geofence_text), false);
        Bundle extras = getIntent().getExtras();

        // inputType and isAddMode are only read when extras exist; without them isAddMode stays
        // false and the screen gets the edit-mode button tags.
        if (extras != null) {
            inputType = getIntent().getExtras().getString("input_type");
            isAddMode = extras.getBoolean("is_add");
            if (isAddMode) {
                titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.geofence_add_geofence_text), false);
            } else {
                titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.geofence_edit_geofence_text), false);
            }
        }
        vin = getIntent().getStringExtra("vin");
        encryptedVin = getIntent().getStringExtra("encryptedVin");
        pageName = getIntent().getExtras().getString("pageName");

        commonViewModel2 = (CommonViewModel) new androidx.lifecycle.ViewModelProvider(this).get(CommonViewModel.class);
        geofenceViewModel = (GeofenceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(GeofenceViewModel.class);

        searchEditText = findViewById(R.id.et_geo_search_location);
        searchEditText.setVisibility(View.GONE);
        searchAddressText = findViewById(R.id.tv_geo_search_location);
        searchAddressText.setVisibility(View.VISIBLE);
        radiusText = findViewById(R.id.seekBarValue);
        saveButton = findViewById(R.id.lblbtn_Save);
        radiusText.setText((int) Math.round(radiusMeters) + " m");
        entrySwitch = findViewById(R.id.switch_entryalert);
        exitSwitch = findViewById(R.id.switch_exitalert);
        geofenceNameEdit = findViewById(R.id.text_geofeceName);
        // Names pass NAME_FILTER and are cut at 35 characters.
        geofenceNameEdit.setFilters(new InputFilter[]{NAME_FILTER, new InputFilter.LengthFilter(35)});
        circleButton = findViewById(R.id.btn_circle);
        squareButton = findViewById(R.id.btn_square);
        // Add mode starts with the circle tagged Black and the square Grey; the tags, not the
        // images, drive updateSaveButtonState.
        circleButton.setImageResource(2131231108);
        circleButton.setTag("Black");
        squareButton.setImageResource(2131233633);
        squareButton.setTag("Grey");
        setCircleButtonsLayout();
        radiusSeekBar = findViewById(R.id.seekBar);
        // Range 0 to 50000 in steps of 50, mapped to meters by onProgressChanged. setProgress(200)
        // runs before the listener is attached, so radiusMeters keeps its 200 default without a
        // callback.
        radiusSeekBar.setMax(50000);
        radiusSeekBar.incrementProgressBy(50);
        radiusSeekBar.setProgress(200);
        searchRecyclerView = findViewById(R.id.recylerview_geo_search_list);
        bottomLayout = findViewById(R.id.geo_bottom_item);
        bottomLayout.setVisibility(View.VISIBLE);
        radiusHintText = findViewById(R.id.tvSetRadius);
        initSwitches();
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setVisibility(View.GONE);
        if (!CommonHelper.isNetworkAvailable(this)) {
            showToast(getString(R.string.cv_err_check_internet));
        }
        // searchHandler and textWatcher serve the search field, which starts hidden.
        searchHandler = new Handler();
        searchEditText.addTextChangedListener(textWatcher);
        // Edit mode greys both shape buttons, so Save starts disabled.
        if (!isAddMode) {
            circleButton.setImageResource(2131233632);
            circleButton.setTag("Grey");
            squareButton.setImageResource(2131233633);
            squareButton.setTag("Grey");
        }
        initSwitches();
        // Codes 0 to 7 pick the action of each SaveAndEditGeoFenceClickListener, one per icon,
        // shape button, Save and the address text.
        if (gpsEnabled || UserRoleHelpers.isFleetManager()) {
            ((ImageView) binding.__preparedStmtOfUpdateCalendarEvent).setVisibility(View.GONE);
        }
        ((ImageView) binding.__preparedStmtOfUpdateCalendarEvent).setOnClickListener(new SaveAndEditGeoFenceClickListener(this, 0));
        ((ImageView) binding.__preparedStmtOfUpdate).setOnClickListener(new SaveAndEditGeoFenceClickListener(this, 1));
        ((ImageView) binding.__preparedStmtOfUpdateCalendarEventLocation).setOnClickListener(new SaveAndEditGeoFenceClickListener(this, 2));
        ((ImageView) binding.__preparedStmtOfDeleteByDocumentType).setOnClickListener(new SaveAndEditGeoFenceClickListener(this, 3));
        // The activity handles seek bar changes itself; GeoFenceModeCheckListener with 0 and 1
        // handles the entry and exit switches.
        radiusSeekBar.setOnSeekBarChangeListener(this);
        entrySwitch.setOnCheckedChangeListener(new GeoFenceModeCheckListener(this, 0));
        exitSwitch.setOnCheckedChangeListener(new GeoFenceModeCheckListener(this, 1));
        circleButton.setOnClickListener(new SaveAndEditGeoFenceClickListener(this, 4));
        squareButton.setOnClickListener(new SaveAndEditGeoFenceClickListener(this, 5));
        saveButton.setOnClickListener(new SaveAndEditGeoFenceClickListener(this, 6));
        searchAddressText.setOnClickListener(new SaveAndEditGeoFenceClickListener(this, 7));
        // Runs last; with GPS on it starts loading the map, otherwise it checks the location
        // settings first.
        checkLocationSettings();
    }

    /**
     * Location result callback. A null first location is ignored; otherwise it becomes the stored
     * phone location and further updates stop. In add mode the first result switches to circle
     * mode with the marker following, shows the loader and asks for the vehicle location with this
     * activity as its DataListener.
     */
    @Override
    public final void e2(final LocationResult locationResult) {
        if (locationResult.getFirstLocation() == null) {
            return;
        }

        lastKnownLocationCopy = locationResult.getFirstLocation();

        if (apiCallManager != null) {
            apiCallManager.removeLocationCallback(SaveAndEditGeoFenceActivity.this);
        }
        if (isAddMode && awaitingFirstLocation) {
            awaitingFirstLocation = false;
            isCircleMode = true;
            useCurrentLocation = true;
            showLoader();
            commonViewModel2.getVehicleLocation(encryptedVin, this);
        }
    }

    /**
     * Reads the stored VIN twice, discarding both results and any exception, then updates the map
     * cluster id.
     */
    @Override
    public final void onMapError(int event, String errorMessage) {
        try {
            CommonHelper.getStoredVin();
            CommonHelper.getStoredVin();
        } catch (Exception e) {

        }
        CommonHelper.updateEvtetroClusterId();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 (save) and 10 (map) are handled here. A grant reloads the map through
        // getMapAsync.
        if (requestCode == 1 || requestCode == 10) {
            // Only the first result is checked, matching the single permission requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                mapView.getMapAsync(this);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Request 101 with RESULT_OK reloads the map; other results do nothing here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK)
                mapView.getMapAsync(SaveAndEditGeoFenceActivity.this);
        }
    }

    /**
     * Asks the map view for the map again, which leads back to onMapReady.
     */
    public final void onMapRetry(int event) {
        if (mapView != null) {
            mapView.getMapAsync(SaveAndEditGeoFenceActivity.this);
        }
    }

    /**
     * With three or more outline points the camera animates to their bounds with a padding of 120
     * on each side; with one or two it centers on the first point at a radius-based zoom; with
     * none, or no map, it stays. Circles always have 64 points and squares 4, so both take the
     * bounds branch.
     */
    public final void fitCameraToPolygon() {
        try {
            if (polygonLatLngs != null && polygonLatLngs.size() > 2 && evtetroMap != null) {
                com.bumptech.glide.provider.b builder = new com.bumptech.glide.provider.b(1);
                builder.c(polygonLatLngs);
                LatLngBounds bounds = builder.a();
                evtetroMap.animateCamera(new com.evtetro.sdk.maps.camera.f(bounds, 120, 120, 120, 120));
            } else if (polygonLatLngs != null && polygonLatLngs.size() > 0 && evtetroMap != null) {
                animateCameraForRadius(polygonLatLngs.get(0).b(), polygonLatLngs.get(0).c());
            }
        } catch (IllegalStateException ise) {

        }
    }

    /**
     * Zoom steps down as the radius grows: up to 100 m gives 16, up to 400 gives 14, up to 1000
     * gives 13, up to 6000 gives 11, up to 13000 gives 10, beyond that 8; 250 m gives 14.
     * evtetroMap must be non-null, which fitCameraToPolygon checks.
     */
    public final void animateCameraForRadius(double latitude, double longitude) {
        try {
            if (radiusMeters <= 100) {
                evtetroMap.animateCamera(_COROUTINE.CommonHelpers.newLatLngZoom(new LatLng(latitude, longitude), 16.0));
            } else if (radiusMeters > 100 && radiusMeters <= 400) {
                evtetroMap.animateCamera(_COROUTINE.CommonHelpers.newLatLngZoom(new LatLng(latitude, longitude), 14.0));
            } else if (radiusMeters > 400 && radiusMeters <= 1000) {
                evtetroMap.animateCamera(_COROUTINE.CommonHelpers.newLatLngZoom(new LatLng(latitude, longitude), 13.0));
            } else if (radiusMeters > 1000 && radiusMeters <= 6000) {
                evtetroMap.animateCamera(_COROUTINE.CommonHelpers.newLatLngZoom(new LatLng(latitude, longitude), 11.0));
            } else if (radiusMeters > 6000 && radiusMeters <= 13000) {
                evtetroMap.animateCamera(_COROUTINE.CommonHelpers.newLatLngZoom(new LatLng(latitude, longitude), 10.0));
            } else {
                evtetroMap.animateCamera(_COROUTINE.CommonHelpers.newLatLngZoom(new LatLng(latitude, longitude), 8.0));
            }
        } catch (IllegalStateException ise) {

        }
    }

    /**
     * Returns true and loads the map when the GPS provider is on. Otherwise it checks a
     * high-accuracy request with a 3-second interval against the device settings, passes success
     * and failure to LocationSettingsCallback, and returns false without loading the map here.
     */
    public final boolean checkLocationSettings() {
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(3000L);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            SettingsClient client = LocationServices.getSettingsClient(this);
            Task locationSettingsResponseTask = client.checkLocationSettings(builder.build());
            locationSettingsResponseTask.addOnSuccessListener(SaveAndEditGeoFenceActivity.this, new LocationSettingsCallback(this));
            locationSettingsResponseTask.addOnFailureListener(SaveAndEditGeoFenceActivity.this, new LocationSettingsCallback(this));
            return false;
        } else {
            mapView.getMapAsync(this);
            return true;
        }
    }

    /**
     * Builds a four-cornered shape around center with sides sideMeters and sideMeters2 in meters,
     * stores its corners in polygonPoints and polygonLatLngs, and adds it to the map when one
     * exists. Like buildCirclePolygon, it first clears the map and moves the marker or geocodes
     * the center.
     */
    public final void drawSquareGeofence(LatLng center, Double sideMeters, Double sideMeters2) {
        if (evtetroMap != null)
            evtetroMap.clear();
        Location top = new Location(LocationManager.GPS_PROVIDER);
        top.setLatitude(center.b());
        top.setLongitude(center.c());
        if (useCurrentLocation)
            updateCenterLocation(top);
        else {
            if (top.getLatitude() != 0.0 && top.getLongitude() != 0.0) {
                if (top.getLatitude() > 0 && top.getLongitude() > 0) {
                    reverseGeocodeLocation(top.getLatitude(), top.getLongitude());
                }
            }
        }
        final ArrayList<LatLng> square = new ArrayList<>();
        polygonPoints = new ArrayList<>();
        // Half-sides and their hypotenuse give the corner's offset from the center: 400 m sides
        // give 200 and 200, so diagonal ≈ 282.8 m.
        Double hWidth = sideMeters / 2;
        Double hHeight = sideMeters2 / 2;

        Double diagonal = (Math.sqrt(hHeight * hHeight + hWidth * hWidth));

        //Bearing
        Double a = ((180 / 3.14) * (Math.asin(hWidth / diagonal)));

        // asin(200/282.8) ≈ 0.785 rad ≈ 45°, so the bearing 90 − 45 ≈ 45° points from the center
        // to the north-east corner.
        a = 90 - a;

        // diagonal is the center-to-corner distance, so cornerA lands exactly on a corner.
        LatLng cornerA = destinationPoint(center, a, diagonal);

        a = 180.0;

        // Walking south, then west, then north from cornerA gives the corners in the order A, B,
        // MutableLiveData, D around the shape. The save and edit requests read polygonPoints[0..3] in exactly
        // this order.
        LatLng cornerB = destinationPoint(cornerA, a, sideMeters);

        a = 270.0;

        LatLng cornerC = destinationPoint(cornerB, a, sideMeters2);

        a = 0.0;

        LatLng cornerD = destinationPoint(cornerC, a, sideMeters);

        square.add(cornerA);
        square.add(cornerB);
        square.add(cornerC);
        square.add(cornerD);

        // polygonPoints and the drawn options share this list, while polygonLatLngs gets its own
        // copy of the corners.
        polygonPoints = square;

        polygonLatLngs.clear();
        polygonLatLngs.addAll(square);
        if (evtetroMap != null) {
            PolygonOptions options = new PolygonOptions();
            options.a(square);
            options.c.k(ContextCompat.getColor(this, R.color.shape_fill));
            options.c.d(0.3F);
            options.c.l(ContextCompat.getColor(this, R.color.stroke_color));
            evtetroMap.addPolygon(options);
        }
    }

    // Point reached from start along the given bearing (degrees) after the given distance (meters)
    public static LatLng destinationPoint(LatLng start, Double brng, Double dt) {
        // Dividing by the sphere radius in meters turns distance into an angle in radians; 282.8 m
        // gives about 4.4e-5 rad.
        dt = dt / 6372797.6;
        brng = brng * 3.14 / 180.0;
        double lat1 = start.b() * 3.14 / 180.0;
        double lon1 = start.c() * 3.14 / 180.0;
        // Spherical destination step: the new latitude comes from the start latitude, angular
        // distance and bearing, and atan2 gives the longitude shift with the right quadrant;
        // bearing 0 leaves longitude unchanged, bearing 180 moves straight south.
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(dt) +
                Math.cos(lat1) * Math.sin(dt) * Math.cos(brng));
        double lon2 = lon1 + Math.atan2(Math.sin(brng) * Math.sin(dt) * Math.cos(lat1),
                Math.cos(dt) - Math.sin(lat1) * Math.sin(lat2));
        // Radians return to degrees with the same 3.14 factor used on the way in.
        lat2 = lat2 * 180.0 / 3.14;
        lon2 = lon2 * 180.0 / 3.14;
        return new LatLng(lat2, lon2);
    }
}
