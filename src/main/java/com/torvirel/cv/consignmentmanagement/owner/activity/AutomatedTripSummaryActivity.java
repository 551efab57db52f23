/*
 * Shows one trip's summary: its route on a map, trip metrics, driver or vehicle details, and
 * share, replay and alert actions. onCreate binds the views and the map fragment, then reads the
 * trip id and status from the intent. onResume takes the pending trip edit from the application
 * singleton, and populateTripDetails fills in the people, the vehicle, the start and end
 * coordinates and the waypoints. When the map is ready, onReady requests the trip summary, and
 * onSummaryLoaded fills in the metrics and draws markers and the route. It relies on the
 * coordinates and waypoints stored earlier; if populateTripDetails has not run, all four
 * coordinates are still 0 and the route segments are skipped.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.alerts.activity.AlertFilterPredicate;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.MapInfoCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.CommonViewCallback;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.tripsummary.activity.TripSummaryAlertOccurActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripSummaryListener;
import com.torvirel.cv.consignmentmanagement.owner.models.TripSummaryDataModel;
import com.torvirel.cv.consignmentmanagement.owner.responses.OrderResponse;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.torvirel.cv.socialconnect.activity.CVSocialConnectActivity;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The activity is its own map, route, summary, click and view callback. The route-result,
 * route-failure, route-selection and marker-click callbacks are empty here.
 */
public class AutomatedTripSummaryActivity extends BaseActivity2 implements ProgressHost, ActionListener, MapReadyCallback, RouteCallback, TripSummaryListener, View.OnClickListener, MapInfoCallback, CommonViewCallback {
    /**
     * Zero, used as the default score, as list index 0 and as the "nothing there" threshold for
     * alerts and coordinates.
     */
    public static final int initialValue = 0;
    public TitleBarView titleBar;
    public ConsignmentViewModel viewModel;
    public MMIMapFragment mapFragment;
    public RecyclerView recyclerView;
    public TextView distanceView, avgSpeedView, travelTimeView, driverNameView, contactView, regNumView, vehicleTypeView, regNoView, vehicleNameView, idleTimeView, fuelEconomyView, alertCountView, noRouteView, ecoScoreView, expandView, acTravelTimeView, acDistanceView;
    public ImageView lowSpeedIcon, mediumSpeedIcon, highSpeedIcon, alertIcon, closeIcon;
    public TripEditResponse tripEdit;
    /**
     * Trip endpoints, copied from the trip edit in populateTripDetails. They stay 0 until then,
     * and onSummaryLoaded reads them for the markers and for deciding whether to draw the route.
     */
    public double startLat;
    public double startLon;
    public double endLat;
    public double endLon;
    /**
     * Mirrors the summary's alert count. It decides whether the alert icon changes and whether
     * tapping it opens the alert screen.
     */
    public int alertCount;
    public ConstraintLayout liveTripLocationLayout, driverLoginLayout, ownerLoginLayout;
    public AppCompatImageView replayButton;
    public CircularImageView profileImage;
    public String tripDetailsId;
    public TripSummaryDataModel tripSummary;
    public RatingBar ratingBar;
    /**
     * Route points for drawing: the decoded route string with the start point inserted first and
     * the end point appended last. It is replaced on each summary load.
     */
    public ArrayList<LatLng> routePoints = new ArrayList<>();
    /**
     * Pickup and drop points of every order, rebuilt from scratch by populateTripDetails, so two
     * orders give four entries in the order pickup 1, drop 1, pickup 2, drop 2.
     */
    public final ArrayList<Waypoint> waypoints = new ArrayList<>();
    /**
     * Keeps at most one decimal with default half-even rounding, so 12.345 shows as "12.3" and 5.0
     * shows as "5". It is used for every numeric metric on screen.
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("#.#");
    public SharedListAdapter adapter;
    /**
     * Two-decimal variant of the same pattern, e.g. 3.14159 becomes "3.14".
     */
    private final NumberFormat distanceFormatter = new DecimalFormat("#.##");

