/*
 * Runs the home screen of a vehicle companion app: it shows the first vehicle's speed, range, trip
 * time, live state and address, builds the side drawer menu, and sends notification launches on to
 * the screen each one asks for. bindUser is the hub: it stores the user, copies the first
 * vehicle's fields into the application singleton and encrypted preferences, fills menuItems
 * (which onZoomChanged dispatches on by label text), and reads the launch intent's extras to pick
 * a follow-up screen. Vehicle status comes back through onDataLoaded, which either serves a fuel
 * or service-center lookup flagged by fuelStationFlag or repaints the status card. onResume starts
 * a 30-second repeating timer. onPause, onBackPressed and onDestroy cancel it and set
 * AppConstants.sessionCount to 3, which stops resetTripState from reloading the last trip.
 * Location listeners added by startLocationUpdates are kept in a list, so the next call and
 * onDestroy can remove them.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.alerts.activity.AdLocationListener;
import com.torvirel.adrenox.alerts.activity.AlertDialogActivity;
import com.torvirel.adrenox.alerts.activity.AlertsAndConfigurationActivity;
import com.torvirel.adrenox.alerts.activity.AlertsAndNotificationActivity;
import com.torvirel.adrenox.alerts.activity.AudioAdActivity;
import com.torvirel.adrenox.alerts.activity.ManufactureUpdateDialogActivity;
import com.torvirel.adrenox.alerts.activity.MilestoneAchievementNotificationDialogActivity;
import com.torvirel.adrenox.alerts.activity.NotificationDialogActivity;
import com.torvirel.adrenox.alerts.activity.PersonalizationNotificationDialogActivity;
import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity;
import com.torvirel.adrenox.alerts.activity.VideoAdActivity;
import com.torvirel.adrenox.alerts.fragment.ResultObserver;
import com.torvirel.adrenox.alerts.interfaces.ErrorCallback;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.alerts.viewmodel.AlertActionViewModel;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.activities.CommonSettingsActivity;
import com.torvirel.adrenox.common.appupdate.callback.AppUpdateCallback;
import com.torvirel.adrenox.common.appupdate.model.AppVersionRequest;
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository;
import com.torvirel.adrenox.common.appupdate.viewmodels.AppUpdateViewModel;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.common.viewmodels.CommonViewModel;
import com.torvirel.adrenox.common.views.MenuAdapter;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.eassist.w601.fragments.RSAW601BottomSheetFragment;
import com.torvirel.adrenox.emanual.activities.EmanualCommonVideoListActivity;
import com.torvirel.adrenox.epayment.fragments.SubscriptionExpiredFragment;
import com.torvirel.adrenox.epayment.interfaces.SubScriptionPriceListener;
import com.torvirel.adrenox.epayment.models.SubScriptionPriceResponse;
import com.torvirel.adrenox.epayment.viewmodel.PaymentViewModel;
import com.torvirel.adrenox.findmycar.activities.DelayedActionTask;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel;
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity;
import com.torvirel.adrenox.help.activity.HelpActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity;
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback;
import com.torvirel.adrenox.journeyplanner.models.JourneyListRequest;
import com.torvirel.adrenox.journeyplanner.viewmodel.JourneyPlannerViewModel;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity;
import com.torvirel.adrenox.myaccount.activity.MyAccountActivity;
import com.torvirel.adrenox.pickupreminder.interfaces.ChecklistRemindCallback;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.poi.activities.PoiPolylineActivity;
import com.torvirel.adrenox.poi.interfaces.PoiOutletListener;
import com.torvirel.adrenox.poi.model.PoiOutlet;
import com.torvirel.adrenox.poi.requests.PoiApiClient;
import com.torvirel.adrenox.poi.viewmodels.PoiViewModel;
import com.torvirel.adrenox.remote.activities.MultiCallback;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.requestaccess.requests.LogoutRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.adrenox.rewards.activity.RewardsHomeActivity;
import com.torvirel.adrenox.rewards.activity.RewardsWelcomeActivity;
import com.torvirel.adrenox.rewards.rest.PurpleClubStatusCallback;
import com.torvirel.adrenox.rewards.viewmodel.RewardsViewModel;
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceActivity;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.activity.CalenderEventActivity;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService;
import com.torvirel.adrenox.servicelistmanager.activities.SLMHomeActivity;
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAMyVehicleListActivity;
import com.torvirel.adrenox.smarthome.activities.SmartHomeTutorialActivity;
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemFilter;
import com.torvirel.adrenox.tripsummary.models.TripDetails;
import com.torvirel.adrenox.tripsummary.models.VehicleLiveStatus;
import com.torvirel.adrenox.tripsummary.requests.TripSummaryService;
import com.torvirel.adrenox.tripsummary.viewmodel.TripSummaryViewModel;
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleUsageReportActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.activities.CVAlertsAndConfigurationActivity;
import com.torvirel.cv.languagesetting.activities.CVLanguageSettingActivity;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;

/**
 * Implements many callback interfaces so that one instance can be passed as this to view models,
 * repositories, alerts and network callbacks. Results of those calls therefore come back through
 * the methods below, and several of the methods are empty only to satisfy their interface.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, ResultCallback,
        com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener, LiveTrackCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
        IndexListener, TripItemFilter, DataListener, ActionListener, NavigationView.OnNavigationItemSelectedListener,
        ZoomChangeListener, com.torvirel.adrenox.rewards.interfaces.ResultCallback,
        SubScriptionPriceListener, PoiOutletListener,
        ErrorCallback, AppUpdateCallback, StatusCallback, ChecklistRemindCallback {

    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
    }

    /**
     * Looked up in bindUser, not in onCreate, so it is null until the first bindUser call at the
     * end of onCreate. Every menu action, every header tap and onBackPressed use it to close the
     * drawer.
     */
    public DrawerLayout drawerLayout;

    public NavigationView navigationView;
    public BottomNavigationView bottomNavigation;
    public TripSummaryViewModel tripSummaryViewModel;
    public FindMyCarViewModel findMyCarViewModel;
    public LogoutViewModel requestAccessViewModel;
    public CommonViewModel commonViewModel;
    public AppUpdateViewModel appUpdateViewModel;
    public AlertActionViewModel alertsViewModel;
    public RewardsViewModel rewardsViewModel;
    public PaymentViewModel subscriptionViewModel;
    public PoiViewModel poiViewModel;


    /**
     * fuelStationIcon is bound to the iv_notification_icon view in onCreate. onDataLoaded swaps
     * its image between the DND drawable and the alert drawable, and onClick opens the alerts
     * screen from it.
     */
    public ImageView speedometerIcon, userImageView, fuelStationIcon, carImageView, liveIcon;
    public TextView titleView, subtitleView, vehicleRegNoView,
            tripEndNameView, tripEndTimeView, tripStartNameView, tripStartTimeView,
            lastTripView, greetingView, fuelRangeView, speedView, speedUnitView, lastTripNotFoundView, lastTripRefreshView;

    public TextView carNameView, carNumberView, vehicleTitleView, vehicleCityView;
    /**
     * Last non-empty place name chosen by updateLocalityText. It is kept so that a later call with
     * a null address can show the same name again instead of blanking the view.
     */
    public String locality;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView menuRecyclerView;
    /**
     * Labels shown by the drawer menu. bindUser clears and refills the list on every call, and
     * onZoomChanged maps a tapped position back to its label, so the order of the add calls is the
     * order the user sees and the positions handed to onZoomChanged.
     */
    public final ArrayList<String> menuItems = new ArrayList<>();
    /**
     * Shared progress dialog obtained from ProgressDialogCallback.getInstance(). The logout path
     * shows it, and onLiveTrackResult and onError3 dismiss it unless the activity is finishing.
     */
    public ProgressDialogCallback loadingDialog;
    public SubscriptionExpiredFragment subscriptionFragment;

    /**
     * Time value last shown on the trip card. onDataLoaded first overwrites it with the status
     * time and then with the model's own trip end time when one is present. It survives between
     * updates, so a model that carries neither still shows the earlier value.
     */
    public Long tripEndTime;
    public ImageView homeUserCarImage;
    /**
     * Replaced with a new Timer on each onResume, because a cancelled java.util.Timer cannot
     * schedule new tasks. onPause, onBackPressed, onDestroy and the logout path all cancel it.
     */
    public Timer refreshTimer;
    public View selectedCarLayout, menuHeader;
    public ConstraintLayout vehicleLocationLayout, tripSummaryLayout, noTripSummaryLayout;
    /**
     * fuelStationFlag marks that the next status result belongs to a fuel or service-center lookup
     * started from a notification. serviceCenterFlag picks the service-center variant of that
     * lookup. onDataLoaded and onStatus both clear fuelStationFlag before acting.
     */
    public boolean fuelStationFlag = false, serviceCenterFlag = false;
    /**
     * Version label from CommonHelper.getAppVersionLabel with its prefix and build tags removed by
     * checkAppUpdate. The stripped value is the one sent in the version check.
     */
    public String appVersion;
    /**
     * selectedPoiOutlet and navigationPending work as a handshake. A navigation notification sets
     * navigationPending, onOutletSelected stores the outlet and starts location updates, and
     * startLocationUpdates opens the route only when both are present, then clears the flag.
     */
    public PoiOutlet selectedPoiOutlet;
    public boolean navigationPending;
    /**
     * Holds every listener registered with LocationManager, so stopLocationUpdates can remove
     * exactly those listeners. Without this list each startLocationUpdates call would leave the
     * listeners of the earlier call still registered.
     */
    private final List<AdLocationListener> locationListeners = new ArrayList<>();
    /**
     * Kept so that bindUser can detach the previous toggle before adding a new one. This stops
     * drawer listeners from piling up when bindUser runs again after a vehicle switch.
     */
    private androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    /**
     * Phone position taken from the cached fix of the enabled providers in startLocationUpdates.
     * The values stay 0.0 until some provider has a cached fix, and they are passed on to the Help
     * screen and to the outlet route.
     */
    public double latitude, longitude;

    /**
     * Set only by bindUser. Most actions use the first vehicle in its list and show the no-vehicle
     * toast when the user, the list or its first entry is missing.
     */
    public User user;
    /**
     * Cleared by resetTripState. When it is non-null and reports an ongoing trip, updateLocality
     * also changes the place name for models other than W601 and Z101.
     */
    public TripDetails ongoingTripModel;

    /**
     * Serves two callers with one callback. When fuelStationFlag is set, the model is used only
     * for its coordinates to open a nearby-outlet list. Otherwise it repaints the status card.
     * Latitude and longitude arrive as strings and go through Double.parseDouble, which throws
     * NumberFormatException on non-numeric text, so the model must carry numeric strings or null.
     */
    @Override
    public final void onDataLoaded(DataModel model) {

        // Scenario 1: fuel station / service center lookup started from a notification
        if (fuelStationFlag) {
            // Cleared before any branch runs, so one result answers one lookup. Any later result
            // then takes the status-card path below.
            fuelStationFlag = false;

            if (model != null) {
                if (serviceCenterFlag) {
                    // Coordinates of exactly 0.0 count as no location, and so does a user without
                    // vehicles. In both cases the user gets the vehicle-location-not-found alert
                    // instead of the outlet list.
                    if (model.getLatitude() != null && model.getLongitude() != null &&
                            Double.parseDouble(model.getLatitude()) != 0.0 && Double.parseDouble(model.getLongitude()) != 0.0 &&
                            user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {

                        // Service-center variant of the lookup. It sets PITSTOPS 1 with type 0,
                        // uses the dealer title, opens in map view and is marked as coming from
                        // Find My Car through the activity extra.
                        Intent overlaysList = new Intent(this, PoiListActivity.class);

                        overlaysList.putExtra("lat", Double.parseDouble(model.getLatitude()));
                        overlaysList.putExtra("lng", Double.parseDouble(model.getLongitude()));

                        overlaysList.putExtra("PITSTOPS", 1);
                        overlaysList.putExtra("type", 0);

                        // The outlet search is always run for the first vehicle's VIN, whichever
                        // vehicle the user may have picked elsewhere.
                        overlaysList.putExtra("vin", user.getVehicleList().get(0).getVin());
                        overlaysList.putExtra("POI_NAME", "Examplecorp Dealers");

                        overlaysList.putExtra("SHOW_MAP_VIEW", true);
                        overlaysList.putExtra("IS_FOR_JOURNEY_PLAN", true);
                        overlaysList.putExtra("IS_FIND_MY_CAR", true);
                        overlaysList.putExtra("IS_ALERT", true);
                        overlaysList.putExtra("CAR_LOCATION_CLICKED", true);
                        overlaysList.putExtra("activity", "findMyCar");

                        startActivity(overlaysList);
                    } else {
                        showVehicleLocationNotFound();
                    }
                } else {
                    // Fuel-station variant. It makes the same coordinate and vehicle checks, but
                    // uses type 3 with PITSTOPS 0 and both the city and highway values at 0.
                    if (model.getLatitude() != null && model.getLongitude() != null &&
                            Double.parseDouble(model.getLatitude()) != 0.0 && Double.parseDouble(model.getLongitude()) != 0.0 &&
                            user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {

                        Intent overlaysList = new Intent(this, PoiListActivity.class);

                        overlaysList.putExtra("lat", Double.parseDouble(model.getLatitude()));
                        overlaysList.putExtra("lng", Double.parseDouble(model.getLongitude()));
                        overlaysList.putExtra("city", 0);
                        overlaysList.putExtra("higway", 0);
                        overlaysList.putExtra("PITSTOPS", 0);
                        overlaysList.putExtra("type", 3);
                        overlaysList.putExtra("vin", user.getVehicleList().get(0).getVin());
                        overlaysList.putExtra("POI_NAME", "Fuel Stations");
                        overlaysList.putExtra("SHOW_MAP_VIEW", true);
                        overlaysList.putExtra("IS_FOR_JOURNEY_PLAN", true);
                        overlaysList.putExtra("IS_FIND_MY_CAR", true);
                        overlaysList.putExtra("IS_ALERT", true);
                        overlaysList.putExtra("CAR_LOCATION_CLICKED", true);
                        overlaysList.putExtra("activity", "findMyCar");

                        // Navigate to PoiListActivity
                        startActivity(overlaysList);
                    } else {
                        showVehicleLocationNotFound();
                    }
                }
            } else {
                // A null model during a lookup ends it the same way as a zero position: the
                // not-found alert.
                showVehicleLocationNotFound();
            }
            // Returning here keeps the lookup result from also repainting the status card with the
            // same model.
            return;
        }

        // Scenario 2: Home Screen Vehicle Status Update
        if (model != null) {

            // Ignition and connection are read once and reused by the speed and time blocks below.
            // Both are unboxed, so the model must supply non-null values for them.
            boolean ign = model.getIgn();
            boolean connected = model.getConnected();

            // A DND status of 1 puts the DND icon on the notification button. Any other value,
            // including null, restores the plain alert icon.
            if (model.getDndStatus() != null && model.getDndStatus() == 1) {
                fuelStationIcon.setImageResource(R.drawable.ic_home_screen_dnd_active_24);
            } else {
                fuelStationIcon.setImageResource(R.drawable.ic_alert_24);
            }

            // --- SPEED LOGIC ---
            if (model.getVspd() != null) {
                // Checked before the ignition cases, so a reading of 1024 shows '--' with the idle
                // icon whatever the ignition state is.
                if (model.getVspd() == 1024) {
                    speedView.setText("--");
                    speedometerIcon.setImageDrawable(getDrawable(R.drawable.ic_idle_24));
                } else if (ign && !connected) {
                    speedUnitView.setAlpha(0.4f);
                    speedView.setAlpha(0.4f);
                    speedometerIcon.setAlpha(0.4f);
                    updateSpeed(model.getVspd());
                } else if (ign) {
                    speedUnitView.setAlpha(1.0f);
                    speedView.setAlpha(1.0f);
                    speedometerIcon.setAlpha(1.0f);
                    updateSpeed(model.getVspd());
                } else {
                    speedUnitView.setAlpha(1.0f);
                    speedView.setAlpha(1.0f);
                    speedometerIcon.setAlpha(1.0f);
                    speedView.setText("0");
                    speedometerIcon.setImageDrawable(getDrawable(R.drawable.ic_idle_24));
                }
            }

            // --- TIMESTAMP LOGIC ---
            // The status time is the time the trip card shows; like the speed, it is dimmed while
            // the car runs without a connection.
            if (model.getTime() != null) {
                // Long.parseLong throws NumberFormatException on non-numeric text. The parsed time
                // also seeds tripEndTime, which the trip end block below shows when the model has
                // no trip end time of its own.
                tripEndTime = Long.parseLong(model.getTime());
                if (ign && !connected) {
                    tripEndTimeView.setAlpha(0.4f);
                } else {
                    tripEndTimeView.setAlpha(1.0f);
                }
            }

            // --- FUEL/RANGE LOGIC ---
            if (model.getDte() != null) {
                // A range of 1023 or any negative value shows '--' on both range views and empties
                // the unit line. For example, a range of 420 shows '420' on both views with the
                // kms unit string.
                if (model.getDte() == 1023 || model.getDte() < 0) {
                    fuelRangeView.setText("--");
                    titleView.setText("--");
                    subtitleView.setText("");
                } else {
                    fuelRangeView.setText(model.getDte().toString());
                    titleView.setText(model.getDte().toString());
                    subtitleView.setText(getString(R.string.home_kms));
                }
            } else {
                // A null range blanks the range text and the unit, but titleView keeps whatever it
                // showed before.
                fuelRangeView.setText("");
                subtitleView.setText("");
            }

            // --- CONNECTION AND IGNITION LOGIC ---
            if (!model.getConnected()) {
                model.getIgn();
            }

            // --- TRIP END TIME LOGIC ---
            if (model.getTripEndTime() != null) {
                // Order of preference: the model's trip end time first, then the value kept in
                // tripEndTime from the status time or an earlier update, then an empty label. For
                // example, a model with time set and tripEndTime null shows the status time parsed
                // just above.
                tripEndTime = model.getTripEndTime();
                tripEndTimeView.setText(CommonHelper.formatDateTime(tripEndTime));
            } else if (tripEndTime != null && tripEndTime > 0) {
                tripEndTimeView.setText(CommonHelper.formatDateTime(tripEndTime));
            } else {
                tripEndTimeView.setText("");
            }

            // isStaleTimestamp picks the heading: a stale time gives the last-trip label, anything
            // else the current-trip label. With no time at all, the current-trip label is shown.
            if (tripEndTime != null && CommonHelper.isStaleTimestamp(tripEndTime)) {
                lastTripView.setText(getString(R.string.last_trip));
            } else {
                lastTripView.setText(getString(R.string.current_trip));
            }

            // --- LIVE ICON VISIBILITY LOGIC ---
            if (model.getWkpSrc() != null) {
                model.getIgn(); model.getWkpSrc(); model.getConnected();
                model.getLatitude(); model.getLongitude();
                // The live icon shows only when the ignition is on, the car is connected and the
                // wkpSrc text does not contain 'sms'. When wkpSrc is null, the whole block is
                // skipped and the icon keeps its earlier visibility.
                if (model.getIgn() && model.getConnected() && !model.getWkpSrc().contains("sms")) {
                    model.getIgn(); model.getConnected(); model.getWkpSrc();
                    liveIcon.setVisibility(View.VISIBLE);
                } else {
                    model.getIgn(); model.getConnected(); model.getWkpSrc();
                    liveIcon.setVisibility(View.GONE);
                }
            }

            // --- END REFRESHING ---
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                // Stops the pull-to-refresh spinner once the fresh status has been applied.
                // onStatus does the same when the request fails.
                refreshLayout.setRefreshing(false);
            }

            if (model.getLatitude() != null && model.getLongitude() != null) {
                double lat = Double.parseDouble(model.getLatitude());
                double lng = Double.parseDouble(model.getLongitude());

                // Writes into the application-wide Location object, so any code that reads
                // vehicleLastUpdatedLocation from the application sees this position. The write
                // happens even for 0.0 coordinates, before the zero check below.
                Location vehicleLastUpdatedLocation = MahindraApplication.getInstance().vehicleLastUpdatedLocation;
                vehicleLastUpdatedLocation.setLatitude(lat);
                vehicleLastUpdatedLocation.setLongitude(lng);

                // --- REVERSE GEOCODE OR DISPLAY LOCATION ---
                if (lat != 0.0 && lng != 0.0) {
                    // Reverse geocoding runs only when both values are positive. The address then
                    // arrives later through ResponseCallbackHandler with code 18. Non-zero
                    // coordinates with a negative value, such as latitude 12.9 and longitude
                    // -77.0, show the address-not-found text instead.
                    if (lng > 0.00 && lat > 0.00) {
                        EvtetroReverseGeoCode reverseGeoCode = EvtetroReverseGeoCode.builder()
                                .setLocation(lat, lng)
                                .build();

                        EvtetroReverseGeoCodeManager geoCodeManager =
                                EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode);

                        geoCodeManager.call(new ResponseCallbackHandler(this, 18));

                    } else {
                        vehicleTitleView.setText(getResources().getString(R.string.address_not_found));
                        vehicleCityView.setText("");
                        // With a null address, updateLocality re-shows the last stored locality,
                        // if the model or trip state allows it.
                        updateLocality(null);
                    }
                } else {
                    // When either coordinate is 0.0, the text reset is posted to the UI thread
                    // through AddressClearTask with 0. The missing-coordinate case below uses 1.
                    runOnUiThread(new AddressClearTask(this, 0));
                }
            } else {
                runOnUiThread(new AddressClearTask(this, 1));
            }
        }
    }

    /**
     * Reads the current location from all enabled providers and, if a navigation
     * request is pending, opens the route to the selected outlet.
     */
    public final void startLocationUpdates(Context context) {
        // Takes a Context only to reach the location service. Permission checks, the rationale
        // request and the route launch all act on this activity itself.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // getProviders(true) returns only enabled providers. With location switched off no fix is
        // read here, so latitude and longitude keep their earlier values for the route block
        // below.
        List<String> providerList = locationManager.getProviders(true);

        // Each enabled provider gets its own listener, at a 1 s interval with no minimum distance.
        // Every call first removes the listeners of the previous call. The permission check sits
        // inside the loop, so with several providers the rationale request can fire once per
        // provider. An empty provider list adds no listeners.
        stopLocationUpdates(locationManager);
        for (String provider : providerList) {

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // If permissions are NOT granted, show a rationale (explanation) to the user
                requestPermissionsWithRationale(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        R.string.location_permission,
                        44);

            } else {
                // Arguments: Provider, Minimum time interval, Minimum distance interval, Listener
                AdLocationListener listener = new AdLocationListener(this, 5);
                // Each listener is recorded before it is registered, so stopLocationUpdates can
                // later remove it even if the registration call throws.
                locationListeners.add(listener);
                locationManager.requestLocationUpdates(provider, 1000L /*1 second*/, 0.0f /*0 meters*/, listener);

                // Get the cached (last known) location immediately to get an instant fix
                Location location = locationManager.getLastKnownLocation(provider);
                // Later providers in the list overwrite the fix taken from earlier ones, so the
                // last provider with a cached location decides the stored position.
                if (location != null) {
                    this.latitude = location.getLatitude();
                    this.longitude = location.getLongitude();
                }
            }
        }

        // Check if a navigation request was pending; it waits until the outlet has arrived
        if (navigationPending && selectedPoiOutlet != null) {
            navigationPending = false; // Reset the flag

            // The route starts from the stored phone position and ends at the outlet's
            // geolocation. Type 3 matches the fuel-station type used by the outlet list in
            // onDataLoaded.
            PoiOutlet poiSingle = selectedPoiOutlet;
            Intent intent = new Intent(this, PoiPolylineActivity.class);
            intent.putExtra("lat", this.latitude);
            intent.putExtra("lng", this.longitude);
            intent.putExtra("carLat", poiSingle.getGeolocation().getLatitude());
            intent.putExtra("carLng", poiSingle.getGeolocation().getLongitude());
            intent.putExtra("type", 3);
            intent.putExtra("poiSingle", poiSingle);
            intent.putExtra("activity", "findMyCar");
            intent.putExtra("findMyCar", false);
            startActivity(intent);
        }
    }

    /**
     * Removes every listener this activity registered and empties the list. A second call finds an
     * empty list and does nothing. It runs before each new registration and again from onDestroy.
     */
    private void stopLocationUpdates(LocationManager locationManager) {
        for (AdLocationListener listener : locationListeners) {
            locationManager.removeUpdates(listener);
        }
        locationListeners.clear();
    }

    /**
     * The application's userMobile field holds the first vehicle's model, set in bindUser, so this
     * compares models. W601 and Z101 always take the new place name, other models only during an
     * ongoing trip, and an empty model changes nothing.
     */
    public final void updateLocality(Place addressObj) {
        if (!TextUtils.isEmpty(MahindraApplication.getInstance().userMobile)) {
            if (MahindraApplication.getInstance().userMobile.equals(getString(R.string.W601)) || MahindraApplication.getInstance().userMobile.equals(getString(R.string.Z101))) {
                updateLocalityText(addressObj);
            } else if (ongoingTripModel != null) {
                if (ongoingTripModel.getIsOngoingTrip()) {
                    updateLocalityText(addressObj);
                }
            }
        }
    }

    /**
     * Asks for fresh vehicle status for the first vehicle, keyed by its encrypted VIN, with this
     * activity as the listener. With no user or no vehicles it returns without making a request.
     */
    public final void fetchPendingData() {
        if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
            String encryptVin = user.getVehicleList().get(0).getEncryptVin();
            try {

                EncryptedPreferences instance = EncryptedPreferences.getInstance();
                Context appContext = MahindraApplication.appContext;

                // The status request goes out only with a non-empty stored JWT. A missing
                // preference is reported through onStatus, which clears the fuel lookup flag or
                // the refresh state.
                if (instance.getString(appContext, "JWTTOKEN") != null) {
                    EncryptedPreferences instance1 = EncryptedPreferences.getInstance();
                    Context appContext1 = MahindraApplication.appContext;
                    if (!instance1.getString(appContext1, "JWTTOKEN").isEmpty()) {
                        commonViewModel.checkForUpdate(encryptVin, this);
                    }
                }
            } catch (PreferenceNotFoundException e) {
                onStatus(e.getMessage());
            }
        }
    }

    /**
     * The alert is skipped while the activity is finishing, so no window is attached to a screen
     * that is going away. Otherwise it shows a single OK button.
     */
    public final void showVehicleLocationNotFound() {

        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.vehicle_location_not_found), "", false, true, getString(R.string.ok), true);
        }

    }

    /**
     * Passes a copy of the whole vehicle list with position 0 selected and 'home' as the source
     * screen name.
     */
    public final void openVehicleInfo() {

        if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
            showToast(getResources().getString(R.string.no_vehicle_registered));
            return;
        }

        Intent sliderIntent = new Intent(this, CarDetailsActivity.class);
        sliderIntent.putExtra("vehiclelist", new ArrayList<>(user.getVehicleList()));
        sliderIntent.putExtra("SelectecPosition", 0);
        sliderIntent.putExtra("screenname", "home");
        startActivity(sliderIntent);
    }

    @Override
    public final void onRefresh() {
        // Refresh all home screen
        fetchPendingData();
    }

    /**
     * The latitude and longitude sent are the phone's last fix from startLocationUpdates, or 0.0
     * when none has been read yet. The user's mobile number goes in as the userID.
     */
    public final void openHelp() {

        MahindraApplication.getInstance().getJwtToken();

        Intent helpIntent = new Intent(this, HelpActivity.class);

        if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
            showToast(getResources().getString(R.string.no_vehicle_registered));
            return;
        }

        ArrayList<Vehicle> list = new ArrayList<>(user.getVehicleList());

        Bundle bundle = new Bundle();
        // Add the ArrayList of Vehicle objects (must be Parcelable)
        bundle.putParcelableArrayList("vehicleList", list);

        // Add primitive data fields
        bundle.putString("userID", user.getMobilenumber());
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);

        helpIntent.putExtras(bundle);

        startActivity(helpIntent);

    }

    /**
     * Handles only R.id.nav_logout, the id that both Logout menu entries pass to their
     * confirmation alert. Periodic work is stopped first (timer, pending version call, countdown,
     * calendar service) so nothing fires during sign-out. Then the spinner is shown and the logout
     * request is sent with the stored JWT and the FCM token.
     */
    @Override
    public final void onIndexSelected(int menuResourceId) {
        if (menuResourceId == R.id.nav_logout) {
            refreshTimer.cancel();
            // The pending app-version call is read from the update repository's target. A null
            // call means there is nothing to cancel.
            Call pendingCall = ((AppUpdateRepository) commonViewModel.updateRepository.target).appVersionCall;
            if (pendingCall != null) {
                pendingCall.cancel();
            }
            CommonHelper.cancelCountdown();

            Context context = getBaseContext();
            stopService(new Intent(context, CalenderEventService.class));

            if (!isFinishing()) {
                getResources().getString(R.string.please_wait);
                loadingDialog.showCircularProgress(this);
            }

            String jwtTokenString = MahindraApplication.getInstance().getJwtToken();
            LogoutRequest request = new LogoutRequest(MahindraApplication.getFcmToken());

            requestAccessViewModel.logOut(jwtTokenString, request, this, false);
        }
    }

    /**
     * Started with request code 11, so onActivityResult can pick up a changed display name and
     * email when the account screen returns.
     */
    public final void openMyAccount() {

        if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
            showToast(getResources().getString(R.string.no_vehicle_registered));
            return;
        }

        Intent myAccIntent = new Intent(this, MyAccountActivity.class);
        if (user.getVehicleList() != null && user.getVehicleList().size() > 0 && user.getVehicleList().get(0) != null) {
            startActivityForResult(myAccIntent, 11);
        }
    }

    /**
     * Opens PIN protection with activityID 1 and a copy of the vehicle list. The
     * pucInsuranceAppKill launch path in bindUser reuses this method.
     */
    public final void openDocuments() {
        Intent documentIntent = new Intent(this, PinProtectionActivity.class);

        if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
            showToast(getResources().getString(R.string.no_vehicle_registered));
            return;
        }
        documentIntent.putExtra("vehicleList", new ArrayList<>(user.getVehicleList()));
        documentIntent.putExtra("userID", user.getMobilenumber());
        documentIntent.putExtra("activityID", 1);

        startActivity(documentIntent);
    }

    /**
     * Returns true for every item, which tells BottomNavigationView to show the item as selected
     * even when the action was refused or needed a permission.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.home_navi:
                if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
                    // Navigation needs GPS switched on and both fine and coarse permission. A
                    // missing permission goes through request code 44, whose grant handler starts
                    // location updates rather than reopening navigation.
                    if (LocationUtils.isGpsEnabled(this)) {
                        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            Intent mNavIntent = new Intent(this, TurnByTurnNavigationActivity.class);
                            mNavIntent.putExtra("encryptVin", user.getVehicleList().get(0).getEncryptVin());
                            startActivity(mNavIntent);
                        } else {
                            requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, R.string.location_permission, 44);
                        }
                    } else {
                        // GPS off: asks the settings client whether a high-accuracy request can be
                        // met, through requestLocationSettings.
                        requestLocationSettings();
                    }
                }
                break;
            case R.id.home_trip:
                // An empty userMobile, which holds the vehicle model, counts as no vehicle here
                // and gets the same toast.
                if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0 || TextUtils.isEmpty(MahindraApplication.getInstance().userMobile)) {
                    showToast(getResources().getString(R.string.no_vehicle_registered));
                    break;
                }

                if (MahindraApplication.getInstance().userMobile.equals(getString(R.string.W601)) || MahindraApplication.getInstance().userMobile.equals(getString(R.string.Z101))) {
                    if (!x.c().f("F17")) {
                        if (tripEndTime != null) {
                            CommonHelper.isStaleTimestamp(tripEndTime);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Resets four application flags and records the launch in encrypted preferences before opening
     * the screen. The VIN passed is refreshTokenCache, which bindUser sets to the first vehicle's
     * VIN.
     */
    public final void openSavedRoutesAndPlaces() {

        if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
            showToast(getResources().getString(R.string.no_vehicle_registered));
            return;
        }
        MahindraApplication.getInstance().flagU = false;
        MahindraApplication.getInstance().flagX = false;
        MahindraApplication.getInstance().flagV = false;
        MahindraApplication.getInstance().flagWState = false;

        EncryptedPreferences instance = EncryptedPreferences.getInstance();
        Context appContext = MahindraApplication.appContext;
        instance.markRouteAndPlaceLaunched(appContext);

        Intent mapIntent = new Intent(this, RouteAndPlaceActivity.class);
        mapIntent.putExtra("vin", MahindraApplication.getInstance().refreshTokenCache);
        startActivity(mapIntent);
    }

    /**
     * AppConstants.sessionCount caps the reloads. onResume sets it to 0, each call here while it
     * is below 2 loads the last trip and adds one, and onPause, onBackPressed and onDestroy set it
     * to 3. After a resume, calls at counts 0 and 1 load; a third call at count 2 does not.
     */
    public final void resetTripState() {
        ongoingTripModel = null;
        if (AppConstants.sessionCount < 2) {
            loadLastTrip();
            AppConstants.sessionCount++;
        }
    }

    /**
     * The error text goes through SharedHelpers.errorMessages. Exactly two parts are joined with
     * no separator, and any other count shows the raw message. A null message shows an empty
     * message with type 1 instead of 6. Nothing is shown while the activity is finishing.
     */
    @Override
    public final void onSubScriptionPriceFailed(String errorMessage) {
        if (!isFinishing()) {
            if (errorMessage != null) {
                ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);

                if (errorList.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, errorList.get(0) + errorList.get(1), false, 6);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, false, 6);
                }
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
            }
        }

    }

    /**
     * Loads the user's Base64 encoded profile image using Glide,
     * or sets the default placeholder.
     */
    public final void loadProfileImage() {

        // The application's userName field is read as the image data. Base64.decode throws
        // IllegalArgumentException on malformed input, so the field must hold valid Base64 or be
        // empty. The method runs from bindUser and after the account and profile screens return.
        if (!TextUtils.isEmpty(MahindraApplication.getInstance().userName)) {

            String base64String = MahindraApplication.getInstance().userName;

            // Decode the Base64 string into a byte array
            byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);

            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(imageBytes)
                    .skipMemoryCache(true))
                    .centerCrop())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                    .into(userImageView);

        } else {
            // Empty or null data falls back to the default profile drawable, which replaces any
            // image Glide set earlier.
            userImageView.setImageResource(R.drawable.ic_profile_default);
        }
    }


    /**
     * Switches the trip card and the empty-state card as a pair, so only one of them is visible.
     * The false branch also sets the no-last-trip text on its label.
     */
    public final void updateTripSummaryVisibility(boolean isLastTripAvailable) {
        if (isLastTripAvailable) {
            tripSummaryLayout.setVisibility(View.VISIBLE);
            noTripSummaryLayout.setVisibility(View.GONE);
            lastTripNotFoundView.setVisibility(View.GONE);
            lastTripRefreshView.setVisibility(View.GONE);
        } else {
            noTripSummaryLayout.setVisibility(View.VISIBLE);
            lastTripNotFoundView.setVisibility(View.VISIBLE);
            lastTripNotFoundView.setText(R.string.no_last_trip);
            tripSummaryLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty("")) {
                lastTripRefreshView.setVisibility(View.VISIBLE);
            } else {
                lastTripRefreshView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the first non-empty value among sub-locality, locality, village, sub-district and
     * city, trims it and stores it in locality. For example, an empty sub-locality with locality '
     * Midtown ' shows 'Midtown'. If every field is empty, the view and the stored name stay
     * unchanged. A null address re-shows the stored name.
     */
    public final void updateLocalityText(Place addressObj) {
        if (addressObj != null) {

            if (!TextUtils.isEmpty(addressObj.getSubLocality())) {
                locality = addressObj.getSubLocality().trim();
                tripEndNameView.setText(locality);
            } else if (!TextUtils.isEmpty(addressObj.getLocality())) {
                locality = addressObj.getLocality().trim();
                tripEndNameView.setText(locality);
            } else if (!TextUtils.isEmpty(addressObj.getVillage())) {
                locality = addressObj.getVillage().trim();
                tripEndNameView.setText(locality);
            } else if (!TextUtils.isEmpty(addressObj.getSubDistrict())) {
                locality = addressObj.getSubDistrict().trim();
                tripEndNameView.setText(locality);
            } else if (!TextUtils.isEmpty(addressObj.getCity())) {
                locality = addressObj.getCity().trim();
                tripEndNameView.setText(locality);
            }
        } else {
            if (!TextUtils.isEmpty(locality)) {
                tripEndNameView.setText(locality);
            }
        }
    }

    /**
     * Shows the fuel-station-not-available text in a one-button OK alert, skipped while the
     * activity is finishing.
     */
    @Override
    public final void onListClosed() {
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this,
                    "",
                    getString(R.string.fuel_station__not_available),
                    "",
                    false,
                    true,
                    getString(R.string.ok),
                    true);
        }

    }


    @Override
    public final void onIndexChanged(int i) {

    }

    @Override
    public final void onComplete2() {

    }

    /**
     * Uses the same two-part joining as onError. Null or empty text is passed through unchanged
     * with type 6.
     */
    @Override
    public final void showMessage(String errorMessage) {
        if (errorMessage != null && !errorMessage.isEmpty()) {
            ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorList.get(0) + errorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
        }
    }

    @Override
    public final void onMessage(String message) {
    }


    /**
     * Receives a membership status string. It is stored under PURPLECLUBMEMEBER, the key the
     * Rewards menu entry reads, and 'enable' in any letter case opens the rewards home. Any other
     * value opens the welcome screen with the display name. A null status skips storing and goes
     * straight to the welcome screen. If the write throws, no screen opens.
     */
    @Override
    public final void showError(String memberstatus) {
        if (memberstatus != null) {
            try {
                EncryptedPreferences.getInstance().putString(this, "PURPLECLUBMEMEBER", memberstatus);
                if (memberstatus.equalsIgnoreCase("enable")) {
                    Intent rewardsIntent = new Intent(this, RewardsHomeActivity.class);
                    startActivity(rewardsIntent);
                } else {
                    Intent welcomeScreen = new Intent(this, RewardsWelcomeActivity.class);
                    welcomeScreen.putExtra("Username", user.getDisplayname());
                    startActivity(welcomeScreen);
                }
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Intent welcomeScreen = new Intent(this, RewardsWelcomeActivity.class);
            welcomeScreen.putExtra("Username", user.getDisplayname());
            startActivity(welcomeScreen);
        }
    }

    /**
     * Failure path of the status request. A pending fuel lookup ends with the location-not-found
     * alert; otherwise the refresh spinner stops. The error message itself is not shown.
     */
    @Override
    public final void onStatus(String errorMessage) {
        if (fuelStationFlag) {
            fuelStationFlag = false;
            showVehicleLocationNotFound();
        } else {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Stores the outlet first, so the route can open whenever startLocationUpdates runs: now, or
     * after permission code 44 is granted. With GPS off the outlet stays stored and
     * navigationPending keeps its value until a later startLocationUpdates call.
     */
    @Override
    public final void onOutletSelected(PoiOutlet poiSingle) {
        if (poiSingle != null) {
            this.selectedPoiOutlet = poiSingle;
            if (LocationUtils.isGpsEnabled(this)) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates(this);
                } else {
                    requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, R.string.location_permission, 44);
                }
            } else {
                requestLocationSettings();
            }
        }
    }

    /**
     * Confirms a successful snooze update with message type 7, skipped while the activity is
     * finishing.
     */
    @Override
    public final void onRequestSucceeded() {
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.on_snooze_update_success), false, 7);
        }
    }

    /**
     * Called with a drawer row position: the position indexes menuItems, and the action is chosen
     * by label text, ignoring case. The first branch serves a first vehicle whose model matches
     * R.string.XUV300 and ignores positions outside the list. The second branch serves every other
     * case, including no user. Most entries close the drawer after starting their screen.
     */
    @Override
    public final void onZoomChanged(int position) {
        TextUtils.isEmpty(MahindraApplication.getInstance().getJwtToken());

        if (user != null &&
                user.getVehicleList() != null &&
                user.getVehicleList().size() > 0 &&
                user.getVehicleList().get(0) != null &&
                user.getVehicleList().get(0).getModel() != null &&
                user.getVehicleList().get(0).getModel().equalsIgnoreCase(getResources().getString(R.string.XUV300))) {

            if (menuItems != null && menuItems.size() > position) {
                if (menuItems.get(position).equalsIgnoreCase("My Account")) {
                    openMyAccount();
                    drawerLayout.closeDrawers();

                } else if (menuItems.get(position).equalsIgnoreCase("My SUV Info")) {
                    openVehicleInfo();
                    drawerLayout.closeDrawers();

                } else if (menuItems.get(position).equalsIgnoreCase("My Documents")) {
                    openDocuments();
                    drawerLayout.closeDrawers();

                } else if (menuItems.get(position).equalsIgnoreCase("Alert Configuration")) {
                    if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
                        showToast(getResources().getString(R.string.no_vehicle_registered));
                    } else {
                        // Sends the first vehicle's id under the 'vehiclelist' key, together with
                        // its VIN, its encrypted VIN and the user's mobile number as userID.
                        Intent alertsConfigIntent = new Intent(this, AlertsAndConfigurationActivity.class);
                        ArrayList<Vehicle> vehicleList = new ArrayList<>(user.getVehicleList());
                        alertsConfigIntent.putExtra("vehiclelist", vehicleList.get(0).getVehicleId());
                        alertsConfigIntent.putExtra("userID", user.getMobilenumber());
                        alertsConfigIntent.putExtra("vin", vehicleList.get(0).getVin());
                        alertsConfigIntent.putExtra("encryptedVin", vehicleList.get(0).getEncryptVin());
                        startActivity(alertsConfigIntent);
                    }

                    drawerLayout.closeDrawers();

                } else if (menuItems.get(position).equalsIgnoreCase("Saved Routes & Places")) {
                    openSavedRoutesAndPlaces();
                    drawerLayout.closeDrawers();

                } else if (menuItems.get(position).equalsIgnoreCase("Help")) {
                    openHelp();
                    drawerLayout.closeDrawers();

                } else if (menuItems.get(position).equalsIgnoreCase("Logout")) {
                    drawerLayout.closeDrawers();
                    // The confirmation carries R.id.nav_logout and this activity as listener, and
                    // onIndexSelected acts on that id.
                    CommonHelper.showCommonAlert(
                            this,
                            "Do you want to logout from the Example Connect App ?",
                            "Yes", "No", R.id.nav_logout, this);
                }

            }
        } else {

            // --- Core Account and Vehicle Management ---
            if (menuItems.get(position).equalsIgnoreCase("My Account")) {
                openMyAccount();
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("My SUV Info")) {
                openVehicleInfo();
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Alert Configuration")) {
                // This branch opens the CV alerts screen with no extras, unlike the first branch,
                // which passes vehicle ids.
                startActivity(new Intent(this, CVAlertsAndConfigurationActivity.class));
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("My Documents")) {
                openDocuments();
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Service Booking")) {
                // Launch the service booking app or open its Play Store page
                String packageName = "com.fenlanix.Live";
                // getLaunchIntentForPackage returns null when the app is not installed. In that
                // case the store page is opened through a market URI instead. Both intents carry
                // FLAG_ACTIVITY_NEW_TASK, so the other app starts in its own task.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                } else {
                    Intent paymentIntent = new Intent(Intent.ACTION_VIEW);
                    paymentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    paymentIntent.setData(Uri.parse("market://details?id=" + "com.fenlanix.Live"));
                    startActivity(paymentIntent);
                }
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Smart Home")) {
                if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
                    showToast(getResources().getString(R.string.no_vehicle_registered));
                } else {
                    Intent smartHomeIntent = new Intent(this, SmartHomeTutorialActivity.class);
                    smartHomeIntent.putExtra("vin", user.getVehicleList().get(0).getVin());
                    smartHomeIntent.putExtra("encryptedVin", user.getVehicleList().get(0).getEncryptVin());
                    startActivity(smartHomeIntent);
                }
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Trip Summary")) {
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Journey Planner")) {

                // The view model comes from this activity's ViewModelProvider, so repeated taps
                // reuse one instance. The list result is observed with ResultObserver code 2,
                // bound to this activity's lifecycle.
                JourneyPlannerViewModel journeyPlannerViewModel = (JourneyPlannerViewModel) new androidx.lifecycle.ViewModelProvider(this).get(JourneyPlannerViewModel.class);
                journeyPlannerViewModel.getPoiList(new JourneyListRequest(MahindraApplication.getInstance().refreshTokenCache), this).observe(this, new ResultObserver(this, 2));
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Follow My Car/Find My Tribe")) {
                drawerLayout.closeDrawers(); // Only closes the drawer if no action is assigned here

            } else if (menuItems.get(position).equalsIgnoreCase("Rewards")) {
                // A missing preferences object or a missing key counts as 'disable', which asks
                // the server for the membership status. Only a stored value other than 'disable'
                // goes straight to the rewards home.
                androidx.security.crypto.EncryptedSharedPreferences preferences = EncryptedPreferences.getInstance().getPreferences(this);
                String enabled = preferences != null ? preferences.getString("PURPLECLUBMEMEBER", "disable") : "disable";
                if (enabled.equalsIgnoreCase("disable")) {
                    Call call = ServiceFactory.getInstance().apiService.getPurpleClubStatus(MahindraApplication.getInstance().getJwtToken());
                    if (call != null) {
                        call.enqueue(new PurpleClubStatusCallback(this, 0));
                    }
                } else {
                    Intent rewardsIntent = new Intent(HomeActivity.this, RewardsHomeActivity.class);
                    startActivity(rewardsIntent);
                }

                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Saved Routes & Places")) {
                openSavedRoutesAndPlaces();
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Vehicle Usage Report")) {
                if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
                    showToast(getResources().getString(R.string.no_vehicle_registered));
                } else {
                    Intent vehicleUsageIntent = new Intent(this, VehicleUsageReportActivity.class);
                    ArrayList<Vehicle> vehicleList = new ArrayList<>(user.getVehicleList());
                    vehicleUsageIntent.putExtra("VehicleID", vehicleList.get(0).getVehicleId());
                    startActivity(vehicleUsageIntent);
                }

                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Calendar")) {
                if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
                    showToast(getResources().getString(R.string.no_vehicle_registered));
                } else {
                    Intent calIntent = new Intent(this, CalendarActivity.class);
                    startActivity(calIntent);
                }

                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Settings")) {
                Intent settings = new Intent(this, CommonSettingsActivity.class);
                startActivity(settings);
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Help")) {
                openHelp();
                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Service List Manager")) {
                // Check if vehicle data exists and a valid VIN is present
                if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
                    updateTripSummaryVisibility(false);
                } else {
                    ArrayList<Vehicle> vehicleList = new ArrayList<>(user.getVehicleList());

                    // The VIN is sent under the 'vehicleId' key. With a null VIN nothing opens,
                    // and only the drawer closes.
                    if (vehicleList.get(0).getVin() != null) {
                        Intent slm_activity = new Intent(this, SLMHomeActivity.class);
                        slm_activity.putExtra("vehicleId", vehicleList.get(0).getVin());
                        startActivity(slm_activity);
                    }
                }

                drawerLayout.closeDrawers();

            } else if (menuItems.get(position).equalsIgnoreCase("Logout")) {
                drawerLayout.closeDrawers();
                CommonHelper.showCommonAlert(
                        this,
                        "Do you want to logout from the Example Connect App ?",
                        "Yes",
                        "No",
                        R.id.nav_logout,
                        this);

            } else if (menuItems.get(position).equalsIgnoreCase("Roadside Assistance")) {
                drawerLayout.closeDrawers();
                // Location updates are started before the sheet opens. The sheet itself reads the
                // static fields that are set just below.
                startLocationUpdates(this);
                try {
                    Double rsaLatitude = 0.0;
                    Double rsaLongitude = 0.0;
                    // The sheet reads static fields, so they must be set before show(). The
                    // coordinates passed are 0.0, not the fix just requested. Any exception,
                    // including an empty vehicle list, is shown as an error and no sheet appears.
                    String vin = user.getVehicleList().get(0).getVin();
                    RSAW601BottomSheetFragment.cachedLatitude = rsaLatitude;
                    RSAW601BottomSheetFragment.cachedLongitude = rsaLongitude;
                    RSAW601BottomSheetFragment.cachedText = vin;
                    RSAW601BottomSheetFragment roadSideAssistanceFragment = new RSAW601BottomSheetFragment();
                    roadSideAssistanceFragment.show(getSupportFragmentManager(), "RSA");
                } catch (Exception e) {
                    onError(e.getMessage());
                }
            } else if (menuItems.get(position).equalsIgnoreCase("E-Manual")) {
                drawerLayout.closeDrawers();
                Intent eManualIntentV = new Intent(this, EmanualCommonVideoListActivity.class);
                startActivity(eManualIntentV);

            } else if (menuItems.get(position).equalsIgnoreCase("Language Setting")) {
                drawerLayout.closeDrawers();
                Intent cvLanguageIntent = new Intent(this, CVLanguageSettingActivity.class);
                startActivity(cvLanguageIntent);
            }

        }
    }

    /**
     * Opens Live Tracking when the vehicle reports live data that did not come over SMS,
     * otherwise opens Find My Car.
     */
    @Override
    public final void onLiveTrackResult(boolean isLiveNavigation, boolean ignitionStatus, String workSource, DataModel vehicleDataModel) {

        // The four ids stay empty strings when the user has no vehicles, and Live Tracking still
        // opens with them. The Find My Car path shows the no-vehicle toast instead.
        String vin = "";
        String model = "";
        String encryptedVin = "";
        String plainVin = "";

        // All three conditions must hold for live tracking. A null workSource always falls through
        // to the Find My Car path.
        if (isLiveNavigation && ignitionStatus && workSource != null && !workSource.contains(getString(R.string.sms))) {

            if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
                vin = user.getVehicleList().get(0).getVin();
                model = user.getVehicleList().get(0).getModel();
                encryptedVin = user.getVehicleList().get(0).getEncryptVin();
                plainVin = user.getVehicleList().get(0).getVinPlainText();
            }

            // Create Intent for Live Tracking Activity
            Intent liveTrackingIntent = new Intent(this, LiveTrackingActivity.class);

            // FLAG_ACTIVITY_SINGLE_TOP reuses a LiveTrackingActivity already at the top of the
            // stack instead of stacking a second one.
            liveTrackingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Put necessary vehicle data
            liveTrackingIntent.putExtra("vin", vin);
            liveTrackingIntent.putExtra("model", model);

            liveTrackingIntent.putExtra("data_model", vehicleDataModel);

            liveTrackingIntent.putExtra("encryptedVin", encryptedVin);
            liveTrackingIntent.putExtra("plainVin", plainVin);

            startActivity(liveTrackingIntent);
        } else {

            if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
                // Create Intent for Find MyCar Activity
                Intent findMyCarIntent = new Intent(this, FindMyCarActivity.class);
                ArrayList<Vehicle> vehicleList = new ArrayList<>(user.getVehicleList());

                // Put necessary vehicle data
                findMyCarIntent.putExtra("vin", vehicleList.get(0).getVin());
                findMyCarIntent.putExtra("encryptedVin", vehicleList.get(0).getEncryptVin());

                findMyCarIntent.putExtra("data_model", vehicleDataModel);

                startActivity(findMyCarIntent);
            } else {
                showToast(getResources().getString(R.string.no_vehicle_registered));
            }
        }

        // Final UI cleanup after launching any Activity
        if (!isFinishing()) {
            // Cleanup runs on both paths, so the spinner is dismissed and the vehicle location
            // card can be tapped again even when no screen opened.
            loadingDialog.dismissCircularProgress();
        }
        vehicleLocationLayout.setClickable(true);
    }

    @Override
    public final void onAction2() {
        // Only makes the vehicle location card tappable again, like the last step of
        // onLiveTrackResult and onError3.
        vehicleLocationLayout.setClickable(true);
    }

    @Override
    public final void onSubScriptionPriceLoaded(SubScriptionPriceResponse mSubScriptionPriceResponse) {
        // The expired-subscription sheet appears only when a price is present and the first
        // vehicle's subscription status is false. It is not cancelable, so back and outside taps
        // leave it open. Its arguments are the price as a float and the first vehicle's VIN.
        if (mSubScriptionPriceResponse != null && mSubScriptionPriceResponse.getDataModel() != null
                && mSubScriptionPriceResponse.getDataModel().getPrice() != null) {
            if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0 && user.getVehicleList().get(0) != null) {
                if (!user.getVehicleList().get(0).getSubscriptionStatus()) {
                    subscriptionFragment = new SubscriptionExpiredFragment();
                    subscriptionFragment.setCancelable(false);
                    Bundle mBundle = new Bundle();
                    mBundle.putFloat("SubScription_price", mSubScriptionPriceResponse.getDataModel().getPrice());
                    if (user.getVehicleList() != null && user.getVehicleList().size() > 0) {
                        mBundle.putString("Vin", user.getVehicleList().get(0).getVin());
                    }
                    subscriptionFragment.setArguments(mBundle);
                    subscriptionFragment.show(getSupportFragmentManager(), "SUBSCRIPTIONBOTTOMSHEET");
                }
            }
        }
    }


    @Override
    public void onPermissionGranted(int requestCode) {
        // Code 44 is the location request used throughout this class, and it restarts location
        // updates. Code 8 turns on calendar sync in preferences and starts CalenderEventService.
        // If the preference write throws, the service is skipped, but CalenderEventActivity still
        // opens.
        if (requestCode == 44) {
            startLocationUpdates(this);
        } else if (requestCode == 8) {
            try {
                EncryptedPreferences.getInstance().putBoolean(MahindraApplication.appContext, "calendar-sync", true);
                Intent availabilitySyncServiceIntent = new Intent(getBaseContext(), CalenderEventService.class);
                startService(availabilitySyncServiceIntent);
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(this, CalenderEventActivity.class));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 11 (My Account) and 55 (profile edit from the drawer header) run the same
        // update. The picture is reloaded; a returned display name goes into the user, the
        // application's userEmail field and the greeting; and a returned email goes into the user.
        // Nothing happens if the data or the user is null.
        super.onActivityResult(requestCode, resultCode, data);

        // Case 1: result of My Account
        if (requestCode == 11) {
            if (data != null && user != null) {
                loadProfileImage();

                if (data.hasExtra("display_name") && data.getStringExtra("display_name") != null) {
                    user.setDisplayname(data.getStringExtra("display_name"));
                    MahindraApplication.getInstance().userEmail = user.getDisplayname();
                    greetingView.setText("Hi,\n" + user.getDisplayname());
                }
                if (data.hasExtra("email_id") && data.getStringExtra("email_id") != null) {
                    user.setEmail(data.getStringExtra("email_id"));
                }
            }
        }

        // Case 2: result of Edit User Profile
        if (requestCode == 55) {
            if (data != null && user != null) {
                loadProfileImage();

                if (data.hasExtra("display_name") && data.getStringExtra("display_name") != null) {
                    user.setDisplayname(data.getStringExtra("display_name"));
                    MahindraApplication.getInstance().userEmail = user.getDisplayname();
                    greetingView.setText("Hi,\n" + user.getDisplayname());
                }
                if (data.hasExtra("email_id") && data.getStringExtra("email_id") != null) {
                    user.setEmail(data.getStringExtra("email_id"));
                }
            }
        }

        // Case 3: Vehicle Selection Result
        if (requestCode == 123 && data != null) {
            // Code 123 rebinds the whole screen to the user returned by the vehicle list, but only
            // on RESULT_OK.
            if (resultCode == android.app.Activity.RESULT_OK) {
                User selectedUser = data.getParcelableExtra("userObj");
                // Passing 123 makes bindUser skip the notification handling, which reads the
                // original launch intent and would otherwise repeat its action on every vehicle
                // switch.
                bindUser(selectedUser, 123);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // An open drawer takes the first back press. Otherwise the periodic work is stopped before
        // finish(): the timer, the pending version call and the countdown, and sessionCount is set
        // to 3 so resetTripState loads nothing more.
        boolean isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.START);
        if (isDrawerOpen) {
            drawerLayout.closeDrawers();
        } else {
            refreshTimer.cancel();
            AppConstants.sessionCount = 3;

            Call pendingCall = ((AppUpdateRepository) commonViewModel.updateRepository.target).appVersionCall;
            if (pendingCall != null) {
                pendingCall.cancel();
            }
            CommonHelper.cancelCountdown();
            finish();
        }
    }

    @Override
    public final void onChecklistRemindFailure(String errorMessage) {
        // Reports a failed pickup-reminder request, which the checklist notification path in
        // bindUser starts, as message type 6.
        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, false, 6);
    }

    @Override
    public final void onChecklistRemindSuccess() {
        // On success, shows the remind-later confirmation as a common alert with no button text.
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this,
                "",
                getString(R.string.todo_remind_later),
                "",
                true,
                false,
                "",
                true);
    }

    @Override
    public void onClick(View v) {
        // Routes taps from the views registered in onCreate. The profile and vehicle-switch
        // screens start for a result (55 and 123), so onActivityResult can apply their changes.
        switch (v.getId()) {
            case R.id.fuel_subcontainer:
                if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0) {
                    showToast(getResources().getString(R.string.no_vehicle_registered));
                } else {
                    Intent openFuelInfo = new Intent(this, FuelLogActivity.class);
                    openFuelInfo.putExtra("vin", user.getVehicleList().get(0).getVin());
                    startActivity(openFuelInfo);
                }
                break;

            case R.id.tvLastTripRefresh:
                // The refresh link loads the last trip directly, without the sessionCount cap that
                // resetTripState applies.
                loadLastTrip();
                break;
            case R.id.tvDriverName:
            case R.id.iv_userimage:
                // Tapping the name or the picture opens profile editing with the current name,
                // number and email, but only when the user has a vehicle. The result comes back
                // with code 55.
                if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0 && user.getVehicleList().get(0) != null) {
                    Intent editUserIntent = new Intent(this, EditUserProfileActivity.class);
                    editUserIntent.putExtra("display_name", user.getDisplayname());
                    editUserIntent.putExtra("cno", user.getMobilenumber());
                    editUserIntent.putExtra("email_id", user.getEmail());
                    editUserIntent.putExtra("page", "home");
                    startActivityForResult(editUserIntent, 55);
                } else {
                    showToast(getResources().getString(R.string.no_vehicle_registered));
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.iv_notification_icon:
                if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
                    // Clears the application's flagT before opening alerts. The first vehicle's
                    // VIN in its plain, encrypted and plain-text forms, and its model, go along.
                    MahindraApplication.getInstance().flagT = false;
                    Intent alertsIntent = new Intent(this, AlertsAndNotificationActivity.class);

                    ArrayList<Vehicle> vehicleList = new ArrayList<>(user.getVehicleList());

                    alertsIntent.putExtra("vin", vehicleList.get(0).getVin());
                    alertsIntent.putExtra("encryptedVin", vehicleList.get(0).getEncryptVin());
                    alertsIntent.putExtra("plainVin", vehicleList.get(0).getVinPlainText());
                    alertsIntent.putExtra("model", vehicleList.get(0).getModel());

                    startActivity(alertsIntent);
                } else {
                    showToast(getResources().getString(R.string.no_vehicle_registered));
                }
                break;
            case R.id.layout_selected_car:
                if (user == null || user.getVehicleList() == null ||
                        user.getVehicleList().size() <= 0) {
                    showToast(getResources().getString(R.string.no_vehicle_registered));
                } else {
                    // This activity allows the user to switch the primary vehicle.
                    Intent intent = new Intent(this, RAMyVehicleListActivity.class);

                    // Request code 123 brings the chosen user back to onActivityResult, which
                    // rebinds the screen.
                    startActivityForResult(intent, 123);
                }

                drawerLayout.closeDrawers();
                break;
            default:
                break;
        }
    }


    /**
     * Updates the UI speed display based on the current vehicle speed (kph).
     *
     * @param speed  Current vehicle speed in kilometers per hour.
     */
    public final void updateSpeed(Integer speed)
    {
        // Positive speeds below 255 print as a whole number with the moving icon, for example 80
        // shows '80'. 255 and above show '--' but keep the moving icon. Zero and negative values
        // print as the number itself with the idle icon, so 0 shows '0'. A null argument throws
        // NullPointerException on unboxing, which is why onDataLoaded checks for null first.
        if (speed > 0)
        {
            if (speed >= 255)
            {
                speedView.setText("--");
            }
            else
            {
                speedView.setText(String.valueOf(Math.round(speed)));
            }
            speedometerIcon.setImageDrawable(getDrawable(R.drawable.ic_avg_speed_24));
        }
        else
        {
            speedView.setText(String.valueOf(Math.round(speed)));
            speedometerIcon.setImageDrawable(getDrawable(R.drawable.ic_idle_24));
        }

    }

    /**
     * Initializes UI components and sets up listeners.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);

        // The drawer list is a vertical RecyclerView. Its adapter is set later, in bindUser, from
        // menuItems.
        menuRecyclerView = (RecyclerView) findViewById(R.id.home_menu_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        menuRecyclerView.setLayoutManager(layoutManager);

        lastTripNotFoundView = (TextView) findViewById(R.id.tvLastTripNoFound);
        lastTripRefreshView = (TextView) findViewById(R.id.tvLastTripRefresh);
        lastTripRefreshView.setOnClickListener(this);

        speedView = (TextView) findViewById(R.id.txt_speed);
        speedUnitView = (TextView) findViewById(R.id.txt_kmph);
        speedometerIcon = (ImageView) findViewById(R.id.speedometer);
        liveIcon = (ImageView) findViewById(R.id.ivLive);

        vehicleLocationLayout = (ConstraintLayout) findViewById(R.id.layout_vehicle_location);

        tripSummaryLayout = (ConstraintLayout) findViewById(R.id.clTripSummary);
        // The trip card and the empty-state card share HomeClickListener, told apart by 0 and 1.
        tripSummaryLayout.setOnClickListener(new HomeClickListener(this, 0));

        noTripSummaryLayout = (ConstraintLayout) findViewById(R.id.clNoTripSummary);
        noTripSummaryLayout.setOnClickListener(new HomeClickListener(this, 1));

        titleView = (TextView) findViewById(R.id.textView_title);
        subtitleView = (TextView) findViewById(R.id.textView_subtitle);
        tripEndNameView = (TextView) findViewById(R.id.tv_trip_end_name);
        tripEndTimeView = (TextView) findViewById(R.id.tv_trip_end_time);
        tripStartNameView = (TextView) findViewById(R.id.tv_trip_start_name);
        tripStartTimeView = (TextView) findViewById(R.id.tv_trip_start_time);
        lastTripView = (TextView) findViewById(R.id.tvLastTrip);
        homeUserCarImage = (ImageView) findViewById(R.id.home_user_car);
        vehicleRegNoView = (TextView) findViewById(R.id.tvVehRegNo);

        selectedCarLayout = findViewById(R.id.layout_selected_car);
        selectedCarLayout.setOnClickListener(this);

        menuHeader = findViewById(R.id.menu_header);

        userImageView = (ImageView) findViewById(R.id.iv_userimage);
        userImageView.setOnClickListener(this);

        // --- INITIALIZATION OF DATA MODELS/DIALOGS ---

        loadingDialog = ProgressDialogCallback.getInstance();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pulltorefresh);
        refreshLayout.setOnRefreshListener(this);

        fuelRangeView = (TextView) findViewById(R.id.txt_fuel_range);
        LinearLayout fuelContainer = (LinearLayout) findViewById(R.id.fuel_subcontainer);
        fuelContainer.setOnClickListener(this);

        navigationView = (NavigationView) findViewById(R.id.home_navigation_menu);

        // The greeting and car views live in the NavigationView header, so they are found through
        // navigationView and not through the activity root.
        greetingView = (TextView) navigationView.findViewById(R.id.tvDriverName);
        greetingView.setOnClickListener(this);

        carNameView = (TextView) navigationView.findViewById(R.id.txt_carname);
        carNumberView = (TextView) navigationView.findViewById(R.id.txt_carnumber);
        carImageView = (ImageView) navigationView.findViewById(R.id.iv_car_image);

        // The first child of a Material NavigationView is its internal menu list. The scrollbar is
        // turned on and its fade is delayed by 5000 ms.
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navigationMenuView.setVerticalScrollBarEnabled(true);
        navigationMenuView.setScrollBarDefaultDelayBeforeFade(5000);


        fuelStationIcon = (ImageView) findViewById(R.id.iv_notification_icon);
        fuelStationIcon.setOnClickListener(this);

        navigationView.setItemBackground(getDrawable(R.drawable.nav_view_line));

        // The navigation drawer takes 65% of the screen width
        float drawerWidth = getResources().getDisplayMetrics().widthPixels * 0.35f;
        // For example, on a screen 1080 pixels wide, drawerWidth is 378 and the NavigationView
        // gets 702 pixels.
        float navigationViewWidth = getResources().getDisplayMetrics().widthPixels - drawerWidth;

        ViewGroup.LayoutParams params = navigationView.getLayoutParams();
        params.width = (int) navigationViewWidth;
        navigationView.setLayoutParams(params);

        bottomNavigation = (BottomNavigationView) findViewById(R.id.home_navigationbar);
        vehicleTitleView = (TextView) findViewById(R.id.textView_vehicle_title);
        vehicleCityView = (TextView) findViewById(R.id.textView_vehicle_city);


        // --- EVENT LISTENERS ---
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        // --- VIEWMODEL SETUP ---
        tripSummaryViewModel = (TripSummaryViewModel) new androidx.lifecycle.ViewModelProvider(this).get(TripSummaryViewModel.class);
        // Every view model is scoped to this activity through ViewModelProvider, so the same
        // instances survive configuration changes and are shared by all callbacks here.
        findMyCarViewModel = (FindMyCarViewModel) new androidx.lifecycle.ViewModelProvider(this).get(FindMyCarViewModel.class);
        requestAccessViewModel = (LogoutViewModel) new androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel.class);
        commonViewModel = (CommonViewModel) new androidx.lifecycle.ViewModelProvider(this).get(CommonViewModel.class);
        appUpdateViewModel = (AppUpdateViewModel) new androidx.lifecycle.ViewModelProvider(this).get(AppUpdateViewModel.class);
        rewardsViewModel = (RewardsViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RewardsViewModel.class);
        alertsViewModel = (AlertActionViewModel) new androidx.lifecycle.ViewModelProvider(this).get(AlertActionViewModel.class);
        poiViewModel = (PoiViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PoiViewModel.class);
        subscriptionViewModel = (PaymentViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PaymentViewModel.class);

        // The user comes from the launch intent and may be null. bindUser then skips the vehicle
        // setup but still builds the short menu and runs the notification handling. The views
        // above must already be bound, because bindUser writes to them.
        User userObj = getIntent().getParcelableExtra("userObj");
        bindUser(userObj, 0);

        // Get reference to the fused location provider
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            // The last fused location is asked for only when fine or coarse permission is held.
            // Unlike the drawer navigation check, one of the two is enough here.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new x(20));
        }

        // Initial data calls
        if (!getIntent().getBooleanExtra("isSubScriptionActive", false)) {
            // Subscription prices are fetched unless the launcher says the subscription is active.
            // This activity is passed as the SubScriptionPriceListener for the result.
            subscriptionViewModel.fetchPaymentList(this);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Cleanup runs inside try, with super.onDestroy in finally, so the framework call
            // happens even if a step throws. Steps after a throwing one are skipped.
            AppConstants.sessionCount = 3;

            // Clean up
            refreshTimer.cancel();

            Call pendingCall = ((AppUpdateRepository) commonViewModel.updateRepository.target).appVersionCall;
            if (pendingCall != null) {
                pendingCall.cancel();
            }
            CommonHelper.cancelCountdown();
            // Removes the listeners registered by startLocationUpdates, so none of them stay
            // registered after the activity is gone.
            stopLocationUpdates((LocationManager) getSystemService(Context.LOCATION_SERVICE));
            // initialized is set false only here. onStart, onResume, onPause and bindUser all set
            // it to true.
            MahindraApplication.getInstance().initialized = false;

        } finally {
            super.onDestroy();
        }
    }

    @Override
    public final void onPause() {
        // Cancels the refresh timer and the countdown while the screen is hidden. onResume creates
        // a new timer, since a cancelled Timer cannot be reused. The application's initialized
        // flag stays true here.
        super.onPause();
        refreshTimer.cancel();
        AppConstants.sessionCount = 3;
        CommonHelper.cancelCountdown();

        MahindraApplication.getInstance().initialized = true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Resetting sessionCount to 0 lets resetTripState load the last trip again, up to twice,
        // after each resume.
        AppConstants.sessionCount = 0;
        MahindraApplication.getInstance().initialized = true;
        UserRoleHelpers.markAppRunning();

        refreshTimer = new Timer();

        if (MahindraApplication.getInstance() != null) {
            MahindraApplication.getInstance().timer = refreshTimer;
        }

        // DelayedActionTask code 3 runs at once and then every 30 seconds at a fixed rate. The
        // same timer is also published on the application's timer field just above.
        refreshTimer.scheduleAtFixedRate(new DelayedActionTask(this, 3), 0, 30 * 1000L);

    }

    @Override
    public final void onStart() {
        super.onStart();
        MahindraApplication.getInstance().initialized = true;
    }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onFailure3(String errorMessage) {
        // Failures from this interface are shown exactly like onError.
        onError(errorMessage);
    }

    @Override
    public final void onError(String errorMessage) {
        // If errorMessages returned the parts 'Error ' and 'retry', the user would see 'Error
        // retry'. A result with any other number of parts shows the original text unchanged.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorList.get(0) + errorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
        }
    }



    /**
     * Binds a user to the screen. It also runs again after a vehicle switch, so each step must be
     * safe to repeat: the menu is cleared before refilling and the old drawer toggle is removed.
     * Vehicle-dependent work uses the first vehicle only. A requestCode of 123 marks such a rebind
     * and skips the launch-intent handling.
     */
    public final void bindUser(User userObj, int requestCode) {
        this.user = userObj;
        if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
            // The car images follow the first vehicle's model by substring, checked in the order
            // XUV300, W601, Z101. Any other model leaves the earlier images in place.
            if (user.getVehicleList().get(0).getModel() != null) {
                if (user.getVehicleList().get(0).getModel().contains(getString(R.string.XUV300))) {
                    homeUserCarImage.setImageResource(2131231659);
                    carImageView.setImageResource(R.drawable.car_list_xuv300);
                } else if (user.getVehicleList().get(0).getModel().contains(getString(R.string.W601))) {
                    homeUserCarImage.setImageResource(2131231661);
                    carImageView.setImageResource(2131233640);
                } else if (user.getVehicleList().get(0).getModel().contains(getString(R.string.Z101))) {
                    homeUserCarImage.setImageResource(2131231672);
                    carImageView.setImageResource(R.drawable.car_list_z101);
                }
            }
            if (user.getDisplayname() != null) {
                greetingView.setText("Hi,\n" + user.getDisplayname());
            }
            // A model equal to R.string.XUV300, ignoring case, shows 'My ' plus the model; all
            // other models show the model name.
            if (getString(R.string.XUV300).equalsIgnoreCase(user.getVehicleList().get(0).getModel())) {
                carNameView.setText("My " + user.getVehicleList().get(0).getModel());
            } else {
                carNameView.setText(user.getVehicleList().get(0).getModelName());
            }
            if (user.getVehicleList().get(0).getRegistrationNumber() != null) {
                carNumberView.setText(user.getVehicleList().get(0).getRegistrationNumber());
                vehicleRegNoView.setText(user.getVehicleList().get(0).getRegistrationNumber());
            }
            // Mind the pairings: refreshTokenCache receives the VIN, fcmToken the encrypted VIN,
            // userEmail the display name, userMobile the model, userLanguage the model name and
            // userCountry the registration number. updateLocality, loadLastTrip,
            // openSavedRoutesAndPlaces and the drawer actions read them by these names.
            MahindraApplication application = MahindraApplication.getInstance();
            application.refreshTokenCache = user.getVehicleList().get(0).getVin();
            application = MahindraApplication.getInstance();
            application.fcmToken = user.getVehicleList().get(0).getEncryptVin();
            application = MahindraApplication.getInstance();
            application.userEmail = user.getDisplayname();
            application = MahindraApplication.getInstance();
            application.deviceToken = user.getMobilenumber();
            application = MahindraApplication.getInstance();
            application.userMobile = user.getVehicleList().get(0).getModel();
            application = MahindraApplication.getInstance();
            application.userLanguage = user.getVehicleList().get(0).getModelName();
            application = MahindraApplication.getInstance();
            application.deviceToken = user.getMobilenumber();
            application = MahindraApplication.getInstance();
            application.userCountry = user.getVehicleList().get(0).getRegistrationNumber();
            application = MahindraApplication.getInstance();
            application.climateControlData = user.getVehicleList().get(0).getClimateSettings();
            String vinValue = user.getVehicleList().get(0).getVin();
            // --- Journey list request for the selected vehicle ---
            CallbackHandler mCallbackHandler = CallbackHandler.getAlarmHandler(MahindraApplication.getInstance());
            JourneyListRequest request = new JourneyListRequest(vinValue);
            MutableLiveData journeyResult = new MutableLiveData();
            ServiceFactory.getInstance().apiService.getJourneyList(MahindraApplication.getInstance().getJwtToken(), request)
                    .enqueue(new com.bumptech.glide.manager.PlannedJourneyListCallback(mCallbackHandler, journeyResult));
            try {
                // The launch handling below reads 'vin' and 'encryptedVin' back from encrypted
                // preferences, so these writes must come first. A failed write is only logged.
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "vin", user.getVehicleList().get(0).getVin());
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "encryptedVin", user.getVehicleList().get(0).getEncryptVin());
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "plainVin", user.getVehicleList().get(0).getVinPlainText());
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "registrationNumber", user.getVehicleList().get(0).getRegistrationNumber());
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }

            // When the user carries a flag and a message, a dialog shows the message. Back and
            // outside taps are turned off, and the close button gets a DialogDismissListener.
            if (user.isFlag()) {
                if (user.getMessage() != null) {
                    String message = user.getMessage();
                    Dialog dialog;
                    TextView tv_alert_third_line_text, tv_alert_text_first_line, tv_alert_text_second_line;
                    ImageView iv_common_alert_info_icon;
                    Button btn_close;
                    dialog = new Dialog(this);
                    dialog.setContentView(R.layout.layout_dr_region);
                    ConstraintLayout clLayout = (ConstraintLayout) dialog.findViewById(R.id.clLayout);
                    clLayout.setBackgroundResource(R.drawable.alert_dialog_gradient);
                    tv_alert_text_first_line = (TextView) dialog.findViewById(R.id.tv_alert_text_first_line);
                    tv_alert_text_second_line = (TextView) dialog.findViewById(R.id.tv_alert_text_second_line);
                    tv_alert_third_line_text = (TextView) dialog.findViewById(R.id.tv_alert_third_line_text);
                    iv_common_alert_info_icon = (ImageView) dialog.findViewById(R.id.iv_common_alert_info_icon);
                    btn_close = (Button) dialog.findViewById(R.id.btn_close);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) iv_common_alert_info_icon.getLayoutParams();
                    layoutParams.verticalBias = 0.1f;
                    iv_common_alert_info_icon.setLayoutParams(layoutParams);
                    iv_common_alert_info_icon.setBackgroundResource(R.drawable.ic_error_64);
                    tv_alert_text_first_line.setVisibility(View.GONE);
                    tv_alert_text_second_line.setText("");
                    tv_alert_third_line_text.setText(message);
                    tv_alert_third_line_text.setVisibility(View.VISIBLE);
                    btn_close.setOnClickListener(new DialogDismissListener(dialog, 0));
                    // A transparent window background lets the layout's gradient show without the
                    // default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.show();
                }
            }
        }

        // Cleared before refilling, so a rebind does not add a second copy of each label.
        menuItems.clear();

        try {
            EncryptedPreferences instance = EncryptedPreferences.getInstance();
            instance.getString(this, "ACTIVEPACKAGE");
        } catch (PreferenceNotFoundException exception) {
            //do empty
        }
        // Any case that is not a confirmed first vehicle of model R.string.XUV300, including no
        // user, gets the short menu. That model gets the longer fixed list. The labels must match
        // the strings onZoomChanged compares against.
        if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0 || user.getVehicleList().get(0) == null ||
                user.getVehicleList().get(0).getModel() == null || !user.getVehicleList().get(0).getModel().equalsIgnoreCase(getResources().getString(R.string.XUV300))) {
            menuItems.add("My Account");
            menuItems.add("Alert Configuration");
            menuItems.add("My Documents");

            // Smart Home is not offered to chauffeur and secondary users
            if (x.c().f("F2") && MahindraApplication.getInstance().userRegion != null &&
                    !(MahindraApplication.getInstance().userRegion.equals("CHAUFFEUR") || MahindraApplication.getInstance().userRegion.equals("SECONDARY"))) {
                menuItems.add("Smart Home");
            }

            if (x.c().f("F17")) {
                menuItems.add("Trip Summary");
            }

            menuItems.add("E-Manual");
            menuItems.add("version");

        } else {

            // --- Core Account and Vehicle Management ---
            menuItems.add("My Account");
            menuItems.add("My SUV Info");
            menuItems.add("My Documents");
            menuItems.add("Alert Configuration");

            // --- Core Activities ---
            menuItems.add("Saved Routes & Places");
            menuItems.add("Trip Summary");
            menuItems.add("Help");

            // --- App End ---
            menuItems.add("Logout");
        }


        drawerLayout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.home_toolbar);

        setSupportActionBar(toolbar);

        // The two zero string ids are the open and close descriptions. syncState sets the toolbar
        // icon to match the drawer's current state.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        if (drawerToggle != null) {
            drawerLayout.removeDrawerListener(drawerToggle);
        }
        drawerToggle = toggle;
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        CommonHelper.storeVinForWhitelisting(this.user, this);

        // Launch-intent handling runs on the first bind and any rebind other than 123.
        if (requestCode != 123) {

            // Runs only for launches marked fromNotification, and picks the first matching flag in
            // the order below. A launch carrying several flags acts on the earliest one only.
            if (getIntent().getExtras() != null && getIntent().getBooleanExtra("fromNotification", false)) {
                String alert_Type = getIntent().getStringExtra("alert Type");
                String alert_name = getIntent().getStringExtra("alert_name");
                boolean modelNumber = getIntent().getBooleanExtra("modelNumber", false);
                int uniqueId = getIntent().getIntExtra("uniqueNotificationId", -1);

                if (getIntent().getBooleanExtra("Refuel", false)) {
                    Intent refuelActivity = new Intent(this, FuelInfoEditActivity.class);
                    refuelActivity.putExtra("alert Type", alert_Type);
                    refuelActivity.putExtra("alert_name", alert_name);
                    refuelActivity.putExtra("uniqueNotificationId", uniqueId);
                    try {
                        refuelActivity.putExtra("vin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin"));
                    } catch (PreferenceNotFoundException e) {
                        e.printStackTrace();
                    }
                    refuelActivity.putExtra("Refuel", getIntent().getBooleanExtra("Refuel", false));
                    refuelActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(refuelActivity);
                } else if (
                        getIntent().getExtras() != null &&
                                (
                                        getIntent().getBooleanExtra("Roadside Assistance", false) || getIntent().getBooleanExtra("pushToCarReceived", false)
                                )
                ) {
                    String sharedLocationId = getIntent().getStringExtra("sharedLocationId");

                    Intent sosEcallPushToCar = new Intent(this, SOSEcallPushToCarAlertDialogActivity.class);
                    sosEcallPushToCar.putExtra("alert Type", alert_Type);
                    sosEcallPushToCar.putExtra("alert_name", alert_name);
                    sosEcallPushToCar.putExtra("uniqueNotificationId", uniqueId);
                    sosEcallPushToCar.putExtra("sharedLocationId", sharedLocationId);
                    startActivity(sosEcallPushToCar);
                } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("remindLaterAppKill", false)) {
                    // Type 27 is handled in place: the checklist id is parsed from the message
                    // text and a pickup reminder is requested, with this activity as the
                    // ChecklistRemindCallback.
                    if (alert_Type != null && alert_Type.equalsIgnoreCase("27")) {
                        String str = getIntent().getStringExtra("checklistContent");
                        if (str != null && str.contains("for checklist ID :")) {
                            // For example, 'Reminder for checklist ID : 42 due' splits into ' 42
                            // due', which splits on spaces into '', '42' and 'due'. The leading
                            // space is why index 1 is read, giving 42. Integer.parseInt throws
                            // NumberFormatException on non-numeric text.
                            String[] words = str.split("for checklist ID :");
                            String[] words2 = words[1].split(" ");
                            long checklistId = Integer.parseInt(words2[1].trim());
                            AlertRepository.requestPickupReminder(checklistId, this);
                        }
                    } else {
                        Intent remindLaterIntent = new Intent(this, AlertDialogActivity.class);
                        remindLaterIntent.putExtra("remindLaterAppKill", true);
                        remindLaterIntent.putExtra("alert Type", alert_Type);
                        remindLaterIntent.putExtra("alert_name", alert_name);
                        remindLaterIntent.putExtra("modelNumber", false);
                        remindLaterIntent.putExtra("uniqueNotificationId", uniqueId);
                        remindLaterIntent.putExtra("content", getIntent().getStringExtra("content"));
                        startActivity(remindLaterIntent);
                    }
                } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("OtaNotification", false)) {
                    // Type 111 opens the text after the word 'Track' in a browser. Other OTA types
                    // open the notification dialog with the image and, when present, the content.
                    if (alert_Type.equalsIgnoreCase("111")) {
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"))) {
                            String otaupdateText = getIntent().getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT");
                            // For example, 'Update ready, Track abc' yields ' abc', which is
                            // trimmed to 'abc' and then parsed as a URI.
                            String trackUrl1 = otaupdateText.substring(otaupdateText.indexOf("Track") + 5, otaupdateText.length());
                            String trackUrl = trackUrl1.trim();
                            Uri browseurl = Uri.parse(trackUrl);
                            Intent browseintent = new Intent(Intent.ACTION_VIEW, browseurl);
                            startActivity(browseintent);
                        }
                    } else {
                        String OtaBitmapImage = getIntent().getStringExtra("OtaBitmapImage");

                        Intent otaNotificationIntent = new Intent(this, NotificationDialogActivity.class);
                        otaNotificationIntent.putExtra("alert Type", alert_Type);
                        otaNotificationIntent.putExtra("alert_name", alert_name);
                        otaNotificationIntent.putExtra("OtaBitmapImage", OtaBitmapImage);
                        if (getIntent().hasExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"))
                            otaNotificationIntent.putExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT", getIntent().getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"));
                        startActivity(otaNotificationIntent);
                    }

                } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("MuNotification", false)) {
                    String MuBitmapImage = getIntent().getStringExtra("MuBitmapImage");
                    String MuSubEventType = getIntent().getStringExtra("MuSubEventType");
                    String MuAudioVideoUrl = getIntent().getStringExtra("MuAudioVideoUrl");
                    String MuKnowMoreUrl = getIntent().getStringExtra("MuKnowMoreUrl");

                    Intent manufactureIntent = new Intent(this, ManufactureUpdateDialogActivity.class);
                    manufactureIntent.putExtra("alert_name", alert_name);
                    manufactureIntent.putExtra("MuBitmapImage", MuBitmapImage);
                    manufactureIntent.putExtra("MuSubEventType", MuSubEventType);
                    manufactureIntent.putExtra("MuAudioVideoUrl", MuAudioVideoUrl);
                    manufactureIntent.putExtra("MuKnowMoreUrl", MuKnowMoreUrl);
                    startActivity(manufactureIntent);
                } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("MileStoneAchievement", false)) {
                    Intent launchMilestoneDialog = new Intent(this, MilestoneAchievementNotificationDialogActivity.class);
                    launchMilestoneDialog.putExtra("uniqueNotificationId", uniqueId);
                    startActivity(launchMilestoneDialog);
                } else {
                    Intent launchAlertDialog = new Intent(this, AlertDialogActivity.class);
                    launchAlertDialog.putExtra("alert Type", alert_Type);
                    launchAlertDialog.putExtra("alert_name", alert_name);
                    launchAlertDialog.putExtra("modelNumber", modelNumber);
                    launchAlertDialog.putExtra("uniqueNotificationId", uniqueId);

                    if (getIntent().hasExtra("content"))
                        launchAlertDialog.putExtra("content", getIntent().getStringExtra("content"));

                    if (getIntent().hasExtra("checklistContent"))
                        launchAlertDialog.putExtra("checklistContent", getIntent().getStringExtra("checklistContent"));

                    launchAlertDialog.putExtra("AlertDetailFromHistoryScreen", false);
                    startActivity(launchAlertDialog);
                }
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Listen to Audio", false)) {
                String alertName = getIntent().getStringExtra("alert_name");
                String MuBitmapImage = getIntent().getStringExtra("MuBitmapImage");
                String MuAudioVideoUrl = getIntent().getStringExtra("MuAudioVideoUrl");

                Intent audioAdIntent = new Intent(this, AudioAdActivity.class);
                audioAdIntent.putExtra("alert_name", alertName);
                audioAdIntent.putExtra("MuBitmapImage", MuBitmapImage);
                audioAdIntent.putExtra("MuAudioVideoUrl", MuAudioVideoUrl);
                audioAdIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(audioAdIntent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Watch Video", false)) {
                String alertName = getIntent().getStringExtra("alert_name");
                String MuAudioVideoUrl = getIntent().getStringExtra("MuAudioVideoUrl");

                Intent videoAdIntent = new Intent(this, VideoAdActivity.class);
                videoAdIntent.putExtra("alert_name", alertName);
                videoAdIntent.putExtra("MuAudioVideoUrl", MuAudioVideoUrl);
                videoAdIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(videoAdIntent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("fromActionButton", false)) {
                showVehicleLocationNotFound();
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("fuelStationAppKill", false)) {
                // Both app-kill lookups set fuelStationFlag before asking for vehicle status, so
                // the result in onDataLoaded opens the outlet list. The service-center case also
                // sets serviceCenterFlag.
                fuelStationFlag = true;
                fetchPendingData();
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("serviceCenterAppKill", false)) {
                fuelStationFlag = true;
                serviceCenterFlag = true;
                fetchPendingData();
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("doneAppKill", false)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                        getString(R.string.alert_dialog_upload_latest_document),
                        "",
                        true, false, "", true);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("subscriptionAppKill", false)) {
                //Do nothing
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("liveTrackingAppKill", false)) {
                try {
                    EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin");
                    // Checks live tracking for the stored encrypted VIN, with this activity passed
                    // as the LiveTrackCallback.
                    findMyCarViewModel.checkLiveTracking(EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "encryptedVin"), this);

                } catch (PreferenceNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("snoozeActionOnAppKill", false)) {
                try {
                    AlertRepository alertRepository = AlertRepository.getInstance();
                    String vin = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin");
                    alertRepository.fetchAlerts(vin, this);
                } catch (PreferenceNotFoundException e) {
                    e.printStackTrace();
                }

            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("lampStatusAppKill", false)) {
                // Opens RemoteActivity with activityID 2 and the lamp-off flag. The VIN comes from
                // encrypted preferences and the model from userMobile; if the read throws, the
                // screen still opens without them.
                Intent intent = new Intent(this, RemoteActivity.class);
                try {
                    intent.putExtra("vin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin"));
                    intent.putExtra("model", MahindraApplication.getInstance().userMobile);
                } catch (PreferenceNotFoundException e) {
                    e.printStackTrace();
                }
                intent.putExtra("activityID", 2);
                intent.putExtra("forLampOffCommand", true);
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("pucInsuranceAppKill", false)) {
                openDocuments();
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("GroupNotification", false)) {
                Intent openAlertsIntent = new Intent(this, AlertsAndNotificationActivity.class);
                try {
                    openAlertsIntent.putExtra("vin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin"));
                    openAlertsIntent.putExtra("model", MahindraApplication.getInstance().userMobile);
                    openAlertsIntent.putExtra("encryptedVin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "encryptedVin"));
                } catch (PreferenceNotFoundException e) {
                    e.printStackTrace();
                }
                startActivity(openAlertsIntent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("pickupReminderAppKill", false)) {
                startActivity(new Intent(this, CalendarActivity.class));
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("gotoJourneyPlanner", false)) {
                String addToCarEventId = getIntent().getStringExtra("addToCarEventId");
                Intent intent = new Intent(this, JourneyPlannerCreateActivity.class);
                intent.putExtra("addToCarEventId", addToCarEventId);
                intent.putExtra("eventLocation", getIntent().getStringExtra("eventLocation"));
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("CalenderEvent", false)) {
                startActivity(new Intent(this, CalendarActivity.class));
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("addToCar", false)) {
                String addToCarEventId = getIntent().getStringExtra("addToCarEventId");
                Intent journeyCreationDialogActivity = new Intent(this, CalendarActivity.class);
                journeyCreationDialogActivity.putExtra("addToCarEventId", addToCarEventId);
                journeyCreationDialogActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(journeyCreationDialogActivity);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("NOTIFICATIONPERSONALIZATION", false)) {
                String alert_Type = getIntent().getStringExtra("alert Type");
                String alert_name = getIntent().getStringExtra("alert_name");
                String body = getIntent().getStringExtra("body");
                Intent personalizationalertIntent = new Intent(this, PersonalizationNotificationDialogActivity.class);
                personalizationalertIntent.putExtra("alert Type", alert_Type);
                personalizationalertIntent.putExtra("alert_name", alert_name);
                personalizationalertIntent.putExtra("body", body);
                startActivity(personalizationalertIntent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("REMOTEACTIONPERSONALIZATION", false)) {
                int remoteCommand = getIntent().getIntExtra("remoteCommand", 0);
                Intent intent = new Intent(this, RemoteActivity.class);
                // Maps the remote command number to one boolean extra on RemoteActivity. Unknown
                // numbers open it with no command flag.
                switch (remoteCommand) {
                    case 21:
                        intent.putExtra("forDoorUnlockCommand", true);
                        break;
                    case 25:
                        intent.putExtra("forLampOffCommand", true);
                        break;
                    case 24:
                        intent.putExtra("forSirenOnCommand", true);
                        break;
                    case 37:
                        intent.putExtra("forSetAmbienceCommand", true);
                        break;
                    case 26:
                        intent.putExtra("forWindowsUpCommand", true);
                        break;
                    case 28:
                        intent.putExtra("forClimateControlCommand", true);
                        break;
                    case 30:
                        intent.putExtra("forEngineStartCommand", true);
                        break;
                    default:
                        break;
                }
                try {
                    intent.putExtra("vin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin"));
                    intent.putExtra("model", MahindraApplication.getInstance().userMobile);
                } catch (PreferenceNotFoundException e) {
                    e.printStackTrace();
                }
                intent.putExtra("activityID", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("JourneyReminder", false) ||
                    getIntent().getBooleanExtra("JourneyReassessment", false)) {
                String journeyID = getIntent().getStringExtra("JourneyID");
                Intent intent = new Intent(this, JourneyPlannedListActivity.class);
                intent.putExtra("JourneyID", journeyID);
                intent.putExtra("isJourenyReassess", getIntent().getBooleanExtra("isJourenyReassess", false));
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("viewRouteAppKilledState", false)) {
                String journeyID = getIntent().getStringExtra("JourneyID");
                Intent intent = new Intent(this, ViewJourneyPlanActivity.class);
                intent.putExtra("JourneyID", journeyID);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("startNowAppKilledState", false)) {
                String journeyID = getIntent().getStringExtra("JourneyID");
                Intent intent = new Intent(this, ViewJourneyPlanActivity.class);
                intent.putExtra("JourneyID", journeyID);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("startGoogleNav", true);
                startActivity(intent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("NAVIGATIONACTIONPERSONALIZATION", false)) {
                // Sets navigationPending before asking for the personalized outlet, with this
                // activity as the PoiOutletListener, so the route can open once an outlet and a
                // location fix are both in place.
                navigationPending = true;
                ((PoiApiClient) poiViewModel.store.target).getPersonalizedNavigation(this);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("APP_KILL_DND_ACTIVATION_ALERT_ACTION", false)) {
                String alert_Type = getIntent().getStringExtra("alert Type");
                String alert_name = getIntent().getStringExtra("alert_name");
                String body = getIntent().getStringExtra("body");
                int uniqueId = getIntent().getIntExtra("uniqueNotificationId", -1);
                Intent mirrorIntent = new Intent(this, AlertDialogActivity.class);
                mirrorIntent.putExtra("alert Type", alert_Type);
                mirrorIntent.putExtra("alert_name", alert_name);
                mirrorIntent.putExtra("body", body);
                mirrorIntent.putExtra("uniqueNotificationId", uniqueId);
                startActivity(mirrorIntent);
            } else if (getIntent().getExtras() != null && getIntent().getBooleanExtra("RemoteCommandStatusKill", false)) {
                String alert_Type = getIntent().getStringExtra("alert Type");
                Intent intent = new Intent(this, AlertsAndNotificationActivity.class);
                try {
                    intent.putExtra("vin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin"));
                    intent.putExtra("model", MahindraApplication.getInstance().userMobile);
                    intent.putExtra("encryptedVin", EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "encryptedVin"));
                    intent.putExtra("alert Type", alert_Type);

                } catch (PreferenceNotFoundException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        }
        // initialized is set true after the handling, whichever path ran.
        MahindraApplication.getInstance().initialized = true;
        // Bottom navigation items are adjusted only when the first vehicle has a non-empty
        // variant, plain-text VIN and model.
        if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0 && user.getVehicleList().get(0) != null &&
                !TextUtils.isEmpty(user.getVehicleList().get(0).getVariant()) && !TextUtils.isEmpty(user.getVehicleList().get(0).getVinPlainText()) &&
                !TextUtils.isEmpty(user.getVehicleList().get(0).getModel())) {
            CommonHelper.updateBottomNavVisibility(this, user.getVehicleList().get(0).getVariant(), bottomNavigation, user.getVehicleList().get(0).getModel());
        }

        // Calendar sync restarts its service only if the user turned it on earlier (code 8 in
        // onPermissionGranted) and both calendar permissions are still granted. A missing
        // preference counts as off.
        boolean isCalendarSyncPermissionEnabled = false;
        try {
            isCalendarSyncPermissionEnabled = EncryptedPreferences.getInstance().getBoolean(MahindraApplication.appContext, "calendar-sync");
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }

        if (isCalendarSyncPermissionEnabled && checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {

            Context context = getBaseContext();
            Intent availabilitySyncServiceIntent = new Intent(context, CalenderEventService.class);
            startService(availabilitySyncServiceIntent);
        }
        try {
            // If ACTIVEPACKAGE is missing, the exception skips adapter creation, so the drawer
            // list keeps the adapter it had, or none on the first bind.
            String activePackage = EncryptedPreferences.getInstance().getString(this, "ACTIVEPACKAGE");
            MenuAdapter adapterMenu = new MenuAdapter(HomeActivity.this, menuItems, this, activePackage);
            menuRecyclerView.setAdapter(adapterMenu);
        } catch (PreferenceNotFoundException exception) {
            //do nothing
        }

        // Loading the picture and checking for an app update both run on every bind, including
        // after a vehicle switch.
        loadProfileImage();

        checkAppUpdate();
    }

    public final void loadLastTrip() {
        // Requests the last trip, with live trip data, for the first vehicle. No vehicle or an
        // empty model shows the empty trip card. W601 and Z101 models, and a null VIN, send
        // nothing. Called from the refresh link and, with a cap, from resetTripState.
        if (user == null || user.getVehicleList() == null || user.getVehicleList().size() <= 0 || TextUtils.isEmpty(MahindraApplication.getInstance().userMobile)) {
            updateTripSummaryVisibility(false);
        } else {
            ArrayList<Vehicle> vehicleList = new ArrayList<>(user.getVehicleList());
            if (vehicleList.get(0).getVin() != null) {
                if (!(MahindraApplication.getInstance().userMobile.equals(getString(R.string.W601)) || MahindraApplication.getInstance().userMobile.equals(getString(R.string.Z101)))) {

                    VehicleLiveStatus request = new VehicleLiveStatus();
                    request.setVehicleId(vehicleList.get(0).getVin());
                    request.setWithLiveTrip(true);

                    ((TripSummaryService) tripSummaryViewModel.serviceListClient.target).lastTripService(request, this);
                }
            }
        }
    }


    @Override
    public final void onError3(String errorMessage) {

        // Error path that also undoes the waiting state, like onLiveTrackResult. The spinner is
        // dismissed unless the activity is finishing, the vehicle location card is made tappable
        // again, and the message is shown with the usual two-part joining.
        if (!isFinishing()) {
            loadingDialog.dismissCircularProgress();
        }
        vehicleLocationLayout.setClickable(true);

        if (errorMessage != null && !errorMessage.isEmpty()) {
            ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorList.get(0) + errorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
        }

    }

    public final void checkAppUpdate() {
        // Strips display prefixes and build tags from the version label before sending it. For
        // example, 'v : 5.2.1 (UAT)' becomes '5.2.1 (UAT)' and then '5.2.1', and 'Ver 3.0 B'
        // becomes '3.0 B' and then '3.0'. The tag check matches a bare 'P' or 'B' anywhere, but
        // the replacements remove only ' P' and ' B' with a leading space.
        appVersion = CommonHelper.getAppVersionLabel(this);
        if (appVersion != null && appVersion.contains("v : ")) {
            appVersion = appVersion.replace("v : ", "");
        }
        if (appVersion != null && appVersion.contains("Ver ")) {
            appVersion = appVersion.replace("Ver ", "");
        }
        if (appVersion != null && (appVersion.contains("(DEV)") || appVersion.contains("(UAT)") || appVersion.contains("P") ||
                appVersion.contains("B"))) {
            appVersion = appVersion.replace(" (DEV)", "");
            appVersion = appVersion.replace(" (UAT)", "");
            appVersion = appVersion.replace(" P", "");
            appVersion = appVersion.replace(" B", "");
        }
        AppUpdateRepository repository = appUpdateViewModel.repository;
        // The call is stored on the repository before it is enqueued, so its appVersionCall field
        // holds the request. The response goes to CallbackDispatcher with code 20.
        repository.appVersionCall = ServiceFactory.getInstance().apiService
                .checkAppVersion(MahindraApplication.getInstance().getJwtToken(), new AppVersionRequest(appVersion, "android"));
        repository.appVersionCall.enqueue(new com.google.android.material.snackbar.CallbackDispatcher(this, 20));
    }

    public final void requestLocationSettings() {
        // Asks whether the device settings can meet a high-accuracy request at a 3 s interval.
        // Both listeners are bound to this activity, so Play services drops them when the activity
        // stops. The failure side gets MultiCallback with code 1.
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(3000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
        Task task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new com.google.firebase.remoteconfig.LocationSettingsSuccessListener(6));
        task.addOnFailureListener(this, new MultiCallback(this, 1));
    }

}
