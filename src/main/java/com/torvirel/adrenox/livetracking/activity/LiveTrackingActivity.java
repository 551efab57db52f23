/*
 * Shows a car's position live on a map, with a bottom sheet of vehicle data, an online or offline
 * status panel, and buttons to follow the phone, center on the car, share its location or open the
 * dealer screen. The map's readiness in onReady marks the screen as started and makes the first
 * startLiveTracking call, which posts the request asynchronously. onLiveTrackResult then chooses
 * the offline panel, a retry dialog or another start from its success and online flags. onStop
 * cuts the shared server-sent event stream through cancelEventStream and asks the server to stop
 * tracking. When the screen comes back, onStart calls stopSharing, which fetches the car's last
 * location and, through onDataLoaded, starts tracking again. Route replies from the map fragment
 * set the ETA line, and the share count fetched in onResume decides whether the stop-share button
 * is shown.
 */
package com.torvirel.adrenox.livetracking.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.room.MarkerHolder;

import com.bumptech.glide.load.engine.SlotHolder;
import com.google.android.datatransport.cct.internal.LiveTrackingBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.interfaces.ResponseCallback;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.mmimap.plugin.LocationMarkerPlugin;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.serversentevent.callbacks.SseCallback;
import com.torvirel.adrenox.common.serversentevent.callbacks.SseEventCallback;
import com.torvirel.adrenox.common.serversentevent.eventsourcewrapper.SseEventSourceWrapper;
import com.torvirel.adrenox.common.stopsharelocation.model.StopShareRequest;
import com.torvirel.adrenox.common.stopsharelocation.viewmodel.StopShareViewModel;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.LiveTrackingHost;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel;
import com.torvirel.adrenox.livetracking.callbacks.BaseCallback;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;
import com.torvirel.adrenox.livetracking.callbacks.MessageCallback;
import com.torvirel.adrenox.livetracking.data.livetrack.Data;
import com.torvirel.adrenox.livetracking.data.livetrack.LiveVehicleTrackEventData;
import com.torvirel.adrenox.livetracking.request.VehicleVinRequest;
import com.torvirel.adrenox.livetracking.views.LiveTrackEtaDistanceView;
import com.torvirel.adrenox.livetracking.views.LiveTrackHost;
import com.torvirel.adrenox.livetracking.views.LiveTrackOfflineModeView;
import com.torvirel.adrenox.livetracking.views.LiveTrackOnlineModeView;
import com.torvirel.adrenox.livetracking.views.LiveTrackVehicleDataView;
import com.torvirel.adrenox.livetracking.viewmodel.LiveTrackViewModel;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity;
import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.internal.connection.RealCall;

