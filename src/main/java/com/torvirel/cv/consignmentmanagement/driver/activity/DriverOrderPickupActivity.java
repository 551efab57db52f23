/*
 * Shows one consignment stop (pickup, drop, trip start or trip end) to the driver on a map and
 * guides them through it with a single button whose label is the step state. onCreate registers
 * device location listeners, binds the views and fills them from the order passed in the intent.
 * Once onReady runs, the vehicle's location is fetched, a route to the stop is requested from the
 * vehicle (or, in onStatus, from the application's last stored location), and onRouteSelected
 * places the markers. Button taps either open navigation and advance the label, or finish the step
 * by opening the confirmation screen or posting a trip-status request.
 */
package com.torvirel.cv.consignmentmanagement.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.listener.MessageListener;
import com.torvirel.cv.consignmentmanagement.driver.model.OrderListModel;
import com.torvirel.cv.consignmentmanagement.driver.requests.StartPickupDropRequest;
import com.torvirel.cv.consignmentmanagement.owner.models.Order;
import com.torvirel.cv.consignmentmanagement.owner.models.Pickup;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.digilocker.activity.CVDigiDriverRequestDocumentActivity;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements several callback interfaces so the map fragment, the view models and the network
 * dispatcher all call back into this one activity; most callbacks start with hideLoader to clear
 * the spinner shown before the matching request.
 */
