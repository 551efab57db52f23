/*
 * Drives the fleet-owner home screen. onCreate binds the dashboard cards, drawer menu, fleet pager
 * and bottom bar, starts location listening, and asks for location and notification permissions.
 * It then reads the launching intent's extras and routes any notification or shortcut flag to the
 * matching screen. Each onResume and each pull-to-refresh ask the driver and expense view models
 * for fresh profile, fleet and expense data. Those results come back through the callback
 * interfaces the class implements, which fill the fleet pager and its dot row, the achievement
 * panel and the expense card. Values those callbacks store, such as user, achievementList,
 * stateRank, avgMaxxScore, latitude and longitude, are read later by the click handlers, so what a
 * tap does depends on which results have already arrived.
 */
package com.torvirel.cv.common.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.DecimalFormat;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.google.gson.internal.bind.x;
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
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.activities.CommonSettingsActivity;
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.interfaces.LogoutListener;
import com.torvirel.adrenox.common.interfaces.NavigationIndexListener;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.preferences.AppPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.MenuAdapter;
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.adrenox.help.activity.HelpActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackingCallback;
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity;
import com.torvirel.adrenox.myaccount.activity.MyAccountActivity;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.requestaccess.requests.LogoutRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceActivity;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService;
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alertandnotification.activity.CVOwnerAlertsAndNotificationActivity;
import com.torvirel.cv.alertreport.activities.AlertReportActivity;
import com.torvirel.cv.alerts.activities.CVAlertsAndConfigurationActivity;
import com.torvirel.cv.alerts.activities.CVTollAlertDetailsActivity;
import com.torvirel.cv.alerttrends.activities.AlertsLogActivity;
import com.torvirel.cv.common.adapter.FleetItemMarker;
import com.torvirel.cv.common.adapter.MyFleetOwnerAdapter;
import com.torvirel.cv.common.callbacks.AchievementCallback;
import com.torvirel.cv.common.callbacks.ListCallback;
import com.torvirel.cv.common.callbacks.ListResultCallback;
import com.torvirel.cv.common.requests.models.FleetParamRequest;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.common.views.CVHomeView;
import com.torvirel.cv.common.views.MyFleetCustomView;
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryListActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentManagementActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerVehicleDocumentActivity;
import com.torvirel.cv.drivermanagement.activity.DriverManagementActivity;
import com.torvirel.cv.drivermanagement.requests.DriverRequest;
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity;
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener;
import com.torvirel.cv.expensemanagement.models.ExpenseSummaryDataModel;
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel;
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity;
import com.torvirel.cv.fleetmanagerprofile.model.MyAchievementListModel;
import com.torvirel.cv.fleetmanagerprofile.model.MyAchievementModel;
import com.torvirel.cv.fleetutilization.activity.FleetUtilizationActivity;
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedDialogActivity;
import com.torvirel.cv.languagesetting.model.LanguageMapper;
import com.torvirel.cv.languagesetting.model.LanguagePreferences;
import com.torvirel.cv.leaderboard.activities.CVLeaderBoardActivity;
import com.torvirel.cv.leaderboard.activities.CVMaxxScoreSummaryActivity;
import com.torvirel.cv.leaderboard.activities.LeaderboardShareActivity;
import com.torvirel.cv.leadgeneration.activity.LeadGenerationActivity;
import com.torvirel.cv.m4u.activity.CVWyhHomeActivity;
import com.torvirel.cv.mahindrafinance.activity.CVSelectFinancierActivity;
import com.torvirel.cv.myfleet.activities.MyFleetActivity;
import com.torvirel.cv.sos.activity.CVSOSActivity;
import com.torvirel.cv.subscription.activities.CVSubscriptionHistoryActivity;
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CVOwnerHomeActivity extends BaseActivity implements CVHomeView,
        BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, NavigationIndexListener, ListCallback, ZoomChangeListener,
        FleetItemMarker, DataListener, LiveTrackingCallback, ListResultCallback, AchievementCallback,
        ExpenseSelectionListener, LogoutListener {
    public NavigationView navigationView;
    public TextView driverNameView;
    public ProgressDialogCallback progressDialog;
    public User user;
    /**
     * Drawer labels in the exact order handed to MenuAdapter. onZoomChanged reads this list by
     * position and compares each label with string resources, so the order and text here decide
     * which screen each drawer row opens.
     */
    public final ArrayList<String> menuItems = new ArrayList<>();
    public DriverViewModel homeViewModel;
    public DocumentWalletViewModel documentViewModel;
    public ExpenseViewModel expenseViewModel;
    public LogoutViewModel requestAccessViewModel;
    public DrawerLayout drawerLayout;
    /**
     * Set only on the serviceCenterAppKill intent path. onDataLoaded reads it to open the dealer
     * list instead of the fuel station list for the loaded vehicle location.
     */
    public boolean serviceCenterMode = false;
    public final AppUpdateRepository appUpdateRepository = AppUpdateRepository.getInstance();
    public ImageView userImageView;
    public RecyclerView menuRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView expenseAmountView, monthView, achievementsTitleView, distanceCoveredView, tripsCompletedView, expenseMgmtView;
    /**
     * Pattern with at most two fraction digits and no grouping. onItemChosen formats the expense
     * total with it and parses the text back, so 1234.567 becomes 1234.57 before
     * CvUtils.formatAmount sees it.
     */
    public final DecimalFormat amountFormat = new DecimalFormat("#.##");
    public LinearLayoutCompat achievementLayout;
    public LinearLayoutCompat fleetAchievementLayout, myAchievementLayout;
    public ConstraintLayout bottomSection;
    public RecyclerView viewPager;
    /**
     * Rebuilt on every non-empty fleet load with one ImageView per adapter item. Index 0 starts
     * with the active dot drawable.
     */
    public ImageView[] dotImages;
    public int dotCount = 0;
    public LinearLayout dotsLayout;
    public MyFleetOwnerAdapter fleetPagerAdapter;
    public View fleetAchievementIndicator, myAchievementIndicator;
    /**
     * One list instance that each new MyFleetOwnerAdapter receives by reference. onItemsLoaded
     * clears and refills it in place rather than replacing it, so an adapter already holding it
     * sees the new contents.
     */
    public final ArrayList<MyAchievementListModel> achievementList = new ArrayList<>();
    /**
     * Both are cached from the first achievement record. Zero means no data, and the rank and
     * score cards then show a no-data message instead of opening their screens.
     */
    public int stateRank = 0, avgMaxxScore = 0;
    public MyFleetCustomView totalFleetView, inTransitFleetView, notAssignedFleetView, idleFleetView;
    /**
     * Written by every registered location listener and seeded from each provider's last known
     * fix. Both stay 0.0 until a fix arrives, and the SOS button sends whatever values are current
     * at tap time.
     */
    public double latitude;
    public double longitude;
    /**
     * Zero, used as the empty-list threshold, as every numeric field of the blank fleet card, and
     * as the no-data sentinel for stateRank and avgMaxxScore.
     */
    public static final int initialCount = 0;
    /**
     * Every listener registered in startLocationUpdates is recorded here so removeLocationUpdates
     * can unregister exactly those. Without this list, a second start would leave the earlier
     * listeners still receiving updates.
     */
    private final List<LocationListener> locationListeners = new ArrayList<>();

    /**
     * Unregisters each recorded listener from the system location manager and then empties the
     * list, so a later startLocationUpdates begins with none registered. On an empty list the loop
     * does nothing.
     */
    private void removeLocationUpdates() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (LocationListener listener : locationListeners) {
            manager.removeUpdates(listener);
        }
        locationListeners.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the application's initialized flag true while paused. Only onDestroy sets it back
        // to false.
        MahindraApplication.getInstance().initialized = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-marks the session role as owner and the app as running before any data
        // request goes out.
        MahindraApplication.getInstance().setRole("owner");
        MahindraApplication.getInstance().initialized = true;
        UserRoleHelpers.markAppRunning();
        // Same request argument "0" that onRefresh builds, so a resume and a pull-to-refresh ask
        // for the same fleet data.
        FleetParamRequest fleetParamRequest = new FleetParamRequest("0");
        // Both view model calls pass this activity as the callback, so their results arrive later
        // through the callback interfaces implemented here. The stored app language code is mapped
        // to a language between the two requests.
        homeViewModel.fetchData(this);
        homeViewModel.setLanguage(LanguageMapper.getLanguageByCode(LanguagePreferences.fetchAppLanguage(getApplicationContext())));
        homeViewModel.fetchFleetData(fleetParamRequest, this);
        // The loader stays up until a callback such as onItemChosen, onQueryChanged, onError,
        // showError or onDriverSaved calls hideLoader.
        showLoader();
        LocalDateTime currentDate = LocalDateTime.now();
        // Expense key is the current month as a four-digit year, a hyphen and a two-digit month.
        // The summary comes back through onItemChosen, or onQueryChanged on failure.
        String formattedDate = currentDate.format(DateTimeFormatter.ofPattern("yyyy-MM"));
        expenseViewModel.fetchExpenseSummaryByTime(formattedDate, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        MahindraApplication.getInstance().initialized = true;
        // Each start resets the stored locale-change flag to false.
        LanguagePreferences.setAppLocaleChanges
                (getApplicationContext(), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_homescreen);
        // The launching intent must carry a "userObj" parcelable, because the display-name check
        // further down dereferences user without a null test.
        User userData = getIntent().getParcelableExtra("userObj");
        updateUser(userData);
        totalFleetView = findViewById(R.id.cv_myfleet_total);
        inTransitFleetView = findViewById(R.id.cv_myfleet_intransit);
        notAssignedFleetView = findViewById(R.id.cv_myfleet_notassigned);
        idleFleetView = findViewById(R.id.cv_myfleet_idle);
        // Each of the four fleet count cards starts at "0" with its own icon, label and color
        // resource.
        totalFleetView.setData(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.cv_homescreen_myfleet_total)),
                "0", getString(R.string.cv_myfleet_total), R.color.cv_086DCB);
        inTransitFleetView.setData(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.cv_homescreen_myfleet_transit)),
                "0", getString(R.string.cv_myfleet_intransit), R.color.cv_1C866E);
        notAssignedFleetView.setData(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.cv_homescreen_available)),
                "0", getString(R.string.cv_myfleet_not_assigned), R.color.cv_DD9F08);
        idleFleetView.setData(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.cv_homescreen_not_available)),
                "0", getString(R.string.cv_myfleet_idle), R.color.cv_D32626);
        // Ten drawer labels. Their order is the position mapping that onZoomChanged relies on.
        menuItems.add(getString(R.string.cv_my_account));
        menuItems.add(getString(R.string.cv_alert_configuration));
        menuItems.add(getString(R.string.cv_leader_board));
        menuItems.add(getString(R.string.cv_vehicle_service));
        menuItems.add(getString(R.string.cv_lead_generation));
        menuItems.add(getString(R.string.cv_saved_places));
        menuItems.add(getString(R.string.cv_settings));
        menuItems.add(getString(R.string.cv_help));
        menuItems.add(getString(R.string.cv_rate_us));
        menuItems.add(getString(R.string.cv_version));
        // These view models are scoped to this activity, so they survive configuration changes.
        // The later ViewModelProvider call for DriverViewModel returns this same instance.
        homeViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        documentViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DocumentWalletViewModel.class);
        expenseViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ExpenseViewModel.class);
        requestAccessViewModel = new androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel.class);
        progressDialog = ProgressDialogCallback.getInstance();
        navigationView = findViewById(R.id.cv_home_navigation_menu);
        menuRecyclerView = findViewById(R.id.cv_home_menu_recyclerview);
        LinearLayout expenseView = findViewById(R.id.cv_expense_view);
        expenseView.setOnClickListener(this);
        // Orientation 1 is vertical, so the drawer menu list scrolls top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        menuRecyclerView.setLayoutManager(layoutManager);
        TextView lastupdatedtext = findViewById(R.id.cv_lastupdated_txt);

        userImageView = findViewById(R.id.iv_userimage);
        userImageView.setOnClickListener(this);
        // The driver name view lives inside the navigation drawer header. Tapping it opens the
        // profile editor, the same as tapping the avatar.
        driverNameView = navigationView.findViewById(R.id.tvDriverName);
        driverNameView.setOnClickListener(this);

        achievementsTitleView = findViewById(R.id.cv_tv_achievements);
        ConstraintLayout clLeaderboardRankView = findViewById(R.id.cl_rank_view);
        clLeaderboardRankView.setOnClickListener(this);
        ConstraintLayout clMaxxScoreView = findViewById(R.id.cl_maxx_score_view);
        clMaxxScoreView.setOnClickListener(this);

        // The first child of the NavigationView is its internal menu list. The scroll bar is
        // enabled on it and fades after 5000 ms without scrolling.
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navigationMenuView.setVerticalScrollBarEnabled(true);
        navigationMenuView.setScrollBarDefaultDelayBeforeFade(5000);

        ImageView imageViewIcon = findViewById(R.id.cv_iv_notification_icon);
        imageViewIcon.setOnClickListener(this);
        navigationView.setItemBackground(getDrawable(R.drawable.nav_view_line));
        // The drawer gets 65 percent of the screen width. On a 1080-pixel-wide display, 1080 ×
        // 0.35 = 378, so the drawer is set to 1080 − 378 = 702 pixels.
        int screenSize = getResources().getDisplayMetrics().widthPixels;
        float fhtwFleet = screenSize * 0.35f;
        float otherFleet = getResources().getDisplayMetrics().widthPixels - fhtwFleet;
        ViewGroup.LayoutParams params = navigationView.getLayoutParams();
        params.width = (int) otherFleet;
        navigationView.setLayoutParams(params);
        driverNameView = navigationView.findViewById(R.id.tvDriverName);
        TextView txtViewOnMap = findViewById(R.id.cv_viewonmap_text);
        txtViewOnMap.setOnClickListener(this);
        TextView myfleetTextView = findViewById(R.id.cv_myfleet_text);
        TextView tvExploreMyFleet = findViewById(R.id.cv_explore_txt);
        myfleetTextView.setOnClickListener(this);

        TextView searchTextView = findViewById(R.id.cv_searchbar);
        searchTextView.setOnClickListener(this);

        ImageView homenavigationImageView = findViewById(R.id.home_navi);
        homenavigationImageView.setOnClickListener(this);
        ImageView sosImageview = findViewById(R.id.home_sos);
        sosImageview.setOnClickListener(this);
        ImageView tripImageView = findViewById(R.id.home_trip);
        tripImageView.setOnClickListener(this);


        LinearLayout alertTextView = findViewById(R.id.cv_alert_button);
        alertTextView.setOnClickListener(this);

        LinearLayout tripSummaryLayout = findViewById(R.id.cv_trip_summary);
        tripSummaryLayout.setOnClickListener(this);

        LinearLayout fleetManagersLayout = findViewById(R.id.cv_fleet_manager);
        fleetManagersLayout.setOnClickListener(this);

        LinearLayout alertreport = findViewById(R.id.cv_report_button);
        alertreport.setOnClickListener(this);

        LinearLayout drivermanagemnt = findViewById(R.id.cv_driver_button);
        drivermanagemnt.setOnClickListener(this);

        LinearLayout consignmentmanagemnt = findViewById(R.id.cv_consignment_button);
        consignmentmanagemnt.setOnClickListener(this);

        LinearLayout documentmanagemnt = findViewById(R.id.cv_document_button);
        documentmanagemnt.setOnClickListener(this);

        LinearLayout fleet_Utilization = findViewById(R.id.cv_fleet_Utilization);
        fleet_Utilization.setOnClickListener(this);

        LinearLayout btnMahindraFinance = findViewById(R.id.cv_mahindra_finance_btn);
        btnMahindraFinance.setOnClickListener(this);

        achievementLayout = findViewById(R.id.ll_achievement);
        distanceCoveredView = achievementLayout.findViewById(R.id.tv_distance_covered);
        tripsCompletedView = achievementLayout.findViewById(R.id.tv_trips_completed);
        TextView viewLatestTripView = findViewById(R.id.cv_txtHistory);
        viewLatestTripView.setOnClickListener(this);

        loadProfileImage();
        LocaleList locales = MahindraApplication.getInstance().getResources().getConfiguration().getLocales();
        expenseMgmtView = findViewById(R.id.tv_expense_mgmt);
        // When the app's first configured locale is ta_IN, the section titles drop to 14sp and the
        // map link to 12sp.
        if (locales.get(0).toString().equals("ta_IN")) {
            myfleetTextView.setTextSize(14f);
            tvExploreMyFleet.setTextSize(14f);
            txtViewOnMap.setTextSize(12f);
            achievementsTitleView.setTextSize(14f);
            expenseMgmtView.setTextSize(14f);
        }

        fleetAchievementLayout = findViewById(R.id.ll_fleet_achievement);
        bottomSection = findViewById(R.id.clBottomSection);
        myAchievementLayout = findViewById(R.id.ll_my_achievement);
        fleetAchievementIndicator = findViewById(R.id.vw_fleet_achievement);
        myAchievementIndicator = findViewById(R.id.vw_my_achievement);

        fleetAchievementLayout.setOnClickListener(this);
        myAchievementLayout.setOnClickListener(this);
        expenseAmountView = findViewById(R.id.tv_expense);
        // The expense amount shows the currency format around a hyphen until onItemChosen fills in
        // the real total.
        expenseAmountView.setText(String.format(getString(R.string.cv_rupees),
                getResources().getString(R.string.hyphen_text)));
        monthView = findViewById(R.id.tv_month);
        ConstraintLayout clCurrentRankView = findViewById(R.id.cl_rank_score_view);

        // While UserRoleHelpers.isOwner() holds, the fleet-manager card and the bottom section are shown.
        if (UserRoleHelpers.isOwner()) {
            fleetManagersLayout.setVisibility(View.VISIBLE);
            bottomSection.setVisibility(View.VISIBLE);
        } else {
            fleetManagersLayout.setVisibility(View.GONE);
            // For non-owners, the weights are changed on the existing LayoutParams objects during
            // onCreate, before the first layout pass, so they take effect without calling
            // setLayoutParams. Two 0.475 weights plus view30's 0.05 add up to 1.0.
            LinearLayout.LayoutParams consignmentParams =
                    (LinearLayout.LayoutParams) fleetManagersLayout.getLayoutParams();
            consignmentParams.weight = (float) 0.475;

            LinearLayout.LayoutParams alertParams = (LinearLayout.LayoutParams) tripSummaryLayout.getLayoutParams();
            alertParams.weight = (float) 0.475;
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) documentmanagemnt.getLayoutParams();
            param.weight = (float) 0.475;
            bottomSection.setVisibility(View.GONE);
            View view30 = findViewById(R.id.view30);
            LinearLayout.LayoutParams view30Params = (LinearLayout.LayoutParams) view30.getLayoutParams();
            view30Params.weight = (float) 0.05;

        }
        // A horizontal RecyclerView acts as the fleet pager. Its scroll listener receives this
        // activity and the same layout manager the pager uses.
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewPager.setLayoutManager(linearLayoutManager);
        viewPager.addOnScrollListener(new DotIndicatorScrollListener(this, linearLayoutManager));

        // The drawer header keeps its layout text when the user has no display name.
        if (user.getDisplayname() != null) {
            driverNameView.setText(user.getDisplayname());
        }

        // Location updates start right away only when both fine and coarse access are granted.
        // Otherwise the request goes out with code 44, and onPermissionGranted starts the updates
        // when 44 is granted.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionsWithRationale(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    R.string.location_permission, 44);
        } else {
            startLocationUpdates(this);
        }


        // Notification permission is a runtime permission only from API 33 (TIRAMISU). Request
        // code 45 is not handled by onPermissionGranted, so granting it starts nothing further
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsWithRationale(
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        R.string.notification_permission, 45);
            }
        }

        // Intent routing is a single chain: branches are tested in order and only the first match
        // launches a screen, so a flag tested earlier wins over a later one on the same intent.
        // Within fromNotification, id 352 is checked before the Refuel flag, and the final else
        // falls back to the generic alert dialog.
        if (getIntent().getExtras() != null
                && getIntent().getBooleanExtra("fromNotification", false)) {
            final String alertType = getIntent().getStringExtra("alert Type");
            final String alertName = getIntent().getStringExtra("alert_name");
            final String alertEncryptedVin = getIntent().getStringExtra("alertEncryptedVin");
            boolean isModelNumber = getIntent().getBooleanExtra("modelNumber", false);
            // A missing id reads as -1, which matches none of the numeric ids checked below, so
            // such a notification ends in a flag branch or the generic alert dialog.
            int uniqueNotificationId = getIntent().getIntExtra("uniqueNotificationId", -1);
            if (uniqueNotificationId == 352) {
                // Id 352 opens subscription history on page 1, forwarding the vehicle,
                // registration number and expiry date extras, in a new task.
                Intent intentSubscriptionExpiry = new Intent(CVOwnerHomeActivity.this, CVSubscriptionHistoryActivity.class);
                intentSubscriptionExpiry.putExtra("alert Type", alertType);
                intentSubscriptionExpiry.putExtra("vehicle_id", alertEncryptedVin);
                intentSubscriptionExpiry.putExtra("reg_number", getIntent().getStringExtra("reg_number"));
                intentSubscriptionExpiry.putExtra("EXPIRY_DATE", getIntent().getStringExtra("EXPIRY_DATE"));
                intentSubscriptionExpiry.putExtra("PAGE", 1);
                intentSubscriptionExpiry.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentSubscriptionExpiry);
            } else if (getIntent().getBooleanExtra("Refuel", false)) {
                // The refuel flag is copied back as true so the fuel edit screen sees the same
                // flag that selected this branch.
                Intent refuelIntent = new Intent(CVOwnerHomeActivity.this, FuelInfoEditActivity.class);
                refuelIntent.putExtra("alert Type", alertType);
                refuelIntent.putExtra("alert_name", alertName);
                refuelIntent.putExtra("uniqueNotificationId", uniqueNotificationId);
                refuelIntent.putExtra("Refuel", getIntent().getBooleanExtra("Refuel", false));
                refuelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(refuelIntent);
            } else if (getIntent().getExtras() != null
                    && (getIntent().getBooleanExtra("Roadside Assistance", false) ||
                    getIntent().getBooleanExtra("pushToCarReceived", false))) {
                final String sharedLocationId = getIntent().getStringExtra("sharedLocationId");
                // Roadside assistance and push-to-car share one dialog. The shared location id is
                // forwarded so the dialog can identify the shared location.
                Intent requestAssistanceIntent = new Intent(CVOwnerHomeActivity.this, SOSEcallPushToCarAlertDialogActivity.class);
                requestAssistanceIntent.putExtra("alert Type", alertType);
                requestAssistanceIntent.putExtra("alert_name", alertName);
                requestAssistanceIntent.putExtra("uniqueNotificationId", uniqueNotificationId);
                requestAssistanceIntent.putExtra("sharedLocationId", sharedLocationId);

                startActivity(requestAssistanceIntent);
            } else if (getIntent().getExtras() != null &&
                    getIntent().getBooleanExtra("remindLaterAppKill", false)
            ) {
                // The remind-later path always sends modelNumber as false, unlike the generic
                // fallback, which forwards the intent's own value.
                Intent intent = new Intent(CVOwnerHomeActivity.this, AlertDialogActivity.class);
                intent.putExtra("remindLaterAppKill", true);
                intent.putExtra("alert Type", alertType);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("modelNumber", false);
                intent.putExtra("uniqueNotificationId", uniqueNotificationId);
                intent.putExtra("alertEncryptedVin", alertEncryptedVin);
                intent.putExtra("content", getIntent().getStringExtra("content"));
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("OtaNotification", false)) {
                if (alertType.equalsIgnoreCase("111")) {                          // software update alert type
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"))) {
                        String contentStr = getIntent().getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT");
                        // The link is whatever follows the first "Track" in the content. indexOf
                        // gives the word's start and +5 skips its five letters, so "Update ready.
                        // Track abc" yields "abc" after trim.
                        int index = contentStr.indexOf("Track");
                        Uri webpage = Uri.parse(contentStr.substring(index + 5, contentStr.length()).trim());
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(intent);
                    }
                } else {
                    // Every other OTA alert type opens the notification dialog with the image and
                    // user name. The upgrade content is forwarded only when the extra exists.
                    String OtaBitmapImage = getIntent().getStringExtra("OtaBitmapImage");
                    String USER_NAME = getIntent().getStringExtra("USER_NAME");
                    Intent intent = new Intent(CVOwnerHomeActivity.this, NotificationDialogActivity.class);
                    intent.putExtra("alert Type", alertType);
                    intent.putExtra("alert_name", alertName);
                    intent.putExtra("OtaBitmapImage", OtaBitmapImage);
                    intent.putExtra("USER_NAME", USER_NAME);
                    if (getIntent().hasExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT")) {
                        intent.putExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT", getIntent().getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"));
                    }
                    startActivity(intent);
                }
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("MuNotification", false)) {
                String MuBitmapImage = getIntent().getStringExtra("MuBitmapImage");
                String MuSubEventType = getIntent().getStringExtra("MuSubEventType");
                String MuAudioVideoUrl = getIntent().getStringExtra("MuAudioVideoUrl");
                String MuKnowMoreUrl = getIntent().getStringExtra("MuKnowMoreUrl");
                // Manufacturer-update and geofence notifications forward the same four media
                // extras and differ only in the dialog they open.
                Intent intent = new Intent(CVOwnerHomeActivity.this, ManufactureUpdateDialogActivity.class);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("MuBitmapImage", MuBitmapImage);
                intent.putExtra("MuSubEventType", MuSubEventType);
                intent.putExtra("MuAudioVideoUrl", MuAudioVideoUrl);
                intent.putExtra("MuKnowMoreUrl", MuKnowMoreUrl);
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("GbcNotification", false)) {
                String MuBitmapImage = getIntent().getStringExtra("MuBitmapImage");
                String MuSubEventType = getIntent().getStringExtra("MuSubEventType");
                String MuAudioVideoUrl = getIntent().getStringExtra("MuAudioVideoUrl");
                String MuKnowMoreUrl = getIntent().getStringExtra("MuKnowMoreUrl");
                Intent intent = new Intent(CVOwnerHomeActivity.this, GeoFenceBasedDialogActivity.class);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("MuBitmapImage", MuBitmapImage);
                intent.putExtra("MuSubEventType", MuSubEventType);
                intent.putExtra("MuAudioVideoUrl", MuAudioVideoUrl);
                intent.putExtra("MuKnowMoreUrl", MuKnowMoreUrl);
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("MileStoneAchievement", false)) {
                // Milestone notifications pass only their id to the milestone dialog.
                Intent intent = new Intent(CVOwnerHomeActivity.this, MilestoneAchievementNotificationDialogActivity.class);
                intent.putExtra("uniqueNotificationId", uniqueNotificationId);
                startActivity(intent);
            } else if (uniqueNotificationId == 952 &&
                    getIntent().hasExtra("checklistId")) {
                // Id 952 needs a "checklistId" extra, read as a double that defaults to 1.0.
                // Record and vehicle ids are copied only when present.
                Intent vechileChecklistIntent = new Intent(CVOwnerHomeActivity.this,
                        VCDriverChecklistActivity.class);
                vechileChecklistIntent.putExtra("checklistId", getIntent().getDoubleExtra("checklistId", 1.0));
                if (getIntent().hasExtra("recordId")) {
                    vechileChecklistIntent.putExtra("recordId", getIntent().getStringExtra("recordId"));
                }
                if (getIntent().hasExtra("vehicle_id")) {
                    vechileChecklistIntent.putExtra("vehicle_id", getIntent().getStringExtra("vehicle_id"));
                }
                vechileChecklistIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(vechileChecklistIntent);
            } else if (uniqueNotificationId == 1668 &&
                    getIntent().hasExtra("balance")) {
                // Id 1668 is routed here only when a balance extra exists. The inner hasExtra test
                // is therefore always true at this point.
                Intent tollDetailIntent = new Intent(CVOwnerHomeActivity.this,
                        CVTollAlertDetailsActivity.class);
                tollDetailIntent.putExtra("uniqueNotificationId", uniqueNotificationId);
                tollDetailIntent.putExtra("alert Type", alertType);
                if (getIntent().hasExtra("balance")) {
                    tollDetailIntent.putExtra("balance", getIntent().getStringExtra("balance"));
                }
                tollDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tollDetailIntent);
            } else {
                // Fallback for any other notification. Optional extras are copied only when
                // present, and AlertDetailFromHistoryScreen is false, which tells the dialog it
                // was opened from a push rather than from history.
                Intent intent = new Intent(CVOwnerHomeActivity.this, AlertDialogActivity.class);
                intent.putExtra("alert Type", alertType);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("modelNumber", isModelNumber);
                intent.putExtra("uniqueNotificationId", uniqueNotificationId);
                intent.putExtra("alertEncryptedVin", alertEncryptedVin);
                if (getIntent().hasExtra("content")) {
                    intent.putExtra("content", getIntent().getStringExtra("content"));
                }
                if (getIntent().hasExtra("checklistContent")) {
                    intent.putExtra("checklistContent", getIntent().getStringExtra("checklistContent"));
                }
                if (getIntent().hasExtra("EXPIRY_DATE")) {
                    intent.putExtra("EXPIRY_DATE", getIntent().getStringExtra("EXPIRY_DATE"));
                }
                if (getIntent().hasExtra("ODOMETER_VALUE")) {
                    intent.putExtra("ODOMETER_VALUE", getIntent().getStringExtra("ODOMETER_VALUE"));
                }
                if (getIntent().hasExtra("vehicle_id")) {
                    intent.putExtra("vehicle_id", getIntent().getStringExtra("vehicle_id"));
                }
                intent.putExtra("AlertDetailFromHistoryScreen", false);
                startActivity(intent);
            }

        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Listen to Audio", false)) {
            // The audio and video ad paths read their own flags outside fromNotification and open
            // the player in a new task.
            String alertName = getIntent().getStringExtra("alert_name");
            String MuBitmapImage = getIntent().getStringExtra("MuBitmapImage");
            String MuAudioVideoUrl = getIntent().getStringExtra("MuAudioVideoUrl");
            Intent intent = new Intent(CVOwnerHomeActivity.this, AudioAdActivity.class);
            intent.putExtra("alert_name", alertName);
            intent.putExtra("MuBitmapImage", MuBitmapImage);
            intent.putExtra("MuAudioVideoUrl", MuAudioVideoUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Watch Video", false)) {
            String alertName = getIntent().getStringExtra("alert_name");
            String videoAudioLink = getIntent().getStringExtra("MuAudioVideoUrl");
            Intent intent = new Intent(CVOwnerHomeActivity.this, VideoAdActivity.class);
            intent.putExtra("alert_name", alertName);
            intent.putExtra("MuAudioVideoUrl", videoAudioLink);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("fromActionButton", false)) {
            // The alert is skipped once the activity is finishing, because a dialog cannot be
            // attached to a window that is going away.
            if (!isFinishing()) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                        getString(R.string.vehicle_location_not_found), "",
                        false, true, getString(R.string.ok), true);
            }
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("fuelStationAppKill", false)) {
            // Fuel-station path: loads the vehicle for the encrypted VIN with this as callback.
            // serviceCenterMode stays false, so onDataLoaded opens the fuel station list.
            appUpdateRepository.loadAlert(
                    getIntent().getStringExtra("alertEncryptedVin"),
                    this);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("serviceCenterAppKill", false)) {
            // Must be set before loadAlert, because onDataLoaded may run as soon as the data
            // arrives and reads this flag to pick the dealer list.
            serviceCenterMode = true;
            appUpdateRepository.loadAlert(
                    getIntent().getStringExtra("alertEncryptedVin"),
                    this);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("doneAppKill", false)) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.alert_dialog_upload_latest_document1), "", true, false, "", true);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("liveTrackingAppKill", false)) {
            x.d().a(getIntent().getStringExtra("alertEncryptedVin"), this);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("lampStatusAppKill", false)) {
            Intent remoteIntent = new Intent(CVOwnerHomeActivity.this, RemoteActivity.class);
            try {
                // If the stored vin is missing, the exception is printed and the remote screen
                // still opens, carrying only activityID 2 and the lamp-off flag.
                remoteIntent.putExtra("vin", AppPreferences.getInstance().getString(MahindraApplication.appContext, "vin"));
                remoteIntent.putExtra("model", MahindraApplication.getInstance().vehicleModel);
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
            remoteIntent.putExtra("activityID", 2);
            remoteIntent.putExtra("forLampOffCommand", true);
            startActivity(remoteIntent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("GroupNotification", false)) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this,
                    CVOwnerAlertsAndNotificationActivity.class);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("pickupReminderAppKill", false)) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this,
                    CalendarActivity.class);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("gotoJourneyPlanner", false)) {
            // Opens the journey planner with the calendar event id and the event location carried
            // over from the intent.
            String addToCarEventId = getIntent().getStringExtra("addToCarEventId");
            Intent gotoJourneyPlannerIntent = new Intent(CVOwnerHomeActivity.this, JourneyPlannerCreateActivity.class);
            gotoJourneyPlannerIntent.putExtra("addToCarEventId", addToCarEventId);
            gotoJourneyPlannerIntent.putExtra("eventLocation", getIntent().getStringExtra("eventLocation"));
            startActivity(gotoJourneyPlannerIntent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("CalenderEvent", false)) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this,
                    CalendarActivity.class);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("addToCar", false)) {
            String addToCarEventId = getIntent().getStringExtra("addToCarEventId");
            Intent addToCarIntent = new Intent(CVOwnerHomeActivity.this, CalendarActivity.class);
            addToCarIntent.putExtra("addToCarEventId", addToCarEventId);
            addToCarIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(addToCarIntent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("NOTIFICATIONPERSONALIZATION", false)) {
            final String alertType = getIntent().getStringExtra("alert Type");
            final String alertName = getIntent().getStringExtra("alert_name");
            String body = getIntent().getStringExtra("body");
            Intent personalizeIntent = new Intent(CVOwnerHomeActivity.this, PersonalizationNotificationDialogActivity.class);
            personalizeIntent.putExtra("alert Type", alertType);
            personalizeIntent.putExtra("alert_name", alertName);
            personalizeIntent.putExtra("body", body);
            startActivity(personalizeIntent);
        } else if ((getIntent().getExtras() != null && getIntent().getBooleanExtra("JourneyReminder", false) || getIntent().getBooleanExtra("JourneyReassessment", false))) {
            // Because && binds tighter than ||, the JourneyReassessment flag on its own also
            // selects this branch. getBooleanExtra returns false when there are no extras, so that
            // half needs no null check.
            String journeyId = getIntent().getStringExtra("JourneyID");
            Intent journeyReminderIntent = new Intent(CVOwnerHomeActivity.this, JourneyPlannedListActivity.class);
            journeyReminderIntent.putExtra("JourneyID", journeyId);
            journeyReminderIntent.putExtra("isJourenyReassess", getIntent().getBooleanExtra("isJourenyReassess", false));
            journeyReminderIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(journeyReminderIntent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("viewRouteAppKilledState", false)) {
            String journeyId = getIntent().getStringExtra("JourneyID");
            Intent viewRouteIntent = new Intent(CVOwnerHomeActivity.this, ViewJourneyPlanActivity.class);
            viewRouteIntent.putExtra("JourneyID", journeyId);
            viewRouteIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(viewRouteIntent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("startNowAppKilledState", false)) {
            String journeyId = getIntent().getStringExtra("JourneyID");
            Intent startNowIntent = new Intent(CVOwnerHomeActivity.this, ViewJourneyPlanActivity.class);
            startNowIntent.putExtra("JourneyID", journeyId);
            startNowIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Same view-route screen as the branch above, plus startGoogleNav so navigation begins
            // straight away.
            startNowIntent.putExtra("startGoogleNav", true);
            startActivity(startNowIntent);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("APP_KILL_DND_ACTIVATION_ALERT_ACTION", false)) {
            final String alertType = getIntent().getStringExtra("alert Type");
            final String alertName = getIntent().getStringExtra("alert_name");
            String body = getIntent().getStringExtra("body");
            int uniqueNotificationId = getIntent().getIntExtra("uniqueNotificationId", -1);
            // The DND activation action reuses the generic alert dialog but forwards the
            // notification body instead of content.
            Intent dndActivationIntnt = new Intent(CVOwnerHomeActivity.this, AlertDialogActivity.class);
            dndActivationIntnt.putExtra("alert Type", alertType);
            dndActivationIntnt.putExtra("alert_name", alertName);
            dndActivationIntnt.putExtra("body", body);
            dndActivationIntnt.putExtra("uniqueNotificationId", uniqueNotificationId);
            startActivity(dndActivationIntnt);
        } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("RemoteCommandStatusKill", false)) {
            final String alertType = getIntent().getStringExtra("alert Type");
            Intent remoteIntent = new Intent(CVOwnerHomeActivity.this, AlertsAndNotificationActivity.class);
            try {
                // Each preference read can throw. Whatever was put before the failure is kept, and
                // the notification screen opens regardless.
                remoteIntent.putExtra("vin", AppPreferences.getInstance().getString(MahindraApplication.appContext, "vin"));
                remoteIntent.putExtra("model", MahindraApplication.getInstance().vehicleModel);
                remoteIntent.putExtra("encryptedVin", AppPreferences.getInstance().getString(MahindraApplication.appContext, "encryptedVin"));
                remoteIntent.putExtra("alert Type", alertType);
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
            startActivity(remoteIntent);
        }

        try {
            // The drawer menu gets its adapter only when an ACTIVEPACKAGE preference exists. When
            // that preference is missing, the exception is swallowed and the menu list has no
            // adapter.
            String packageName = AppPreferences.getInstance().getString(this, "ACTIVEPACKAGE");
            MenuAdapter menuAdapter = new MenuAdapter(this, menuItems, this, packageName);
            menuRecyclerView.setAdapter(menuAdapter);

        } catch (PreferenceNotFoundException preferenceNotFoundException) {
        }

        BottomNavigationView navigation = findViewById(R.id.cv_home_navigationbar);
        navigation.setOnNavigationItemSelectedListener(this);
        swipeRefreshLayout = findViewById(R.id.cv_pulltorefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        drawerLayout = findViewById(R.id.cv_home_drawer_layout);
        Toolbar toolbarView = findViewById(R.id.cv_home_toolbar);
        setSupportActionBar(toolbarView);
        // The toggle ties the drawer to the toolbar's navigation icon. syncState aligns the icon
        // with the drawer's current open state, and the zero ids supply no accessibility
        // descriptions.
        androidx.appcompat.app.ActionBarDrawerToggle actionBarDrawerToggle =
                new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbarView, 0, 0);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        getResources().getString(R.string.please_wait);
        // This circular progress is dismissed in showError4.
        progressDialog.showCircularProgress(CVOwnerHomeActivity.this);
        homeViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        MahindraApplication.getInstance().initialized = true;
        FusedLocationProviderClient fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(this);
        // The last location is requested when either permission is granted, not only when both
        // are.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                    });
        }
    }

    @Override
    public void onDestroy() {
        // The flag is cleared first, then listeners are removed, and the superclass teardown runs
        // last.
        MahindraApplication.getInstance().initialized = false;
        removeLocationUpdates();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells the bottom bar not to show the tapped item as selected. The item
        // id is read but not acted on.
        item.getItemId();
        return false;
    }

    @Override
    public void onItemsLoaded2(List<MyFleetData> myFleetDataList) {

        try {
            // A null or empty list changes nothing: the pager, the dots and the refresh spinner
            // keep their previous state.
            if (myFleetDataList != null && myFleetDataList.size() > initialCount) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // The original size is read before the placeholder is appended, so it is also the
                // insert index. Three vehicles give position 3 and a four-item list.
                int position = (myFleetDataList.size());
                dotCount = initialCount;


                // empty card appended after the fleet cards
                if (UserRoleHelpers.isOwner() && myFleetDataList.size() <= 4) {
                    // Blank card for owners with four or fewer vehicles: every number is 0, and
                    // the strings are empty or null. The caller's list is modified in place.
                    MyFleetData data = new MyFleetData(initialCount, "", null,
                            "", "", false, null, null, "",
                            "", "", false, null, null, "",
                            null, null, false, null, initialCount,
                            initialCount, initialCount, initialCount, initialCount, initialCount);
                    myFleetDataList.add(position, data);
                }


                // The loading text hides only when the fleet has vehicles and achievements have
                // already arrived. If onItemsLoaded runs after this call, the text stays until the
                // next fleet load.
                if (position > initialCount && achievementList.size() > initialCount) {
                    findViewById(R.id.cv_loading_text).setVisibility(View.GONE);
                }
                // Each load builds a new adapter wired to the shared achievementList and to this
                // activity as owner listener, replacing the pager's previous adapter.
                fleetPagerAdapter = new MyFleetOwnerAdapter();
                fleetPagerAdapter.context = this;
                fleetPagerAdapter.fleetList = myFleetDataList;
                fleetPagerAdapter.achievementList = achievementList;
                fleetPagerAdapter.ownerListener = this;
                viewPager.setAdapter(fleetPagerAdapter);

                // The number of dots comes from the adapter's getItemCount(), not from the list size, so the
                // dots stay in step with whatever the adapter reports.
                dotCount = fleetPagerAdapter.getItemCount();

                dotImages = new ImageView[dotCount];

                // Old dots are cleared first so repeated loads don't append a second row.
                dotsLayout.removeAllViews();

                for (int i = 0; i < dotCount; i++) {

                    dotImages[i] = new ImageView(this);
                    dotImages[i].setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.non_active_dot));

                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // setMargins takes pixels, so the 8 is 8 raw pixels on each side at any screen
                    // density.
                    params.setMargins(8, 0, 8, 0);

                    dotsLayout.addView(dotImages[i], params);
                }
                // The first dot is marked active because a freshly set adapter shows page 0.
                dotImages[0].setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.active_dots));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Registers one listener per enabled provider, each updating latitude and longitude at most
     * every 1000 ms with no minimum distance. Earlier listeners are removed first, so a second
     * call from onPermissionGranted doesn't stack registrations. Each provider's last known
     * location seeds the coordinates, so with several providers the last one holding a fix wins
     * until an update arrives.
     */
    public void startLocationUpdates(Context context) {
        LocationManager mLocationManager = (LocationManager)
                context.getSystemService("location");
        // getProviders(true) returns enabled providers only. When none are enabled, no listener is
        // registered and the coordinates stay 0.0.
        List<String> providers = mLocationManager.getProviders(true);
        removeLocationUpdates();
        for (String provider : providers) {
            // Inside the loop, the permission request fires only when both permissions are denied.
            // Holding either one registers the listener for this provider.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsWithRationale(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        R.string.location_permission, 44);
            } else {
                LocationListener listener = location -> {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                };
                locationListeners.add(listener);
                mLocationManager.requestLocationUpdates(provider, 1000, 0, listener);
                Location l = mLocationManager.getLastKnownLocation(provider);
                if (l != null) {
                    latitude = l.getLatitude();
                    longitude = l.getLongitude();
                }
            }
        }
    }

    @Override
    public void onPermissionGranted(int mRequestCode) {
        // Only request code 44, the location request, restarts updates. Other codes such as 45 are
        // ignored.
        if (mRequestCode == 44) {
            startLocationUpdates(this);
        }
    }

    /**
     * Stores the user and hands it to CommonHelper.storeVinForWhitelisting even when it is null.
     * Name, mobile and email are copied to the application singleton only for a non-null user.
     */
    public void updateUser(User userData) {
        this.user = userData;
        CommonHelper.storeVinForWhitelisting
                (userData, CVOwnerHomeActivity.this);
        if (user != null) {
            MahindraApplication.getInstance().userName = this.user.getDisplayname();
            MahindraApplication.getInstance().userMobile = this.user.getMobilenumber();
            MahindraApplication.getInstance().userEmail = this.user.getEmail();
        }
    }

    public void loadProfileImage() {
        // The profile image is held as a Base64 string on the application singleton. It is decoded
        // to bytes and loaded center-cropped into the avatar, skipping the memory cache so a call
        // after a profile edit shows the new bytes instead of an earlier bitmap. An empty or null
        // string shows the default drawable.
        if (!TextUtils.isEmpty(MahindraApplication.getInstance().profileImage)) {
            com.bumptech.glide.Glide.with(this).load(Base64.decode(MahindraApplication.getInstance().profileImage, Base64.DEFAULT)).skipMemoryCache(true).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(userImageView);
        } else {
            userImageView.setImageResource(R.drawable.ic_profile_default);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 with an OK result asks for location permission again when either permission
        // is missing.
        if (requestCode == 101 && data != null && resultCode == RESULT_OK) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsWithRationale(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        R.string.location_permission, 44);
            }

        }

        // Request 11 comes from the My Account drawer entry. A changed display name is copied to
        // the user, the application singleton and the drawer header, and a changed email to the
        // user.
        if (requestCode == 11 && data != null && user != null) {
            loadProfileImage();
            if (data.hasExtra("display_name") && data.getStringExtra("display_name") != null) {
                user.setDisplayname(data.getStringExtra("display_name"));
                MahindraApplication.getInstance().userName = user.getDisplayname();
                driverNameView.setText(user.getDisplayname());
            }
            if (data.hasExtra("email_id") && data.getStringExtra("email_id") != null) {
                user.setEmail(data.getStringExtra("email_id"));
            }
        }

        // Request 55 comes from tapping the avatar or the drawer name, and is handled exactly like
        // request 11.
        if (requestCode == 55 && data != null && user != null) {
            loadProfileImage();
            if (data.hasExtra("display_name") && data.getStringExtra("display_name") != null) {
                user.setDisplayname(data.getStringExtra("display_name"));
                MahindraApplication.getInstance().userName = user.getDisplayname();
                driverNameView.setText(user.getDisplayname());
            }
            if (data.hasExtra("email_id") && data.getStringExtra("email_id") != null) {
                user.setEmail(data.getStringExtra("email_id"));
            }
        }

        // Request 123 with an OK result replaces the whole user through updateUser, which also
        // refreshes the application singleton's copies.
        if (requestCode == 123 && data != null && resultCode == RESULT_OK) {
            User userData = data.getParcelableExtra("userObj");
            updateUser(userData);
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawers when the START-gravity drawer is open. Otherwise the
        // default back handling runs.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNavigationIndexChanged(int position) {
    }

    @Override
    public void onNavigationIndexSelected(int position) {
        // Logout clears the image folder, stops the calendar event service, shows the loader
        // unless finishing, and sends the JWT and FCM token to the logout view model with this
        // activity as listener.
        if (position == R.id.nav_logout) {
            CvUtils.clearImageFolder();
            Context baseContext = getBaseContext();
            stopService(new Intent(baseContext, CalenderEventService.class));
            if (!isFinishing()) {
                showLoader();
            }
            requestAccessViewModel.logOut(MahindraApplication.getInstance().getJwtToken(), new LogoutRequest(MahindraApplication.getInstance().getFcmToken()), this, false);
        }
    }

    @Override
    public void onZoomChanged(int position) {

        // The position indexes menuItems, and the branches compare localized labels
        // case-insensitively, so the label rather than the position picks the screen. A label with
        // no branch, such as the version entry, only closes the drawer.
        if (menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_alert_configuration))) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVAlertsAndConfigurationActivity.class);
            drawerLayout.closeDrawers();


        } else if (menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_my_account))) {
            Intent intent = new Intent(CVOwnerHomeActivity.this, MyAccountActivity.class);
            // My Account opens for result code 11, which onActivityResult uses to refresh the
            // avatar, name and email.
            startActivityForResult(intent, 11);

            drawerLayout.closeDrawers();
        } else if (menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_vehicle_service))) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVWyhHomeActivity.class);
            drawerLayout.closeDrawers();
        } else if (menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_lead_generation))) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, LeadGenerationActivity.class);
            drawerLayout.closeDrawers();
        } else if (menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_fleet_managers))) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVFleetManagerListActivity.class);
            drawerLayout.closeDrawers();
        } else if (menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_saved_places))) {
            // Route, place and waypoint selections and the stored route data are reset before the
            // saved places screen opens, so it starts with nothing selected.
            MahindraApplication.getInstance().routeSelected = false;
            MahindraApplication.getInstance().placeSelected = false;
            MahindraApplication.getInstance().waypointSelected = false;
            AppPreferences.getInstance().clearRouteData(MahindraApplication.appContext);
            Intent intent = new Intent(CVOwnerHomeActivity.this, RouteAndPlaceActivity.class);
            startActivity(intent);
            drawerLayout.closeDrawers();
        }
        else if(menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_settings))){
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CommonSettingsActivity.class);
            drawerLayout.closeDrawers();
        }else if(menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_help))){
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, HelpActivity.class);
            drawerLayout.closeDrawers();
        }
        else if(menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_rate_us)))
        {
            try{
                // Opens the store listing for this app's package. If no app can handle the view
                // intent, the exception is caught, a message is shown, and the drawer still
                // closes.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }catch (Exception e){
                android.support.v4.media.session.ScreenHelpers.showMessage(CVOwnerHomeActivity.this, "Couldn't launch the Google Playstore app", false, 6);

            }
            drawerLayout.closeDrawers();
        }
        else if (menuItems.get(position).equalsIgnoreCase(getString(R.string.cv_leader_board))) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVLeaderBoardActivity.class);
            drawerLayout.closeDrawers();


        } else {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    public void onStatus(String statusMessage) {
        // Any status callback shows the vehicle-location-not-found alert; the message text itself
        // is not used.
        showLocationNotFound();
    }

    @Override
    public void onError(String errorMessage) {
        // While finishing, both hiding the loader and showing the message are skipped.
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cv_iv_notification_icon) {
            // Opening the notification list clears the pending-notification flag on the
            // application singleton.
            MahindraApplication.getInstance().notificationPending = false;
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVOwnerAlertsAndNotificationActivity.class);
        } else if (view.getId() == R.id.cv_viewonmap_text) {
            openMyFleet("total");
        } else if (view.getId() == R.id.cv_myfleet_text) {

            // Info dialog where both the close icon and the close button dismiss it. The window
            // background is made transparent so only the layout's own background shows.
            Dialog myfleetDialog = new Dialog(CVOwnerHomeActivity.this);
            myfleetDialog.setContentView(R.layout.cv_myfleet_info_dialog);
            ImageView iv_Close = myfleetDialog.findViewById(R.id.iv_close);
            Button btnClose = myfleetDialog.findViewById(R.id.btnClose);
            iv_Close.setOnClickListener(v -> myfleetDialog.dismiss());
            btnClose.setOnClickListener(v -> myfleetDialog.dismiss());
            Window window = myfleetDialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myfleetDialog.show();
        } else if (view.getId() == R.id.iv_userimage || view.getId() == R.id.tvDriverName) {
            // Opens the profile editor for result 55 with the current name, mobile and email. user
            // must be non-null here.
            Intent myaccountIntent = new Intent(CVOwnerHomeActivity.this, EditUserProfileActivity.class);
            myaccountIntent.putExtra("display_name", user.getDisplayname());
            myaccountIntent.putExtra("cno", user.getMobilenumber());
            myaccountIntent.putExtra("email_id", user.getEmail());
            myaccountIntent.putExtra("page", "home");
            startActivityForResult(myaccountIntent, 55);


        } else if (view.getId() == R.id.cv_alert_button) {
            try {
                // Alert log, alert report and fleet utilization need at least one vehicle in the
                // cached fleet data; otherwise a no-vehicle message appears. A failure inside the
                // try is swallowed, and nothing opens.
                if (MahindraApplication.getInstance().fleetData != null && MahindraApplication.getInstance().fleetData.getVehicleList() != null && MahindraApplication.getInstance().fleetData.getVehicleList().size() > 0) {
                    Intent intent = new Intent(CVOwnerHomeActivity.this, AlertsLogActivity.class);
                    startActivity(intent);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(CVOwnerHomeActivity.this, getResources().getString(R.string.no_vehicle_found), true, 6);
                }
            } catch (Exception e) {
            }

        } else if (view.getId() == R.id.cv_trip_summary) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVTripSummaryListActivity.class);
        } else if (view.getId() == R.id.cv_fleet_manager) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVFleetManagerListActivity.class);
        } else if (view.getId() == R.id.cv_report_button) {
            try {
                if (MahindraApplication.getInstance().fleetData != null && MahindraApplication.getInstance().fleetData.getVehicleList() != null && MahindraApplication.getInstance().fleetData.getVehicleList().size() > 0) {
                    Intent intentalertreoort = new Intent(CVOwnerHomeActivity.this, AlertReportActivity.class);
                    startActivity(intentalertreoort);

                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(CVOwnerHomeActivity.this, getResources().getString(R.string.no_vehicle_found), true, 6);
                }
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.cv_driver_button) {
            // The driver-updated and driver-added flags are reset before driver management opens.
            MahindraApplication.getInstance().driverUpdated = false;
            MahindraApplication.getInstance().driverAdded = false;
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, DriverManagementActivity.class);
        } else if (view.getId() == R.id.cv_consignment_button) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, ConsignmentManagementActivity.class);
        } else if (view.getId() == R.id.cv_document_button) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVDigiLockerVehicleDocumentActivity.class);
        } else if (view.getId() == R.id.cv_fleet_Utilization) {

            if (MahindraApplication.getInstance().fleetData != null && MahindraApplication.getInstance().fleetData.getVehicleList() != null && MahindraApplication.getInstance().fleetData.getVehicleList().size() > 0) {
                com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, FleetUtilizationActivity.class);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(CVOwnerHomeActivity.this, getResources().getString(R.string.no_vehicle_found), true, 6);

            }
        } else if (view.getId() == R.id.cv_mahindra_finance_btn) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVSelectFinancierActivity.class);
        } else if (view.getId() == R.id.cv_searchbar) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVHomeVehicleListActivity.class);
        } else if (view.getId() == R.id.cv_txtHistory) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVTripSummaryListActivity.class);
        } else if (view.getId() == R.id.ll_fleet_achievement) {
            selectAchievementTab(true);
        } else if (view.getId() == R.id.ll_my_achievement) {
            selectAchievementTab(false);
        } else if (view.getId() == R.id.home_navi) {
            try {
                String encryptedvin = "";
                // Uses the first vehicle's VIN from the cached fleet list, or "" when the list is
                // null, empty, or that VIN is empty. If fleetData itself is null, the catch
                // swallows the exception and navigation does not open.
                encryptedvin = MahindraApplication.getInstance().fleetData.getVehicleList() != null && MahindraApplication.getInstance().fleetData.getVehicleList().size() > 0 && !TextUtils.isEmpty(MahindraApplication.getInstance().fleetData.getVehicleList().get(0).getVin()) ? MahindraApplication.getInstance().fleetData.getVehicleList().get(0).getVin() : "";


                Intent turnByTurnNavigationIntent =
                        new Intent(CVOwnerHomeActivity.this, TurnByTurnNavigationActivity.class);
                turnByTurnNavigationIntent.putExtra("encryptVin", encryptedvin);
                // The plain VIN comes from the application's selected vehicle, independent of the
                // first-vehicle value above.
                turnByTurnNavigationIntent.putExtra("vin", MahindraApplication.getInstance().selectedVin);
                startActivity(turnByTurnNavigationIntent);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.home_sos) {
            try {
                String encryptedvin = "";
                Intent homeSosIntent =
                        new Intent(CVOwnerHomeActivity.this, CVSOSActivity.class);
                // SOS passes the latest coordinates from the location listeners, which are 0.0
                // when no fix has arrived yet.
                homeSosIntent.putExtra("latitude", latitude);
                homeSosIntent.putExtra("longitude", longitude);
                encryptedvin = MahindraApplication.getInstance().fleetData.getVehicleList() != null && MahindraApplication.getInstance().fleetData.getVehicleList().size() > 0 && !TextUtils.isEmpty(MahindraApplication.getInstance().fleetData.getVehicleList().get(0).getVin()) ? MahindraApplication.getInstance().fleetData.getVehicleList().get(0).getVin() : "";
                homeSosIntent.putExtra("vin", encryptedvin);
                startActivity(homeSosIntent);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.home_trip) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVTripSummaryListActivity.class);


        } else if (view.getId() == R.id.cv_expense_view) {
            com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, ExpenseManagementHomescreenActivity.class);
        } else if (view.getId() == R.id.cl_rank_view) {
            // Leaderboard share opens only once onItemsLoaded has stored a non-zero rank, and
            // passes the base64 image and user name from the application singleton.
            if (stateRank != initialCount) {
                Intent leaderboardrankIntent = new Intent(CVOwnerHomeActivity.this, LeaderboardShareActivity.class);
                leaderboardrankIntent.putExtra("Base64Image", MahindraApplication.getInstance().base64Image);
                leaderboardrankIntent.putExtra("USER_NAME", MahindraApplication.getInstance().userName);
                startActivity(leaderboardrankIntent);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(CVOwnerHomeActivity.this, getResources().getString(R.string.cv_err_no_data_available), true, 6);
            }

        } else if (view.getId() == R.id.cl_maxx_score_view) {
            // The score summary opens only once a non-zero average score has been stored.
            if (avgMaxxScore != initialCount) {
                com.google.android.gms.internal.vision.ViewHelpers.startScreen(this, CVMaxxScoreSummaryActivity.class);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(CVOwnerHomeActivity.this, getResources().getString(R.string.cv_err_no_data_available), true, 6);
            }
        }
    }

    /**
     * true selects the fleet achievements tab and false the personal one. Each swaps the two
     * indicator colors and the title, then resets both stats to hyphen placeholders, with distance
     * shown through the kms format.
     */
    public void selectAchievementTab(boolean status) {
        if (status) {

            fleetAchievementIndicator.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.cv_8B8B8B));
            myAchievementIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.routes_address_color));
            achievementsTitleView.setText(getString(R.string.cv_fleet_achievements));
        } else {

            fleetAchievementIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.routes_address_color));
            myAchievementIndicator.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.cv_8B8B8B));
            achievementsTitleView.setText(getString(R.string.cv_my_achievements));
        }
        String distanceCovered = getString(R.string.hyphen_text);
        String totalTrips = getString(R.string.hyphen_text);
        tripsCompletedView.setText(totalTrips);
        distanceCoveredView.setText(String.format(
                getString(R.string.cv_vehicle_kms), distanceCovered));
    }

    @Override
    public void onDataError(String errorMessage) {
        // If SharedHelpers.errorMessages splits the text into exactly two parts, they are joined
        // with no separator and shown. Otherwise the raw text is shown. A null or empty message
        // goes to showMessage unchanged.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (errorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
        }
    }

    @Override
    public void showError4(String errorMessage) {
        // Unlike onDataError, this also stops the pull-to-refresh spinner and, unless finishing,
        // dismisses the circular progress shown in onCreate before showing the message.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (!isFinishing()) {
            progressDialog.dismissCircularProgress();
        }
        if (errorMessage != null && !errorMessage.isEmpty()) {
            ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (errorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
        }
    }

    @Override
    public void onItemsLoaded(List<MyAchievementListModel> items) {
        // A null list is ignored and the previous achievements stay. Otherwise the shared list is
        // cleared and refilled in place.
        if (items != null) {

            if (achievementList.size() > 0) {
                achievementList.clear();
            }
            achievementList.addAll(items);
            if (achievementList.size() > 0) {
                // Only the first record's personal achievement model feeds the rank and score
                // cards.
                MyAchievementModel achievementModel = achievementList.get(0).getMyachievement();
                TextView tvStateRank;
                TextView tvMaxxScore;
                TextView tvAverageScore;
                tvStateRank = findViewById(R.id.tv_state_rank);
                tvMaxxScore = findViewById(R.id.tv_max_pts);
                tvAverageScore = findViewById(R.id.tv_maxx_avg_score);
                if (achievementModel != null) {
                    if (achievementModel.getStateRank() != null) {
                        // The rank is rendered as the number followed by its ordinal suffix in
                        // small text. Flag 0 is the legacy HTML mode, and stateRank keeps the
                        // value for the rank card's click check.
                        tvStateRank.setText(HtmlCompat.fromHtml
                                (achievementModel.getStateRank() + "<small>"
                                        + com.bumptech.glide.AppHelpers.ordinalSuffix(achievementModel.getStateRank().intValue()) + "</small>", 0));
                        stateRank = achievementModel.getStateRank();
                    }

                    if (achievementModel.getAvgMaxxScore() != null) {
                        // The average score is shown and stored as its int value. avgMaxxScore
                        // gates the score card click.
                        tvMaxxScore.setText(achievementModel.getAvgMaxxScore().intValue() + "");
                        avgMaxxScore = achievementModel.getAvgMaxxScore().intValue();
                    }
                    if (!TextUtils.isEmpty(achievementModel.getMonth())) {
                        // The month is shortened by CvUtils.formatMonthAbbrev. An empty month or a
                        // missing model shows a hyphen in the same format.
                        tvAverageScore.setText(String.format(getString(R.string.cv_avg_month_score),
                                CvUtils.formatMonthAbbrev(achievementModel.getMonth())));
                    } else {
                        tvAverageScore.setText(String.format(getString(R.string.cv_avg_month_score), getString(R.string.hyphen_text)));
                    }

                } else {
                    tvAverageScore.setText(String.format(getString(R.string.cv_avg_month_score),
                            getString(R.string.hyphen_text)));
                }
            }

        }
    }

    @Override
    public void onDataLoaded(DataModel dataModel) {

        if (dataModel != null) {
            if (serviceCenterMode) {
                // Location check: a null coordinate, a coordinate that parses to 0.0 (such as "0"
                // or "0.00"), or a user with no vehicles shows the location-not-found alert and
                // stops.
                if (dataModel.getLatitude() == null ||
                        dataModel.getLongitude() == null ||
                        Double.parseDouble(dataModel.getLatitude()) == 0.00 ||
                        Double.parseDouble(dataModel.getLongitude()) == 0.00 || user == null ||
                        user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
                    showLocationNotFound();
                    return;
                }

                // Dealer list: PITSTOPS 1 and type 0, opened on the map view with the vehicle's
                // encrypted ids and find-my-car flags.
                Intent serviceCenterIntent = new Intent(CVOwnerHomeActivity.this, PoiListActivity.class);
                serviceCenterIntent.putExtra("lat", Double.parseDouble(dataModel.getLatitude()));
                serviceCenterIntent.putExtra("lng", Double.parseDouble(dataModel.getLongitude()));
                serviceCenterIntent.putExtra("PITSTOPS", 1);
                serviceCenterIntent.putExtra("type", 0);
                serviceCenterIntent.putExtra("vin", dataModel.getEncryptVin());
                serviceCenterIntent.putExtra("encryptVin", dataModel.getEncryptVehId());
                serviceCenterIntent.putExtra("POI_NAME", "Mahindra Dealers");
                serviceCenterIntent.putExtra("SHOW_MAP_VIEW", true);
                serviceCenterIntent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                serviceCenterIntent.putExtra("IS_FIND_MY_CAR", true);
                serviceCenterIntent.putExtra("IS_ALERT", true);
                serviceCenterIntent.putExtra("CAR_LOCATION_CLICKED", true);
                serviceCenterIntent.putExtra("activity", "findMyCar");
                startActivity(serviceCenterIntent);
            } else {
                // The fuel path applies the same location and vehicle check as the dealer path.
                if (dataModel.getLatitude() == null ||
                        dataModel.getLongitude() == null ||
                        Double.parseDouble(dataModel.getLatitude()) == 0.00 ||
                        Double.parseDouble(dataModel.getLongitude()) == 0.00 || user == null ||
                        user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
                    showLocationNotFound();
                    return;
                }
                Intent fuelStationIntent = new Intent(CVOwnerHomeActivity.this, PoiListActivity.class);
                fuelStationIntent.putExtra("lat", Double.parseDouble(dataModel.getLatitude()));
                fuelStationIntent.putExtra("lng", Double.parseDouble(dataModel.getLongitude()));
                fuelStationIntent.putExtra("city", initialCount);
                fuelStationIntent.putExtra("higway", initialCount);
                fuelStationIntent.putExtra("PITSTOPS", 0);
                // Models P150 and P151 get type 11 and the gas station title; every other model
                // gets type 3 and the fuel station title.
                if (dataModel.getModel().equals("P150") || dataModel.getModel().equals("P151")) {
                    fuelStationIntent.putExtra("type", 11);
                    fuelStationIntent.putExtra("POI_NAME", getResources().getString(R.string.cv_gas_stations_txt));
                } else {
                    fuelStationIntent.putExtra("POI_NAME", getResources().getString(R.string.cv_fuel_station_txt));
                    fuelStationIntent.putExtra("type", 3);
                }
                fuelStationIntent.putExtra("vin", dataModel.getEncryptVin());
                fuelStationIntent.putExtra("encryptVin", dataModel.getEncryptVehId());
                fuelStationIntent.putExtra("SHOW_MAP_VIEW", true);
                fuelStationIntent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                fuelStationIntent.putExtra("IS_FIND_MY_CAR", true);
                fuelStationIntent.putExtra("IS_ALERT", true);
                fuelStationIntent.putExtra("CAR_LOCATION_CLICKED", true);
                fuelStationIntent.putExtra("activity", "findMyCar");
                startActivity(fuelStationIntent);
            }

        } else {
            showLocationNotFound();
        }
    }

    public void showLocationNotFound() {
        // Skipped while finishing, so a late callback cannot attach an alert to a closing window.
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                    getString(R.string.vehicle_location_not_found), "",
                    false, true, getString(R.string.ok), true);
        }
    }

    @Override
    public void showError(String error) {
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, error, true, 6);
        }
    }

    @Override
    public void onRefresh() {
        // Repeats onResume's three fetches and shows the loader, but does not reset the role or
        // the language.
        homeViewModel.fetchData(this);
        FleetParamRequest fleetParamRequest = new FleetParamRequest("0");
        homeViewModel.fetchFleetData(fleetParamRequest, this);
        showLoader();
        LocalDateTime currentDate = LocalDateTime.now();
        String formattedDate = currentDate.format(DateTimeFormatter.ofPattern("yyyy-MM"));
        expenseViewModel.fetchExpenseSummaryByTime(formattedDate, this);
    }

    public void resetFleetState() {
        // Clears cached images, re-runs the document query and posts null to uploadResult.
        // postValue delivers on the main thread later, so observers see the cleared result after
        // this method returns.
        CvUtils.clearImageFolder();
        documentViewModel.executeDocumentQuery();
        documentViewModel.uploadResult.postValue(null);
    }

    public void openMyFleet(String filter) {
        // Fleet state is reset before MyFleetActivity opens with the given filter. The four count
        // extras are sent as null.
        resetFleetState();
        String totalFleet = null;
        String intransitFleet = null;
        String notAssignedFleet = null;
        String idleFleet = null;

        Intent myfleetIntent = new Intent(CVOwnerHomeActivity.this, MyFleetActivity.class);
        myfleetIntent.putExtra("select", filter);
        myfleetIntent.putExtra("total_count", totalFleet);
        myfleetIntent.putExtra("total_intransit", intransitFleet);
        myfleetIntent.putExtra("total_notassigned", notAssignedFleet);
        myfleetIntent.putExtra("total_idle", idleFleet);
        startActivity(myfleetIntent);
    }

    @Override
    public void onItemChosen(ExpenseSummaryDataModel model) {
        if (!isFinishing()) {
            hideLoader();
            try {
                // The total is rounded to two decimals by the amountFormat round trip, then
                // formatted by CvUtils.formatAmount into the rupee string. Any exception leaves
                // the previous text in place.
                expenseAmountView.setText(
                        String.format(getString(R.string.cv_rupees),
                                CvUtils.formatAmount(amountFormat.parse(amountFormat.format(model.getTotalAmount())).doubleValue())
                        ));
                // The month name is the current month spelled out in English, bolded in front of
                // the month-expense label.
                String currentMonth = LocalDateTime.now().getMonth()
                        .getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH);
                String monthExpenseText =
                        "<b>" + currentMonth + "</b> " + getString(R.string.cv_month_expense);
                monthView.setText(HtmlCompat.fromHtml(monthExpenseText, HtmlCompat.FROM_HTML_MODE_LEGACY));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onQueryChanged(String errorMessage) {
        if (!isFinishing()) {
            hideLoader();
        }
        // The message is shown even while finishing; only hiding the loader is guarded.
        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
    }

    @Override
    public void onDriverSaved(DriverRequest driverRequest) {
        if (!isFinishing()) {
            hideLoader();
            if (driverRequest != null) {
                // The saved driver's id is stored as a string on the application singleton.
                MahindraApplication.getInstance().driverId = String.valueOf(driverRequest.getDriverId());
            }
        }
    }

    @Override
    public void onLiveTrackingStatus(boolean trackingEnabled, boolean isOnline, String mode, DataModel dataModel) {
        // Live tracking opens only when tracking is enabled, the vehicle is online and the mode is
        // non-null without the localized sms text. Any other case, such as a mode containing that
        // text, opens find-my-car with the same vehicle ids. A null dataModel opens nothing in
        // either branch.
        if (trackingEnabled && isOnline && mode != null && !mode.contains(getString(R.string.sms))) {
            if (dataModel != null) {
                try {
                    Intent liveTrackingIntent = new Intent(CVOwnerHomeActivity.this, LiveTrackingActivity.class);
                    // SINGLE_TOP reuses a live tracking instance already on top of the stack
                    // instead of stacking a second one.
                    liveTrackingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    liveTrackingIntent.putExtra("vin", dataModel.getEncryptVehId());
                    liveTrackingIntent.putExtra("model", dataModel.getModel());
                    liveTrackingIntent.putExtra("data_model", dataModel);
                    liveTrackingIntent.putExtra("encryptedVin", dataModel.getEncryptVin());
                    startActivity(liveTrackingIntent);
                } catch (Exception e) {
                }
            }
        } else {
            try {
                if (dataModel != null) {
                    Intent findMyCarIntent = new Intent(CVOwnerHomeActivity.this, FindMyCarActivity.class);
                    findMyCarIntent.putExtra("vin", dataModel.getEncryptVehId());
                    findMyCarIntent.putExtra("encryptedVin", dataModel.getEncryptVin());
                    findMyCarIntent.putExtra("data_model", dataModel);
                    startActivity(findMyCarIntent);
                }
            } catch (Exception e) {
            }
        }
    }
}