public class LiveTrackingActivity extends BaseActivity2 implements ProgressHost, BaseCallback, SseCallback, SseEventCallback
        , LiveTrackHost, MessageCallback, MapReadyCallback, LiveTrackCallback, ResultCallback, View.OnClickListener
        , IndexListener, ActionListener, LiveTrackingHost, LocationCallback, RouteCallback, DataListener, ResponseCallback {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Built in onCreate from the views looked up there, and every later UI access goes through it,
     * so nothing may touch it before onCreate has run.
     */
    public LiveTrackingBinding binding = null;
    public LiveTrackViewModel viewModel;
    /**
     * Vehicle model from the intent; it is also stored on the application object and passed to the
     * vehicle data view whenever the online or offline panel is drawn.
     */
    public String model;
    /**
     * vin goes with the start, stop and stop-share requests and the share-count query;
     * encryptedVin goes with the car-location fetch and the dealer screen; plainVin is only handed
     * to the vehicle data view.
     */
    public String vin;
    public String encryptedVin;
    public String plainVin;
    /**
     * Car bearing taken from the latest DataModel; centerOnVehicle writes it into the marker
     * feature's bearing property.
     */
    public double heading;
    /**
     * Count of active location shares, kept as text; onMessage sets it, onSuccess resets it to
     * "0", and the share screen receives it.
     */
    public String shareCount = "0";
    public LiveVehicleTrackEventData trackEventData = null;
    /**
     * Null until coordinates arrive; while it is null, the dealer and share taps do nothing,
     * centering only shows a toast, and no route is requested.
     */
    public Location vehicleLocation = null;
    public BottomSheetBehavior bottomSheetBehavior;
    public MMIMapFragment mapFragment;
    /**
     * True after the current-location button switches the map to following the phone, and false
     * again after centerOnVehicle; onResume copies it into the map fragment and onActivityResult
     * uses it to pick the icons.
     */
    public boolean isLocationFollowing = false;
    public StopShareViewModel stopShareViewModel;
    public FindMyCarViewModel findMyCarViewModel;
    /**
     * At most one countdown is pending: refreshTrackingView cancels the old one before starting a
     * new one, and onStop and onDestroy cancel it as well.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set when the map reports ready; from then on a return through onStart refetches the car's
     * location.
     */
    public boolean isStarted = false;
    /**
     * Guards onReady so that it starts tracking only while this flag is still false.
     */
    public boolean isStreaming = false;
    public DataModel dataModel;
    public boolean isFirstLocation = true;
    /**
     * Set by onTrackingFailed and consumed by onAction2, which then refetches the car location.
     */
    public boolean trackingFailed = false;
    /**
     * Set false in onCreate and again in onStart, so the refetch in onStart depends only on
     * isStarted.
     */
    public boolean isFirstResume = true;

    /**
     * Detaches this screen's callback and listener from the shared event-source singleton first,
     * so no late event reaches it. It then cancels the underlying call only if one exists and is
     * not already cancelled. Being static, it acts on the singleton, not on an instance.
     */
    public static void cancelEventStream() {
        SseEventSourceWrapper wrapper = SseEventSourceWrapper.getInstance();
        wrapper.callback = null;
        wrapper.eventListener = null;
        CalendarEventsDao eventSource = SseEventSourceWrapper.getInstance().scheduledLinkDao;
        if (eventSource != null) {
            RealCall call = (RealCall) eventSource.deleteAdapter;
            if (call != null && !call.isCanceled()) {
                ((RealCall) eventSource.deleteAdapter).cancel();
            }
        }
    }

    /**
     * Accepts a pair only when both values are non-null and above zero. For example, (18.5, 73.8)
     * passes, while (0.0, 73.8), (18.5, null) or (-33.9, 18.4) fail. The callers here pass unboxed
     * doubles, so the null checks only matter for boxed input.
     */
    public static boolean isValidCoordinates(Double latitude, Double longitude) {
        return latitude != null && latitude.doubleValue() != 0.0 && latitude > 0.0
                && longitude != null && longitude.doubleValue() != 0.0 && longitude > 0.0;
    }

    /**
     * Runs when the map is ready. It may show the car from the intent's data right away, then
     * marks the screen started, starts tracking once, sets the map padding and asks for the
     * location permission if the map lacks it.
     */
    @Override
    public final void onReady() {
        DataModel current = dataModel;
        // The intent's DataModel places the car only if nothing has placed it yet and both strings
        // parse to valid coordinates; Double.parseDouble throws on a non-numeric string.
        if (current != null && current.getLatitude() != null && dataModel.getLongitude() != null) {
            double latitude = Double.parseDouble(dataModel.getLatitude());
            double longitude = Double.parseDouble(dataModel.getLongitude());
            if (vehicleLocation == null && isValidCoordinates(latitude, longitude) && mapFragment != null) {
                isFirstLocation = false;
                vehicleLocation = new Location("EVENT_VEHICLE_NEW_LOCATION");
                vehicleLocation.setLatitude(latitude);
                vehicleLocation.setLongitude(longitude);
                mapFragment.focusOnLocation(new LatLng(latitude, longitude));
                if (dataModel.getHeading() != null) {
                    heading = dataModel.getHeading();
                }
                centerOnVehicle();
                showOfflineMode(false);
            }
        }
        // Set even when no location could be placed, which arms the refetch path in onStart.
        isStarted = true;
        // If onReady fires again after the first start, isStreaming stops a second tracking
        // request.
        if (!isStreaming) {
            isStreaming = true;
            startLiveTracking();
        }
        if (mapFragment != null) {
            mapFragment.setMapPadding(85);
            // The permission is requested with code 1234 only when the map fragment reports it
            // missing.
            if (!mapFragment.hasLocationPermission()) {
                requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, R.string.main_permission_request, 1234);
            }
        }
    }

    /**
     * Closes any loader and dialogs. Only when onTrackingFailed has set trackingFailed does it
     * also clear the flag and refetch the car location, so a second call does nothing further.
     */
    @Override
    public final void onAction2() {
        dismissLoader();
        dismissAlertDialog();
        if (trackingFailed) {
            trackingFailed = false;
            stopSharing();
        }
    }

    /**
     * Bypasses this class's override and runs the base class's back handling directly.
     */
    public final void onAction2Internal() {
        super.onBackPressed();
    }

    /**
     * Looks up the map fragment by id and passes the value to its handlePermissionResult; if the
     * fragment is not found, nothing happens.
     */
    public final void setMapZoom(int zoom) {
        MMIMapFragment fragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_live);
        if (fragment != null) {
            fragment.handlePermissionResult(zoom);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1111) {
            // Forward the result to MapFragment
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.map_fragment_live);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Code 1 is the share screen opened from onClick; on return, the three mode icons are
        // redrawn to match whether the phone is being followed.
        if (requestCode == 1) {
            if (isLocationFollowing) {
                ((ImageView) binding.currentLocationIcon).setImageResource(R.drawable.mobileicon);
                ((ImageView) binding.carIcon).setImageResource(R.drawable.cariconimg);
                ((ImageView) binding.shareIcon).setImageResource(R.drawable.ic_share_live_track);
            } else {
                resetModeIcons();
            }

        }

    }

    /**
     * This callback is how mapFragment gets set. Any other fragment type leaves the field
     * unchanged, and the route callback is registered again on every attach.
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

    /**
     * Inflates the layout and checks every required view, builds the binding, reads the intent
     * extras, wires click listeners, sets up the bottom sheet and obtains the view models.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required view is looked up by id under its parent, and a missing one throws a
        // NullPointerException naming the resource, so a layout that drops an id fails at startup.
        View root = getLayoutInflater().inflate(R.layout.activity_live_tracking, null, false);
        if ((Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline23, root) == null) {
            throw missingView(root, R.id.guideline23);
        }
        if ((Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline24, root) == null) {
            throw missingView(root, R.id.guideline24);
        }
        if ((Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline28, root) == null) {
            throw missingView(root, R.id.guideline28);
        }
        View bottomSheetWidget = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.include_live_track_bottom_sheet_widget, root);
        if (bottomSheetWidget == null) {
            throw missingView(root, R.id.include_live_track_bottom_sheet_widget);
        }
        // The sheet's inner views are looked up inside the included sheet view, not from the root.
        View bottomSheet = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.include_live_track_bottom_sheet, bottomSheetWidget);
        if (bottomSheet == null) {
            throw missingView(bottomSheetWidget, R.id.include_live_track_bottom_sheet);
        }
        ConstraintLayout bottomSheetLayout = (ConstraintLayout) bottomSheet;
        Button startNavigateButton = (Button) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_start_navigate, bottomSheet);
        if (startNavigateButton == null) {
            throw missingView(bottomSheet, R.id.button_start_navigate);
        }
        ImageView carImage = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_car, bottomSheet);
        if (carImage == null) {
            throw missingView(bottomSheet, R.id.iv_car);
        }
        LiveTrackEtaDistanceView etaDistanceView = (LiveTrackEtaDistanceView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.liveTrackEtaDistanceView, bottomSheet);
        if (etaDistanceView == null) {
            throw missingView(bottomSheet, R.id.liveTrackEtaDistanceView);
        }
        LiveTrackVehicleDataView vehicleDataView = (LiveTrackVehicleDataView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.live_track_vehicle_data_view, bottomSheet);
        if (vehicleDataView == null) {
            throw missingView(bottomSheet, R.id.live_track_vehicle_data_view);
        }
        View sheetIndicator = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.view_bottom_sheet_indicator, bottomSheet);
        if (sheetIndicator == null) {
            throw missingView(bottomSheet, R.id.view_bottom_sheet_indicator);
        }
        View peekHeightDivider = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.view_peek_height_divider, bottomSheet);
        if (peekHeightDivider == null) {
            throw missingView(bottomSheet, R.id.view_peek_height_divider);
        }
        SlotHolder bottomSheetContent = new SlotHolder(bottomSheetLayout, startNavigateButton, carImage, etaDistanceView, vehicleDataView,
                sheetIndicator, peekHeightDivider);
        CoordinatorLayout bottomSheetWidgetLayout = (CoordinatorLayout) bottomSheetWidget;
        com.google.android.play.core.splitcompat.ResultCallbackDispatcher bottomSheetBinding = new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(bottomSheetContent, 29);
        View stopShareView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.include_stop_share_btn, root);
        if (stopShareView == null) {
            throw missingView(root, R.id.include_stop_share_btn);
        }
        Button stopShareButton = (Button) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_stop_share, stopShareView);
        if (stopShareButton == null) {
            throw missingView(stopShareView, R.id.button_stop_share);
        }
        ConstraintLayout stopShareLayout = (ConstraintLayout) stopShareView;
        ResponseCallbackHandler stopShareBinding = new ResponseCallbackHandler(stopShareButton, 2);
        ImageView carWithLocationIcon = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_car_with_location, root);
        if (carWithLocationIcon == null) {
            throw missingView(root, R.id.iv_car_with_location);
        }
        ImageView currentLocationIcon = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_current_location, root);
        if (currentLocationIcon == null) {
            throw missingView(root, R.id.iv_current_location);
        }
        ImageView dealerIcon = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ivDealer, root);
        if (dealerIcon == null) {
            throw missingView(root, R.id.ivDealer);
        }
        ImageView shareLiveTrackIcon = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_share_live_track, root);
        if (shareLiveTrackIcon == null) {
            throw missingView(root, R.id.iv_share_live_track);
        }
        TitleBarView titleBar = (TitleBarView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.title_bar_live_track, root);
        if (titleBar == null) {
            throw missingView(root, R.id.title_bar_live_track);
        }
        LiveTrackOfflineModeView offlineView = (LiveTrackOfflineModeView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.view_live_tracking_offline, root);
        if (offlineView == null) {
            throw missingView(root, R.id.view_live_tracking_offline);
        }
        LiveTrackOnlineModeView onlineView = (LiveTrackOnlineModeView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.view_live_tracking_online, root);
        if (onlineView == null) {
            throw missingView(root, R.id.view_live_tracking_online);
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // All the views found are bundled into the binding before the layout becomes the content
        // view.
        binding = new LiveTrackingBinding(rootLayout, bottomSheetBinding, stopShareBinding, carWithLocationIcon, currentLocationIcon,
                dealerIcon, shareLiveTrackIcon, titleBar, offlineView, onlineView);
        setContentView(rootLayout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // this will prevent screen from sleeping
        Bundle extras = getIntent().getExtras();
        // Extras are optional: without them, all three VIN fields, model and dataModel stay null.
        if (extras != null) {
            vin = extras.getString("vin");
            encryptedVin = extras.getString("encryptedVin");
            plainVin = extras.getString("plainVin");
            // The extras were checked just above, so requireNonNull does not fire here, but
            // getParcelable returns null when there is no data_model entry.
            dataModel = (DataModel) Objects.requireNonNull(getIntent().getExtras()).getParcelable("data_model");
            model = extras.getString("model");
            // Stores the model on the application singleton as shared state.
            MahindraApplication.getInstance().vehicleModel = model;
        }

        ((ImageView) binding.dealerIcon).setOnClickListener(this);
        ((ImageView) binding.currentLocationIcon).setOnClickListener(this);
        ((ImageView) binding.carIcon).setOnClickListener(this);
        ((ImageView) binding.shareIcon).setOnClickListener(this);
        ((Button) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).j_2).setOnClickListener(this);
        ((TitleBarView) binding.titleBar).setHeader(R.drawable.ic_arrow_18, getResources()
                .getString(R.string.text_string_live_tracking), false);
        ((Button) ((ResponseCallbackHandler) binding.stopShare).target)
                .setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this, 21));


        bottomSheetBehavior = BottomSheetBehavior.from((ConstraintLayout) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).c_2);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The sheet is set collapsed and then hidden before being made non-hideable, so afterwards
        // the user cannot drag it away.
        bottomSheetBehavior.setHideable(false);
        ((Button) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).j_2).setText(getResources()
                .getString(R.string.text_button_navigate));
        ((ImageView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).k).setVisibility(View.GONE);
        ((LiveTrackEtaDistanceView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).l).setVisibility(View.GONE);
        ProgressDialogCallback.getInstance();
        ((Button) ((ResponseCallbackHandler) binding.stopShare).target).setVisibility(View.GONE);
        // All three view models come from this activity's ViewModelProvider, so they survive
        // configuration changes and are scoped to this activity.
        viewModel = (LiveTrackViewModel) new androidx.lifecycle.ViewModelProvider(this).get(LiveTrackViewModel.class);
        findMyCarViewModel = (FindMyCarViewModel) new androidx.lifecycle.ViewModelProvider(this).get(FindMyCarViewModel.class);
        stopShareViewModel = (StopShareViewModel) new androidx.lifecycle.ViewModelProvider(this).get(StopShareViewModel.class);
        ((LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m).setPlainVin(plainVin);
        isFirstResume = false;
        // On a new instance isStarted is still false here, so the first start normally comes from
        // onReady.
        if (isStarted) {
            isStreaming = true;
            startLiveTracking();
        }
        // mapFragment must already have been set by onAttachFragment by this point, since it is
        // used here without a null check.
        mapFragment.pluginCallback = this;
        mapFragment.navigationCallback = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any pending countdown so that its callbacks do not run after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the stop-share flag on every resume, so onSuccess hides the button only if the
        // flag is set again after this resume.
        stopShareViewModel.stopShareRequested = false;
        // Asks the server for the current share count on every resume, including the return from
        // the share screen.
        ServiceFactory.getInstance().apiService.getShareLocationCount(MahindraApplication.getInstance().getAuthToken(), vin)
                .enqueue(new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(this, 23));
        if (mapFragment != null) {
            // Applies the current follow mode to the map fragment again on each resume.
            mapFragment.followLocation = isLocationFollowing;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Acts only on a return after the map was ready: it closes the progress dialog and
        // refetches the car location, which leads through onDataLoaded to a new tracking start
        // after onStop stopped it.
        if (isStarted && !isFirstResume) {
            dismissProgressDialog();
            isStreaming = true;
            stopSharing();
        }
        isFirstResume = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Without a network, neither the local stream nor the server is told to stop; the timer
        // below is still cancelled either way.
        if (CommonHelper.isNetworkAvailable(this)) {
            // The local event stream is cut before the server is asked to stop.
            cancelEventStream();
            VehicleVinRequest request = new VehicleVinRequest(vin);
            androidx.security.crypto.LiveTrackingRepository repository = viewModel.securePrefs;
            // The JWT is read again from encrypted preferences before the call. If it is missing,
            // the stack trace is printed and the request goes out with whatever token the
            // repository already held.
            try {
                EncryptedPreferences.getInstance();
                repository.jwt = EncryptedPreferences.getString(MahindraApplication.appContext, "JWTTOKEN");
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
            // The screen is gone by now: the answer is only logged.
            ServiceFactory.getInstance().apiService.stopLiveTracking(repository.jwt, request)
                    .enqueue(new com.google.gson.internal.bind.x(6));
        }
        if (countDownTimer != null) {
            countDownTimer.cancel(); // Stop timer if user leaves the activity
        }
    }

    /**
     * The car's last known state, fetched by stopSharing: the marker moves there and the stream is
     * started again.
     */
    @Override
    public final void onDataLoaded(DataModel model) {
        dismissLoader();
        dataModel = model;
        // Unlike onReady, this replaces any existing vehicleLocation and leaves the heading and
        // the panels as they are. With no map fragment, or with invalid coordinates, only the
        // model is stored.
        if (model.getLatitude() != null && model.getLongitude() != null && mapFragment != null) {
            double latitude = Double.parseDouble(model.getLatitude());
            double longitude = Double.parseDouble(model.getLongitude());
            if (isValidCoordinates(latitude, longitude)) {
                vehicleLocation = new Location("EVENT_VEHICLE_NEW_LOCATION");
                vehicleLocation.setLatitude(latitude);
                vehicleLocation.setLongitude(longitude);
                mapFragment.focusOnLocation(new LatLng(latitude, longitude));
                centerOnVehicle();
            }
        }
        // Tracking is started again even when the location could not be placed.
        startLiveTracking();
    }

    @Override
    public final void onStatus(String status) {
        // Status text goes through the same error display as a failed tracking start.
        showTrackingError(status);
    }

    @Override
    public final void onFailure(String error) {
        onFailure3(error);
    }

    @Override
    public final void onFailure3(String error) {
        // Both failure callbacks show the same fixed stop-share failure message, not the error
        // text passed in, and only while the activity is not finishing.
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.stop_share_failure_msg), true, 6);
        }
    }

    @Override
    public final void onSuccess() {
        // The button is hidden and the count reset only when this success follows a stop-share
        // request made since the last resume.
        if (stopShareViewModel.stopShareRequested) {
            shareCount = "0";
            ((Button) ((ResponseCallbackHandler) binding.stopShare).target).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMessage(String message) {
        shareCount = message;
        // Integer.valueOf throws NumberFormatException on non-numeric text; "3" shows the
        // stop-share button, and "0" or a negative count hides it.
        if (Integer.valueOf(message) > 0) {
            ((Button) ((ResponseCallbackHandler) binding.stopShare).target).setVisibility(View.VISIBLE);
        } else {
            ((Button) ((ResponseCallbackHandler) binding.stopShare).target).setVisibility(View.GONE);
        }
    }

    @Override
    public final void hideProgress() {
        // Runs the base class's back handling rather than hiding anything itself.
        super.onBackPressed();
    }

    @Override
    public final void onError3(String error) {
        // Unlike showTrackingError, this also switches to the offline panel and cuts the event
        // stream before showing the message.
        if (!isFinishing()) {
            showOfflineMode(false);
            cancelEventStream();
            hideLoader();
            ArrayList<String> result = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            // errorMessages splits the error text. When it yields exactly two parts they are shown
            // joined; any other count falls back to two generic string resources joined by a
            // comma.
            if (result.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, result.get(0) + result.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this,
                        getString(R.string.unable_to_start_live_tracking) + "," + getString(R.string.err_try_again), true, 6);
            }
        }
    }

    /**
     * Closes the three kinds of progress and alert dialogs and arms trackingFailed, so the next
     * onAction2 refetches the car location.
     */
    public final void onTrackingFailed() {
        dismissProgressDialog();
        dismissAlertDialog();
        hideProgressDialog();
        trackingFailed = true;
    }

    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        // Only the first route is used; a reply with an empty route list throws here.
        DirectionsRoute route = (DirectionsRoute) response.routes().get(0);
        updateEtaText(route);
    }

    /**
     * Without a route, the ETA line shows the placeholder text instead.
     */
    @Override
    public final void onRouteFailed() {
        ((LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m).showDestinationEta();
        LiveTrackVehicleDataView vehicleDataView = (LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m;
        vehicleDataView.destinationEtaText.setText(vehicleDataView.getResources()
                .getString(R.string.eta_assist_hyphen));
    }

    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList routeCoordinates) {
        updateEtaText(route);
    }


    public final void updateEtaText(DirectionsRoute route)
    {
        // Example: a duration of 5400 gives 5400 / 3600 = 1 hour, and 5400 % 3600 = 1800, then
        // 1800 / 60 = 30 minutes. Both values are truncated, so 5459 also gives 1 h 30 min.
        int hours = (int) (route.duration() / 3600.0); // Convert duration to hours
        int minutes = (int) (route.duration() % 3600.0 / 60.0);

        String currentEtaPlusDuration = com.bumptech.glide.AppHelpers.clockTimeAfter(hours, minutes);
        String text = getString(R.string.eta_text_live_tracking) + " " + currentEtaPlusDuration;
        SpannableStringBuilder highlighted = CommonHelper.highlightNumbers(text);
        ((LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m).showDestinationEta();
        ((LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m).destinationEtaText.setText(highlighted);

    }

    /**
     * Ignored once the activity is finishing. Otherwise it first applies any returned DataModel to
     * the map, then picks the panel or the next action from the flags.
     */
    @Override
    public final void onLiveTrackResult(boolean success, boolean isOnline, String errorMessage, DataModel dataModel) {
        if (!isFinishing()) {
            hideLoader();
            if (dataModel != null) {
                resetModeIcons();
                this.dataModel = dataModel;
                if (dataModel.getLatitude() != null && this.dataModel.getLongitude() != null) {
                    MahindraApplication application = MahindraApplication.getInstance();
                    double latitude = Double.parseDouble(this.dataModel.getLatitude());
                    double longitude = Double.parseDouble(this.dataModel.getLongitude());
                    // The location held on the application object is updated in place, so it must
                    // already exist; other code reading it sees the new coordinates.
                    Location lastLocation = application.vehicleLastUpdatedLocation;
                    lastLocation.setLatitude(latitude);
                    lastLocation.setLongitude(longitude);
                    vehicleLocation = new Location("EVENT_VEHICLE_NEW_LOCATION");
                    vehicleLocation.setLatitude(Double.parseDouble(this.dataModel.getLatitude()));
                    vehicleLocation.setLongitude(Double.parseDouble(this.dataModel.getLongitude()));
                }
                if (this.dataModel.getHeading() != null) {
                    this.heading = this.dataModel.getHeading();
                }
                centerOnVehicle();
            }

            // There are three outcomes. Success while offline shows the offline panel with the
            // location flag set. Failure shows the panel without that flag and offers a retry.
            // Success while online starts tracking again, unless the message is null or contains
            // the sms string resource, in which case the generic error is shown.
            if (success && !isOnline) {
                showOfflineMode(true);
            } else if (!success) {
                showOfflineMode(false);
                showStopTrackingDialog();
            } else {
                if (errorMessage != null && !errorMessage.contains(getString(R.string.sms))) {
                    startLiveTracking();
                } else {
                    showOfflineMode(false);
                    android.support.v4.media.session.ScreenHelpers.showMessage(this,
                            getString(R.string.unable_to_start_live_tracking) + "," + getString(R.string.err_try_again), true, 6);
                }
            }
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A route from the phone to the car is requested only when both have nonzero coordinates;
        // otherwise the ETA line gets the placeholder.
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0 && vehicleLocation != null && vehicleLocation.getLatitude() != 0 && vehicleLocation.getLongitude() != 0) {
            double userLat = location.getLatitude();
            double userLng = location.getLongitude();
            double vehicleLat = vehicleLocation.getLatitude();
            double vehicleLng = vehicleLocation.getLongitude();
            mapFragment.requestRoute(userLat, userLng, vehicleLat, vehicleLng, true);
        } else {
            ((LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m).showDestinationEta();
            LiveTrackVehicleDataView vehicleDataView = (LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m;
            vehicleDataView.destinationEtaText.setText(vehicleDataView.getResources()
                    .getString(R.string.eta_assist_hyphen));
        }
    }

    @Override
    public final void onIndexSelected(int buttonId) {
        // The stop-share button and the dialog's positive button share this handler: the first
        // sends a stop-share request for this vin, and the second retries by refetching the car
        // location.
        if (buttonId == R.id.button_stop_share) {
            stopShareViewModel.stopShareLocation(this, new StopShareRequest(vin, Boolean.TRUE));
        } else if (buttonId == DialogInterface.BUTTON_POSITIVE) {
            stopSharing();
        }
    }

    @Override
    public final void onIndexChanged(int buttonId) {
        // A positive answer here closes the screen.
        if (buttonId == DialogInterface.BUTTON_POSITIVE) {
            finish();
        }
    }

    /**
     * The event stream opened or failed: the loader closes and the 60 s countdown starts again, so
     * a stream that brings no event within it ends in offline mode.
     */
    public final void refreshTrackingView() {
        hideLoader();
        // The old timer is cancelled first, so at most one countdown is pending.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer(this).start();
    }

    public final void stopSharing() {
        // The dialog is dismissed even without a network, but then nothing is fetched and no
        // loader appears. The fetch reports back to this activity as its data listener.
        dismissAlertDialog();
        if (CommonHelper.isNetworkAvailable(this)) {
            showLoader();
            findMyCarViewModel.fetchCarLocation(encryptedVin, this);
        }
    }

    public final void startLiveTracking() {
        // Without a network, nothing is sent and no loader appears, so no result callback follows.
        if (CommonHelper.isNetworkAvailable(this)) {
            showLoader();
            VehicleVinRequest request = new VehicleVinRequest(vin);
            // The token is refreshed from encrypted preferences in the same way as in onStop.
            androidx.security.crypto.LiveTrackingRepository repository = viewModel.securePrefs;
            try {
                EncryptedPreferences.getInstance();
                repository.jwt = EncryptedPreferences.getString(MahindraApplication.appContext, "JWTTOKEN");
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
            ServiceFactory.getInstance().apiService.startLiveTracking(repository.jwt, request)
                    .enqueue(new ResponseCallbackHandler(this, 10));
        }
    }

    public final void backPressedDefault() {
        super.onBackPressed();
    }

    /**
     * Draws the icons for car-centred mode: the phone icon unselected and the car icon selected.
     */
    public final void resetModeIcons() {
        ((ImageView) binding.currentLocationIcon).setImageResource(R.drawable.mobileicon_unselected);
        ((ImageView) binding.carIcon).setImageResource(R.drawable.cariconimg_selected);
        ((ImageView) binding.shareIcon).setImageResource(R.drawable.ic_share_live_track);
    }

    /**
     * Swaps the online panel for the offline one and dims the vehicle data to half opacity;
     * dataModel must be non-null because its AC flag is read here.
     */
    public final void showOfflineMode(boolean vehicleLocationAvailable) {
        ((LiveTrackOnlineModeView) binding.onlineView).setVisibility(View.INVISIBLE);
        ((LiveTrackOfflineModeView) binding.offlineView).setVisibility(View.VISIBLE);
        ((LiveTrackOfflineModeView) binding.offlineView).updateOfflineData(trackEventData, vehicleLocationAvailable);
        ((LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m)
                .updateVehicleData(trackEventData, model, dataModel.getAcAvailable());
        ((LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m).setAlpha(0.5f);
    }

    /**
     * Shows the online panel at full opacity, filling speed and gear from the latest track event
     * before refreshing the vehicle data.
     */
    public final void showOnlineMode() {
        ((LiveTrackOnlineModeView) binding.onlineView).setVisibility(View.VISIBLE);
        ((LiveTrackOfflineModeView) binding.offlineView).setVisibility(View.INVISIBLE);
        LiveTrackOnlineModeView onlineView = (LiveTrackOnlineModeView) binding.onlineView;
        LiveVehicleTrackEventData eventData = trackEventData;
        // Any exception while filling speed or gear is caught and dropped, so the vehicle data
        // update below still runs.
        try {
            if (eventData != null) {
                Data data = eventData.getData();
                if (data != null && data.getCanData() != null) {
                    // When the panel's isOnline flag is set, this call clears it and shows a dash
                    // with the unit hidden; only the next call shows the real speed.
                    if (onlineView.isOnline) {
                        onlineView.isOnline = false;
                        onlineView.speedText.setText("-");
                        onlineView.speedUnitView.setVisibility(View.INVISIBLE);
                    } else {
                        // a speed of 255 or 1023 is shown as unavailable
                        if (data.getCanData().getSpeed().doubleValue() == 255.0 || data.getCanData().getSpeed().doubleValue() == 1023.0) {
                            onlineView.speedText.setText("-");
                        } else {
                            onlineView.speedText.setText("" + CommonHelper.formatDecimal(data.getCanData().getSpeed()));
                        }
                        onlineView.speedUnitView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The gear shows a dash whenever there is no event or no CAN data.
            if (eventData != null && eventData.getData() != null && eventData.getData().getCanData() != null) {
                onlineView.updateGearDisplay(eventData.getData());
            } else {
                onlineView.gearText.setText("-");
            }
        } catch (Exception e) {
        }
        ((LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m)
                .updateVehicleData(trackEventData, model, dataModel.getAcAvailable());
        ((LiveTrackVehicleDataView) ((SlotHolder) ((com.google.android.play.core.splitcompat.ResultCallbackDispatcher) binding.bottomSheet).target).m).setAlpha(1.0f);
    }

    /**
     * The secondary dialog is a static on CommonHelper shared across screens. It is dismissed only
     * while this activity is not finishing and the dialog is showing, and any exception is caught.
     */
    public final void dismissProgressDialog() {
        try {
            if (!isFinishing()) {
                Dialog dialog = CommonHelper.secondaryDialog;
                if (dialog != null && dialog.isShowing()) {
                    CommonHelper.secondaryDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Dismisses the shared dialogs through the screen helper first, then the static alert dialog
     * under the same guards as dismissProgressDialog.
     */
    public final void dismissAlertDialog() {
        android.support.v4.media.session.ScreenHelpers.dismissSharedDialogs(this);
        try {
            if (!isFinishing()) {
                Dialog dialog = CommonHelper.alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    CommonHelper.alertDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Shows a server error without changing the panels or the event stream; the two-part rule is
     * the same as in onError3.
     */
    public final void showTrackingError(String error) {
        if (!isFinishing()) {
            hideLoader();
            ArrayList<String> result = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            if (result.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, result.get(0) + result.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this,
                        getString(R.string.unable_to_start_live_tracking) + "," + getString(R.string.err_try_again), true, 6);
            }
        }
    }

    public final void showStopTrackingDialog() {
        // The retry and close dialog, with this activity as listener, appears only when a network
        // is available, so a failure while offline shows no dialog.
        if (!isFinishing() && CommonHelper.isNetworkAvailable(this)) {
            CommonHelper.showCommonAlert(this, getResources().getString(R.string.live_tracking_stop_msg),
                    getResources().getString(R.string.retry),
                    getResources().getString(R.string.closetxt), -1, this);
        }
    }

    @Override
    public void onClick(View view) {
        // Clears the two flow flags on the application object, then opens the service screen with
        // the car's coordinates; without a known location, the tap does nothing.
        if (view.getId() == R.id.ivDealer) {
            if (vehicleLocation != null) {
                MahindraApplication.getInstance().isDealerFlow = false;
                MahindraApplication.getInstance().isServiceFlow = false;
                Intent intent = new Intent(this, VehicleAndServiceActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("encryptedVin", encryptedVin);
                intent.putExtra("latitude", vehicleLocation.getLatitude());
                intent.putExtra("longitude", vehicleLocation.getLongitude());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.iv_current_location) {
            if (mapFragment != null) {
                // Following the phone needs both the location permission and enabled location
                // services; otherwise the permission is requested with code 1234.
                if (mapFragment.hasLocationPermission() && LocationUtils.isLocationEnabled2(this)) {
                    isLocationFollowing = true;
                    ((ImageView) binding.currentLocationIcon).setImageResource(R.drawable.mobileicon);
                    ((ImageView) binding.carIcon).setImageResource(R.drawable.cariconimg);
                    ((ImageView) binding.shareIcon).setImageResource(R.drawable.ic_share_live_track);
                    // Clears the drawn route and restarts location tracking, then moves the camera
                    // to the phone's last known location and marks the camera as not moved by the
                    // user.
                    mapFragment.clearAnimatedRoute();
                    mapFragment.restartLocationTracking();
                    mapFragment.followLocation = true;
                    mapFragment.requestLocationUpdates();
                    mapFragment.animateToLocation(mapFragment.lastLocation);
                    mapFragment.cameraMovedByUser = false;
                } else {
                    requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, R.string.main_permission_request, 1234);
                }
            }

        } else if (view.getId() == R.id.iv_car_with_location) {
            centerOnVehicle();
        } else if (view.getId() == R.id.iv_share_live_track) {
            // Opens the share screen for a result with request code 1, passing the share count and
            // the car's coordinates; nothing happens until the car's location is known.
            if (vehicleLocation != null) {
                Intent intent = new Intent(this, ShareLocationActivity.class);
                intent.putExtra("inputType", "live_tracking");
                intent.putExtra("vin", vin);
                intent.putExtra("share", "car");
                intent.putExtra("shareLocationCount", shareCount);
                intent.putExtra("latitude", vehicleLocation.getLatitude());
                intent.putExtra("longitude", vehicleLocation.getLongitude());
                startActivityForResult(intent, 1);

            }
        } else if (view.getId() == R.id.button_start_navigate) {
            // Navigation is not offered; the tap only shows a toast.
            showToast("Not Available");

        }
    }

    /**
     * Leaves follow mode and moves the camera to the car. It needs both the map fragment and a
     * known vehicleLocation; otherwise it only shows a toast.
     */
    public final void centerOnVehicle() {
        if (mapFragment != null && vehicleLocation != null) {
            isLocationFollowing = false;
            resetModeIcons();
            mapFragment.followLocation = false;
            mapFragment.clearAnimatedRoute();
            // An IllegalStateException from resetting the marker plugin or from the animation is
            // caught, so the bearing update and the pause below still run.
            try {
                LocationMarkerPlugin controller = mapFragment.mapPlugin;
                if (controller != null) {
                    controller.reset();
                    mapFragment.animateToLocation(vehicleLocation);
                }
            } catch (IllegalStateException e) {
            }
            // The heading is written as the marker feature's bearing property only when the map,
            // plugin, marker source, feature and its properties all exist.
            if (mapFragment.evtetroMap != null) {
                LocationMarkerPlugin controller = mapFragment.mapPlugin;
                if (controller != null) {
                    MarkerHolder markerSource = controller.markerSource;
                    if (markerSource != null) {
                        Feature feature = (Feature) markerSource.feature;
                        if (feature != null && feature.properties() != null) {
                            ((Feature) controller.markerSource.feature).properties().addProperty("bearing", Double.valueOf(heading));
                        }
                    }
                }
            }
            // Phone location updates are paused while the camera stays on the car.
            mapFragment.pauseLocationUpdates();
        } else {
            showToast("Car Location not available");
        }
    }

    /**
     * Only builds the exception, which the caller then throws; its message carries the full
     * resource name of the missing id.
     */
    private static NullPointerException missingView(View parent, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
}
