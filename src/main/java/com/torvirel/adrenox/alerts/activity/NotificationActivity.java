/*
 * Acts as a short-lived trampoline between a tapped notification, or one of its action buttons,
 * and the screen that handles it. onCreate first copies the intent extras into fields through
 * readIntentExtras, then switches on the intent action. When the application is not initialised,
 * most branches forward the data to SplashActivity under an action of their own. Otherwise they
 * open the feature screen directly, or start a load whose callback methods on this class open a
 * screen later. Every launch ends by cancelling the notification and finishing the activity, so
 * the launched screens carry FLAG_ACTIVITY_NEW_TASK.
 */
package com.torvirel.adrenox.alerts.activity;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;
import com.torvirel.adrenox.pickupreminder.interfaces.ChecklistRemindCallback;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.poi.activities.PoiPolylineActivity;
import com.torvirel.adrenox.poi.interfaces.PoiOutletListener;
import com.torvirel.adrenox.poi.model.PoiOutlet;
import com.torvirel.adrenox.poi.requests.PoiApiClient;
import com.torvirel.adrenox.poi.viewmodels.PoiViewModel;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.requestaccess.activities.SplashActivity;
import com.torvirel.adrenox.servicelistmanager.activities.SLMEpaymentActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alertandnotification.activity.CVOwnerAlertsAndNotificationActivity;
import com.torvirel.cv.alerts.activities.CVTollAlertDetailsActivity;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverTripDetailActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentTripSummaryActivity;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentListActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDriverInfoActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerSignInActivity;
import com.torvirel.cv.digilocker.callbacks.DocumentListCallback;
import com.torvirel.cv.digilocker.callbacks.VehicleCallback;
import com.torvirel.cv.digilocker.model.AllVehicleListDataModel;
import com.torvirel.cv.digilocker.model.DigiWalletVehicleDetails;
import com.torvirel.cv.digilocker.model.DocumentListDataModel;
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel;
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementDetailsActivity;
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedDialogActivity;
import com.torvirel.cv.subscription.activities.CVSubscriptionHistoryActivity;
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The class implements these listener interfaces so that repositories and view models can be
 * handed `this` as their callback. Results of the loads started in onCreate therefore come back to
 * methods on this class instead of to separate listener objects.
 */
public class NotificationActivity extends AppCompatActivity implements DataListener,LiveTrackCallback
, PoiOutletListener

        , ChecklistRemindCallback
        , TripEditListener
        , DocumentListCallback
        , VehicleCallback

