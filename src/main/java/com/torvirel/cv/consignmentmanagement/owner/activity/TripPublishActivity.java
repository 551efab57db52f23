/*
 * Shows an already-planned trip for publishing: onCreate reads the trip held on the application
 * instance, fills the detail views and builds two parallel lists, readable addresses for the list
 * adapter and map waypoints ordered start, each order's pickup then drop, then end. Once the map
 * reports ready, onReady asks it for a route through those waypoints, draws markers and fits the
 * camera, so the waypoints must already be filled by onCreate. When the map reports a selected
 * route, its geometry is re-encoded and sent for a tolls-along-route lookup. Bank-config and
 * balance replies then update the balance text and can raise a low-balance dialog.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.createenquiry.adapter.EnquiryAdapter;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.adapters.ClickActionListener;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.owner.listener.EmptyCallback;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.torvirel.cv.tolldiary.interfaces.ConfirmationListener;
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener;
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener;
import com.torvirel.cv.tolldiary.model.SaveConfigResponse;
import com.torvirel.cv.tolldiary.model.TollPlazaResponse;
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.utils.PolylineUtils;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.List;

public class TripPublishActivity extends BaseActivity implements ProgressHost, ActionListener, EmptyCallback, PlaceCallback, MapReadyCallback, RouteCallback, ConfirmationListener, SaveConfigListener, SaveConfigResponseListener {
    /**
     * Bound to layout views in onCreate and written by the trip data and the toll replies.
     */
    public TextView orderId, driverName, contact, regNumText, vehicleType, orderType, dateTime, tollNumber, tollPrice;
    public ImageView profileImage;
    public RecyclerView orderList;
    public EnquiryAdapter adapter;
    public Button publishButton, saveButton;
    public Switch deviationAlertSwitch;
    /**
     * The four trip coordinates start at 0 and are overwritten from the trip; fetchTollForRoute
     * only sends a toll request when both start values are above 0.
     */
    public double startLat = 0;
    public double startLon = 0;
    public double endLat = 0;
    public double endLon = 0;
    /**
     * For n route coordinates this holds 2n values joined by 2n−1 commas; three coordinates give
     * six values and five commas.
     */
    public String encodedPolyline;
    public ProgressDialogCallback progressDialog;
    public MMIMapFragment mapFragment;
    public ConstraintLayout tollDiaryLayout;
    /**
     * Parsed with Integer.parseInt from the trip's id string, so a non-numeric id throws during
     * onCreate.
     */
    public int tripDetailsId;
    /**
     * Taken from the trip only when the trip supplies a value, and mirrored onto the switch.
     */
    public boolean deviationAlertActive;
    // sent as the route request's re-publish flag; this screen publishes a trip's route afresh
    public boolean tripAlertActive;
    /**
     * Bank state is set by onSaveConfigResponse; hasBank is also cleared by onResponseFailure.
     */
    public boolean hasBank;
    public String bankName;
    public String bankId;
    public String balance;
    /**
     * Gates both the balance request in onSaveConfigResponse and the low-balance check in
     * onSaveConfigResult.
     */
    public boolean balanceSupported;
    /**
     * Stays null when the trip has no vehicle, and is passed as is to fetchTollDetail in onResume.
     */
    public String vehicleId;
    public static final int DEFAULT_CODE4 = 0;
    public TextView balanceText;
    public TollDiaryViewModel tollDiaryViewModel;
    public ConsignmentViewModel consignmentViewModel;
    /**
     * Holds the start address, pickup/drop address pairs and end address; onPlaceFound appends
     * further entries after the end address.
     */
    public final ArrayList<String> addresses = new ArrayList<>();
    /**
     * After onCreate with extras this holds at least the start and end points; onReady reads index
     * 0, so it relies on this having been filled.
     */
    public final ArrayList<Waypoint> waypoints = new ArrayList<>();
    /**
     * Being final and true, the guard in fetchTollForRoute in effect only checks for a null route.
     */
    public final boolean routeEnabled = true;
    /** The tolls along the route, filled from the tolls-along-route reply and sent to the toll list. */
    public final ArrayList<com.torvirel.cv.tolldiary.model.TollListCustomResponse> routePoints = new ArrayList<>();
    /**
     * Reset to 0 before each toll request; at 0 the dialog in onSaveConfigResult appears only for
     * a negative balance, e.g. "-12.5".
     */
    public int fastagMinBalance = 0;

    /** Renders a view off-screen into a bitmap, sized to the display. */
    public static Bitmap bitmapFromView(Context context, View view) {
        // The context is cast to Activity, so any other Context throws ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Raw display pixel counts are passed as the measure arguments and layout bounds, so the
        // view is laid out in a box the size of the display.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // The bitmap takes the view's measured size at 4 bytes per pixel with ARGB_8888; a 100×50
        // view gives 20,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_publish);
        TitleBarView mPageNameTv = findViewById(R.id.cv_cm_publish_title);
        mPageNameTv.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_trip_details), false);
        // Both view models are scoped to this activity and survive configuration changes.
        consignmentViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        tollDiaryViewModel = new androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel.class);

        progressDialog = ProgressDialogCallback.getInstance();
        orderId = findViewById(R.id.publish_order_id);
        driverName = findViewById(R.id.publish_driver_name);
        contact = findViewById(R.id.publish_contact);
        regNumText = findViewById(R.id.publish_reg_num);
        vehicleType = findViewById(R.id.publish_vehicle_type);
        orderType = findViewById(R.id.publish_order_type);
        dateTime = findViewById(R.id.publish_date_time);
        profileImage = findViewById(R.id.cv_profile_image);
        publishButton = findViewById(R.id.cm_publish_btn);
        saveButton = findViewById(R.id.cm_save_btn);
        deviationAlertSwitch = findViewById(R.id.route_deviation_alert_switch);
        tollNumber = findViewById(R.id.cv_toll_number_text);
        tollPrice = findViewById(R.id.cv_toll_price_text);
        balanceText = findViewById(R.id.cv_available_balance_txt_val);
        TextView disclaimerText = findViewById(R.id.cv_toll_disclaimer_txt);
        tollDiaryLayout = findViewById(R.id.toll_diary_layout);
        mapFragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.publish_fragment_map);
        // Keeps the camera from tracking the device so it stays on the planned route.
        mapFragment.followLocation = false;
        orderList = findViewById(R.id.cm_recyclerView_order);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        orderList.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(orderList);
        orderList.setHasFixedSize(true);
        adapter = new EnquiryAdapter(this);
        orderList.setAdapter(adapter);

        if (mapFragment != null) {
            if (mapFragment.hasLocationPermission()) {
                // The loader is shown only when location permission is held; onReady hides it.
                showLoader();
            }
            mapFragment.setLogoBottomMargin(50);
            mapFragment.pauseLocationUpdates();
            mapFragment.routeCallback = this;
            mapFragment.pluginCallback = this;
        }
        publishButton.setOnClickListener(new TripPublishClickListener(this, 0));
        saveButton.setOnClickListener(new TripPublishClickListener(this, 1));
        deviationAlertSwitch.setOnCheckedChangeListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeDispatcher(this, 9));
        tollDiaryLayout.setOnClickListener(new TripPublishClickListener(this, 2));
        // Extras only gate this block; the trip itself is read from the application instance and
        // must be non-null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            TripEditResponse tripEditResponse = MahindraApplication.getInstance().tripEditResponse;
            if (tripEditResponse.getTripNumber() != null) {
                orderId.setText(tripEditResponse.getTripNumber());
            }
            dateTime.setText(CvUtils.formatDateTimeWithTime(tripEditResponse.getTripScheduledStartTime()));
            tripDetailsId = Integer.parseInt(tripEditResponse.getTripDetailsId());
            // The order type shown comes from the first order, so the trip needs at least one
            // order.
            orderType.setText(CvUtils.getConsignmentType(tripEditResponse.getOrders().get(0).getConsignmentType().intValue()));
            if (tripEditResponse.getDriver() != null) {
                contact.setText(tripEditResponse.getDriver().getContact());
                driverName.setText(tripEditResponse.getDriver().getFirstName());
                if (!TextUtils.isEmpty(tripEditResponse.getDriver().getImage())) {
                    // The driver image arrives as Base64 text and is decoded to bytes for Glide,
                    // bypassing the memory cache; a failure shows the placeholder.
                    com.bumptech.glide.Glide.with(this)
                            .load(Base64.decode(tripEditResponse.getDriver().getImage(), Base64.DEFAULT))
                            .skipMemoryCache(true)
                            .centerCrop()
                            .placeholder(R.drawable.ic_non_profile_pic)
                            .error(R.drawable.ic_non_profile_pic)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                            .into(profileImage);
                }
            }
            if (tripEditResponse.getVehicle() != null) {
                vehicleType.setText(tripEditResponse.getVehicle().getVehicleName());
                regNumText.setText(tripEditResponse.getVehicle().getRegistrationNumber());
                vehicleId = tripEditResponse.getVehicle().getId();
            }
            startLat = tripEditResponse.getStartLocationlat();
            startLon = tripEditResponse.getStartLocationlon();
            endLat = tripEditResponse.getEndLocationlat();
            endLon = tripEditResponse.getEndLocationlon();
            if (tripEditResponse.getStartLocationAddress() != null) {
                addresses.add(tripEditResponse.getStartLocationAddress());
            }
            // Waypoints are added whether or not an address exists, so the lists can differ in
            // length: two orders with one drop address missing give six waypoints but at most four
            // addresses.
            waypoints.add(new Waypoint(startLat, startLon, ""));

            if (tripEditResponse.getOrders() != null) {
                for (int i = 0; i < tripEditResponse.getOrders().size(); i++) {
                    if (tripEditResponse.getOrders().get(i).getPickup().getAddress() != null && tripEditResponse.getOrders().get(i).getDrop().getAddress() != null) {
                        addresses.add(tripEditResponse.getOrders().get(i).getPickup().getAddress());
                        addresses.add(tripEditResponse.getOrders().get(i).getDrop().getAddress());
                    }
                    waypoints.add(new Waypoint(tripEditResponse.getOrders().get(i).getPickup().getLat(), tripEditResponse.getOrders().get(i).getPickup().getLon(), ""));
                    waypoints.add(new Waypoint(tripEditResponse.getOrders().get(i).getDrop().getLat(), tripEditResponse.getOrders().get(i).getDrop().getLon(), ""));
                }
            }
            if (tripEditResponse.getEndLocationAddress() != null) {
                addresses.add(tripEditResponse.getEndLocationAddress());
            }
            waypoints.add(new Waypoint(endLat, endLon, ""));
            // The adapter now refers to the same list object as addresses.
            adapter.items = addresses;
            adapter.notifyDataSetChanged();
            // The Boolean is unboxed only after the null check, so a trip without the value leaves
            // the switch as laid out.
            if (tripEditResponse.getDeviationAlertActive() != null) {
                deviationAlertActive = tripEditResponse.getDeviationAlertActive();
                deviationAlertSwitch.setChecked(deviationAlertActive);
            }
            if (tripEditResponse.getVehicleModel() != null) {
                // Stored on the application instance, replacing any earlier model only when the
                // trip has one.
                MahindraApplication.getInstance().vehicleModel = tripEditResponse.getVehicleModel();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (mapFragment != null) {
            // Re-applied on every start, not only on first creation.
            mapFragment.followLocation = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // One-shot flag: the toll detail fetch runs once and the flag is cleared even when the
        // activity is finishing.
        if (AppConstants.demoMode) {
            if (!isFinishing()) {
                showLoader();
                tollDiaryViewModel.fetchTollDetail(this, vehicleId);
            }
            AppConstants.demoMode = false;
        }
    }

    @Override
    public final void onReady() {
        // Hides the loader that onCreate showed while the map loaded.
        hideLoader();
        ArrayList<LatLng> boundsPoints = new ArrayList<>();
        mapFragment.pauseLocationUpdates();
        // Permission is requested with code 1234, but the route and markers below are drawn either
        // way.
        if (!mapFragment.hasLocationPermission()) {
            requestPermissionsWithRationale(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, R.string.main_permission_request, 1234);
        }
        // The route request runs from the first waypoint and carries the whole waypoint list.
        mapFragment.requestRouteWithWaypoints(waypoints.get(0).getLatitude(), waypoints.get(0).getLongitude(),
                ((Waypoint) android.support.v4.media.session.StringConcat.fromEnd(1, waypoints)).getLatitude(),
                ((Waypoint) android.support.v4.media.session.StringConcat.fromEnd(1, waypoints)).getLongitude(), waypoints);
        mapFragment.addIconMarker(waypoints.get(0).getLatitude(), waypoints.get(0).getLongitude(), R.drawable.startmarker);
        // numbered markers for the intermediate pickup/drop points
        for (int i = 1; i < waypoints.size() - 1; i++) {
            double latitude = waypoints.get(i).getLatitude();
            double longitude = waypoints.get(i).getLongitude();
            try {
                View markerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_waypoints_marker_number, null);
                ((TextView) markerView.findViewById(R.id.txt_waypoint_number)).setText("" + i);
                com.evtetro.sdk.maps.annotations.d icon = com.evtetro.sdk.maps.annotations.e.c(this).a(bitmapFromView(this, markerView));
                if (mapFragment != null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    LatLng latLng = new LatLng(latitude, longitude, 1.0);
                    markerOptions.m = null;
                    markerOptions.c = latLng;
                    markerOptions.k = "Title";
                    markerOptions.j = "Description";
                    markerOptions.l = icon;
                    mapFragment.addMarker(markerOptions);
                }
            } catch (Exception ignored) {
                // a marker that cannot be drawn is skipped
            }
        }
        mapFragment.addIconMarker(((Waypoint) android.support.v4.media.session.StringConcat.fromEnd(1, waypoints)).getLatitude(),
                ((Waypoint) android.support.v4.media.session.StringConcat.fromEnd(1, waypoints)).getLongitude(), 2131231421);
        // The bounds cover every waypoint, not the drawn route line.
        for (Waypoint waypoint : waypoints) {
            boundsPoints.add(new LatLng(waypoint.getLatitude(), waypoint.getLongitude(), 1.0));
        }
        // Two or more points fit the camera to their bounds; a single point is centred on; an
        // empty list leaves the camera as is.
        if (boundsPoints.size() > 1) {
            com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
            boundsBuilder.c(boundsPoints);
            LatLngBounds bounds = boundsBuilder.a();
            mapFragment.fitBounds(bounds);
        } else if (boundsPoints.size() == 1) {
            mapFragment.centerOnCoordinates(boundsPoints.get(0).b(), boundsPoints.get(0).c());
        }
    }

    public final void showFailedMessage() {
        // The progress dialog is dismissed only when it is showing, then a generic failure message
        // is shown.
        if (progressDialog != null && progressDialog.showing)
            progressDialog.dismissCircularProgress();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.failed), true, 6);
    }

    @Override
    public final void onFailure(String message) {
        // The loader is hidden only while the activity is alive, but the message is shown in both
        // cases.
        if (!this.isFinishing()) {
            hideLoader();
        }
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }

    @Override
    public final void onResponseFailure(String message) {
        // Marks the bank as absent without showing any message.
        if (this.isFinishing()) {
            return;
        }
        hideLoader();
        hasBank = false;
    }

    @Override
    public final void onSaveConfigResult(TollPlazaResponse response) {
        if (this.isFinishing()) {
            return;
        }
        hideLoader();
        // Every link from response to balance must be non-null; otherwise only the loader is
        // hidden and the balance text is left unchanged.
        if (response != null && response.getData() != null && response.getData().getFastag() != null && response.getData().getFastag().getBalance() != null) {
            balance = response.getData().getFastag().getBalance();
            balanceText.setText(balance);

            if (balanceSupported) {
                // Both sides go through Float.parseFloat, so a non-numeric balance throws
                // NumberFormatException; with threshold 0, "0" shows nothing and "-5" shows the
                // dialog.
                if (Float.parseFloat(balance) < Float.parseFloat(String.valueOf(fastagMinBalance))) {
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.cv_layout_fastag_low_balance);
                    ConstraintLayout cl = dialog.findViewById(R.id.clLayout);
                    cl.setBackgroundResource(R.drawable.alert_dialog_gradient);
                    TextView text1 = dialog.findViewById(R.id.tv_alert_text_first_line);
                    TextView balanceMsg = dialog.findViewById(R.id.tv_alert_content);
                    TextView balanceValTxt = dialog.findViewById(R.id.tv_fasttag_balance);
                    TextView balanceMsgTxt = dialog.findViewById(R.id.tv_balance_txt);
                    balanceMsgTxt.setVisibility(View.VISIBLE);
                    ImageView image = dialog.findViewById(R.id.iv_common_alert_info_icon);
                    Button ok = dialog.findViewById(R.id.btn_reacharge);
                    ok.setVisibility(View.VISIBLE);
                    Button cancel = dialog.findViewById(R.id.btn_later);
                    cancel.setVisibility(View.VISIBLE);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) image.getLayoutParams();
                    // A vertical bias of 0.1 moves the icon toward the top of its constraints.
                    layoutParams.verticalBias = 0.1f;
                    image.setLayoutParams(layoutParams);
                    text1.setVisibility(View.GONE);
                    balanceMsg.setVisibility(View.VISIBLE);
                    balanceValTxt.setText(String.format(getString(R.string.cv_rupees), balance));
                    ok.setOnClickListener(new ClickActionListener(4, TripPublishActivity.this, dialog));

                    cancel.setOnClickListener(new DialogDismissListener(dialog, 15));

                    // A transparent window background lets the layout's gradient drawable show
                    // without the default frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }
            }

        }
    }

    @Override
    public final void onPlaceFound(Place place) {
        // This label is used when the place has no formatted address.
        String address = "Current Location";
        if (place.getFormattedAddress() != null)
            address = place.getFormattedAddress();
        addresses.add(address);
    }

    @Override
    public final void onPlaceNotFound() {
    }

    @Override
    public final void onRouteResponse(DirectionsResponse response) {
    }

    @Override
    public final void onRouteFailed() {
    }

    public final void fetchTollForRoute(DirectionsRoute route) {
        if (!routeEnabled || route == null)
            return;
        try {
            String polyline = route.geometry();

            // The route geometry is decoded at precision 6 and re-encoded at precision 5 for the
            // toll request; 18.520430 is stored as 18520430 at precision 6 and 1852043 at
            // precision 5.
            List<Point> locationGeoJsonList = PolylineUtils.decode(polyline, 6);

            if (locationGeoJsonList != null) {
                List<Point> reducedlocationGeoJsonList = locationGeoJsonList;
                String geometry = PolylineUtils.encode(reducedlocationGeoJsonList, 5);
                // Threshold and route toll list are reset before every new request so values from
                // an earlier route are not reused.
                fastagMinBalance = 0;

                routePoints.clear();
                // With empty geometry or a start coordinate at or below 0, no request is sent and
                // the loader is not shown.
                if (!TextUtils.isEmpty(geometry) && startLat > 0.0D && startLon > 0.0D) {
                    showLoader();
                    tollDiaryViewModel.submitTollLocation(geometry, startLat, startLon, this);
                }
            }
        } catch (Exception e) {
            // Any failure, such as an undecodable polyline, hides the loader if the activity is
            // still alive.
            if (!this.isFinishing()) {
                hideLoader();
            }
        }
    }

    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList<LatLng> coordinatesList) {
        // The start marker is added again each time a route is selected.
        mapFragment.addIconMarker(waypoints.get(0).getLatitude(), waypoints.get(0).getLongitude(), R.drawable.startmarker);
        try {
            StringBuilder geometryString = new StringBuilder();
            for (int i = 0; coordinatesList.size() > i; i++) {
                LatLng latLng1 = coordinatesList.get(i);
                geometryString.append(latLng1.b()).append(",").append(latLng1.c());
                if (i != coordinatesList.size() - 1) {
                    geometryString.append(",");
                }
            }
            encodedPolyline = geometryString.toString();
            // The toll lookup runs only after the coordinate string is built; an exception here
            // skips the lookup silently.
            fetchTollForRoute(route);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onSaveConfigResponse(SaveConfigResponse saveConfigResponse) {
        if (this.isFinishing()) {
            return;
        }
        // A bank counts as configured only with a bank id and a non-empty bank name; anything else
        // takes the else branch below.
        if (saveConfigResponse != null && saveConfigResponse.getDataModel() != null && saveConfigResponse.getDataModel().getBankId() != null && !TextUtils.isEmpty(saveConfigResponse.getDataModel().getBankName())) {
            hasBank = true;
            bankId = saveConfigResponse.getDataModel().getBankId();
            bankName = saveConfigResponse.getDataModel().getBankName();
            balanceSupported = saveConfigResponse.getDataModel().isBalanceSupported();

            if (balanceSupported) {
                // The loader stays on for this balance request and is hidden in
                // onSaveConfigResult; the registration number is read from the view and trimmed.
                tollDiaryViewModel.submitTollEntry(saveConfigResponse.getDataModel().getBankId(), regNumText.getText().toString().trim(), this);
            } else {
                // A hyphen is shown in place of a balance the bank cannot report.
                balanceText.setText(getString(R.string.hyphen_text));

                hideLoader();
            }
        } else {
            hideLoader();
            hasBank = false;
            balanceText.setText(getString(R.string.hyphen_text));
        }
    }

    public final void clearTollDetails() {

        // The loader is hidden only while the activity is alive, but the toll views are cleared
        // either way.
        if (!this.isFinishing()) {
            hideLoader();
        }

        tollNumber.setText("");
        // Hiding the toll diary layout also removes its click target.
        tollDiaryLayout.setVisibility(View.GONE);
    }
}