public class DriverOrderPickupActivity extends BaseActivity implements ProgressHost, View.OnClickListener, DataListener, ActionListener, MessageListener, MapReadyCallback,
        RouteCallback, LocationCallback {

    public TextView vehicleRegNumText, vehicleTypeText, driverNameText, pickupAddressText, consignmentTypeText, pickupDateTimeText, notesText;
    public ImageView vehicleDocumentIcon, vehicleNavigationIcon, driverDialIcon;
    public Button startPickupButton;
    public TitleBarView titleBarView;
    public ConsignmentViewModel orderViewModel;
    public FindMyCarViewModel findMyCarViewModel;
    /**
     * The stop being handled, read from the "order_pick_drop" extra in onCreate; its getIsPickup
     * text picks one of four flows, and the click, dismiss and confirm handlers assume it is set.
     */
    public OrderListModel orderModel;
    /**
     * Taken from the order's customer number in onCreate and only used by the dial icon; a null or
     * empty value makes that tap do nothing.
     */
    public String customerPhone;
    public MMIMapFragment mapFragment;
    /**
     * This is first read when the activity object is built, and read again from the application's
     * lastLocation each time onStatus requests the user route. It is null if no fix exists then.
     */
    public Location currentLocation = MahindraApplication.getInstance().lastLocation;
    /**
     * Holds every listener registered in onCreate so onDestroy can unregister each one from the
     * LocationManager.
     */
    private final List<LocationListener> locationListeners = new ArrayList<>();
    public ConstraintLayout driverLayout;
    public ConstraintLayout consignmentLayout;
    public ConstraintLayout notesLayout;
    public ConstraintLayout startEndLayout;
    public TextView startEndTitleText, startEndAddressText;
    public TextView pickupDropTitleText, pickupAddressContactText;
    /**
     * First set from the order in onCreate, then replaced by the value in onDataLoaded; sent to
     * fetchCarLocation and as the "encryptVin" extra.
     */
    public String encryptedVehicleId;
    public String vin;
    /**
     * Despite the name, holds the stop's coordinates from the order (set in onCreate); used as the
     * route destination and for the end-position marker.
     */
    public double currentLat;
    public double currentLng;
    /**
     * Stay 0.0 until onDataLoaded parses the vehicle's position, so navigation intents sent before
     * then carry zeros.
     */
    public double vehicleLat, vehicleLng;
    /**
     * Read from the "trip_details" extra and sent both to the confirmation screen and in
     * trip-status requests.
     */
    public String tripDetailsId;
    public String vehicleNumber;
    /**
     * Records which route origin was last requested: true after onDataLoaded (vehicle), false
     * after onStatus (stored device location); onRouteSelected uses it to choose the start marker.
     */
    public boolean vehicleLocationShown = false;
    @Override
    public final void onDataLoaded(DataModel model) {
        hideLoader();
        if (model != null) {
            if (model.getLatitude() != null && model.getLongitude() != null) {
                // parseDouble throws NumberFormatException on text that is not a number; for
                // example "18.52" becomes 18.52.
                vehicleLat = Double.parseDouble(model.getLatitude());
                vehicleLng = Double.parseDouble(model.getLongitude());
                encryptedVehicleId = model.getEncryptVehId();
                vin=model.getEncryptVin();
            }
            if (mapFragment != null && model.getLatitude() != null && model.getLongitude() != null) {
                vehicleLocationShown = true;
                // Location updates and gestures are stopped and the map cleared before the request
                // so the old route and markers don't stay under the new ones.
                mapFragment.pauseLocationUpdates();
                mapFragment.disableMapGestures();
                mapFragment.clearMap();
                mapFragment.requestRoute(vehicleLat, vehicleLng, currentLat, currentLng, false);
            }
        }
    }

    @Override
    public final void onReady() {
        hideLoader();
        if (mapFragment != null && !mapFragment.hasLocationPermission()) {
            // The request code 1234 comes back through onPermissionGranted, which hands it to the
            // map fragment.
            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, R.string.main_permission_request, 1234);
        }
        String encryptedVehicleId=this.encryptedVehicleId;

                showLoader();
                // This activity is passed as the listener, so a successful result arrives in
                // onDataLoaded.
                findMyCarViewModel.fetchCarLocation(encryptedVehicleId, this);


    }

    @Override
    public final void onStatus(String status) {
        hideLoader();
        if (mapFragment != null) {
            vehicleLocationShown = false;
            mapFragment.pauseLocationUpdates();
            mapFragment.disableMapGestures();
            mapFragment.clearMap();
            // Re-read here so any location stored in the application after the field was first
            // initialised is used.
            currentLocation = MahindraApplication.getInstance().lastLocation;
            Location location = currentLocation;
            if (location != null) {
                mapFragment.requestRoute(location.getLatitude(), location.getLongitude(), currentLat, currentLng, false);
            }
        }
    }

    @Override
    public final void onMessage3(String message) {
        if (!isFinishing()) {
            hideLoader();
            if (message != null) {
                ScreenHelpers.showCommonAlert(this, "", message, "", false, true, getResources().getString(R.string.ok), true);
            }
        }
    }

    @Override
    public final void onDismiss() {
        hideLoader();
        if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_trip_start_loc))) {
            ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_trip_started), "", true, false, "", true);
            Timer timer = new Timer();
            TimerTask timerTask = new DelayedActionTask(this, timer, 16);
            // The task runs once on the Timer's own background thread after 2100 ms, giving the
            // alert time to be seen.
            timer.schedule(timerTask, 2100L);
        } else {
            ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_trip_end), "", true, false, "", true);
            Timer timer = new Timer();
            TimerTask timerTask = new DelayedActionTask(this, timer, 16);
            timer.schedule(timerTask, 2100L);
        }
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList list) {
        hideLoader();
        mapFragment.addIconMarker(currentLat, currentLng, R.drawable.ic_end_position);
        if (vehicleLocationShown) {
            mapFragment.addIconMarker(vehicleLat, vehicleLng, R.drawable.ic_15_marker);
        } else {
            mapFragment.addIconMarker(currentLocation.getLatitude(), currentLocation.getLongitude(), R.drawable.ic_user);
        }
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        MMIMapFragment fragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.driver_order_pick_fragment_map);
        if (fragment != null) {
            fragment.handlePermissionResult(requestCode);
        }
    }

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_pickup_btn:
                if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_pickup))) {
                    // Any label other than the start-pickup text falls to the confirm step, which
                    // acts only on the reached-location text.
                    if (startPickupButton.getText().toString().equalsIgnoreCase(getString(R.string.cv_start_pickup))) {
                        Intent intent = new Intent(DriverOrderPickupActivity.this, CVNavigationViewActivity.class);
                        intent.putExtra("encryptVin",encryptedVehicleId);
                        intent.putExtra("vin",vin);
                        intent.putExtra("current_lat", currentLat);
                        intent.putExtra("current_lng", currentLng);
                        intent.putExtra("vehicle_lat", vehicleLat);
                        intent.putExtra("vehicle_lng", vehicleLng);
                        startActivity(intent);
                        // The label change is what moves the flow to its second step;
                        // startActivity does not block, so order against it does not matter.
                        startPickupButton.setText(getString(R.string.cv_reached_location));

                    } else {
                        proceedToPickupDropConfirm();
                    }
                } else if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_drop))) {
                    // The drop flow follows the same two steps, relabelling to
                    // reached-drop-location before opening navigation.
                    if (startPickupButton.getText().toString().equalsIgnoreCase(getString(R.string.cv_start_drop_loc))) {
                        startPickupButton.setText(getString(R.string.cv_reached_drop_loc));
                        hideLoader();

                        Intent intent = new Intent(DriverOrderPickupActivity.this, CVNavigationViewActivity.class);
                        intent.putExtra("encryptVin",encryptedVehicleId);
                        intent.putExtra("vin",vin);
                        intent.putExtra("current_lat", currentLat);
                        intent.putExtra("current_lng", currentLng);
                        intent.putExtra("vehicle_lat", vehicleLat);
                        intent.putExtra("vehicle_lng", vehicleLng);
                        startActivity(intent);

                    } else {
                        proceedToPickupDropConfirm();
                    }
                } else  if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_trip_start_loc))) {
                    if (startPickupButton.getText().toString().equalsIgnoreCase(getString(R.string.cv_navigate_start_loc))) {
                        startPickupButton.setText(getString(R.string.cv_reach_start_loc));
                        hideLoader();

                        Intent intent = new Intent(DriverOrderPickupActivity.this, CVNavigationViewActivity.class);
                        intent.putExtra("encryptVin",encryptedVehicleId);
                        intent.putExtra("vin",vin);
                        intent.putExtra("current_lat", currentLat);
                        intent.putExtra("current_lng", currentLng);
                        intent.putExtra("vehicle_lat", vehicleLat);
                        intent.putExtra("vehicle_lng", vehicleLng);
                        startActivity(intent);

                    } else {
                        // The request carries one order whose pickup holds the stop's coordinates,
                        // with trip status 2.
                        StartPickupDropRequest request = new StartPickupDropRequest();
                        // String.valueOf turns a null id into the text "null" instead of throwing.
                        request.setTripDetailsId(String.valueOf(tripDetailsId));
                        ArrayList<Order> orders = new ArrayList<>();
                        Order order = new Order();
                        // Status 2: trip started at the start location
                        request.setTripStatus(2);
                        Pickup pickup = new Pickup();
                        pickup.setLat(orderModel.getLat());
                        pickup.setLon(orderModel.getLon());
                        order.setPickup(pickup);
                        orders.add(order);
                        request.setOrders(orders);
                        showLoader();
                        // The call is queued with a dispatcher built with this activity and code
                        // 27; the loader shown just before stays until a callback hides it.
                        ServiceFactory.getInstance().apiService.startPickupDrop(MahindraApplication.getInstance().getAuthToken(), request)
                                .enqueue(new ApiCallbackDispatcher(this, 27));
                    }
                } else  if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_trip_end_loc))) {
                    if (startPickupButton.getText().toString().equalsIgnoreCase(getString(R.string.cv_navigate_end_loc))) {
                        startPickupButton.setText(getString(R.string.cv_reach_end_loc));
                        hideLoader();

                        Intent intent = new Intent(DriverOrderPickupActivity.this, CVNavigationViewActivity.class);
                        intent.putExtra("encryptVin",encryptedVehicleId);
                        intent.putExtra("vin",vin);
                        intent.putExtra("current_lat", currentLat);
                        intent.putExtra("current_lng", currentLng);
                        intent.putExtra("vehicle_lat", vehicleLat);
                        intent.putExtra("vehicle_lng", vehicleLng);
                        startActivity(intent);

                    } else {
                        // Same request shape as the trip-start branch, with status 4 and the end
                        // location's coordinates in the pickup.
                        StartPickupDropRequest request = new StartPickupDropRequest();
                        request.setTripDetailsId(String.valueOf(tripDetailsId));
                        ArrayList<Order> orders = new ArrayList<>();
                        Order order = new Order();
                        // Status 4: trip ended at the end location
                        request.setTripStatus(4);
                        Pickup pickup = new Pickup();
                        pickup.setLat(orderModel.getLat());
                        pickup.setLon(orderModel.getLon());
                        order.setPickup(pickup);
                        orders.add(order);
                        request.setOrders(orders);
                        showLoader();
                        ServiceFactory.getInstance().apiService.startPickupDrop(MahindraApplication.getInstance().getAuthToken(), request)
                                .enqueue(new ApiCallbackDispatcher(this, 27));
                    }
                }
                break;
            case R.id.vehicle_document:
                // Opens the document request screen; the encrypted vehicle id from onCreate or
                // onDataLoaded is sent under the "vin" key, and the order's own id separately
                // under "VehicleID".
                Intent intent = new Intent(this, CVDigiDriverRequestDocumentActivity.class);
                intent.putExtra("vin", encryptedVehicleId);
                intent.putExtra("userID", MahindraApplication.getInstance().deviceToken);
                intent.putExtra("activityID", 10000);
                intent.putExtra("VehicleNum", vehicleNumber);
                intent.putExtra("VehicleID", orderModel.getEncriptedVehicleId());
                startActivity(intent);
                break;
            case R.id.vehicle_navigation:
                // Reuses the intent variable declared in the document case; this navigation intent
                // carries only the vehicle position, not the stop coordinates.
                intent = new Intent(this, CVNavigationViewActivity.class);
                intent.putExtra("encryptVin",encryptedVehicleId);
                intent.putExtra("vin",vin);
                intent.putExtra("vehicle_lat", vehicleLat);
                intent.putExtra("vehicle_lng", vehicleLng);
                startActivity(intent);
                break;
            case R.id.driver_dial:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; surrounding spaces are trimmed before the "tel:" prefix is
                // added.
                if (!TextUtils.isEmpty(customerPhone)) {
                    String uri = "tel:" + customerPhone.trim();
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse(uri));
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Second step of the pickup and drop flows: if the label reads reached-location or
     * reached-drop-location, it opens the confirmation screen with the order and trip id and
     * closes this one; any other label only hides the loader.
     */
    public final void proceedToPickupDropConfirm() {
        hideLoader();
        if (startPickupButton.getText().toString().equalsIgnoreCase(getString(R.string.cv_reached_location))) {

            getResources().getString(R.string.cv_order_started);
            Intent intent = new Intent(DriverOrderPickupActivity.this, DriverPickupDropConfirmActivity.class);
            // The order is passed whole as a Parcelable, the same type this screen read from its
            // own intent.
            intent.putExtra("data_to_upload", orderModel);
            intent.putExtra("data_to_trip_id", tripDetailsId);
            startActivity(intent);
            // finish removes this screen from the back stack, so Back from the confirmation screen
            // does not return here.
            finish();
        } else  if (startPickupButton.getText().toString().equalsIgnoreCase(getString(R.string.cv_reached_drop_loc))) {
            getResources().getString(R.string.cv_order_end);
            Intent intent = new Intent(DriverOrderPickupActivity.this, DriverPickupDropConfirmActivity.class);
            intent.putExtra("data_to_upload", orderModel);
            intent.putExtra("data_to_trip_id", tripDetailsId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_order_pickup);
        LocationManager locationManager1 = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = locationManager1.getProviders(true);
        // getProviders(true) returns only enabled providers; each gets its own listener with
        // updates at most every 1000 ms and no minimum distance.
        for (String provider : providers) {
            // A value of 0 is PERMISSION_GRANTED, so a provider is skipped only when neither fine
            // nor coarse location is granted.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != 0 && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                continue;
            }
            LastLocationListener listener = new LastLocationListener();
            locationListeners.add(listener);
            locationManager1.requestLocationUpdates(provider, 1000L, 0.0F, listener);
            Location location = locationManager1.getLastKnownLocation(provider);
            if (location != null) {
                // A provider's last known fix, when present, is stored in the application; with
                // several providers the one handled last wins.
                MahindraApplication.getInstance().lastLocation = (location);
            }
        }

        titleBarView = findViewById(R.id.cv_order_pick_title);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_cm_trip_management), false);

        // Both view models are scoped to this activity, so they survive configuration changes.
        orderViewModel = new androidx.lifecycle.ViewModelProvider(DriverOrderPickupActivity.this).get(ConsignmentViewModel.class);

        findMyCarViewModel = new androidx.lifecycle.ViewModelProvider(DriverOrderPickupActivity.this).get(FindMyCarViewModel.class);

        vehicleRegNumText = findViewById(R.id.vehicle_regnum);
        vehicleTypeText = findViewById(R.id.vehicle_type);
        driverNameText = findViewById(R.id.driver_name);
        pickupAddressText = findViewById(R.id.pickup_address);
        consignmentTypeText = findViewById(R.id.consignment_type_name);
        pickupDateTimeText = findViewById(R.id.pickup_date_time);
        notesText = findViewById(R.id.notes_name);
        vehicleDocumentIcon = findViewById(R.id.vehicle_document);
        vehicleNavigationIcon = findViewById(R.id.vehicle_navigation);
        driverDialIcon = findViewById(R.id.driver_dial);
        startPickupButton = findViewById(R.id.start_pickup_btn);

        driverLayout = findViewById(R.id.driver_layout);
        consignmentLayout = findViewById(R.id.consignment_layout);
        notesLayout = findViewById(R.id.notes_layout);
        startEndLayout = findViewById(R.id.start_end_layout);
        startEndTitleText = findViewById(R.id.start_end_title);
        startEndAddressText = findViewById(R.id.start_end_address);
        pickupDropTitleText = findViewById(R.id.pickup_drop_title_dt);
        pickupAddressContactText = findViewById(R.id.pickup_address_contact);

        startPickupButton.setOnClickListener(this);
        vehicleNavigationIcon.setOnClickListener(this);
        driverDialIcon.setOnClickListener(this);
        vehicleDocumentIcon.setOnClickListener(this);
        if (UserRoleHelpers.isOwner()) {
            // INVISIBLE hides the document icon for owners while keeping its space, so the layout
            // does not shift.
            vehicleDocumentIcon.setVisibility(View.INVISIBLE);
        }
        // Runs only if onAttachFragment has already stored the map fragment; the loader is shown
        // only when location permission exists, since onReady hides it again.
        MMIMapFragment mmiMapFragment = mapFragment;
        if (mmiMapFragment != null) {
            if (mmiMapFragment.hasLocationPermission()) {
                showLoader();
            }
            mmiMapFragment.setLogoBottomMargin(50);
            mmiMapFragment.pauseLocationUpdates();
            // Plugin and navigation callbacks also point here, alongside the route callback set in
            // onAttachFragment.
            mmiMapFragment.pluginCallback = this;
            mmiMapFragment.navigationCallback = this;
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Reads the stop passed by the caller; the extra must be present whenever the intent
            // has extras, because the lines below use it directly.
            orderModel = getIntent().getParcelableExtra("order_pick_drop");
            getIntent().getIntExtra("trip_details_position", 0);
            titleBarView.setHeader(R.drawable.ic_arrow_18, orderModel.getOrderNum(), false);
            // The stop kind sets the subtitle, the button's first-step label and the contact
            // captions; pickup and drop show the driver, consignment and notes sections.
            if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_pickup))) {
                TextView subtitleView = titleBarView.subtitleText;
                subtitleView.setText(getString(R.string.cv_pickup));
                subtitleView.setVisibility(View.VISIBLE);
                startPickupButton.setText(getString(R.string.cv_start_pickup));
                pickupDropTitleText.setText(getString(R.string.cv_pick_by));
                pickupAddressContactText.setText(getString(R.string.cv_pick_address_contact));
                setBottomLayoutsVisible(true);
            }
            else if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_drop))) {
                TextView subtitleView = titleBarView.subtitleText;
                subtitleView.setText(getString(R.string.cv_drop));
                subtitleView.setVisibility(View.VISIBLE);
                startPickupButton.setText(getString(R.string.cv_start_drop_loc));
                pickupDropTitleText.setText(getString(R.string.cv_delivery_by));
                pickupAddressContactText.setText(getString(R.string.cv_delivery_address));
                setBottomLayoutsVisible(true);
            }
            else if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_trip_start_loc))) {
                Guideline guidelineMid1 = findViewById(R.id.driver_guide_mid);
                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) guidelineMid1.getLayoutParams();
                params1.guidePercent = 0.65f;
                guidelineMid1.setLayoutParams(params1);
                startPickupButton.setText(getString(R.string.cv_navigate_start_loc));
                setBottomLayoutsVisible(false);
                startEndTitleText.setText(orderModel.getIsPickup());
                startEndAddressText.setText(orderModel.getAddress());
            }else if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_trip_end_loc))) {
                Guideline guidelineMid = findViewById(R.id.driver_guide_mid);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelineMid.getLayoutParams();
                params.guidePercent = 0.65f;
                guidelineMid.setLayoutParams(params);
                startPickupButton.setText(getString(R.string.cv_navigate_end_loc));
                setBottomLayoutsVisible(false);
                startEndTitleText.setText(orderModel.getIsPickup());
                startEndAddressText.setText(orderModel.getAddress());
            }
            vehicleRegNumText.setText(orderModel.getVehicleNo());
            vehicleNumber = orderModel.getVehicleNo();
            vehicleTypeText.setText(orderModel.getVehicleType());
            driverNameText.setText(orderModel.getCustomerName());
            customerPhone = orderModel.getCustomerNo();
            pickupAddressText.setText(orderModel.getAddress());
            // The consignment type must be a decimal integer string, or parseInt throws
            // NumberFormatException; the number is turned into display text by CvUtils.
            int consignmentId = Integer.parseInt(orderModel.getConsignmentType());
            consignmentTypeText.setText(CvUtils.getConsignmentType(consignmentId));
            notesText.setText(orderModel.getNotes());
            pickupDateTimeText.setText(CvUtils.formatDateTimeWithTime(orderModel.getTime()));
            tripDetailsId = getIntent().getStringExtra("trip_details");
            // The stop's coordinates become the route destination used in onDataLoaded, onStatus
            // and the navigation intents.
            currentLat = orderModel.getLat();
            currentLng = orderModel.getLon();
            encryptedVehicleId = orderModel.getEncriptedVehicleId();
        }

    }

    @Override
    public void onDestroy() {
        LocationManager locationManager1 = (LocationManager) getSystemService(LOCATION_SERVICE);
        for (LocationListener listener : locationListeners) {
            locationManager1.removeUpdates(listener);
        }
        locationListeners.clear();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (mapFragment != null) {
            mapFragment.followLocation = false;
        }
    }


    @Override
    public final void onLocationChanged(Location location) {
    }

    /**
     * true shows the driver, consignment and notes sections and removes the start/end section;
     * false does the reverse. GONE frees the space, unlike INVISIBLE.
     */
    public final void setBottomLayoutsVisible(boolean visible) {
        if (visible) {
            driverLayout.setVisibility(View.VISIBLE);
            consignmentLayout.setVisibility(View.VISIBLE);
            notesLayout.setVisibility(View.VISIBLE);
            startEndLayout.setVisibility(View.GONE);
        } else {
            driverLayout.setVisibility(View.GONE);
            consignmentLayout.setVisibility(View.GONE);
            notesLayout.setVisibility(View.GONE);
            startEndLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRouteFailed() {
        hideLoader();
        ScreenHelpers.showMessage(this, "Unable to find any route", true, 6);
    }

    /**
     * The route has arrived; onRouteSelected draws it.
     */
    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        hideLoader();
    }
}