    // Renders a view into a bitmap so it can be used as a map marker icon.
    public static Bitmap captureView(Context context, View view) {
        // The context must be an Activity, because the cast below reads the display size from its
        // window manager.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // WRAP_CONTENT parameters let the view size itself to its content. The bitmap then takes
        // the measured width and height, not the full display size used as the measuring bound.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);
        view.layout(0, 0, displaymetrics.widthPixels, displaymetrics.heightPixels);
        view.buildDrawingCache();
        // ARGB_8888 keeps transparency, so the marker's empty areas stay see-through on the map.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Both start at 0 and are overwritten only when the summary supplies values. shareTripSummary
     * forwards them as they are.
     */
    public int ecoScore = initialValue, leafRating = initialValue;
    public ConstraintLayout tripLayout;

    @Override
    public void onReady() {
        // Location permission is requested only when the fragment exists and reports it lacks
        // permission. The summary request below goes out either way.
        if (mapFragment != null && !mapFragment.hasLocationPermission()) {
            String appPerms[] = {Manifest.permission.ACCESS_FINE_LOCATION};
            requestPermissionsWithRationale(appPerms, R.string.main_permission_request, 1234);
        }
        showLoader();
        // Requests the summary for the current trip id with the app's auth token. The callback
        // dispatcher receives this activity and code 0.
        ServiceFactory.getInstance().apiService
                .getTripSummary(MahindraApplication.getInstance().getAuthToken(), tripDetailsId)
                .enqueue(new ResponseCallbackDispatcher(this, 0));
        // Location updates are paused and stopped once the map is ready, because this screen shows
        // a stored trip rather than tracking the device.
        if (mapFragment != null) {
            mapFragment.pauseLocationUpdates();
            mapFragment.stopLocationUpdates();
        }
    }

    @Override
    public void onSummaryLoaded(TripSummaryDataModel summaryDataModel) {
        // Hides the loader first, so it is cleared even when the model is null and nothing else
        // happens.
        hideLoader();
        if (summaryDataModel != null) {
            // Publishes the summary on the application singleton before any view is touched, so
            // other code can read it even if the display step below fails.
            MahindraApplication.getInstance().tripSummaryData = summaryDataModel;
            // One try covers every metric. An exception partway through leaves the later fields
            // unset, but route drawing and scoring below still run.
            try {
                tripSummary = summaryDataModel;
                if (summaryDataModel.getTripDuration() != null) {
                    travelTimeView.setText(summaryDataModel.getTripDuration());
                } else {
                    travelTimeView.setText("00:00");
                }
                if (summaryDataModel.getDistance() != null) {
                    // Math.abs shows negative values as positive, e.g. -4.26 becomes "4.3".
                    distanceView.setText(distanceFormat
                            .format(Math.abs(summaryDataModel.getDistance())));
                }
                if (summaryDataModel.getFuelEconomy() != null) {
                    fuelEconomyView.setText(distanceFormat
                            .format(Math.abs(summaryDataModel.getFuelEconomy())));
                }
                if (summaryDataModel.getAvgSpeed() != null) {
                    avgSpeedView.setText(distanceFormat
                            .format(Math.abs(summaryDataModel.getAvgSpeed())));
                }
                alertCountView.setText(String.valueOf(summaryDataModel.getNoOfAlert()));
                this.alertCount = summaryDataModel.getNoOfAlert();
                // Only a positive count switches the alert icon to the "occurred" drawable. Zero
                // or negative counts leave the layout's default icon.
                if (alertCount > initialValue)
                    alertIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_alert_occur));
                if (summaryDataModel.getIdleTime() != null) {
                    idleTimeView.setText(distanceFormat
                            .format(Math.abs(summaryDataModel.getIdleTime())));
                }
                // The AC section appears only for AC models and is hidden otherwise. A missing AC
                // duration shows as "00:00", and a missing AC distance leaves the text unchanged.
                if (summaryDataModel.getAcModel()) {
                    tripLayout.setVisibility(View.VISIBLE);
                    if (summaryDataModel.getAcOnDuration() != null) {
                        acTravelTimeView.setText(summaryDataModel.getAcOnDuration());
                    } else {
                        acTravelTimeView.setText("00:00");
                    }
                    if (summaryDataModel.getAcOnDistance() != null) {
                        acDistanceView.setText(distanceFormat
                                .format(Math.abs(summaryDataModel.getAcOnDistance())));
                    }
                } else {
                    tripLayout.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {

            }
            String tripRouteWithColorCode = summaryDataModel.getTripRouteWithColorCode();
            // A null route string shows the no-route state instead of the map. A non-null string
            // shows the map and its speed legend before markers are added.
            if (tripRouteWithColorCode != null) {
                updateRouteVisibility(false);
                routePoints = com.bumptech.glide.AppHelpers.decodePolyline(tripRouteWithColorCode);
                // The trip's own start and end are added around the decoded points, so a decoded
                // route of three points becomes five. The segment drawing then starts and ends
                // exactly at the trip's endpoints.
                routePoints.add(initialValue, new LatLng(startLat, startLon));
                routePoints.add(routePoints.size(), new LatLng(endLat, endLon));
                // Markers and drawing are skipped if the activity is already finishing, because
                // the map may be torn down by then.
                if (!isFinishing()) {
                    hideLoader();
                    int pickupId = R.drawable.route_start_new;
                    com.evtetro.sdk.maps.annotations.d markerIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(pickupId);
                    mapFragment.addMarkerAt(new com.evtetro.sdk.maps.geometry.LatLng(startLat, startLon), markerIcon);
                    ArrayList<Waypoint> endMarker = this.waypoints;
                    if (endMarker != null && endMarker.size() > 0) {
                        // The index is incremented right after reading the coordinates, so the
                        // label text below is 1-based: the first waypoint gets "1". The label
                        // itself is hidden.
                        for (int i = initialValue; i < endMarker.size(); ) {
                            double latitude = endMarker.get(i).getLatitude();
                            double longitude = endMarker.get(i).getLongitude();
                            ++i;
                            // Each waypoint marker has its own try, so a failure to inflate or
                            // render one marker drops only that marker.
                            try {
                                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                final View customMarkerView = inflater.inflate(R.layout.custom_waypoints_marker_number, null);
                                ImageView markerImage = customMarkerView.findViewById(R.id.img_marker_order);
                                Drawable drawable2 = android.support.v4.media.session.ScreenHelpers.getDrawable(this.getApplicationContext(), R.drawable.route_waypoints);
                                markerImage.setImageDrawable(drawable2);
                                TextView number = customMarkerView.findViewById(R.id.txt_waypoint_number);
                                number.setVisibility(View.GONE);
                                number.setText("" + i);
                                // The inflated layout is rendered to a bitmap through captureView,
                                // and that bitmap becomes the marker icon.
                                com.evtetro.sdk.maps.annotations.d start = com.evtetro.sdk.maps.annotations.e.c(this).a(captureView(this, customMarkerView));
                                if (mapFragment != null) {
                                    MarkerOptions markerOptions = new MarkerOptions();
                                    LatLng latLng = new LatLng(latitude, longitude, 1.0);
                                    markerOptions.m = null;
                                    markerOptions.c = latLng;
                                    markerOptions.l = start;
                                    mapFragment.addMarker(markerOptions);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    com.evtetro.sdk.maps.annotations.d destinationIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.route_end_new);
                    mapFragment.addMarkerAt(new com.evtetro.sdk.maps.geometry.LatLng(endLat, endLon), destinationIcon);
                    mapFragment.pauseLocationUpdates();
                    // The route is drawn only when all four endpoint coordinates are non-zero. If
                    // populateTripDetails has not yet filled them, or any coordinate is exactly 0,
                    // only the markers appear.
                    if (startLat != initialValue && startLon != initialValue && endLat != initialValue && endLon != initialValue) {
                        mapFragment.drawRouteSegments(routePoints);
                    }
                }

            } else {
                updateRouteVisibility(true);
            }
            // Scores have their own try, so a scoring failure does not undo the metrics or route
            // already shown.
            try {
                if (summaryDataModel.getEcoScore() != null) {
                    ecoScoreView.setText(String.valueOf(summaryDataModel.getEcoScore()));
                    ecoScore = summaryDataModel.getEcoScore();
                } else {
                    // A null eco score shows a hyphen and leaves ecoScore at its previous value.
                    ecoScoreView.setText(getResources().getString(R.string.hyphen_text));
                }
                // The leaf rating goes through its string form so the float parse accepts whatever
                // numeric type the model returns. A parse failure leaves the stars and leafRating
                // unchanged.
                ratingBar.setRating(Float.parseFloat(String.valueOf(summaryDataModel.getLeafRating())));
                // Reads the same object stored in tripSummary at the start of this method.
                leafRating = tripSummary.getLeafRating();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void hideProgress() {
        // Closes the screen through the base class's back handling.
        super.onBackPressed();
    }

    @Override
    public void onRouteResponse(DirectionsResponse directionsResponse) {
    }

    @Override
    public void onRouteFailed() {
    }

    @Override
    public void onRouteSelected(DirectionsRoute directionsRoute, ArrayList arrayList) {
    }

    @Override
    public void onAction2() {
        // Closes the screen the same way as the back button.
        super.onBackPressed();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof MMIMapFragment) {
            mapFragment = (MMIMapFragment) fragment;
        }
        if (mapFragment != null) {
            mapFragment.routeCallback = this;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.auto_ic_img_alert_occur) {
            // Tapping the alert icon does nothing when there are no alerts. Otherwise it passes
            // the trip's start and end addresses from the trip edit set in onResume.
            if (alertCount > initialValue) {
                Intent intent = new Intent(this, TripSummaryAlertOccurActivity.class);
                intent.putExtra("start_ts", tripEdit.getStartLocationAddress());
                intent.putExtra("end_ts", tripEdit.getEndLocationAddress());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.auto_ic_trip_replay) {
            // Replay opens the replay screen with the fixed extra "tripid".
            Intent intent = new Intent(this, CVTripReplayActivity.class);
            intent.putExtra("tripid", "tripid");
            startActivity(intent);
        }
    }

    public void onClickImage(View view) {
        // Shows the score info dialog. Both its close button and its close icon dismiss it, each
        // through a listener built with a different code.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_maxx_score);
        Button button = dialog.findViewById(R.id.btn_close);
        ImageView closeIcon = dialog.findViewById(R.id.iv_close_icon);
        dialog.show();
        button.setOnClickListener(new DismissDialogClickListener(dialog, initialValue));
        closeIcon.setOnClickListener(new DismissDialogClickListener(dialog, 1));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automated_trip_summary);
        titleBar = findViewById(R.id.auto_ts_title_bar);
        titleBar.setShareTitle(getString(R.string.tripsummary_text));
        // The view model is scoped to this activity, so it survives configuration changes as long
        // as the activity does.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        mapFragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.auto_cv_trip_summary_fragment_map);
        travelTimeView = findViewById(R.id.auto_tv_time_travel);
        distanceView = findViewById(R.id.auto_tv_distance_covered);
        idleTimeView = findViewById(R.id.auto_tv_idle_time);
        fuelEconomyView = findViewById(R.id.auto_tv_average_fuel_econ);
        avgSpeedView = findViewById(R.id.auto_tv_avg_speed);
        alertCountView = findViewById(R.id.auto_tv_alert_occur);
        driverNameView = findViewById(R.id.auto_ts_driver_name);
        contactView = findViewById(R.id.auto_ts_contact);
        regNumView = findViewById(R.id.auto_ts_reg_num);
        vehicleTypeView = findViewById(R.id.auto_ts_vehicle_type);
        regNoView = findViewById(R.id.auto_tvRegNo);
        vehicleNameView = findViewById(R.id.auto_tvVehicleName);
        profileImage = findViewById(R.id.auto_ts_profile_image);
        recyclerView = findViewById(R.id.auto_ts_recyclerView);
        alertIcon = findViewById(R.id.auto_ic_img_alert_occur);
        liveTripLocationLayout = findViewById(R.id.auto_cv_live_trip_location);
        noRouteView = findViewById(R.id.auto_cv_no_route);
        lowSpeedIcon = findViewById(R.id.auto_ts_LowSpeed);
        mediumSpeedIcon = findViewById(R.id.auto_ts_MediumSpeed);
        highSpeedIcon = findViewById(R.id.auto_ivHighSpeed);
        driverLoginLayout = findViewById(R.id.auto_clDriverLogin);
        ownerLoginLayout = findViewById(R.id.auto_clOwnerLogin);
        replayButton = findViewById(R.id.auto_ic_trip_replay);
        // This activity's onClick handles only the alert and replay views.
        alertIcon.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        ecoScoreView = findViewById(R.id.tv_maxx_score);
        ratingBar = findViewById(R.id.star_rating);
        expandView = findViewById(R.id.tv_automated_expand);
        closeIcon = findViewById(R.id.iv_automated_close);
        acTravelTimeView = findViewById(R.id.auto_ac_travel_td);
        acDistanceView = findViewById(R.id.auto_ac_running_distance);
        tripLayout = findViewById(R.id.auto_consignment_layout_trip);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);

        // The adapter gets this activity as its source, and onResume later gives it the trip data.
        adapter = new SharedListAdapter(6);
        adapter.setSource(this);
        recyclerView.setAdapter(adapter);
        if (mapFragment != null) {
            // The loader shows only when permission is already granted. Otherwise onReady shows it
            // after requesting permission.
            if (mapFragment.hasLocationPermission()) {
                showLoader();
            }
            mapFragment.setLogoBottomMargin(50);
            mapFragment.pauseLocationUpdates();
            // Registers this activity for the fragment's route, plugin and location callbacks,
            // which map to the route, readiness and info methods here.
            mapFragment.routeCallback = this;
            mapFragment.pluginCallback = this;
            mapFragment.locationCallback = this;

        }
        ConstraintLayout automatedLayout = findViewById(R.id.cl_automated);
        // Close and expand share one listener type on the same layout and differ only by the code
        // passed, 0 or 1.
        closeIcon.setOnClickListener(new AutomatedTripSummaryClickListener(this, automatedLayout, initialValue));
        expandView.setOnClickListener(new AutomatedTripSummaryClickListener(this, automatedLayout, 1));
        if (getIntent() != null && getIntent().getExtras() != null) {
            // This id can be replaced in onResume by the id from the pending trip edit.
            tripDetailsId = getIntent().getStringExtra("trip_edit_data");
            // Only a "live" status, in any letter case, shows the live trip location layout. Every
            // other status hides it.
            if (getIntent().getStringExtra("status").equalsIgnoreCase("live")) {
                liveTripLocationLayout.setVisibility(View.VISIBLE);
            } else {
                liveTripLocationLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMarkerClick(Marker marker) {
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloads on every resume. The pending trip edit from the application singleton drives
            // the adapter, the trip id and the details below, and any exception leaves the screen
            // as it was.
            tripEdit = MahindraApplication.getInstance().pendingTripEditResponse;
            if (tripEdit != null) {
                adapter.setTripData(tripEdit);
                tripDetailsId = tripEdit.getTripDetailsId();
                populateTripDetails(tripEdit);
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, not only on creation, so coming back to the screen applies the
        // same setting.
        if (mapFragment != null) mapFragment.followLocation = false;
    }

    @Override
    public void shareTripSummary() {
        try {
            // The vehicle model comes from the first fleet vehicle that passes the filter. If none
            // passes, get(0) below throws, the catch swallows it, and the share screen does not
            // open.
            List<MyFleetVehicle> vehicleDetail = MahindraApplication.getInstance().fleetData.getVehicleList().stream().filter(new AlertFilterPredicate(this, 3)).collect(Collectors.toList());
            Intent intent = new Intent(this, CVSocialConnectActivity.class);
            // The metrics are taken from the views as text, so the share screen receives the same
            // formatted values shown here.
            intent.putExtra("distance_travelled", distanceView.getText());
            intent.putExtra("travel_time", travelTimeView.getText());
            intent.putExtra("avg_speed", avgSpeedView.getText());
            // Each optional trip field is added only when it is non-empty. Times are reformatted
            // through CvUtils first.
            if (!TextUtils.isEmpty(tripEdit.getTripScheduledStartTime())) {
                String time = CvUtils.formatDateTimeWithTime(tripEdit.getTripScheduledStartTime());
                intent.putExtra("trip_start_time", time);
            }
            if (!TextUtils.isEmpty(tripEdit.getTripScheduledEndTime())) {
                String endTime = CvUtils.formatDateTimeWithTime(tripEdit.getTripScheduledEndTime());
                intent.putExtra("trip_end_time", endTime);
            }
            if (!TextUtils.isEmpty(tripEdit.getStartLocationAddress())) {
                intent.putExtra("trip_source", tripEdit.getStartLocationAddress());
            }
            if (!TextUtils.isEmpty(tripEdit.getEndLocationAddress())) {
                intent.putExtra("trip_end", tripEdit.getEndLocationAddress());
            }
            if (!TextUtils.isEmpty(tripEdit.getTripNumber())) {
                intent.putExtra("tripName", tripEdit.getTripNumber());
            }
            intent.putExtra("EcoScoreValue", ecoScore);
            intent.putExtra("LeafRating", leafRating);
            intent.putExtra("vehicleModel", vehicleDetail.get(0).getModel());
            startActivity(intent);
        } catch (Exception exception) {

        }
    }


    @Override
    public void onRefresh() {
        // A refresh leaves the map locked and switches to the no-route state.
        hideLoader();
        mapFragment.disableMapGestures();
        updateRouteVisibility(true);
    }

    /**
     * true shows the no-route message and hides the map, the speed legend and replay; false does
     * the reverse. If the fragment has no view, requireView throws on the first line, the catch
     * swallows it, and none of the toggles apply.
     */
    public final void updateRouteVisibility(boolean noDataRefresh) {
        try {
            if (noDataRefresh) {
                mapFragment.requireView().setVisibility(View.GONE);
                noRouteView.setVisibility(View.VISIBLE);
                lowSpeedIcon.setVisibility(View.GONE);
                mediumSpeedIcon.setVisibility(View.GONE);
                highSpeedIcon.setVisibility(View.GONE);
                replayButton.setVisibility(View.GONE);
            } else {
                mapFragment.requireView().setVisibility(View.VISIBLE);
                noRouteView.setVisibility(View.GONE);
                lowSpeedIcon.setVisibility(View.VISIBLE);
                mediumSpeedIcon.setVisibility(View.VISIBLE);
                highSpeedIcon.setVisibility(View.VISIBLE);
                replayButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    public final void populateTripDetails(TripEditResponse tripEdit) {
        hideLoader();
        // The title bar header shows the trip number next to a back arrow.
        titleBar.setHeader(R.drawable.ic_arrow_18, tripEdit.getTripNumber(), false);
        // The role decides which block is visible. "driver", in any case, sees only vehicle
        // details; any other role sees driver and vehicle details.
        if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("driver")) {
            driverLoginLayout.setVisibility(View.VISIBLE);
            ownerLoginLayout.setVisibility(View.GONE);
            if (tripEdit.getVehicle() != null) {
                regNoView.setText(tripEdit.getVehicle().getRegistrationNumber());
                vehicleNameView.setText(tripEdit.getVehicle().getVehicleName());
            }
        } else {
            driverLoginLayout.setVisibility(View.GONE);
            ownerLoginLayout.setVisibility(View.VISIBLE);
            if (tripEdit.getDriver() != null) {
                driverNameView.setText(tripEdit.getDriver().getFirstName());
                contactView.setText(tripEdit.getDriver().getContact());
                // Reads the image from the tripEdit field, which onResume sets to the same object
                // before calling this method.
                String image = this.tripEdit.getDriver().getImage();
                if (!TextUtils.isEmpty(image)) {
                    // The image arrives as Base64 text and is decoded to bytes before Glide loads
                    // it. The memory cache is skipped, and the placeholder shows until loading
                    // finishes.
                    com.bumptech.glide.Glide.with(this).load(Base64.decode(image, Base64.DEFAULT))
                            .placeholder(R.drawable.ic_non_profile_pic).skipMemoryCache(true)
                            .fitCenter().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(profileImage);
                }
            }
            if (tripEdit.getVehicle() != null) {
                regNumView.setText(tripEdit.getVehicle().getRegistrationNumber());
                vehicleTypeView.setText(tripEdit.getVehicle().getVehicleName());
            }
        }
        // These coordinates must be set before a summary arrives, because onSummaryLoaded uses
        // them for the end markers and the zero check on the route.
        startLat = tripEdit.getStartLocationlat();
        startLon = tripEdit.getStartLocationlon();
        endLat = tripEdit.getEndLocationlat();
        endLon = tripEdit.getEndLocationlon();
        // Cleared first so that repeated resumes rebuild the list instead of appending duplicates.
        waypoints.clear();
        if (tripEdit.getOrders() != null && tripEdit.getOrders().size() > 0) {
            List<OrderResponse> orderList = tripEdit.getOrders();
            for (int i = initialValue; i < orderList.size(); ++i) {
                // Every order adds exactly two waypoints, pickup then drop. Each gets an empty
                // label.
                waypoints.add(new Waypoint(orderList.get(i).getPickup().getLat(), orderList.get(i).getPickup().getLon(), ""));
                waypoints.add(new Waypoint(orderList.get(i).getDrop().getLat(), orderList.get(i).getDrop().getLon(), ""));
            }
        }

    }

}