{

    /**
     * Created in onCreate and scoped to this activity. The navigation-personalisation branch
     * reaches its store target, casts it to PoiApiClient, and calls it with this activity as the
     * listener.
     */
    public PoiViewModel poiViewModel;


    /**
     * Holds the outlet most recently passed to onOutletSelected. That method reads it back
     * immediately to fill the PoiPolylineActivity extras.
     */
    public PoiOutlet selectedOutlet;
    /**
     * Only the DRIVER_FEEDBACK_ACTION branch uses it, asking for the trip's service list with this
     * activity as the callback.
     */
    public ConsignmentViewModel consignmentViewModel;
    /**
     * Serves the two consent-request actions: one loads the vehicle list and the other loads
     * vehicle documents, both with this activity as the callback.
     */
    public DigiLockerViewModel digiLockerViewModel;
    /**
     * Together with longitude, holds the device position gathered in onOutletSelected. Both keep
     * their previous value, 0.0 at first, when no enabled provider has a last-known fix.
     */
    public double latitude;
    public double longitude;
    /**
     * vin starts as "" and is replaced in onCreate from encrypted preferences. It keeps "" if that
     * lookup throws. userName, balance, content and recordId come only from intent extras and stay
     * null when those extras are missing.
     */
    public String vin = "", userName, balance, content, recordId;
    public String odometerValue;
    /**
     * Filled from the "alertEncryptedVin" extra. It stays "" when the extra is missing. It is the
     * key passed to fetchVehicleDetails and to startLiveTracking, and it is forwarded to most
     * splash and alert screens.
     */
    public String encryptedVin = "";
    /**
     * mobileNumber is copied from the application object in onCreate. alertName comes from
     * "alert_name" and reqById from "ReqById". reqById is passed on only by the DigiLocker
     * callbacks.
     */
    public String mobileNumber = "", alertName, reqById;

    /**
     * Parsed from the string extra "uniqueNotificationId" and left at 0 when that extra is missing
     * or null. It names the notification cancelled at the end of onCreate. In the NOTIFICATION
     * splash path, the value 952 also decides whether checklistId is forwarded.
     */
    public int notificationId;
    /**
     * A numeric code kept as text. Branches compare it case-insensitively with fixed codes such as
     * "1668", "952", "352", "2100", "2101", "111" and "27" to choose the target screen.
     */
    public String alertType;
    /**
     * Copied from the application's vehicleModel in onCreate. It is passed on to the remote, alert
     * and notification screens.
     */
    public String model;
    public boolean isModelNumber;
    /**
     * The intent action, and the key of the dispatch switch in onCreate. When it is null, no
     * branch runs, but the notification is still cancelled and the activity still finishes.
     */
    public String action;
    /**
     * Read from the double extra "checklistId". It is read only when the key exists, so the
     * default of 1 applies only when the stored value is not a double.
     */
    public double checklistId;
    public String vehicleId;
    /**
     * Read from the extra spelled "isJourenyReassess" and forwarded under that same key by the
     * journey reminder branches.
     */
    public boolean isJourneyReassess;
    public String journeyId;
    public String body;
    /**
     * Self-reference set at the very start of onCreate. Intents, Toasts and the final finish() use
     * it, as do callbacks that may run after onCreate has returned.
     */
    public NotificationActivity activityContext;
    /**
     * Image reference forwarded unchanged to the OTA, journey planner and calendar screens.
     */
    public String otaBitmapImage;
    /**
     * The four Mu fields are forwarded unchanged to the manufacturer-update, geofence campaign,
     * video and audio screens. muKnowMoreUrl is also opened directly by the "Know More" action.
     */
    public String muBitmapImage;
    public String muAudioVideoUrl;
    public String muKnowMoreUrl;
    public String muSubEventType;
    public String expiryDate;
    /**
     * When true, the direct NOTIFICATION path opens FuelInfoEditActivity before any alertType code
     * is checked.
     */
    public boolean refuel;
    public String addToCarEventId;
    public String eventLocation;
    /**
     * For OTA alerts of type "111", the text after the word "Track" in this content is opened as a
     * URL. Other OTA types forward it whole to NotificationDialogActivity.
     */
    public String softwareUpgradeContent;
    public String pollId;
    /**
     * Set from "reg_number" and then overwritten by "RegNo" when both are present, because "RegNo"
     * is read later. onWalletLoaded matches vehicles against this value.
     */
    public String regNumber;
    /**
     * Forwarded to alert screens. It is also parsed by scheduleChecklistReminder, which needs the
     * marker text "for checklist ID :" in it.
     */
    public String checklistContent;
    /**
     * Forwarded only when it is non-null, so the receiving screen sees no key at all rather than a
     * null value.
     */
    public String sharedLocationId;
    public String tripDetailsId;
    /**
     * Consignment payload copied into the application object by the PUBLISH_ACTION_CONSIGNMENT
     * branch, but only when it is non-empty.
     */
    public String alertData;




    /**
     * The vehicle details that the station and Service Center branches request through this
     * repository come back to onDataLoaded, which decides on the field action.
     */
    public final AppUpdateRepository appUpdateRepository = AppUpdateRepository.getInstance();
    public final x jsonBinder = x.d();
    /**
     * Used only by scheduleChecklistReminder. The activity is handed in as the
     * ChecklistRemindCallback, so the outcome arrives as one of the two reminder toasts.
     */
    public final AlertRepository alertsRepository = AlertRepository.getInstance();


    /**
     * Ignores the message text and treats any status report the same way as a missing vehicle
     * location.
     */
    @Override
    public void onStatus(String message) {
        showLocationUnavailable();
    }

    /**
     * Builds a PoiListActivity search around the vehicle's reported position. It branches on the
     * field action rather than on the payload, so the same data opens dealer results for "Service
     * Center" and station results for the fuel and gas actions. A null payload or a missing
     * position ends in showLocationUnavailable.
     */
    @Override
    public void onDataLoaded(DataModel payLoad) {

        if (payLoad != null) {
            // Compared ignoring case, while the onCreate switch matched the exact string "Service
            // Center".
            if (action.equalsIgnoreCase("Service Center")) {
                // A position is treated as missing when either coordinate is null or parses to
                // exactly zero. For example, latitude "0" with longitude "73.8" becomes 0.0 and
                // 73.8, so the activity shows the unavailable message instead of a map.
                if (payLoad.getLatitude() == null || payLoad.getLongitude() == null || Double.parseDouble(payLoad.getLatitude()) == 0 || Double.parseDouble(payLoad.getLongitude()) == 0) {
                    showLocationUnavailable();
                } else {
                    Intent intent  = new Intent(NotificationActivity.this, PoiListActivity.class);
                    intent.putExtra("lat", Double.parseDouble(payLoad.getLatitude()));
                    intent.putExtra("lng", Double.parseDouble(payLoad.getLongitude()));
                    // Dealer searches send PITSTOPS 1 and type 0. The station branch below sends
                    // PITSTOPS 0 and type 3 or 11, plus zero city and highway values.
                    intent.putExtra("PITSTOPS", 1);
                    intent.putExtra("type", 0);
                    intent.putExtra("vin", payLoad.getEncryptVin());
                    intent.putExtra("encryptVin", payLoad.getEncryptVehId());
                    intent.putExtra("activity", "findMyCar");
                    intent.putExtra("POI_NAME", "Northwind Dealers");
                    intent.putExtra("SHOW_MAP_VIEW", true);
                    intent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                    intent.putExtra("IS_FIND_MY_CAR", true);
                    intent.putExtra("IS_ALERT", true);
                    intent.putExtra("CAR_LOCATION_CLICKED", true);
                    // CLEAR_TOP together with NEW_TASK lets the list start from this finishing
                    // activity, and clears any PoiListActivity already above it in its task.
                    intent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }
            } else {
                if (payLoad.getLatitude() == null || payLoad.getLongitude() == null || Double.parseDouble(payLoad.getLatitude()) == 0 || Double.parseDouble(payLoad.getLongitude()) == 0) {
                    showLocationUnavailable();
                } else {
                    Intent intent = new Intent(NotificationActivity.this, PoiListActivity.class);
                    intent.putExtra("lat", Double.parseDouble(payLoad.getLatitude()));
                    intent.putExtra("lng", Double.parseDouble(payLoad.getLongitude()));
                    intent.putExtra("city", 0);
                    intent.putExtra("higway", 0);
                    intent.putExtra("PITSTOPS", 0);
                    // Only models "P150" and "P151" get type 11 with the gas-station title. Every
                    // other model gets type 3 with the fuel-station title. The comparison is
                    // case-sensitive.
                    if (payLoad.getModel().equals("P150") || payLoad.getModel().equals("P151")) {
                        intent.putExtra("type", 11);
                        intent.putExtra("POI_NAME", activityContext.getResources().getString(R.string.cv_gas_stations_txt));

                    } else {
                        intent.putExtra("POI_NAME", activityContext.getResources().getString(R.string.cv_fuel_station_txt));
                        intent.putExtra("type", 3);
                    }
                    intent.putExtra("vin", payLoad.getEncryptVin());
                    intent.putExtra("encryptVin", payLoad.getEncryptVehId());
                    intent.putExtra("activity", "findMyCar");
                    intent.putExtra("SHOW_MAP_VIEW", true);
                    intent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                    intent.putExtra("IS_FIND_MY_CAR", true);
                    intent.putExtra("IS_ALERT", true);
                    intent.putExtra("CAR_LOCATION_CLICKED", true);
                    intent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }

            }
        } else {
            showLocationUnavailable();
        }
    }

    /**
     * Checks isAppRunning, not the isInitialized flag that onCreate uses. When the app is not
     * running, it restarts the flow through SplashActivity with the action "Action Button" instead
     * of showing a Toast that nobody might see.
     */
    public void showLocationUnavailable() {
        if (!MahindraApplication.getInstance().isAppRunning) {
            Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
            splashIntent.setAction("Action Button");
            splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            startActivity(splashIntent);
        } else {
            Toast.makeText(NotificationActivity.this, "Vehicle location not available.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Mirrors showLocationUnavailable. It uses the same splash fallback, but its Toast says that
     * no fuel station is available rather than no vehicle location.
     */
    @Override
    public void onListClosed() {
        if (!MahindraApplication.getInstance().isAppRunning) {
            Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
            splashIntent.setAction("Action Button");
            splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            startActivity(splashIntent);
        } else {
            Toast.makeText(NotificationActivity.this, getString(R.string.fuel_station__not_available), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Draws a route from the device to the chosen outlet. It takes the device's latest known
     * position from each enabled provider, then opens PoiPolylineActivity with the device as
     * "lat"/"lng" and the outlet as "carLat"/"carLng". A null outlet goes to
     * showLocationUnavailable instead.
     */
    @Override
    public void onOutletSelected(PoiOutlet outlet) {
        if (outlet != null) {
            selectedOutlet = outlet;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // This listener can also write the fields, but only for updates delivered before it is
            // unregistered right after the loop.
            LocationListener locationListener = location -> {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            };
            // Providers are visited in list order, and each last-known fix overwrites the previous
            // one. The position of the last provider that has a fix wins.
            for (String provider : locationManager.getProviders(true)) {
                // The permission check repeats for every provider. When neither fine nor coarse
                // location is granted, every provider is skipped and the fields keep their earlier
                // values.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                locationManager.requestLocationUpdates(provider, 1000L, 0.0F, locationListener);
                Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
                if (lastKnownLocation != null) {
                    latitude = lastKnownLocation.getLatitude();
                    longitude = lastKnownLocation.getLongitude();
                }
            }
            // Removing the updates straight after the loop makes this a single snapshot instead of
            // continuous tracking.
            locationManager.removeUpdates(locationListener);
            PoiOutlet poiOutlet = selectedOutlet;
            double currentLat = latitude;
            double currentLng = longitude;
            Intent intent = new Intent(NotificationActivity.this, PoiPolylineActivity.class);
            intent.putExtra("lat", currentLat);
            intent.putExtra("lng", currentLng);
            intent.putExtra("carLat", poiOutlet.getGeolocation().getLatitude());
            intent.putExtra("carLng", poiOutlet.getGeolocation().getLongitude());
            intent.putExtra("type", 3);
            // The whole outlet object travels as "poiSingle", alongside its coordinates.
            intent.putExtra("poiSingle", poiOutlet);
            intent.putExtra("activity", "findMyCar");
            // "activity" is "findMyCar", but the boolean "findMyCar" is false. This differs from
            // onDataLoaded, which sends IS_FIND_MY_CAR true.
            intent.putExtra("findMyCar", false);
            startActivity(intent);
        } else {
            showLocationUnavailable();
        }
    }



    /**
     * The order matters here. The view models are created first, then readIntentExtras fills the
     * fields, then vehicle data is loaded, and only then does the switch read those fields. Some
     * branches act immediately, while others wait for a callback. All of them reach the
     * cancellation and finish() steps at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before anything else because the branches, the callbacks and the final
        // finish() all go through it.
        activityContext = NotificationActivity.this;

        // Scoping to this activity ties the three view models to its lifecycle, which ends soon
        // because onCreate finishes the activity.
        poiViewModel = new androidx.lifecycle.ViewModelProvider(this).get(PoiViewModel.class);
        consignmentViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        digiLockerViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DigiLockerViewModel.class);

        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        // Must run before the switch, because every branch reads fields that only this call fills.
        // It also opens a report file when the intent names one.
        readIntentExtras(getIntent());
        // If the preference lookup throws PreferenceNotFoundException, the remaining statements in
        // this block are skipped. In that case vin stays "" and model and mobileNumber are never
        // copied from the application.
        try {
            vin = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "vin");
            EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "plainVin");
            model = MahindraApplication.getInstance().vehicleModel;
            mobileNumber = MahindraApplication.getInstance().mobileNumber;
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        if (action != null) {
            // Captured once before the switch. A few branches test this snapshot, while most call
            // isInitialized() again themselves.
            boolean appInitialized = MahindraApplication.getInstance().isInitialized();

            switch (action) {
                // Without an initialised app, the journey ID and startGoogleNav are handed to the
                // splash under "startNowAppKilledState". Otherwise the journey opens straight away
                // with navigation started.
                case "Start Now":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent startNowIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        startNowIntent.setAction("startNowAppKilledState");
                        startNowIntent.putExtra("JourneyID", journeyId);
                        startNowIntent.putExtra("startGoogleNav", true);
                        startNowIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startNowIntent);
                    } else {
                        openJourneyWithNavigation();
                    }

                    break;
                // Same pattern as "Start Now", except that the journey view opens without starting
                // navigation.
                case "View Route":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("viewRouteAppKilledState");
                        splashIntent.putExtra("JourneyID", journeyId);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        openViewJourneyPlan();
                    }

                    break;
                // Builds one intent whose target depends on initialisation. The same extras and
                // flag are then added for both targets, so the splash can pass them on unchanged.
                case "gotoJourneyPlanner": {
                    Intent journeyPlannerIntent;
                    if (!appInitialized) {
                        journeyPlannerIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        journeyPlannerIntent.setAction("gotoJourneyPlanner");
                    } else {
                        journeyPlannerIntent = new Intent(NotificationActivity.this, JourneyPlannerCreateActivity.class);
                    }
                    journeyPlannerIntent.putExtra("alert Type", alertType);
                    journeyPlannerIntent.putExtra("alert_name", alertName);
                    journeyPlannerIntent.putExtra("addToCarEventId", addToCarEventId);
                    journeyPlannerIntent.putExtra("uniqueNotificationId", notificationId);
                    journeyPlannerIntent.putExtra("eventLocation", eventLocation);
                    journeyPlannerIntent.putExtra("OtaBitmapImage", otaBitmapImage);
                    journeyPlannerIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                    startActivity(journeyPlannerIntent);
                    break;
                }
                // Both actions share this branch. The reassessment flag read from the intent tells
                // the receiving screen which kind of journey alert was tapped.
                case "JourneyReminder":
                case "JourneyReassessment":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("JourneyReminder");
                        splashIntent.setAction("JourneyReassessment");
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("uniqueNotificationId", notificationId);
                        splashIntent.putExtra("isJourenyReassess", isJourneyReassess);
                        splashIntent.putExtra("JourneyID", journeyId);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Intent intent = new Intent(NotificationActivity.this, JourneyPlannedListActivity.class);
                        intent.putExtra("alert Type", alertType);
                        intent.putExtra("alert_name", alertName);
                        intent.putExtra("uniqueNotificationId", notificationId);
                        intent.putExtra("JourneyID", journeyId);
                        intent.putExtra("isJourenyReassess", isJourneyReassess);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;

                // An initialised app opens SOSEcallPushToCarAlertDialogActivity with the alert
                // identity. Otherwise the splash receives the same three extras.
                case "Roadside Assistance":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("Roadside Assistance");
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("uniqueNotificationId", notificationId);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Intent intent = new Intent(NotificationActivity.this, SOSEcallPushToCarAlertDialogActivity.class);
                        intent.putExtra("alert Type", alertType);
                        intent.putExtra("alert_name", alertName);
                        intent.putExtra("uniqueNotificationId", notificationId);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }
                    break;
                // Both paths target the push-to-car flow. The direct path also sets the action and
                // a "pushToCarReceived" flag on the dialog intent, which the splash intent carries
                // only as its action.
                case "pushToCarReceived":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(activityContext, SplashActivity.class);
                        splashIntent.setAction("pushToCarReceived");
                        if(sharedLocationId!=null) {
                            splashIntent.putExtra("sharedLocationId", sharedLocationId);
                        }
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("uniqueNotificationId", notificationId);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        activityContext.startActivity(splashIntent);
                    } else {

                        Intent splashIntent = new Intent(activityContext, SOSEcallPushToCarAlertDialogActivity.class);
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("uniqueNotificationId", notificationId);
                        splashIntent.setAction("pushToCarReceived");
                        splashIntent.putExtra("pushToCarReceived", true);
                        if(sharedLocationId!=null) {
                            splashIntent.putExtra("sharedLocationId", sharedLocationId);
                        }
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        activityContext.startActivity(splashIntent);


                    }
                    break;
                // Opens the Know More URL with ACTION_VIEW and does not check whether the app is
                // initialised.
                case "Know More":

                    Intent openKnowMoreUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(muKnowMoreUrl));
                    openKnowMoreUrlIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                    startActivity(openKnowMoreUrlIntent);
                    break;
                // The splash path and the direct path send identical extras. Only the target and
                // the splash action "addToCar" differ.
                case "addToCar":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("addToCar");
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("addToCarEventId", addToCarEventId);
                        splashIntent.putExtra("uniqueNotificationId", notificationId);
                        splashIntent.putExtra("OtaBitmapImage", otaBitmapImage);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Intent intent = new Intent(NotificationActivity.this, CalendarActivity.class);
                        intent.putExtra("alert Type", alertType);
                        intent.putExtra("alert_name", alertName);
                        intent.putExtra("addToCarEventId", addToCarEventId);
                        intent.putExtra("uniqueNotificationId", notificationId);
                        intent.putExtra("OtaBitmapImage", otaBitmapImage);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                // Same extras and calendar target as "addToCar". The intent is built once, as in
                // the journey planner branch.
                case "CalenderEvent": {
                    Intent calendarIntent;
                    if (!appInitialized) {
                        calendarIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        calendarIntent.setAction("CalenderEvent");
                    } else {
                        calendarIntent = new Intent(NotificationActivity.this, CalendarActivity.class);
                    }
                    calendarIntent.putExtra("alert Type", alertType);
                    calendarIntent.putExtra("alert_name", alertName);
                    calendarIntent.putExtra("addToCarEventId", addToCarEventId);
                    calendarIntent.putExtra("uniqueNotificationId", notificationId);
                    calendarIntent.putExtra("OtaBitmapImage", otaBitmapImage);
                    calendarIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                    startActivity(calendarIntent);
                    break;
                }
                // An app that is not running only gets the encrypted VIN, under
                // "liveTrackingAppKill".
                case "Track My Vehicle":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.putExtra("alertEncryptedVin", encryptedVin);
                        splashIntent.setAction("liveTrackingAppKill");
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        startLiveTracking();
                    }

                    break;
                // The splash path forwards every field that any of the direct targets below might
                // need, and lets the splash choose the screen later.
                case "NOTIFICATION":

                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("NOTIFICATION");
                        splashIntent.putExtra("fromNotification", true);
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("Refuel", refuel);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("modelNumber", isModelNumber);
                        // checklistId goes to the splash only when the notification ID is exactly
                        // 952. The direct path below instead keys the checklist screen on the
                        // alertType text "952".
                        if(notificationId==952){
                            splashIntent.putExtra("checklistId", checklistId);
                        }
                        splashIntent.putExtra("vehicle_id", vehicleId);
                        splashIntent.putExtra("recordId", recordId);
                        splashIntent.putExtra("uniqueNotificationId", notificationId);
                        splashIntent.putExtra("alertEncryptedVin", encryptedVin);
                        splashIntent.putExtra("reg_number", regNumber);
                        splashIntent.putExtra("EXPIRY_DATE", expiryDate);
                        splashIntent.putExtra("content", content);
                        splashIntent.putExtra("checklistContent", checklistContent);
                        splashIntent.putExtra("balance", balance);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        // Checked first, so a refuel alert opens the fuel entry screen whatever
                        // its alertType is.
                        if(refuel)
                        {
                            Intent intent = new Intent(NotificationActivity.this, FuelInfoEditActivity.class);
                            intent.putExtra("alert Type", alertType);
                            intent.putExtra("alert_name", alertName);
                            intent.putExtra("modelNumber", isModelNumber);
                            intent.putExtra("uniqueNotificationId", notificationId);
                            intent.putExtra("Refuel", refuel);
                            intent.putExtra("vin", vin);
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        else if (!TextUtils.isEmpty(alertType) && alertType.equalsIgnoreCase("1668")) {
                            Intent intent = new Intent(NotificationActivity.this, CVTollAlertDetailsActivity.class);
                            intent.putExtra("alert Type", alertType);
                            intent.putExtra("balance", balance);
                            intent.putExtra("alert_name", alertName);
                            intent.putExtra("modelNumber", isModelNumber);
                            intent.putExtra("uniqueNotificationId", notificationId);
                            intent.putExtra("content", content);
                            intent.putExtra("AlertDetailFromHistoryScreen", false);
                            intent.putExtra("checklistContent", checklistContent);
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(alertType) && alertType.equalsIgnoreCase("952")) {

                            Intent intent = new Intent(NotificationActivity.this, VCDriverChecklistActivity.class);
                            intent.putExtra("alert Type", alertType);
                            intent.putExtra("alert_name", alertName);
                            intent.putExtra("uniqueNotificationId", notificationId);
                            intent.putExtra("vehicle_id", vehicleId);
                            intent.putExtra("checklistId", checklistId);
                            intent.putExtra("recordId", recordId);
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        } else if (!TextUtils.isEmpty(alertType) && alertType.equalsIgnoreCase("352")) {
                            Intent intent = new Intent(NotificationActivity.this, CVSubscriptionHistoryActivity.class);
                            intent.putExtra("alert Type", alertType);
                            intent.putExtra("alert_name", alertName);
                            intent.putExtra("uniqueNotificationId", notificationId);
                            intent.putExtra("vehicle_id", vehicleId);
                            intent.putExtra("reg_number", regNumber);
                            intent.putExtra("EXPIRY_DATE", expiryDate);
                            // PAGE 1 is passed as a fixed value for subscription alerts.
                            intent.putExtra("PAGE", 1);
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        } else {
                            // Only the generic dialog needs a network connection. Without one, the
                            // user is told to look up the alert from the bell icon instead.
                            if (CommonHelper.isNetworkAvailable(this)) {

                                Intent intent = new Intent(NotificationActivity.this, AlertDialogActivity.class);
                                intent.putExtra("alert Type", alertType);
                                intent.putExtra("alert_name", alertName);
                                intent.putExtra("modelNumber", isModelNumber);
                                intent.putExtra("uniqueNotificationId", notificationId);
                                intent.putExtra("alertEncryptedVin", encryptedVin);
                                intent.putExtra("content", content);
                                // The cast to String picks the String overload of putExtra, so the
                                // key is present with a null value.
                                intent.putExtra("subscription_notification_content", (String) null);
                                intent.putExtra("AlertDetailFromHistoryScreen", false);
                                intent.putExtra("checklistContent", checklistContent);
                                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                                // Only types "2100" and "2101" add vehicle ID, expiry date and
                                // odometer reading to the generic dialog.
                                if (!TextUtils.isEmpty(alertType) && (alertType.equalsIgnoreCase("2100") || alertType.equalsIgnoreCase("2101"))) {
                                    intent.putExtra("vehicle_id", vehicleId);
                                    intent.putExtra("EXPIRY_DATE", expiryDate);
                                    intent.putExtra("ODOMETER_VALUE", odometerValue);
                                }
                                startActivity(intent);
                            } else {
                                Toast.makeText(this, "No internet available. Tap the bell icon to view the notification.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    break;

                // The direct path goes through PinProtectionActivity with DocWalletNotification
                // true and activityID 1, so a PIN is required before the documents open. The
                // splash path sends no extras.
                case "NOTIFICATIONPUCORINSURANCE"://Only for PUC or Insurance
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Pattern digitPattern = CommonHelper.notAllSameDigitPattern;
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("pucInsuranceAppKill");
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Pattern digitPattern = CommonHelper.notAllSameDigitPattern;
                        Intent intent = new Intent(NotificationActivity.this, PinProtectionActivity.class);
                        intent.putExtra("DocWalletNotification", true);
                        intent.putExtra("activityID", 1);
                        intent.putExtra("mobileNumber", mobileNumber);
                        intent.putExtra("vin", vin);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }

                    break;

                case "OtaNotification":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("OtaNotification");
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("OtaBitmapImage", otaBitmapImage);
                        splashIntent.putExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT", softwareUpgradeContent);
                        splashIntent.putExtra("USER_NAME", userName);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        // Type "111" opens the tracking link from the content directly. It does
                        // nothing when the content is empty. Every other OTA type shows the
                        // dialog.
                        if (alertType.equalsIgnoreCase("111")) {
                            if (!TextUtils.isEmpty(softwareUpgradeContent)) {
                                String softwareUpgradeContent1 = softwareUpgradeContent;
                                String trackUrl = softwareUpgradeContent1.substring(softwareUpgradeContent1.indexOf("Track") + 5, softwareUpgradeContent1.length()).trim();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(trackUrl));
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(NotificationActivity.this, NotificationDialogActivity.class);
                            intent.putExtra("alert Type", alertType);
                            intent.putExtra("alert_name", alertName);
                            intent.putExtra("OtaBitmapImage", otaBitmapImage);
                            intent.putExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT", softwareUpgradeContent);
                            intent.putExtra("USER_NAME", userName);
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                    break;
                // The splash and dialog paths forward the same five Mu fields.
                case "MuNotification":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("MuBitmapImage", muBitmapImage);
                        splashIntent.putExtra("MuSubEventType", muSubEventType);

                        splashIntent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
                        splashIntent.putExtra("MuKnowMoreUrl", muKnowMoreUrl);

                        splashIntent.setAction("MuNotification");
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Intent intent = new Intent(NotificationActivity.this, ManufactureUpdateDialogActivity.class);
                        intent.putExtra("alert_name", alertName);
                        intent.putExtra("MuBitmapImage", muBitmapImage);
                        intent.putExtra("MuSubEventType", muSubEventType);

                        intent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
                        intent.putExtra("MuKnowMoreUrl", muKnowMoreUrl);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    break;
                // Sends only the alert name and the media URL. The audio branch below also adds
                // the image.
                case "Watch Video":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
                        splashIntent.setAction("Watch Video");
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {

                        Intent intent = new Intent(NotificationActivity.this, VideoAdActivity.class);
                        intent.putExtra("alert_name", alertName);
                        intent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    break;
                case "Listen to Audio":
                    if (!MahindraApplication.getInstance().isInitialized()) {

                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("MuBitmapImage", muBitmapImage);
                        splashIntent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
                        splashIntent.setAction("Listen to Audio");
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);

                    } else {

                        Intent intent = new Intent(NotificationActivity.this, AudioAdActivity.class);
                        intent.putExtra("alert_name", alertName);
                        intent.putExtra("MuBitmapImage", muBitmapImage);
                        intent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    break;
                    // Only the direct path checks for a network connection, and shows a
                    // no-internet Toast when there is none.
                    case "NOTIFICATIONPERSONALIZATION":
                        if (!MahindraApplication.getInstance().isInitialized()) {
                            Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                            splashIntent.setAction("NOTIFICATIONPERSONALIZATION");
                            splashIntent.putExtra("alert Type", alertType);
                            splashIntent.putExtra("alert_name", alertName);
                            splashIntent.putExtra("body", body);
                            splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(splashIntent);
                        } else {
                            if (CommonHelper.isNetworkAvailable(this)) {

                                Intent intent = new Intent(NotificationActivity.this, PersonalizationNotificationDialogActivity.class);
                                intent.putExtra("alert Type", alertType);
                                intent.putExtra("alert_name", alertName);
                                intent.putExtra("body", body);
                                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                Toast.makeText(this, getString(R.string.no_internet_available), Toast.LENGTH_LONG).show();

                            }

                        }
                        break;
                    // Without an initialised app, the splash gets the action alone. Otherwise the
                    // personalised navigation request goes to the POI API client behind
                    // poiViewModel, with this activity as its listener.
                    case "NAVIGATIONACTIONPERSONALIZATION":
                        if (!MahindraApplication.getInstance().isInitialized()) {
                            Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                            splashIntent.setAction("NAVIGATIONACTIONPERSONALIZATION");
                            splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(splashIntent);
                        } else {
                            ((PoiApiClient) poiViewModel.store.target).getPersonalizedNavigation(this);
                        }
                        break;
                    // The command code is read straight from the intent rather than through
                    // readIntentExtras, with a default of 0. Zero matches no case in
                    // openRemoteCommand, so RemoteActivity then opens with no command flag.
                    case "REMOTEACTIONPERSONALIZATION":
                        if (!MahindraApplication.getInstance().isInitialized()) {
                            Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                            splashIntent.setAction("REMOTEACTIONPERSONALIZATION");
                            splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            splashIntent.putExtra("remoteCommand", getIntent().getIntExtra("remoteCommand", 0));
                            startActivity(splashIntent);
                        } else {
                            openRemoteCommand(getIntent().getIntExtra("remoteCommand", 0));
                        }
                        break;



                // Alert type "27" is handled as a checklist reminder. The splash receives the
                // checklist content, or the direct path schedules the reminder. Every other type
                // sends the encrypted VIN and content to the alert dialog with remindLaterAppKill
                // set.
                case "Remind Me Later":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("remindLaterAppKill");
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("modelNumber", false);
                        splashIntent.putExtra("uniqueNotificationId", notificationId);

                        if(alertType.equalsIgnoreCase("27")){
                            splashIntent.putExtra("checklistContent", checklistContent);
                        }else{
                            splashIntent.putExtra("alertEncryptedVin", encryptedVin);
                            splashIntent.putExtra("content", content);
                        }

                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {

                        if(alertType.equalsIgnoreCase("27")){
                            scheduleChecklistReminder();
                        }else {
                            Intent intent = new Intent(NotificationActivity.this, AlertDialogActivity.class);
                            intent.putExtra("remindLaterAppKill", true);
                            intent.putExtra("alert Type", alertType);
                            intent.putExtra("alert_name", alertName);
                            intent.putExtra("modelNumber", false);
                            intent.putExtra("uniqueNotificationId", notificationId);
                            intent.putExtra("alertEncryptedVin", encryptedVin);
                            intent.putExtra("content", content);
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);

                            startActivity(intent);
                        }
                    }
                    break;
                // The poll ID reaches CVFleetAnnouncementDetailsActivity, either directly or
                // through the splash.
                case "NEWPOLLACTION":
                    if (!appInitialized) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("NEWPOLLACTION");
                        splashIntent.putExtra("poll_id",pollId);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {

                        Intent intent = new Intent(NotificationActivity.this, CVFleetAnnouncementDetailsActivity.class);
                        intent.putExtra("poll_id",pollId);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                // Opens the remote screen with the lamp-off command preselected.
                case "Turn Off":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("lampStatusAppKill");
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        openLampOffRemote();
                    }
                    break;
                // The two paths carry different data: the splash gets the notification ID, while
                // the snooze screen gets the vin.
                case "Snooze":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("snoozeActionOnAppKill");
                        splashIntent.putExtra("uniqueNotificationId",notificationId);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Intent intent = new Intent(NotificationActivity.this, SnoozeFromNotificationActivity.class);
                        intent.putExtra("vin",vin);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                // The direct path opens the alerts list only when the network is available.
                // Otherwise it shows the no-internet Toast.
                case "REMOTEOPERATIONSTATUS":

                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("RemoteCommandStatusKill");
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("uniqueNotificationId", notificationId);
                        splashIntent.putExtra("body", body);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        if (CommonHelper.isNetworkAvailable(this)) {

                            Intent intent = new Intent(NotificationActivity.this, AlertsAndNotificationActivity.class);
                            intent.putExtra("vin", vin);
                            intent.putExtra("encryptedVin", encryptedVin);
                            intent.putExtra("model", model);
                            intent.putExtra("alert Type", alertType);
                            intent.putExtra("alert_name", alertName);
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        } else {
                            Toast.makeText(this, getString(R.string.no_internet_available), Toast.LENGTH_LONG).show();
                        }
                    }

                    break;
                // The payment screen reads the key "Vin" with a capital V, unlike the "vin" used
                // elsewhere.
                case "Renew Now":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("subscriptionAppKill");
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Intent intent = new Intent(NotificationActivity.this, SLMEpaymentActivity.class);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Vin", vin);
                        startActivity(intent);
                    }
                    break;

                // Both labels end with a space, so the intent action must include that trailing
                // space to match. The vehicle details fetched here come back to onDataLoaded.
                case "Gas Station ":
                case "Fuel Station ":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("fuelStationAppKill");
                        splashIntent.putExtra("uniqueNotificationId",notificationId);
                        splashIntent.putExtra("alertEncryptedVin", encryptedVin);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        appUpdateRepository.fetchVehicleDetails(encryptedVin,this);
                    }
                    break;
                // Fetches the same vehicle details as the station actions. onDataLoaded then
                // recognises "Service Center" through the action field and searches for dealers.
                case "Service Center":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("serviceCenterAppKill");
                        splashIntent.putExtra("uniqueNotificationId",notificationId);
                        splashIntent.putExtra("alertEncryptedVin", encryptedVin);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        appUpdateRepository.fetchVehicleDetails(encryptedVin,this);
                    }
                    break;
                // Launches the contacts app with no initialisation check and no data.
                case "Phone Book":
                    Intent phoneBookIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS);
                    phoneBookIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                    startActivity(phoneBookIntent);
                    break;
                // Carries the alert identity and body either to the splash or to
                // AlertDialogActivity.
                case "CRASH_ALERT_ACTION":
                    if (!appInitialized) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("CRASH_ALERT_ACTION");
                        splashIntent.putExtra("alert Type", alertType);
                        splashIntent.putExtra("alert_name", alertName);
                        splashIntent.putExtra("uniqueNotificationId", notificationId);
                        splashIntent.putExtra("body", body);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Intent intent = new Intent(NotificationActivity.this, AlertDialogActivity.class);
                        intent.putExtra("alert Type", alertType);
                        intent.putExtra("alert_name", alertName);
                        intent.putExtra("uniqueNotificationId", notificationId);
                        intent.putExtra("body", body);
                        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                // Runs whatever the initialisation state. Only the trip ID and this activity as
                // the callback are passed.
                case "DRIVER_FEEDBACK_ACTION":
                    consignmentViewModel.loadServiceList(tripDetailsId,this);
                    break;
                // A non-empty alertData replaces the stored consignment data. When it is empty,
                // the value stored earlier in the application is passed to storeVin instead. The
                // trip screen then opens without any initialisation check.
                case "PUBLISH_ACTION_CONSIGNMENT":
                    if (!TextUtils.isEmpty(alertData)) {
                        MahindraApplication.getInstance().consignmentAlertData = alertData;
                    }
                    CommonHelper.storeVin(NotificationActivity.this, MahindraApplication.getInstance().consignmentAlertData);
                    Intent consignmentIntent = new Intent(NotificationActivity.this, DriverTripDetailActivity.class);
                    consignmentIntent.putExtra("tripDetailsId", tripDetailsId);
                    consignmentIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                    startActivity(consignmentIntent);
                    break;
                // An initialised app only shows a reminder Toast. No screen is opened.
                case "Renewed Already":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("doneAppKill");
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Toast.makeText(NotificationActivity.this, "Upload the latest document in My Documents", Toast.LENGTH_LONG).show();
                    }
                    break;
                // Loads the vehicle list so that onWalletLoaded can find the vehicle with this
                // alert's registration number.
                case "CONSENT_REQUEST_TO_OWNER_MANAGER_ACTION":
                    digiLockerViewModel.loadVehicleList(this);
                    break;
                // Requests vehicle documents with an empty string argument. onDocumentsLoaded then
                // checks the driving licence entry.
                case "CONSENT_REQUEST_TO_DRIVER_ACTION":
                    digiLockerViewModel.loadVehicleDocuments("", this);
                    break;
                    // Follows the MuNotification pattern, but an initialised app opens the
                    // geofence campaign dialog.
                    case "GbcNotification"://Geofence Base Campaigner
                        if (!MahindraApplication.getInstance().isInitialized()) {
                            Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                            splashIntent.putExtra("alert_name", alertName);
                            splashIntent.putExtra("MuBitmapImage", muBitmapImage);
                            splashIntent.putExtra("MuSubEventType", muSubEventType);

                            splashIntent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
                            splashIntent.putExtra("MuKnowMoreUrl", muKnowMoreUrl);

                            splashIntent.setAction("GbcNotification");
                            splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(splashIntent);
                        } else {
                            Intent intent = new Intent(NotificationActivity.this, GeoFenceBasedDialogActivity.class);
                            intent.putExtra("alert_name", alertName);
                            intent.putExtra("MuBitmapImage", muBitmapImage);
                            intent.putExtra("MuSubEventType", muSubEventType);
                            intent.putExtra("MuAudioVideoUrl", muAudioVideoUrl);
                            intent.putExtra("MuKnowMoreUrl", muKnowMoreUrl);
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        break;
                // The direct path opens the calendar with the vin. The splash path sends no
                // extras.
                case "NOTIFICATIONPICKUPREMINDER":
                    if (!MahindraApplication.getInstance().isInitialized()) {
                        Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                        splashIntent.setAction("pickupReminderAppKill");
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    } else {
                        Intent splashIntent = new Intent(NotificationActivity.this, CalendarActivity.class);
                        splashIntent.putExtra("vin", vin);
                        splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    }
                    break;
                    // Same data as the crash alert. The direct path needs a network connection,
                    // and the splash uses the action "APP_KILL_DND_ACTIVATION_ALERT_ACTION".
                    case "DND_ACTIVATION_ALERT_ACTION":
                        if (!MahindraApplication.getInstance().isInitialized()) {
                            Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                            splashIntent.setAction("APP_KILL_DND_ACTIVATION_ALERT_ACTION");
                            splashIntent.putExtra("alert Type", alertType);
                            splashIntent.putExtra("alert_name", alertName);
                            splashIntent.putExtra("uniqueNotificationId", notificationId);
                            splashIntent.putExtra("body", body);
                            splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(splashIntent);
                        } else {
                            if (CommonHelper.isNetworkAvailable(this)) {

                                Intent intent = new Intent(NotificationActivity.this, AlertDialogActivity.class);
                                intent.putExtra("alert Type", alertType);
                                intent.putExtra("alert_name", alertName);
                                intent.putExtra("uniqueNotificationId", notificationId);
                                intent.putExtra("body", body);
                                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            } else {
                                Toast.makeText(this, getString(R.string.no_internet_available), Toast.LENGTH_LONG).show();
                            }
                        }
                        break;

                    // Only the notification ID is passed, either to the splash or to the milestone
                    // dialog.
                    case "MileStoneAchievement":
                        if (!MahindraApplication.getInstance().isInitialized()) {
                            Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                            splashIntent.setAction("MileStoneAchievement");
                            splashIntent.putExtra("uniqueNotificationId", notificationId);
                            splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(splashIntent);
                        } else {
                            Intent intent = new Intent(NotificationActivity.this, MilestoneAchievementNotificationDialogActivity.class);
                            intent.putExtra("uniqueNotificationId", notificationId);
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        break;
                    case "GroupNotification":
                        if (!MahindraApplication.getInstance().isInitialized()) {
                            Intent splashIntent = new Intent(NotificationActivity.this, SplashActivity.class);
                            splashIntent.setAction("GroupNotification");
                            splashIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(splashIntent);
                        } else {

                            // Only a role equal to "driver", ignoring case, opens the driver
                            // alerts list with the vehicle data. A null, empty or any other role
                            // opens the owner screen without extras.
                            if(MahindraApplication.getInstance().getRole()!=null && !MahindraApplication.getInstance().getRole().isEmpty()
                                    && MahindraApplication.getInstance().getRole().equalsIgnoreCase("driver")){
                                Intent intent = new Intent(NotificationActivity.this, AlertsAndNotificationActivity.class);
                                intent.putExtra("vin", vin);
                                intent.putExtra("encryptedVin", encryptedVin);
                                intent.putExtra("model", model);
                                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }else{
                                Intent intentFleetActivity  = new Intent(NotificationActivity.this, CVOwnerAlertsAndNotificationActivity.class);
                                intentFleetActivity.setFlags(FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intentFleetActivity);
                            }

                        }
                        break;


            }
        }

        /*Cancel Notification*/
        int notifyId = notificationId;
        // Runs after every branch, and also when action is null. When the ID extra was missing,
        // notificationId is 0, and notification 0 is the one cancelled.
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(notifyId);


        /*also cancel notification 0 when one or two notifications are still active*/
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification 0 is also cancelled when exactly one or two notifications are still active.
        // With three or more active, it is left alone.
        if (mNotificationManager != null) {
            StatusBarNotification[] activeNotifications = mNotificationManager.getActiveNotifications();
            if (activeNotifications.length == 1) {
                notificationManager.cancel(0);
            } else if (activeNotifications.length == 2) {
                notificationManager.cancel(0);
            }
        }

        // Finishing right after dispatch keeps this activity out of the back stack. Callbacks from
        // loads started above may still arrive afterwards.
        activityContext.finish();
    }

    /**
     * Pulls the checklist number out of the notification text and asks the alerts repository for a
     * reminder. For "Remind for checklist ID : 4521 today", splitting on the marker leaves " 4521
     * today". Splitting that on spaces gives "", "4521", "today", so index 1 is 4521. Text without
     * the marker does nothing.
     */
    public void scheduleChecklistReminder() {
        if(checklistContent.contains("for checklist ID :")){
            String TEXT_TO_SEARCH = "for checklist ID :";
            String[] splitData = checklistContent.split(TEXT_TO_SEARCH);
            String temp = splitData[1].split(" ")[1].trim();
            long checkListID = Integer.parseInt(temp);
            // The result comes back through onChecklistRemindSuccess or onChecklistRemindFailure,
            // which only show Toasts.
            alertsRepository.requestPickupReminder(checkListID,this);
        }

    }


    /**
     * Differs from openViewJourneyPlan only by the startGoogleNav extra.
     */
    public void openJourneyWithNavigation() {
        Intent intent = new Intent(NotificationActivity.this, ViewJourneyPlanActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("encryptedVin", encryptedVin);
        intent.putExtra("JourneyID", journeyId);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("startGoogleNav", true);
        startActivity(intent);

    }

    public void openViewJourneyPlan() {
        Intent intent = new Intent(NotificationActivity.this, ViewJourneyPlanActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("encryptedVin", encryptedVin);
        intent.putExtra("JourneyID", journeyId);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Passes the alert's encrypted VIN to jsonBinder, with this activity as the receiver.
     */
    public void startLiveTracking() {
        jsonBinder.a(encryptedVin,this);
    }

    /**
     * Builds the same intent that openRemoteCommand builds for code 25.
     */
    public void openLampOffRemote() {
        Intent remoteIntent = new Intent(activityContext, RemoteActivity.class);
        remoteIntent.putExtra("vin", vin);
        remoteIntent.putExtra("activityID", 2);
        remoteIntent.putExtra("forLampOffCommand", true);
        remoteIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        remoteIntent.putExtra("model", model);
        startActivity(remoteIntent);

    }


    /**
     * Copies each known extra into its field, but only when the key is present, so missing extras
     * leave the defaults alone. Any exception stops the copying at that point. The fields read
     * later, including action, then keep their defaults, and the onCreate switch is skipped.
     */
    public void readIntentExtras(Intent intent) {

        try {
            Pattern pattern = CommonHelper.notAllSameDigitPattern;

            if (intent != null) {

                // A report is opened only when both name and type are non-empty. The path is built
                // under the public Documents directory in CV/Report. Exceptions thrown while
                // opening the file also land in the catch at the end.
                if (intent.hasExtra("action.intent.report.file.name")
                        && intent.hasExtra("action.intent.report.file.type")) {
                    String reportFilename = getIntent().getStringExtra("action.intent.report.file.name");
                    String reportFileType = getIntent().getStringExtra("action.intent.report.file.type");

                    if (!TextUtils.isEmpty(reportFilename) && !TextUtils.isEmpty(reportFileType)) {
                        String reportDirName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/CV/Report/";
                        String fileName = reportDirName + reportFilename;
                        String reportDirPath = new File(reportDirName).getCanonicalPath() + File.separator;
                        // Canonical paths resolve "..", so a name such as "../x.pdf" points
                        // outside CV/Report, fails the prefix check, and the file is not opened.
                        if (new File(fileName).getCanonicalPath().startsWith(reportDirPath)) {
                            // Only the exact lowercase "pdf" opens as PDF. Every other type is
                            // handed to the spreadsheet viewer.
                            if (reportFileType.equals("pdf")) {
                                openPdfFile(fileName);
                            } else {
                                openExcelFile(fileName);
                            }
                        }
                    }
                }

                if (intent.hasExtra("uniqueNotificationId")) {

                    // Only a string extra is accepted. An int extra reads as null and leaves the
                    // ID at 0. A non-numeric string throws, and the catch then skips every later
                    // extra.
                    if (intent.hasExtra("uniqueNotificationId")
                            && intent.getStringExtra("uniqueNotificationId") != null)
                        notificationId = Integer.parseInt(intent.getStringExtra("uniqueNotificationId"));
                }

                if (intent.hasExtra("alertEncryptedVin")) {
                    // This local variable shadows the vin field. Only encryptedVin is set here.
                    String vin = intent.getStringExtra("alertEncryptedVin");
                    encryptedVin = vin;
                }
                if (intent.hasExtra("tripDetailsId")) {
                    String extraTripDetailsId = intent.getStringExtra("tripDetailsId");
                    tripDetailsId = extraTripDetailsId;
                }
                if (intent.hasExtra("alertData")) {
                    String extraAlertData = intent.getStringExtra("alertData");
                    alertData = extraAlertData;
                }
                if (intent.hasExtra("alert Type")) {
                    alertType = intent.getStringExtra("alert Type");
                }
                if (intent.hasExtra("alert_name")) {
                    alertName = intent.getStringExtra("alert_name");
                }

                if (intent.hasExtra("modelNumber")) {
                    isModelNumber = intent.getBooleanExtra("modelNumber", false);
                }
                if (intent.hasExtra("Refuel")) {
                    refuel = intent.getBooleanExtra("Refuel", false);
                }


                if (intent.hasExtra("OtaBitmapImage")) {
                    otaBitmapImage = intent.getStringExtra("OtaBitmapImage");
                }

                //-----------MuNotification Part-----------
                if (intent.hasExtra("MuBitmapImage")) {
                    muBitmapImage = intent.getStringExtra("MuBitmapImage");
                }


                if (intent.hasExtra("MuSubEventType")) {
                    muSubEventType = intent.getStringExtra("MuSubEventType");
                }
                if (intent.hasExtra("MuAudioVideoUrl")) {
                    muAudioVideoUrl = intent.getStringExtra("MuAudioVideoUrl");
                }


                if (intent.hasExtra("MuKnowMoreUrl")) {
                    muKnowMoreUrl = intent.getStringExtra("MuKnowMoreUrl");
                }
                if (intent.hasExtra("content")) {
                    content = intent.getStringExtra("content");
                }


                if (intent.hasExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT")) {
                    softwareUpgradeContent = intent.getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT");
                }
                if (intent.hasExtra("checklistContent")) {
                    checklistContent = intent.getStringExtra("checklistContent");
                }
                if (intent.hasExtra("body")) {
                    body = intent.getStringExtra("body");
                }
                if (intent.hasExtra("JourneyID")) {
                    journeyId = intent.getStringExtra("JourneyID");
                }
                if (intent.hasExtra("isJourenyReassess")) {
                    isJourneyReassess = intent.getBooleanExtra("isJourenyReassess", false);
                }
                if(intent.hasExtra("vehicle_id")){
                    vehicleId = intent.getStringExtra("vehicle_id");
                }

                if(intent.hasExtra("checklistId")){
                    // The hasExtra check means the default of 1 applies only when the stored value
                    // is not a double.
                    checklistId = intent.getDoubleExtra("checklistId", 1d);
                }

                if(intent.hasExtra("recordId")){
                    recordId = intent.getStringExtra("recordId");
                }
                if(intent.hasExtra("USER_NAME")){
                    userName = intent.getStringExtra("USER_NAME");
                }

                if(intent.hasExtra("EXPIRY_DATE")){
                    expiryDate = intent.getStringExtra("EXPIRY_DATE");
                }
                if(intent.hasExtra("ODOMETER_VALUE")){
                    odometerValue = intent.getStringExtra("ODOMETER_VALUE");
                }
                if(intent.hasExtra("reg_number")){
                    regNumber = intent.getStringExtra("reg_number");
                }
                if(intent.hasExtra("poll_id")){
                    pollId = intent.getStringExtra("poll_id");
                }
                if(intent.hasExtra("balance")){
                    balance = intent.getStringExtra("balance");
                }
                if(intent.hasExtra("ReqById")){
                    reqById = intent.getStringExtra("ReqById");
                }
                // Read after "reg_number", so this value wins when both keys are present.
                if(intent.hasExtra("RegNo")){
                    regNumber = intent.getStringExtra("RegNo");
                }

                intent.getStringExtra("Pickup_eventId");
                // Read without a hasExtra check. Both fields become null when their extras are
                // missing.
                addToCarEventId = intent.getStringExtra("addToCarEventId");
                eventLocation = intent.getStringExtra("eventLocation");

                action = intent.getAction();

                if(intent.hasExtra("sharedLocationId")){
                    sharedLocationId = intent.getStringExtra("sharedLocationId");
                }

                action = intent.getAction();//call it last

            }
        } catch (Exception e) {
            // The catch swallows the exception. Fields assigned before the failure keep their
            // values, and later ones keep their defaults.
            e.toString();
            Pattern pattern = CommonHelper.notAllSameDigitPattern;
        }
    }

    /**
     * Opens a spreadsheet report through a chooser. The FileProvider authority is a fixed string.
     * Nothing happens when the file does not exist.
     */
    public void openExcelFile(String fileName){
        File excelFile=new File(fileName);

        Context context = getApplicationContext();
        String authority = "com.torvirel.bluesensepluscv.provider";
        if(excelFile.exists()) {

            Uri excelUri = FileProvider.getUriForFile(context,authority,excelFile);
            Intent intent =new Intent(Intent.ACTION_VIEW);

            intent.setDataAndType(excelUri ,"application/vnd.ms-excel");
            try {
                // Grants the receiving app both read and write access to the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Open With.."));
            } catch(Exception e) {
                // Catches every exception from starting the chooser, and reports each one as "no
                // app found".
                Toast.makeText(this,getString(R.string.cv_no_app_found),Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Opens a PDF report through the FileProvider authority built from the package name plus
     * ".provider". There is no existence check. Any exception other than ActivityNotFoundException
     * propagates to the caller.
     */
    public void openPdfFile(String fileName){
        File pdfFile=new File(fileName);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Uri fileUri;
        fileUri = FileProvider.getUriForFile(
                this,
                getApplicationContext().getPackageName() + ".provider",
                pdfFile);

        pdfIntent.setDataAndType(fileUri, "application/pdf");
        // Only read access is granted, unlike the spreadsheet path, which grants read and write.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try
        {
            startActivity(pdfIntent);
        }
        catch(ActivityNotFoundException e)
        {
            Toast.makeText(this, getString(R.string.cv_no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a fixed ignition-status message and ignores the payload.
     */
    @Override
    public void onError3(String payload) {
        Toast.makeText(this, "Ignition status not available.", Toast.LENGTH_LONG).show();
    }

    /**
     * Live tracking opens only when isRooted and isLocationFound are both true and the ignition
     * status is non-null and does not contain the R.string.sms text. Every other combination opens
     * FindMyCarActivity with the same vehicle data.
     */
    @Override
    public void onLiveTrackResult(boolean isRooted, boolean isLocationFound, String ignitionStatus, DataModel dataModel) {
        if (isRooted && isLocationFound && ignitionStatus != null && !ignitionStatus.contains(getString(R.string.sms))) {
            Intent liveTrackingIntent = new Intent(activityContext, LiveTrackingActivity.class);
            // As in onDataLoaded, "vin" is given the encrypted vehicle ID and "encryptedVin" the
            // encrypted VIN.
            liveTrackingIntent.putExtra("vin", dataModel.getEncryptVehId());
            liveTrackingIntent.putExtra("encryptedVin", dataModel.getEncryptVin());
            liveTrackingIntent.putExtra("model", dataModel.getModel());
            liveTrackingIntent.putExtra("data_model", dataModel);
            liveTrackingIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            startActivity(liveTrackingIntent);
        } else {
            Intent locationIntent = new Intent(activityContext, FindMyCarActivity.class);
            locationIntent.putExtra("vin", dataModel.getEncryptVehId());
            locationIntent.putExtra("encryptedVin", dataModel.getEncryptVin());
            locationIntent.putExtra("data_model", dataModel);
            locationIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            startActivity(locationIntent);
        }

    }

    /**
     * Shows a fixed confirmation message and does not check the reminder data.
     */
    @Override
    public void onChecklistRemindSuccess() {
        Toast.makeText(activityContext, "You will be reminded on the next occurrence", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the repository's failure message unchanged.
     */
    @Override
    public void onChecklistRemindFailure(String message) {
        Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the consignment data again, keeps the response in the application object for the
     * summary screen, and opens that screen with the trip ID and status "completed". Any exception
     * is swallowed, so no screen opens in that case.
     */
    @Override
    public void onTripEdited(TripEditResponse data) {
        try {
            if (getApplicationContext() != null) {
                String consignmentData = MahindraApplication.getInstance().consignmentAlertData;
                CommonHelper.storeVin(getApplicationContext(), consignmentData);
            }
            MahindraApplication.getInstance().pendingTripEditResponse = data;
            Intent consignmentIntent = new Intent(NotificationActivity.this, ConsignmentTripSummaryActivity.class);
            consignmentIntent.putExtra("trip_edit_data", data.getTripDetailsId());
            consignmentIntent.putExtra("status", "completed");
            startActivity(consignmentIntent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onEditFailed(String message) {

    }

    /**
     * Looks only at entries whose document name is "Driving License", ignoring case. A verified
     * value of 1 opens the driver info screen, 0 opens the DigiLocker sign-in, and any other value
     * does nothing.
     */
    @Override
    public void onDocumentsLoaded(List dataModels) {

        for (DocumentListDataModel dataModel : (List<DocumentListDataModel>) dataModels) {
            if (dataModel.getDocumentName().equalsIgnoreCase("Driving License")) {
                if (dataModel.getDigiVerified() == 1) {
                    String docURi = dataModel.getDlSignInInfo().getDocUri();
                    // The licence number is the third dash-separated part of the document URI. For
                    // example, "a-b-c-d" gives "c".
                    String[] arr = docURi.split("-");
                    Intent verifiedIntent = new Intent(activityContext, CVDigiLockerDriverInfoActivity.class);
                    verifiedIntent.putExtra("DriverName", "---");
                    verifiedIntent.putExtra("DIGI_Model", dataModel);
                    verifiedIntent.putExtra("DriverConsent", true);
                    verifiedIntent.putExtra("DLNumber", arr[2]);
                    verifiedIntent.putExtra("ReqById", reqById);
                    startActivity(verifiedIntent);
                } else {
                    if (dataModel.getDigiVerified() == 0) {
                        Intent viewDoc = new Intent(activityContext, CVDigiLockerSignInActivity.class);
                        viewDoc.putExtra("Page", "Driver");
                        startActivity(viewDoc);
                    }
                }

            }
        }

    }

    @Override
    public void onDocumentFailed(String errorMessage) {

    }

    /**
     * Opens the document list for every vehicle whose registration matches regNumber, ignoring
     * case. Duplicate matches open the screen more than once, and a null vehicle list opens
     * nothing.
     */
    @Override
    public void onWalletLoaded(AllVehicleListDataModel listDataModel) {

        if (listDataModel.getListDigiWalletVehicleDetails() != null) {
            for (int i = 0; i < listDataModel.getListDigiWalletVehicleDetails().size(); i++) {
                if (((DigiWalletVehicleDetails) listDataModel.getListDigiWalletVehicleDetails().get(i)).getRegistrationNumber().equalsIgnoreCase(regNumber)) {
                    Intent view = new Intent(activityContext, CVDigiLockerDocumentListActivity.class);
                    view.putExtra("VehicleNum", regNumber);
                    view.putExtra("vehicle_id", ((DigiWalletVehicleDetails) listDataModel.getListDigiWalletVehicleDetails().get(i)).getVehicleId());
                    view.putExtra("ReqById", reqById);
                    startActivity(view);
                }
            }
        }

    }

    @Override
    public void onVehicleError(String error) {

    }

    /**
     * Maps a remote command code to the boolean extra that preselects that command in
     * RemoteActivity. For example, 21 selects door unlock and 30 selects engine start. Any other
     * code, including the default 0, opens RemoteActivity with no command selected.
     */
    public void openRemoteCommand(int commandCode){
        Intent remoteCommand = new Intent(activityContext, RemoteActivity.class);
        switch (commandCode) {
            case 21:
                remoteCommand.putExtra("forDoorUnlockCommand", true);
                break;
            case 24:
                remoteCommand.putExtra("forSirenOnCommand", true);
                break;
            case 25:
                remoteCommand.putExtra("forLampOffCommand", true);
                break;
            case 26:
                remoteCommand.putExtra("forWindowsUpCommand", true);
                break;
            case 28:
                remoteCommand.putExtra("forClimateControlCommand", true);
                break;
            case 30:
                remoteCommand.putExtra("forEngineStartCommand", true);
                break;
            case 37:
                remoteCommand.putExtra("forSetAmbienceCommand", true);
                break;
            default:
                break;
        }
        remoteCommand.putExtra("vin", vin);
        remoteCommand.putExtra("activityID", 2);
        remoteCommand.setFlags(FLAG_ACTIVITY_NEW_TASK);
        remoteCommand.putExtra("model", model);
        startActivity(remoteCommand);
    }


}
