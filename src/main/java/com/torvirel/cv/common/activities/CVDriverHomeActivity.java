/*
 * Runs the driver home screen: it builds the side drawer and dashboard cards, forwards a launch
 * that came from a notification or one of its action buttons to the matching screen, and fills the
 * cards from several view-model callbacks. Each onResume calls fetchDriverData. Its
 * onDataLoaded(DriverDataModel) callback calls fetchTrips, whose onListLoaded may request a
 * vehicle location, which arrives in onDataLoaded(DataModel) or onStatus. The pendingPoiSearch and
 * serviceCenterFlow fields are set in onCreate and read by those two location callbacks, turning
 * them from filling the vehicle card into opening a nearby-place list. The application singleton's
 * initialized flag is set true in onCreate, onStart, onResume and onPause, and cleared in
 * onDestroy.
 */
package com.torvirel.cv.common.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.torvirel.adrenox.alerts.activity.AdLocationListener;
import com.torvirel.adrenox.alerts.activity.AlertDialogActivity;
import com.torvirel.adrenox.alerts.activity.AlertsAndNotificationActivity;
import com.torvirel.adrenox.alerts.activity.AudioAdActivity;
import com.torvirel.adrenox.alerts.activity.ManufactureUpdateDialogActivity;
import com.torvirel.adrenox.alerts.activity.MilestoneAchievementNotificationDialogActivity;
import com.torvirel.adrenox.alerts.activity.NotificationDialogActivity;
import com.torvirel.adrenox.alerts.activity.PersonalizationNotificationDialogActivity;
import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity;
import com.torvirel.adrenox.alerts.activity.VideoAdActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.changepasswordandpin.activities.ChangePasswordAndPinActivity;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.viewmodels.CommonViewModel;
import com.torvirel.adrenox.common.views.MenuAdapter;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel;
import com.torvirel.adrenox.emanual.activities.EmanualCommonVideoListActivity;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel;
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.requests.LogoutRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService;
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.activities.CVAlertsAndConfigurationActivity;
import com.torvirel.cv.common.adapter.ListItemMarker;
import com.torvirel.cv.common.callbacks.StatusCallback;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverConsignmentOrderActivity;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverTripManagementActivity;
import com.torvirel.cv.consignmentmanagement.owner.listener.ListListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.torvirel.cv.digilocker.activity.CVDigiDriverRequestDocumentActivity;
import com.torvirel.cv.drivermanagement.listener.DriverDataListener;
import com.torvirel.cv.drivermanagement.requests.DriverIdRequest;
import com.torvirel.cv.driverprofile.activity.DriverProfileActivity;
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementDetailsActivity;
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementHomeActivity;
import com.torvirel.cv.languagesetting.activities.CVLanguageSettingActivity;
import com.torvirel.cv.languagesetting.model.LanguageMapper;
import com.torvirel.cv.languagesetting.model.LanguagePreferences;
import com.torvirel.cv.leaderboard.activities.CVMaxxScoreSummaryActivity;
import com.torvirel.cv.leaderboard.activities.LeaderboardShareActivity;
import com.torvirel.cv.leadgeneration.activity.LeadGenerationActivity;
import com.torvirel.cv.sos.activity.CVSOSActivity;
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Passes this as the callback to every view-model request it makes, so the overrides below are
 * where results land. Most requests are preceded by showLoader, so each success and failure
 * override calls hideLoader to dismiss it.
 */
public class CVDriverHomeActivity extends BaseActivity implements ActionListener, ZoomChangeListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IndexListener, ListItemMarker,
        ListListener, TripEditListener, DataListener, LiveTrackCallback, DriverDataListener, CompoundButton.OnCheckedChangeListener, StatusCallback, ErrorMessageListener {

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public SwipeRefreshLayout swipeRefreshLayout;

    public LogoutViewModel logoutViewModel;
    /**
     * Holds the shared instance from ProgressDialogCallback.getInstance(). onIndexSelected shows
     * its circular progress while the logout request runs.
     */
    public ProgressDialogCallback progressDialog14;

    /**
     * onZoomChanged reads the label at the position the MenuAdapter reports. The list must
     * therefore be filled before the adapter is built and must not be reordered afterwards.
     */
    public final ArrayList<String> menuItems = new ArrayList<>();

    public static final int DEFAULT_VALUE = 0;
    public TextView tv_driver_name, tv_user_name, tvTripCompleted, tvDistanceCompleted, tvRegNo,
            tvVehicleName, tvOdeValue, tv_dte_value, tv_dte_unit, tv_lastupdated;
    public ImageView ivDteValue, iv_user_image, ivUserImage;
    public RecyclerView menuRecyclerView;
    public CommonViewModel vehicleViewModel;
    public ConsignmentViewModel tripViewModel;
    /**
     * Kept non-null and rebuilt on every onListLoaded. Only element 0 feeds the in-progress card
     * and the ClTripInProgress click.
     */
    public final ArrayList<com.torvirel.cv.consignmentmanagement.owner.models.DataModel> inProgressTrips = new ArrayList<>();

    public User user;
    public TextView tvVehicleDetails, tvTripInProgress, tvStartedTime, tvTripId, tvTripValue;
    public ConstraintLayout ClVehicleDeatils, ClTripInProgress, cl_service_mode, ClImage;
    /**
     * Written by startLocationUpdates from each enabled provider's cached fix, and handed to
     * CVSOSActivity by the SOS button.
     */
    public double latitude;
    public double longitude;
    /**
     * Taken by onListLoaded from the first trip in the response, whatever that trip's status.
     */
    public Integer vehicleId;
    public RecyclerView rvUpcomingTrip;
    public ConstraintLayout clNoUpcomingTrip;
    public MultiViewTypeAdapter upcomingTripAdapter;
    /**
     * When true, the next location result opens the dealer list instead of the fuel-station list.
     * Only the serviceCenterAppKill launch sets it.
     */
    public boolean serviceCenterFlow = false;
    /**
     * Set by the fuelStationAppKill and serviceCenterAppKill launches. Both location callbacks
     * clear it before acting, so only the first result after such a launch is treated as a place
     * search; later results fill the vehicle card as usual.
     */
    public boolean pendingPoiSearch = false;
    public FindMyCarViewModel findMyCarViewModel;
    /**
     * Encrypted VIN from the last vehicle-location result. The documents menu entry forwards it.
     */
    public String vin;
    /**
     * The driver's Base64 image from onDataLoaded(DriverDataModel). It is forwarded to
     * LeaderboardShareActivity when the rank card is tapped.
     */
    public String base64Image;
    public Switch enableSwitch;
    /**
     * Set from the driver data. A value of 0 makes the score card show a no-data message instead
     * of opening the summary. stateRank plays the same role for the rank card.
     */
    public int maxxScore = 0;
    public int stateRank = 0;
    public String userName;
    public UserInfoViewModel accessViewModel;
    public DriverViewModel driverViewModel;
    /**
     * Every listener registered by startLocationUpdates. onDestroy walks this list to unregister
     * each one from the LocationManager; without it the registrations would outlive the activity.
     */
    private final List<AdLocationListener> locationListeners = new ArrayList<>();

    /**
     * Wires up the views, view models and permissions, then inspects the launch intent once. The
     * forwarding chain is a single if/else-if, so at most one target screen starts per launch.
     * When several flags are present, the earlier test wins, and fromNotification is tested first.
     */
    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_v_driver_home);
        // The launching intent must carry a User under userObj, because the display-name check
        // below calls a method on it without a null check.
        user = getIntent().getParcelableExtra("userObj");
        // This order is the order passed to MenuAdapter. onZoomChanged matches entries by
        // their label text, not their position, so every label must stay distinct.
        menuItems.add(getString(R.string.cv_my_profile));
        menuItems.add(getString(R.string.cv_fleet_announcement));
        menuItems.add(getString(R.string.cv_alert_configuration));
        menuItems.add(getString(R.string.cv_document_label));
        menuItems.add(getString(R.string.cv_fuel_log));
        menuItems.add(getString(R.string.cv_lead_generation));
        menuItems.add(getString(R.string.language_setting));
        menuItems.add(getString(R.string.cv_e_manual));
        menuItems.add(getString(R.string.cv_change_password));
        menuItems.add(getString(R.string.cv_rate_us));
        menuItems.add(getString(R.string.cv_logout_label));
        menuItems.add(getString(R.string.cv_version));
        // ViewModelProvider(this) scopes each view model to this activity. Repeated get calls
        // return the same instance, and it survives configuration changes.
        logoutViewModel = new androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel.class);
        tripViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        vehicleViewModel = new androidx.lifecycle.ViewModelProvider(this).get(CommonViewModel.class);
        findMyCarViewModel = new androidx.lifecycle.ViewModelProvider(this).get(FindMyCarViewModel.class);
        driverViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        DocumentWalletViewModel documentViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DocumentWalletViewModel.class);
        accessViewModel = new androidx.lifecycle.ViewModelProvider(this).get(UserInfoViewModel.class);
        progressDialog14 = ProgressDialogCallback.getInstance();
        navigationView = findViewById(R.id.cv_home_navigation_menu);
        menuRecyclerView = findViewById(R.id.cv_home_menu_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        menuRecyclerView.setLayoutManager(layoutManager);
        // The cast relies on the NavigationView's first child being its NavigationMenuView. Its
        // scrollbar is enabled and stays visible for 5000 ms before fading.
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navigationMenuView.setVerticalScrollBarEnabled(true);
        navigationMenuView.setScrollBarDefaultDelayBeforeFade(5000);
        ImageView imageView = findViewById(R.id.cv_iv_notification_icon);
        imageView.setOnClickListener(this);
        navigationView.setItemBackground(getDrawable(R.drawable.nav_view_line));

        // Sizes the drawer to 65% of the screen width. On a 1080 px wide display the offset is 378
        // px, so the drawer is 702 px wide.
        float width = getResources().getDisplayMetrics().widthPixels;
        float percent = .35F;
        float offset = width * percent;
        float maxWidth = getResources().getDisplayMetrics().widthPixels - offset;
        ViewGroup.LayoutParams params = navigationView.getLayoutParams();
        params.width = (int) (maxWidth);
        navigationView.setLayoutParams(params);


        // This name view is looked up inside the drawer, while tv_user_name comes from the main
        // layout. onDataLoaded(DriverDataModel) writes the driver's first name into both.
        tv_driver_name = navigationView.findViewById(R.id.tvDriverName);
        tv_user_name = findViewById(R.id.tvUserName);
        tvTripCompleted = findViewById(R.id.tvTripCompleted);
        // These placeholders remain when the driver data reports zero. onDataLoaded only
        // overwrites the trip count when it is above 0, and the distance when it is not 0.
        tvTripCompleted.setText("0");
        tvDistanceCompleted = findViewById(R.id.tvDistanceCompleted);
        tvDistanceCompleted.setText("0" + " kms");
        tv_lastupdated = findViewById(R.id.cv_lastupdated_txt);
        tvRegNo = findViewById(R.id.tvRegNo);
        tvVehicleName = findViewById(R.id.tvVehicleName);
        tvOdeValue = findViewById(R.id.tvOdeValue);
        tv_dte_value = findViewById(R.id.tvDteValue);
        tv_dte_unit = findViewById(R.id.tvDteUnit);
        ivDteValue = findViewById(R.id.ivDteValue);
        TextView tvTrack = findViewById(R.id.tvTrack);
        tv_driver_name.setOnClickListener(this);
        tvTrack.setOnClickListener(this);
        iv_user_image = findViewById(R.id.iv_userimage);
        ivUserImage = findViewById(R.id.ivUserImage);
        iv_user_image.setOnClickListener(this);
        LinearLayout lay_trip_completed = findViewById(R.id.cvTripCompleted);
        lay_trip_completed.setOnClickListener(this);
        tvVehicleDetails = findViewById(R.id.tvVehicleDetails);
        ClVehicleDeatils = findViewById(R.id.ClVehicleDeatils);
        tvTripInProgress = findViewById(R.id.tvTripInProgress);
        ClTripInProgress = findViewById(R.id.ClTripInProgress);
        cl_service_mode = findViewById(R.id.cl_service_mode);
        ClImage = findViewById(R.id.ClImage);
        ClTripInProgress.setOnClickListener(this);
        ClImage.setOnClickListener(this);
        tvStartedTime = findViewById(R.id.tvStartedTime);
        tvTripId = findViewById(R.id.tvTripId);
        tvTripValue = findViewById(R.id.tvTripValue);
        ImageView iv_navi = findViewById(R.id.home_navi);
        ImageView iv_sos = findViewById(R.id.home_sos);
        ImageView iv_trip = findViewById(R.id.home_trip);
        iv_navi.setOnClickListener(this);
        iv_sos.setOnClickListener(this);
        iv_trip.setOnClickListener(this);

        ConstraintLayout cl_rank_view = findViewById(R.id.cl_rank_view);
        ConstraintLayout cl_maxx_score_view = findViewById(R.id.cl_maxx_score_view);
        cl_rank_view.setOnClickListener(this);
        cl_maxx_score_view.setOnClickListener(this);
        rvUpcomingTrip = findViewById(R.id.rvUpcomingTrip);
        LinearLayoutManager upComingTripLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvUpcomingTrip.setLayoutManager(upComingTripLayoutManager);
        clNoUpcomingTrip = findViewById(R.id.clNoUpcomingTrip);

        // The adapter starts empty. onListLoaded later replaces its items with up to three
        // upcoming trips.
        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(19);
        adapter.source = this;
        upcomingTripAdapter = adapter;
        rvUpcomingTrip.setAdapter(upcomingTripAdapter);

        // The listener is attached before setChecked(false). onCheckedChanged reacts only when the
        // switch isPressed, so this programmatic reset does not open the service-mode dialog, and
        // neither does the one in showMessage.
        enableSwitch = findViewById(R.id.switch_enable);
        enableSwitch.setOnCheckedChangeListener(this);
        enableSwitch.setChecked(false);
        // Picks the avatar source in order. A non-empty userId on the application singleton is
        // loaded directly. Otherwise its userName is Base64-decoded with flag 0 (DEFAULT) into
        // bytes, which works because onDataLoaded(DriverDataModel) stores the driver image in that
        // field. Otherwise the default drawable is used. skipMemoryCache(true) stops Glide from
        // serving a stale bitmap from memory, and DATA caches only the source on disk.
        if (!TextUtils.isEmpty(MahindraApplication.getInstance().userId)) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(MahindraApplication.getInstance().userId).skipMemoryCache(true)).centerCrop()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(iv_user_image);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(MahindraApplication.getInstance().userId).skipMemoryCache(true)).centerCrop()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(ivUserImage);
        } else {
            if (!TextUtils.isEmpty(MahindraApplication.getInstance().userName)) {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(Base64.decode(MahindraApplication.getInstance().userName, 0)).skipMemoryCache(true)).centerCrop()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(iv_user_image);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(Base64.decode(MahindraApplication.getInstance().userName, 0)).skipMemoryCache(true)).centerCrop()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(ivUserImage);
            } else {
                iv_user_image.setImageResource(R.drawable.ic_profile_default);
                ivUserImage.setImageResource(R.drawable.ic_profile_default);
            }
        }

        // Must run after vehicleViewModel, tvRegNo and tv_lastupdated are assigned, because
        // updateVehicleHeader uses all three.
        updateVehicleHeader();


        if (user.getDisplayname() != null) {
            tv_user_name.setText("");
            tv_driver_name.setText("");
        }
        // Location updates start here only if both fine and coarse permission are granted.
        // Otherwise request code 44 is sent, and onPermissionGranted(44) starts the updates later.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates(CVDriverHomeActivity.this);
        } else {
            requestPermissionsWithRationale(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    R.string.location_permission, 44);
        }

        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU). Its request code 45 has no
        // follow-up in onPermissionGranted, which only reacts to 44.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsWithRationale(
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        R.string.notification_permission, 45);
            }
        }

        /*Handle launches from notifications and their action buttons*/
        if (getIntent().getExtras() != null && getIntent().getBooleanExtra("fromNotification", false)) {
            // These keys, including the one with a space, must match exactly what the notification
            // sender stored. Several branches below forward these values unchanged.
            String alertType = getIntent().getStringExtra("alert Type");
            String alertName = getIntent().getStringExtra("alert_name");
            String alertEncryptedVin = getIntent().getStringExtra("alertEncryptedVin");
            boolean modelNumber = getIntent().getBooleanExtra("modelNumber", false);
            // Defaults to -1 when the extra is absent. The checklist branch compares this value
            // against 952.
            int notificationId = getIntent().getIntExtra("uniqueNotificationId", -1);


            // Refuel is checked before every other notification flag. FLAG_ACTIVITY_NEW_TASK
            // starts the fuel editor as a new task.
            if (getIntent().getBooleanExtra("Refuel", false)) {
                Intent intent = new Intent(CVDriverHomeActivity.this, FuelInfoEditActivity.class);
                intent.putExtra("alert Type", alertType);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("uniqueNotificationId", notificationId);
                intent.putExtra("Refuel", getIntent().getBooleanExtra("Refuel", false));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else if (getIntent().getExtras() != null &&
                    (getIntent().getBooleanExtra("Roadside Assistance", false)
                            || getIntent().getBooleanExtra("pushToCarReceived", false))) {

                // A Roadside Assistance or pushToCarReceived launch opens the same dialog screen.
                // The only extra added beyond the shared alert fields is sharedLocationId.
                String sharedLocationId = getIntent().getStringExtra("sharedLocationId");
                Intent intent = new Intent(CVDriverHomeActivity.this, SOSEcallPushToCarAlertDialogActivity.class);
                intent.putExtra("alert Type", alertType);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("uniqueNotificationId", notificationId);
                intent.putExtra("sharedLocationId", sharedLocationId);
                startActivity(intent);


            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("remindLaterAppKill", false)) {
                // Unlike the final fallback branch, this branch always sends modelNumber as false,
                // and it forwards the encrypted VIN and content.
                Intent intent = new Intent(CVDriverHomeActivity.this, AlertDialogActivity.class);
                intent.putExtra("remindLaterAppKill", true);
                intent.putExtra("alert Type", alertType);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("modelNumber", false);
                intent.putExtra("uniqueNotificationId", notificationId);
                intent.putExtra("alertEncryptedVin", alertEncryptedVin);
                intent.putExtra("content", getIntent().getStringExtra("content"));
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("OtaNotification", false)) {
                // Compares alertType to "111" ignoring case. A match opens a link taken from the
                // notification content with ACTION_VIEW; anything else shows the OTA details in
                // NotificationDialogActivity.
                if (alertType.equalsIgnoreCase("111")) {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"))) {
                        String content = getIntent().getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT");
                        // The +5 skips the five letters of the word Track. For "Tap Track abc",
                        // indexOf gives 4, the substring starts at 9, and trimming leaves "abc".
                        // If Track is absent, indexOf returns -1 and the substring starts at index
                        // 4.
                        content = content.substring(content.indexOf("Track") + 5, content.length()).trim();
                        Uri playStore = Uri.parse(content);
                        startActivity(new Intent(Intent.ACTION_VIEW, playStore));
                    }
                } else {
                    // The image arrives as a string and is forwarded as is. The upgrade content is
                    // copied only when the extra exists.
                    String otaBitmap = getIntent().getStringExtra("OtaBitmapImage");
                    String displayname = getIntent().getStringExtra("USER_NAME");
                    Intent intent = new Intent(CVDriverHomeActivity.this, NotificationDialogActivity.class);
                    intent.putExtra("alert Type", alertType);
                    intent.putExtra("alert_name", alertName);
                    intent.putExtra("OtaBitmapImage", otaBitmap);
                    intent.putExtra("USER_NAME", displayname);
                    if (getIntent().hasExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"))
                        intent.putExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT", getIntent().getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"));
                    startActivity(intent);
                }
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("MuNotification", false)) {
                // The four values are copied unchanged into the update dialog. No notification id
                // is forwarded here.
                String muBitmapImage = getIntent().getStringExtra("MuBitmapImage");
                String muSubEventType = getIntent().getStringExtra("MuSubEventType");
                String muAudioVideoUrl = getIntent().getStringExtra("MuAudioVideoUrl");
                String muKnowMoreUrl = getIntent().getStringExtra("MuKnowMoreUrl");

                Intent intent = new Intent(CVDriverHomeActivity.this, ManufactureUpdateDialogActivity.class);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("MuBitmapImage", muBitmapImage);
                intent.putExtra("MuSubEventType", muSubEventType);
                intent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
                intent.putExtra("MuKnowMoreUrl", muKnowMoreUrl);
                startActivity(intent);


            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("MileStoneAchievement", false)) {
                // Only the notification id is forwarded to the milestone dialog.
                Intent intent = new Intent(CVDriverHomeActivity.this, MilestoneAchievementNotificationDialogActivity.class);
                intent.putExtra("uniqueNotificationId", notificationId);
                startActivity(intent);

            } else if (notificationId == 952 && getIntent().hasExtra("checklistId")) {
                Intent intent = new Intent(CVDriverHomeActivity.this, VCDriverChecklistActivity.class);
                // hasExtra already ensures the extra is present, so the default of 1 applies only
                // when the value was stored as a type other than double.
                intent.putExtra("checklistId", getIntent().getDoubleExtra("checklistId", 1));

                if (getIntent().hasExtra("recordId")) {
                    intent.putExtra("recordId", getIntent().getStringExtra("recordId"));
                }
                if (getIntent().hasExtra("vehicle_id")) {
                    intent.putExtra("vehicle_id", getIntent().getStringExtra("vehicle_id"));
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else {


                // Any other notification launch ends here. content and checklistContent are copied
                // only when present, and the dialog is told it was not opened from the history
                // screen.
                Intent intent = new Intent(CVDriverHomeActivity.this, AlertDialogActivity.class);
                intent.putExtra("alert Type", alertType);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("modelNumber", modelNumber);
                intent.putExtra("uniqueNotificationId", notificationId);
                if (getIntent().hasExtra("content"))
                    intent.putExtra("content", getIntent().getStringExtra("content"));
                if (getIntent().hasExtra("checklistContent"))
                    intent.putExtra("checklistContent", getIntent().getStringExtra("checklistContent"));
                intent.putExtra("AlertDetailFromHistoryScreen", false);
                startActivity(intent);
            }

        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Listen to Audio", false)) {
            // These audio and video launches are separate from the fromNotification chain and are
            // only tested when that flag is false.
            String alertName = getIntent().getStringExtra("alert_name");
            String muBitmapImage = getIntent().getStringExtra("MuBitmapImage");
            String muAudioVideoUrl = getIntent().getStringExtra("MuAudioVideoUrl");

            Intent intent = new Intent(CVDriverHomeActivity.this, AudioAdActivity.class);
            intent.putExtra("alert_name", alertName);
            intent.putExtra("MuBitmapImage", muBitmapImage);
            intent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Watch Video", false)) {
            String alertName = getIntent().getStringExtra("alert_name");
            String muAudioVideoUrl = getIntent().getStringExtra("MuAudioVideoUrl");

            Intent intent = new Intent(CVDriverHomeActivity.this, VideoAdActivity.class);
            intent.putExtra("alert_name", alertName);
            intent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("fromActionButton", false)) {
            // The isFinishing guard keeps a dialog from being attached to a closing window.
            if (!isFinishing())
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                        getString(R.string.vehicle_location_not_found), "", false,
                        true, getString(R.string.ok), true);

        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("fuelStationAppKill", false)) {
            // app kill
            pendingPoiSearch = true;
            // The flag set just above makes the location result open a fuel or gas-station list.
            // serviceCenterFlow stays false, so onDataLoaded takes the fuel branch.
            String alertEncryptedVin = getIntent().getStringExtra("alertEncryptedVin");
            vehicleViewModel.getVehicleLocation(alertEncryptedVin, this);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("serviceCenterAppKill", false)) {
            // app kill
            pendingPoiSearch = true;
            // Setting serviceCenterFlow as well routes the same location result to the dealer list
            // instead.
            serviceCenterFlow = true;
            String alertEncryptedVin = getIntent().getStringExtra("alertEncryptedVin");
            vehicleViewModel.getVehicleLocation(alertEncryptedVin, this);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("doneAppKill", false)) {
            // Only shows an informational alert; no screen is started.
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                    getString(R.string.alert_dialog_upload_latest_document1), "", true,
                    false, "", true);

        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("liveTrackingAppKill", false)) {
            // app kill
            String alertEncryptedVin = getIntent().getStringExtra("alertEncryptedVin");
            // The result arrives in onLiveTrackResult, which opens either live tracking or the
            // find-my-car screen.
            findMyCarViewModel.checkLiveTracking(alertEncryptedVin, this);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("lampStatusAppKill", false)) {
            // app kill
            Intent intent = new Intent(CVDriverHomeActivity.this, RemoteActivity.class);
            // If the vin preference is missing, the exception is printed and the model extra is
            // skipped too. RemoteActivity still starts, with only activityID and forLampOffCommand
            // set.
            try {
                intent.putExtra("vin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin"));
                intent.putExtra("model", MahindraApplication.getInstance().messageModel);
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
            intent.putExtra("activityID", 2);
            intent.putExtra("forLampOffCommand", true);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("GroupNotification", false)) {
            // Same gate as the notification icon. notificationPending is cleared only when a
            // driver id is present.
            if (user.getDriverId() > 0) {
                MahindraApplication.getInstance().notificationPending = false;
                String driverId = String.valueOf(user.getDriverId());
                Intent intent = new Intent(CVDriverHomeActivity.this, AlertsAndNotificationActivity.class);
                intent.putExtra("driverID", driverId);
                startActivity(intent);
            } else {
                Toast.makeText(CVDriverHomeActivity.this, getString(R.string.cv_driver_data_not_found),
                        Toast.LENGTH_SHORT).show();
            }

        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("pickupReminderAppKill", false)) {
            // app kill
            Intent intent = new Intent(CVDriverHomeActivity.this, CalendarActivity.class);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("gotoJourneyPlanner", false)) {
            // Forwards both the calendar event id and its location to the journey planner.
            String addToCarEventId = getIntent().getStringExtra("addToCarEventId");
            Intent intent = new Intent(CVDriverHomeActivity.this, JourneyPlannerCreateActivity.class);
            intent.putExtra("addToCarEventId", addToCarEventId);
            intent.putExtra("eventLocation", getIntent().getStringExtra("eventLocation"));
            startActivity(intent);

        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("CalenderEvent", false)) {
            Intent intent = new Intent(CVDriverHomeActivity.this, CalendarActivity.class);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("addToCar", false)) {
            String addToCarEventId = getIntent().getStringExtra("addToCarEventId");
            Intent intent = new Intent(this, CalendarActivity.class);
            intent.putExtra("addToCarEventId", addToCarEventId);
            // REORDER_TO_FRONT brings an existing CalendarActivity to the front instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("NOTIFICATIONPERSONALIZATION", false)) {
            String alertType1 = getIntent().getStringExtra("alert Type");
            String alertName1 = getIntent().getStringExtra("alert_name");
            String body2 = getIntent().getStringExtra("body");

            Intent intent = new Intent(this, PersonalizationNotificationDialogActivity.class);
            intent.putExtra("alert Type", alertType1);
            intent.putExtra("alert_name", alertName1);
            intent.putExtra("body", body2);
            startActivity(intent);

        } else if ((getIntent().getExtras() != null && getIntent().getBooleanExtra("JourneyReminder", false)) || getIntent().getBooleanExtra("JourneyReassessment", false)) {
            String journeyId = getIntent().getStringExtra("JourneyID");
            Intent intent = new Intent(this, JourneyPlannedListActivity.class);
            intent.putExtra("JourneyID", journeyId);
            intent.putExtra("isJourenyReassess", getIntent().getBooleanExtra("isJourenyReassess", false));
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("viewRouteAppKilledState", false)) {
            String journeyId = getIntent().getStringExtra("JourneyID");
            Intent intent = new Intent(this, ViewJourneyPlanActivity.class);
            intent.putExtra("JourneyID", journeyId);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("startNowAppKilledState", false)) {
            // Same target as the view-route branch, plus startGoogleNav set to true.
            String journeyId = getIntent().getStringExtra("JourneyID");
            Intent intent = new Intent(this, ViewJourneyPlanActivity.class);
            intent.putExtra("JourneyID", journeyId);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("startGoogleNav", true);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("APP_KILL_DND_ACTIVATION_ALERT_ACTION", false)) {
            // This dialog receives body rather than content, along with its own copy of the
            // notification id.
            String alertType1 = getIntent().getStringExtra("alert Type");
            String alertName1 = getIntent().getStringExtra("alert_name");
            String body2 = getIntent().getStringExtra("body");
            int notificationId2 = getIntent().getIntExtra("uniqueNotificationId", -1);

            Intent intent = new Intent(this, AlertDialogActivity.class);
            intent.putExtra("alert Type", alertType1);
            intent.putExtra("alert_name", alertName1);
            intent.putExtra("body", body2);
            intent.putExtra("uniqueNotificationId", notificationId2);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("RemoteCommandStatusKill", false)) {
            // Extras added before a missing preference are kept. If vin is missing, driverId is
            // already set, but model, encryptedVin and alert Type are not, and the screen still
            // starts.
            String alertType1 = getIntent().getStringExtra("alert Type");
            Intent intent = new Intent(this, AlertsAndNotificationActivity.class);
            try {
                intent.putExtra("driverId", String.valueOf(user.getDriverId()));
                intent.putExtra("vin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin"));
                intent.putExtra("model", MahindraApplication.getInstance().messageModel);
                intent.putExtra("encryptedVin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "encryptedVin"));
                intent.putExtra("alert Type", alertType1);
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("NEWPOLLACTION", false)) {
            //fleet announcement
            Intent intent = new Intent(this, CVFleetAnnouncementDetailsActivity.class);
            // Passes only the poll id on to the announcement details screen.
            intent.putExtra("poll_id", getIntent().getStringExtra("poll_id"));
            startActivity(intent);
        }

        // MenuAdapter receives the ACTIVEPACKAGE preference. If that preference is missing,
        // the exception is swallowed and no adapter is attached, so the drawer list shows no
        // items.
        try {
            EncryptedPreferences.getInstance();
            MenuAdapter menuAdapter = new MenuAdapter(CVDriverHomeActivity.this, menuItems,
                    CVDriverHomeActivity.this, EncryptedPreferences.getString(this, "ACTIVEPACKAGE"));
            menuRecyclerView.setAdapter(menuAdapter);
        } catch (PreferenceNotFoundException e) {
        }

        swipeRefreshLayout = findViewById(R.id.cv_pulltorefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        drawerLayout = findViewById(R.id.cv_home_drawer_layout);
        Toolbar toolbar = findViewById(R.id.cv_home_toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = drawerLayout;
        // The toggle ties the toolbar's navigation icon to the drawer. The two 0 arguments are the
        // open and close description resources. syncState after registering the toggle matches the
        // icon to the drawer's current state.
        androidx.appcompat.app.ActionBarDrawerToggle abdt = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawer, toolbar, 0, 0);
        drawerLayout.addDrawerListener(abdt);
        abdt.syncState();
        /*Set the initialized flag while the home screen is active*/
        MahindraApplication.getInstance().initialized = true;

        // This check accepts either fine or coarse permission, while the earlier
        // startLocationUpdates gate needs both. The success callback is empty, so the returned
        // location is not stored.
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ContextCompat.checkSelfPermission(CVDriverHomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(CVDriverHomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                    });
        }
    }

    /**
     * Clears the flag and unregisters every listener that startLocationUpdates added, then empties
     * the list so nothing is removed twice. All of this happens before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        /*Set the initialized flag as false when onDestroy method invoked.*/
        MahindraApplication.getInstance().initialized = false;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            for (AdLocationListener listener : locationListeners) {
                locationManager.removeUpdates(listener);
            }
        }
        locationListeners.clear();
        super.onDestroy();
    }


    /**
     * The flag is set true here as well, so it stays true while the screen is paused. Only
     * onDestroy clears it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MahindraApplication.getInstance().initialized = true;

    }

    /**
     * Runs on every return to the foreground. It marks the role as driver, stores the current
     * encrypted VIN, then restarts the chain of driver data, then trips, then vehicle location.
     */
    @Override
    public final void onResume() {
        super.onResume();
        MahindraApplication.getInstance().setRole("driver");
        CommonHelper.storeVin(this, MahindraApplication.getInstance().encryptedVin);
        MahindraApplication.getInstance().initialized = true;
        fetchDriverData();
    }

    /**
     * Resets the locale-change marker each time the screen becomes visible.
     */
    @Override
    public final void onStart() {
        super.onStart();
        /*Set the initialized flag while the home screen is active*/
        MahindraApplication.getInstance().initialized = true;
        LanguagePreferences.setAppLocaleChanges(getApplicationContext(), Boolean.FALSE);

    }

    /**
     * The swipe spinner is stopped at once, and progress is shown by the loader that
     * fetchDriverData opens. The user-info request lands in onUserLoaded, which rebuilds the
     * vehicle header.
     */
    @Override
    public final void onRefresh() {
        SwipeRefreshLayout layout = swipeRefreshLayout;
        if (layout.isRefreshing()) {
            layout.setRefreshing(false);
        }
        fetchDriverData();
        accessViewModel.getUserInfo(MahindraApplication.getInstance().getJwtToken(), this);
    }

    /**
     * Hides the loader and reloads the trip cards, skipping both when the activity is finishing.
     */
    @Override
    public final void onAction() {
        if (!isFinishing()) {
            hideLoader();
            fetchTrips();
        }
    }

    /**
     * Puts the service switch back to off. Because onCheckedChanged ignores changes that are not
     * presses, this does not reopen the dialog.
     */
    @Override
    public final void showMessage(String string) {
        if (!isFinishing()) {
            hideLoader();
            enableSwitch.setChecked(false);
        }
    }

    @Override
    public final void onIndexChanged(int p0) {
    }

    /**
     * R.id.nav_logout is the code the logout menu entry hands to CommonHelper.showCommonAlert, and
     * it comes back here. On that code the calendar service is stopped, progress is shown, and the
     * logout request is sent with the JWT and the FCM token.
     */
    @Override
    public final void onIndexSelected(int p0) {
        if (p0 == R.id.nav_logout) {
            stopService(new Intent(getBaseContext(), CalenderEventService.class));
            if (!isFinishing())
                progressDialog14.showCircularProgress(this);

            logoutViewModel.logOut(
                    MahindraApplication.getInstance().getJwtToken(),
                    new LogoutRequest(MahindraApplication.getTokenFromFCM()),
                    this,
                    false
            );
        }
    }

    /**
     * Reuses the delete-confirmation layout with a service-mode icon and texts, and hides the
     * third message line. The dialog cannot be cancelled by back or an outside touch, so it closes
     * only through its buttons, which get codes 0 for yes and 1 for no.
     */
    public final void showServiceModeDialog() {
        Dialog dialog = new Dialog(CVDriverHomeActivity.this);
        dialog.setContentView(R.layout.delete_confirmation_dialog);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        TextView ok_continue1 = dialog.findViewById(R.id.tv_alert_primary_message);
        TextView ok_continue2 = dialog.findViewById(R.id.tv_alert_secondary_message_one);
        TextView ok_continue3 = dialog.findViewById(R.id.tv_alert_secondary_message_two);
        ImageView delete_Icon = dialog.findViewById(R.id.delete_icon);
        delete_Icon.setImageResource(R.drawable.ic_remote_service_mode);
        ok_continue1.setText(getResources().getString(R.string.enable_service_mode));
        ok_continue2.setText(getResources().getString(R.string.enable_service_mode_desc));
        ok_continue3.setVisibility(View.GONE);

        // getWindow can return null, so the window background is set only when a window exists.
        if (dialog.getWindow() != null)
            com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.getWindow());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The button texts are set after show(), and they still take effect because the views are
        // already inflated.
        btn_no.setText(getString(R.string.cancel));
        btn_yes.setText(getString(R.string.enable));
        btn_yes.setOnClickListener(new CVDriverHomeClickListener(CVDriverHomeActivity.this, dialog, 0));
        btn_no.setOnClickListener(new CVDriverHomeClickListener(CVDriverHomeActivity.this, dialog, 1));
    }

    /**
     * Only the first vehicle in the user's list is used, and only when it has an encrypted VIN.
     * Its location request lands in onDataLoaded(DataModel) or onStatus. The last-updated line is
     * stamped with the current time on every call, even when no vehicle exists.
     */
    public final void updateVehicleHeader() {
        if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
            Vehicle vehicle = user.getVehicleList().get(0);
            if (vehicle.getEncryptVin() != null) {
                MahindraApplication.getInstance().encryptedVehicleId = user.getVehicleList().get(0).getEncryptVin();
                MahindraApplication.getInstance().vehicleId = vehicle.getEncryptVin(); // the vehicle whose documents the driver opens
                tvRegNo.setText(user.getVehicleList().get(0).getRegistrationNumber());
                vehicleViewModel.getVehicleLocation(user.getVehicleList().get(0).getEncryptVin(), CVDriverHomeActivity.this);
            }
        }
        // Uses a 12-hour clock with an AM/PM marker. Locale.ENGLISH keeps the month abbreviation
        // and marker in English whatever the app language is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm:ss aa", Locale.ENGLISH);
        Date currentTime = Calendar.getInstance().getTime();
        tv_lastupdated.setText(getString(R.string.cv_last_update) + ": " + sdf.format(currentTime));
    }

    /**
     * element is the adapter position of the tapped row, and the label at that position is
     * compared case-insensitively to each entry's string. Every branch closes the drawer. A label
     * with no branch, such as the version row, only closes it.
     */
    @Override
    public final void onZoomChanged(int element) {
        if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_alert_configuration))) {
            Intent intent = new Intent(CVDriverHomeActivity.this, CVAlertsAndConfigurationActivity.class);
            startActivity(intent);
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_my_profile))) {
            openDriverProfile();
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_document_label))) {
            try {
                // The documents, fuel-log, navigation and SOS actions all need the vehicle card to
                // be visible and encryptedVehicleId to be non-empty. Both hold only after a
                // successful onDataLoaded(DataModel).
                if (ClVehicleDeatils.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(MahindraApplication.getInstance().encryptedVehicleId)) {
                    Intent intent = new Intent(this, CVDigiDriverRequestDocumentActivity.class);
                    intent.putExtra("vin", vin);
                    // deviceToken here holds the driver's contact, which
                    // onDataLoaded(DriverDataModel) stores into it.
                    intent.putExtra("userID", MahindraApplication.getInstance().deviceToken);
                    intent.putExtra("activityID", 10000);
                    intent.putExtra("VehicleNum", MahindraApplication.getInstance().registrationNumber);
                    intent.putExtra("VehicleID", MahindraApplication.getInstance().encryptedVehicleId);
                    startActivity(intent);
                } else {
                    Toast.makeText(CVDriverHomeActivity.this, getString(R.string.vehicle_not_register), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.getMessage();
            }
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_fuel_log))) {
            if (ClVehicleDeatils.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(MahindraApplication.getInstance().encryptedVehicleId)) {
                Intent intent = new Intent(CVDriverHomeActivity.this, FuelLogActivity.class);
                intent.putExtra("vin", MahindraApplication.getInstance().encryptedVehicleId);
                startActivity(intent);
            } else {
                Toast.makeText(CVDriverHomeActivity.this, getString(R.string.vehicle_not_register), Toast.LENGTH_SHORT).show();
            }
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_lead_generation))) {
            Intent intent = new Intent(CVDriverHomeActivity.this, LeadGenerationActivity.class);
            startActivity(intent);
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_e_manual))) {
            Intent intent = new Intent(CVDriverHomeActivity.this, EmanualCommonVideoListActivity.class);
            startActivity(intent);
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.language_setting))) {
            Intent intent = new Intent(CVDriverHomeActivity.this, CVLanguageSettingActivity.class);
            startActivity(intent);
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_change_password))) {
            Intent intent = new Intent(CVDriverHomeActivity.this, ChangePasswordAndPinActivity.class);
            intent.putExtra("PasswordOrPin", "ChangePassword");
            startActivity(intent);
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_rate_us))) {
            try {
                // Opens the store page for this package. If no app can handle the intent,
                // startActivity throws and a message is shown instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                android.support.v4.media.session.ScreenHelpers.showMessage(CVDriverHomeActivity.this, "Couldn't launch the Google Playstore app", false, 6);
            }
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_logout_label))) {
            // The confirmation dialog carries R.id.nav_logout, which routes its result to
            // onIndexSelected.
            CommonHelper.showCommonAlert(this, getString(R.string.cv_logout_confirmation_description),
                    getString(R.string.cv_yes), getString(R.string.cv_no), R.id.nav_logout, this);
            drawerLayout.closeDrawers();
        } else if (menuItems.get(element).equalsIgnoreCase(getString(R.string.cv_fleet_announcement))) {
            Intent intent = new Intent(CVDriverHomeActivity.this, CVFleetAnnouncementHomeActivity.class);
            startActivity(intent);
            drawerLayout.closeDrawers();
        } else
            drawerLayout.closeDrawers();
    }

    /**
     * Hides the loader, stores the current VIN, and hands the response to
     * DriverConsignmentOrderActivity through the singleton's tripEditResponseCopy rather than the
     * intent. That field must therefore be set before startActivity.
     */
    @Override
    public final void onTripEdited(TripEditResponse tripEditResponse) {
        if (!isFinishing())
            hideLoader();
        CommonHelper.storeVin(this, MahindraApplication.getInstance().encryptedVin);
        // Overwrites any earlier copy, so the order screen always sees the newest response.
        MahindraApplication.getInstance().tripEditResponseCopy = tripEditResponse;
        Intent intent = new Intent(CVDriverHomeActivity.this, DriverConsignmentOrderActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onEditFailed(String message) {
        if (!isFinishing())
            hideLoader();
    }

    /**
     * Splits the trip list into cards. For statuses [1,2,1,1,1,3], the upcoming list takes the 1s
     * at indexes 0, 2 and 3 and stops at three. The in-progress list holds indexes 1 and 5, and
     * index 1 fills the card. A null or empty list hides both trip cards and shows the no-upcoming
     * view.
     */
    @Override
    public final void onListLoaded(List data) {
        if (!isFinishing())
            hideLoader();
        if (data != null && data.size() > 0) {
            // The cast assumes every element is the owner consignment DataModel.
            vehicleId = (((com.torvirel.cv.consignmentmanagement.owner.models.DataModel) data.get(0)).getVehicleId());
            ArrayList<com.torvirel.cv.consignmentmanagement.owner.models.DataModel> tripsUpComingList = new ArrayList<>();
            // Clearing before refilling keeps repeated loads, such as refreshes, from stacking old
            // trips.
            if (inProgressTrips != null)
                inProgressTrips.clear();
            for (int i = 0; i < data.size(); i++) {
                // Status 3 and 2 are trips in progress, status 1 is an upcoming trip
                if ((((com.torvirel.cv.consignmentmanagement.owner.models.DataModel) data.get(i)).getTripStatus()) == 3
                        || (((com.torvirel.cv.consignmentmanagement.owner.models.DataModel) data.get(i)).getTripStatus()) == 2)
                    inProgressTrips.add((((com.torvirel.cv.consignmentmanagement.owner.models.DataModel) data.get(i))));
                // Upcoming trips keep the order of the response, and any beyond the third are
                // dropped.
                if (((com.torvirel.cv.consignmentmanagement.owner.models.DataModel) data.get(i)).getTripStatus() == 1)
                    if (tripsUpComingList.size() < 3) {
                        tripsUpComingList.add((((com.torvirel.cv.consignmentmanagement.owner.models.DataModel) data.get(i))));
                    }
            }
            // The adapter's items are replaced wholesale, so notifyDataSetChanged is needed to
            // redraw them.
            if (tripsUpComingList.size() > 0) {
                clNoUpcomingTrip.setVisibility(View.GONE);
                rvUpcomingTrip.setVisibility(View.VISIBLE);
                upcomingTripAdapter.items = tripsUpComingList;
                upcomingTripAdapter.notifyDataSetChanged();
            } else {
                clNoUpcomingTrip.setVisibility(View.VISIBLE);
                rvUpcomingTrip.setVisibility(View.GONE);
            }


            // showing inprogress

            if (inProgressTrips != null) {
                // When no trip is in progress, the vehicle card is left as updateVehicleHeader and
                // earlier results set it.
                if (inProgressTrips.size() > 0) {
                    ClTripInProgress.setVisibility(View.VISIBLE);
                    tvTripInProgress.setVisibility(View.VISIBLE);
                    if (inProgressTrips.get(0).getTripNumber() != null)
                        tvTripId.setText(inProgressTrips.get(0).getTripNumber());
                    if (inProgressTrips.get(0).getTripName() != null)
                        tvTripValue.setText(inProgressTrips.get(0).getTripName());
                    if (!TextUtils.isEmpty(inProgressTrips.get(0).getTripScheduledStartTime()))
                        tvStartedTime.setText(CvUtils.formatDateTimeWithTime(inProgressTrips.get(0).getTripScheduledStartTime()));
                    // With a vehicle id, the card is filled from a new location request that
                    // onDataLoaded(DataModel) answers. Without one, the vehicle card is hidden.
                    if (!TextUtils.isEmpty(inProgressTrips.get(0).getEncryptedVehicleId())) {
                        showLoader();
                        tvRegNo.setText(inProgressTrips.get(0).getVehRegNo());
                        vehicleViewModel.getVehicleLocation(inProgressTrips.get(0).getEncryptedVehicleId(), this);
                    } else {
                        tvVehicleDetails.setVisibility(View.GONE);
                        ClVehicleDeatils.setVisibility(View.GONE);
                        cl_service_mode.setVisibility(View.GONE);
                    }
                } else {
                    ClTripInProgress.setVisibility(View.GONE);
                    tvTripInProgress.setVisibility(View.GONE);
                    cl_service_mode.setVisibility(View.GONE);
                }
            }
        } else {
            clNoUpcomingTrip.setVisibility(View.VISIBLE);
            rvUpcomingTrip.setVisibility(View.GONE);
            ClTripInProgress.setVisibility(View.GONE);
            tvTripInProgress.setVisibility(View.GONE);
            cl_service_mode.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike an empty list, a failure also hides the vehicle card.
     */
    @Override
    public final void onListFailed(String message) {
        if (!isFinishing())
            hideLoader();
        clNoUpcomingTrip.setVisibility(View.VISIBLE);
        rvUpcomingTrip.setVisibility(View.GONE);
        ClTripInProgress.setVisibility(View.GONE);
        tvTripInProgress.setVisibility(View.GONE);
        tvVehicleDetails.setVisibility(View.GONE);
        ClVehicleDeatils.setVisibility(View.GONE);
        cl_service_mode.setVisibility(View.GONE);
    }


    /**
     * Dispatches on the tapped view's id. home_trip opens trip management on page 0 and the
     * completed-trips tile on page 1.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cv_iv_notification_icon) {
            // The notification screen needs a positive driver id. Without one, a toast is shown
            // instead.
            if (user.getDriverId() > 0) {
                MahindraApplication.getInstance().notificationPending = false;
                Intent intent = new Intent(CVDriverHomeActivity.this, AlertsAndNotificationActivity.class);
                String driverId = String.valueOf(user.getDriverId());
                intent.putExtra("driverID", driverId);
                startActivity(intent);
            } else {
                Toast.makeText(CVDriverHomeActivity.this, getString(R.string.cv_driver_data_not_found),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.home_navi) {
            // Sends both the encrypted vehicle id and the encrypted VIN, which
            // onDataLoaded(DataModel) wrote to the singleton.
            if (ClVehicleDeatils.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(MahindraApplication.getInstance().encryptedVehicleId)) {
                Intent intent = new Intent(CVDriverHomeActivity.this, TurnByTurnNavigationActivity.class);
                intent.putExtra("encryptVin", MahindraApplication.getInstance().encryptedVehicleId);
                intent.putExtra("vin", MahindraApplication.getInstance().encryptedVin);
                startActivity(intent);
            } else {
                Toast.makeText(CVDriverHomeActivity.this, getString(R.string.vehicle_not_register), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.home_sos) {
            // latitude and longitude are whatever startLocationUpdates last read.
            if (ClVehicleDeatils.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(MahindraApplication.getInstance().encryptedVehicleId)) {
                Intent intent = new Intent(CVDriverHomeActivity.this, CVSOSActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("vin", MahindraApplication.getInstance().encryptedVehicleId);
                startActivity(intent);
            } else {
                Toast.makeText(CVDriverHomeActivity.this, getString(R.string.vehicle_not_register), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.home_trip) {
            openTripManagement(0);
        } else if (v.getId() == R.id.tvTrack) {
            // The loader is shown before the request so that the callback's hideLoader has
            // something to dismiss.
            showLoader();
            findMyCarViewModel.fetchCarLocation(MahindraApplication.getInstance().encryptedVehicleId, CVDriverHomeActivity.this);
        } else if (v.getId() == R.id.ClTripInProgress) {
            // Loads the first in-progress trip's service list. Its response reaches onTripEdited,
            // which opens the order screen.
            if (inProgressTrips != null) {
                if (inProgressTrips.size() > 0) {
                    String tripDetailsId = inProgressTrips.get(0).getTripDetailsId();
                    showLoader();
                    tripViewModel.loadServiceList(tripDetailsId, this);
                }
            }
        } else if (v.getId() == R.id.cvTripCompleted) {
            openTripManagement(1);
        } else if (v.getId() == R.id.ClImage) {
            openDriverProfile();
        } else if (v.getId() == R.id.cl_rank_view) {
            // Each score card opens its screen only when its value is non-zero. Otherwise it shows
            // a no-data message.
            if (stateRank != 0) {
                Intent intent2 = new Intent(CVDriverHomeActivity.this, LeaderboardShareActivity.class);
                intent2.putExtra("Base64Image", base64Image);
                intent2.putExtra("USER_NAME", userName);
                startActivity(intent2);
            } else android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.cv_err_no_data_available), true, 6);
        } else if (v.getId() == R.id.cl_maxx_score_view) {
            if (maxxScore != 0) {
                Intent intent1 = new Intent(CVDriverHomeActivity.this, CVMaxxScoreSummaryActivity.class);
                startActivity(intent1);
            } else android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.cv_err_no_data_available), true, 6);
        }
    }

    public final void onPositionSelected(int position) {

    }

    /**
     * Hides the loader and shows the rejection text, skipping both if the activity is finishing.
     */
    @Override
    public final void onRequestRejected(String message) {
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }
    }

    /**
     * Answer to the user-info request made in onRefresh. Replacing user and calling
     * updateVehicleHeader again starts a fresh location request for the first vehicle.
     */
    @Override
    public final void onUserLoaded(User user) {
        hideLoader();
        this.user = user;
        updateVehicleHeader();

    }

    /**
     * Opens live tracking only when both flags are true and a message is present that does not
     * contain the sms string. Every other case opens the find-my-car screen. dataModel is read in
     * both branches.
     */
    @Override
    public final void onLiveTrackResult(boolean liveTrackFlag, boolean requestPendingFlag, String message, DataModel dataModel) {
        if (!isFinishing())
            hideLoader();
        // SINGLE_TOP reuses LiveTrackingActivity if it is already on top instead of creating
        // another instance.
        if (liveTrackFlag && requestPendingFlag && (message != null && !message.contains(getString(R.string.sms)))) {
            Intent intent = new Intent(CVDriverHomeActivity.this, LiveTrackingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("vin", dataModel.getEncryptVehId());
            intent.putExtra("model", dataModel.getModel());
            intent.putExtra("data_model", dataModel);
            intent.putExtra("encryptedVin", dataModel.getEncryptVin());
            startActivity(intent);
        } else {
            Intent intent = new Intent(CVDriverHomeActivity.this, FindMyCarActivity.class);
            intent.putExtra("vin", dataModel.getEncryptVehId());
            intent.putExtra("encryptedVin", dataModel.getEncryptVin());
            intent.putExtra("data_model", dataModel);
            startActivity(intent);
        }
    }

    /**
     * Only the location request code 44 has a follow-up here.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {
        if (requestCode == 44) {
            startLocationUpdates(CVDriverHomeActivity.this);
        }
    }


    @Override
    public final void onAction2() {

    }

    /**
     * isPressed separates a real tap from setChecked calls, so only taps open the dialog, in
     * either direction. Any exception from the dialog is swallowed.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isEnabled) {
        try {
            if (compoundButton.isPressed()) {
                showServiceModeDialog();
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Needs a non-null driver id on the current user. Otherwise a toast is shown.
     */
    public final void openDriverProfile() {
        if (user != null && user.getDriverId() != null) {
            Intent intent = new Intent(this, DriverProfileActivity.class);
            intent.putExtra("driverID", user.getDriverId());
            startActivity(intent);
        } else
            Toast.makeText(this, getString(R.string.cv_driver_data_not_found), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loader and asks for the driver record by the singleton's lastRequestCode. It also
     * sets the view model's language from the saved app language code.
     */
    public final void fetchDriverData() {
        showLoader();
        DriverIdRequest driverData = new DriverIdRequest(MahindraApplication.getInstance().lastRequestCode);
        driverViewModel.fetchDriver(driverData, this);
        driverViewModel.setLanguage(LanguageMapper.getLanguageByCode(LanguagePreferences.fetchAppLanguage(getApplicationContext())));
    }

    /**
     * Trips are requested first, even when driver is null, so the trip cards load either way. The
     * non-empty fields are copied into the singleton: the first name into userEmail, the contact
     * into deviceToken, the email into contactEmail, and the image into userName.
     */
    @Override
    public final void onDataLoaded(DriverDataModel driver) {
        fetchTrips();
        if (driver != null) {
            if (!TextUtils.isEmpty(driver.getFirstName())) {
                tv_user_name.setText(driver.getFirstName());
                tv_driver_name.setText(driver.getFirstName());
                userName = driver.getFirstName();
                MahindraApplication.getInstance().userEmail = driver.getFirstName();
            }
            if (!TextUtils.isEmpty(driver.getContact())) {
                MahindraApplication.getInstance().deviceToken = driver.getContact();
            }
            if (!TextUtils.isEmpty(driver.getEmail())) {
                MahindraApplication.getInstance().contactEmail = driver.getEmail();
            }
            // The image is a Base64 string that is decoded into bytes for Glide. Storing it in
            // userName lets the next onCreate draw the avatar before this fetch returns.
            if (!TextUtils.isEmpty(driver.getImage())) {
                base64Image = driver.getImage();
                MahindraApplication.getInstance().userName = driver.getImage();
                if (!TextUtils.isEmpty(MahindraApplication.getInstance().userName)) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(Base64.decode(MahindraApplication.getInstance().userName, 0)).skipMemoryCache(true)).centerCrop()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(iv_user_image);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(Base64.decode(MahindraApplication.getInstance().userName, 0)).skipMemoryCache(true)).centerCrop()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(ivUserImage);
                } else {
                    iv_user_image.setImageResource(R.drawable.ic_profile_default);
                    ivUserImage.setImageResource(R.drawable.ic_profile_default);
                }
            }

            // A count of zero leaves the "0" placeholder or the earlier value in place.
            if (driver.getNumberOfTrips() > 0) {
                tvTripCompleted.setText("" + driver.getNumberOfTrips());
            }
            // "#.#" keeps at most one fractional digit, so 12.34 becomes "12.3" and 7.0 becomes
            // "7". A negative distance is shown as its absolute value, so -3.46 becomes "3.5". A
            // distance of zero leaves the current text unchanged.
            DecimalFormat df = new DecimalFormat("#.#");
            if (driver.getDistanceCovered() > 0) {
                String dis = df.format(driver.getDistanceCovered());
                tvDistanceCompleted.setText(dis + " " + "kms");
            } else if (driver.getDistanceCovered() < 0) {
                String dis = df.format(Math.abs(driver.getDistanceCovered()));
                tvDistanceCompleted.setText(dis + " " + "kms");
            }
            // This local shadows the field, and the field is updated below so the rank card's
            // click check sees the new value.
            int stateRank = driver.getStateRank();
            Double averageScore = driver.getAverageMaxScore();
            String month = driver.getMonth();
            TextView tvStateRank = findViewById(R.id.tv_state_rank);
            TextView tvMaxxScore = findViewById(R.id.tv_max_pts);
            TextView tvMaxxMonth = findViewById(R.id.tv_maxx_avg_score);
            // A non-zero rank is drawn with its ordinal suffix in a smaller font through
            // HtmlCompat legacy mode. For rank 3 the markup is 3, then the suffix inside small
            // tags. The congratulations label appears only in this case.
            if (stateRank != 0) {
                findViewById(R.id.tv_congrats).setVisibility(View.VISIBLE);
                int rank = stateRank;
                String postFix = com.bumptech.glide.AppHelpers.ordinalSuffix(stateRank);
                String rankValue = rank + "<small>" + postFix + "</small>";
                tvStateRank.setText(HtmlCompat.fromHtml(rankValue, HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else
                findViewById(R.id.tv_congrats).setVisibility(View.GONE);
            this.stateRank = stateRank;
            // intValue truncates, so 87.9 shows as "87" and sets maxxScore to 87. A null or
            // non-positive score shows a hyphen and sets 0, which disables the score card's click.
            if (averageScore != null && averageScore > 0.0) {
                tvMaxxScore.setText(String.valueOf(averageScore.intValue()));
                maxxScore = averageScore.intValue();
            } else {
                tvMaxxScore.setText(getString(R.string.hyphen_text));
                maxxScore = 0;
            }
            // The month goes through CvUtils.formatMonthAbbrev. When it is missing, a hyphen fills
            // the same template.
            if (!TextUtils.isEmpty(month)) {
                tvMaxxMonth.setText(String.format(getString(R.string.cv_avg_month_score), CvUtils.formatMonthAbbrev(month)));
            } else {
                tvMaxxMonth.setText(String.format(getString(R.string.cv_avg_month_score), getString(R.string.hyphen_text)));
            }
        }
    }

    // Loads the trips of the next seven days
    public final void fetchTrips() {
        // Requests statuses 1, 2 and 3 from now until the same time seven days later, using a
        // 24-hour format. The results land in onListLoaded.
        showLoader();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String fromDate = sdf.format(calendar.getTime());
        // Calendar.add rolls the day over into the next month or year as needed.
        calendar.add(Calendar.DATE, 7);
        String toDate = sdf.format(calendar.getTime());
        tripViewModel.editConsignment("1,2,3", fromDate, toDate, MahindraApplication.getInstance().lastRequestCode, this);
    }

    /**
     * A null or empty error is shown unchanged. Otherwise it is split by errorMessages: exactly
     * two parts are joined with no separator, and any other count shows the raw text.
     */
    @Override
    public final void onError3(String error) {
        if (!isFinishing())
            hideLoader();
        if (error == null || error.isEmpty()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(CVDriverHomeActivity.this, error, true, 6);
        } else {
            ArrayList<String> mErrorList = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            // With parts "A" and "B", the message shown is "AB".
            if (mErrorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, mErrorList.get(0) + mErrorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, error, true, 6);
            }
        }
    }

    /**
     * Failure of a vehicle-location request. After a notification place search, the flag is
     * cleared and a location-not-found alert is shown. Otherwise the loader is hidden and the
     * vehicle card is removed.
     */
    @Override
    public final void onStatus(String status) {
        if (pendingPoiSearch) {
            pendingPoiSearch = false;
            showLocationNotFound();
        } else {
            if (!isFinishing())
                hideLoader();

            tvVehicleDetails.setVisibility(View.GONE);
            ClVehicleDeatils.setVisibility(View.GONE);
            cl_service_mode.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a non-null driver id. pageNo is passed as ts_page to choose the opening tab.
     */
    public final void openTripManagement(int pageNo) {
        if (user != null && user.getDriverId() != null) {
            Intent intent = new Intent(this, DriverTripManagementActivity.class);
            intent.putExtra("ts_page", pageNo);
            startActivity(intent);
        } else
            Toast.makeText(this, getString(R.string.cv_driver_data_not_found), Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers one listener per enabled provider with a 1000 ms minimum interval and a 0 m
     * minimum distance. Each provider's cached fix overwrites latitude and longitude, so when two
     * providers both have a fix, the later one in the returned list wins.
     */
    public final void startLocationUpdates(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // getProviders(true) returns only providers that are currently enabled, so a disabled one
        // gets no listener.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            // The permission is checked again on each pass. If both are denied, the request is
            // raised again and that provider is skipped, so the request can repeat once per
            // provider.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsWithRationale(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        R.string.location_permission, 44);
                continue;
            }
            // Each listener is recorded before it is registered, so onDestroy can remove it.
            AdLocationListener listener = new AdLocationListener(this, 7);
            locationListeners.add(listener);
            locationManager.requestLocationUpdates(provider, 1000, 0, listener);
            // getLastKnownLocation may return null for a provider with no cached fix, and the
            // coordinates are then left unchanged.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }

    /**
     * Result of a vehicle-location request. During a notification place search it opens a place
     * list. Otherwise it fills the vehicle card and the singleton fields that gate the menu and
     * buttons.
     */
    @Override
    public final void onDataLoaded(DataModel data) {
        if (!isFinishing())
            hideLoader();
        CommonHelper.storeVin(this, MahindraApplication.getInstance().encryptedVin);
        // The flag is cleared before anything else, so a later location result fills the card
        // normally.
        if (pendingPoiSearch) {
            pendingPoiSearch = false;
            if (data != null) {
                if (serviceCenterFlow) {
                    // Needs both coordinates present and non-zero, and a user with at least one
                    // vehicle. Otherwise the location-not-found alert is shown.
                    if (data.getLatitude() != null && data.getLongitude() != null && Double.parseDouble(data.getLatitude()) != 0 && Double.parseDouble(data.getLongitude()) != 0 && user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
                        Intent intent = new Intent(CVDriverHomeActivity.this, PoiListActivity.class);
                        intent.putExtra("lat", Double.parseDouble(data.getLatitude()));
                        intent.putExtra("lng", Double.parseDouble(data.getLongitude()));
                        intent.putExtra("PITSTOPS", 1);
                        intent.putExtra("type", 0);
                        intent.putExtra("vin", data.getEncryptVin());
                        intent.putExtra("encryptVin", data.getEncryptVehId());
                        intent.putExtra("POI_NAME", "Mahindra Dealers");
                        intent.putExtra("SHOW_MAP_VIEW", true);
                        intent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                        intent.putExtra("IS_FIND_MY_CAR", true);
                        intent.putExtra("IS_ALERT", true);
                        intent.putExtra("CAR_LOCATION_CLICKED", true);
                        intent.putExtra("activity", "findMyCar");
                        startActivity(intent);
                    } else
                        showLocationNotFound();
                } else {
                    // Uses the same coordinate and vehicle checks as the dealer branch.
                    if (data.getLatitude() != null && data.getLongitude() != null && Double.parseDouble(data.getLatitude()) != 0 && Double.parseDouble(data.getLongitude()) != 0 && user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
                        Intent intent = new Intent(CVDriverHomeActivity.this, PoiListActivity.class);
                        intent.putExtra("lat", Double.parseDouble(data.getLatitude()));
                        intent.putExtra("lng", Double.parseDouble(data.getLongitude()));
                        intent.putExtra("city", 0);
                        intent.putExtra("higway", 0);
                        intent.putExtra("PITSTOPS", 0);
                        intent.putExtra("vin", data.getEncryptVin());
                        intent.putExtra("encryptVin", data.getEncryptVehId());
                        // CNG vehicles get type 11 and the gas-station title. Every other fuel
                        // type gets type 3 and the fuel-station title.
                        if (data.getFuelType() != null && data.getFuelType().equalsIgnoreCase("CNG")) {
                            intent.putExtra("type", 11);
                            intent.putExtra("POI_NAME",
                                    getResources().getString(R.string.cv_gas_stations_txt));
                        } else {
                            intent.putExtra("type", 3);
                            intent.putExtra("POI_NAME",
                                    getResources().getString(R.string.cv_fuel_station_txt));
                        }
                        intent.putExtra("SHOW_MAP_VIEW", true);
                        intent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                        intent.putExtra("IS_FIND_MY_CAR", true);
                        intent.putExtra("IS_ALERT", true);
                        intent.putExtra("CAR_LOCATION_CLICKED", true);
                        intent.putExtra("activity", "findMyCar");
                        startActivity(intent);
                    } else
                        showLocationNotFound();
                }
            } else showLocationNotFound();
        } else {
            // A null result hides the vehicle card.
            if (data != null) {
                tvVehicleDetails.setVisibility(View.VISIBLE);
                ClVehicleDeatils.setVisibility(View.VISIBLE);
                cl_service_mode.setVisibility(View.GONE);
                tvOdeValue.setText("" + data.getOdoMeter());
                // 1023 marks an unavailable distance-to-empty reading
                if (data.getDte() != 1023 && data.getDte() >= 0) {
                    // For CNG, the fuel level is shown with a percent unit and a CNG icon.
                    // Otherwise the distance value is shown in kilometres.
                    if (data.getFuelType() != null && data.getFuelType().equalsIgnoreCase("CNG")) {
                        tv_dte_value.setText(data.getFuelLvl());
                        tv_dte_unit.setText(getString(R.string.vur_gear_percnt));
                        ivDteValue.setBackground(getDrawable(R.drawable.ic_cng_dte));
                    } else {
                        tv_dte_value.setText("" + data.getDte());
                        ivDteValue.setBackground(getDrawable(R.drawable.ic_cv_home_dte_18));
                        tv_dte_unit.setText(getResources().getString(R.string.home_kms));
                    }
                } else tv_dte_value.setText("--");
                if (!TextUtils.isEmpty(data.getVehicleName())) {
                    tvVehicleName.setText(data.getVehicleName());
                }
                vin = data.getEncryptVin();
                String vehID = data.getEncryptVehId();
                String model = data.getModel();
                String lat = data.getLatitude();
                String lon = data.getLongitude();
                // These singleton fields, together with the card visibility set above, are what
                // the documents, fuel-log, navigation and SOS actions check.
                MahindraApplication.getInstance().encryptedVehicleId = data.getEncryptVehId();
                MahindraApplication.getInstance().encryptedVin = data.getEncryptVin();
                MahindraApplication.getInstance().registrationNumber = data.getRegNo();

            } else {
                tvVehicleDetails.setVisibility(View.GONE);
                ClVehicleDeatils.setVisibility(View.GONE);
                cl_service_mode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows nothing if the activity is finishing, so no dialog is attached to a closing window.
     */
    public final void showLocationNotFound() {
        if (!isFinishing())
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(CVDriverHomeActivity.this, "",
                    getString(R.string.vehicle_location_not_found), "", false, true,
                    getString(R.string.ok), true);
    }

    /**
     * Even on this error the trip list is still requested, so the trip cards load without driver
     * details.
     */
    @Override
    public final void onDataError(String error) {
        fetchTrips();
    }
}
