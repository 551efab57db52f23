/*
 * Shows one vehicle alert in a portrait, title-less dialog activity, turning the alert-type string
 * from the launching intent into texts, icons and action buttons. onCreate binds the views,
 * readIntentExtras copies the extras into fields, and loadAlertData then does one of three things:
 * it configures the screen at once, asks for notification details, or requests alert details whose
 * response reaches onDataReceived. onClick branches on the tapped view and then on alertType. The
 * callbacks below fill placeholders, show messages, or start another screen and finish. Fields
 * such as alertDetails, driverNumber, openFindMyCar and calendar carry state between these steps,
 * and three handlers hold delayed finish calls that onStop cancels.
 */
package com.torvirel.adrenox.alerts.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.torvirel.adrenox.alerts.AlertDetailsTopCustomView;
import com.torvirel.adrenox.alerts.interfaces.AlertLoadCallback;
import com.torvirel.adrenox.alerts.interfaces.ConfirmMarker;
import com.torvirel.adrenox.alerts.interfaces.DismissMarker;
import com.torvirel.adrenox.alerts.interfaces.ErrorCallback;
import com.torvirel.adrenox.alerts.interfaces.NotificationCallback;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.alerts.request.RemindMeRequest;
import com.torvirel.adrenox.alerts.request.ServiceRequest;
import com.torvirel.adrenox.alerts.response.AlertDetails;
import com.torvirel.adrenox.alerts.response.NotificationDetails;
import com.torvirel.adrenox.alerts.viewmodel.AlertActionViewModel;
import com.torvirel.adrenox.alerts.viewmodel.AlertCountViewModel;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.ActionCallback;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.StyledDatePickerDialog;
import com.torvirel.adrenox.epayment.fragments.SubScriptionExpiryFragment;
import com.torvirel.adrenox.epayment.interfaces.SubScriptionPriceListener;
import com.torvirel.adrenox.epayment.models.SubScriptionPriceResponse;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;
import com.torvirel.adrenox.pickupreminder.interfaces.ChecklistRemindCallback;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.requestaccess.requests.LogoutRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService;
import com.torvirel.adrenox.servicelistmanager.viewmodels.ServiceListViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.subscription.activities.CVSubscriptionSelectPlanActivity;
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import retrofit2.Call;

public class AlertDialogActivity extends BaseActivity2 implements View.OnClickListener, AlertLoadCallback, LiveTrackCallback, ActionListener, ActionCallback, DataListener, DismissMarker, ChecklistRemindCallback, SubScriptionPriceListener, ErrorCallback, DatePickerDialog.OnDateSetListener, NotificationCallback, ConfirmMarker, IndexListener {
    public TextView titleView;
    public ConstraintLayout alertLayout;
    public TextView alertNameView;
    public TextView geoFenceNameView;
    public ImageView alertImageView;
    public ImageView alertCarImageView;
    public TextView carNameView;
    public ImageView locationIconView;
    public TextView locationView;
    public TextView timeStampView;
    public ImageView timeStampIcon;
    public ImageView driverIconView;
    public TextView driverNameView;
    public View layoutButton;
    public View layoutButtonNoColor;
    public Button closeButton;
    public ImageView buttonImage;
    public TextView buttonText;
    public ImageView buttonImageNoColor;
    public TextView buttonTextNoColor;
    public AlertActionViewModel alertViewModel;
    public ServiceListViewModel serviceListViewModel;
    public FindMyCarViewModel findMyCarViewModel;
    /**
     * Alert-type code from the "alert Type" extra. loadAlertData, configureAlertActions,
     * onDataReceived and onClick all branch on it and call methods on it without a null check, so
     * it must be set before loadAlertData runs. Codes are compared as whole strings, so "01" does
     * not match case "1".
     */
    public String alertType;
    public String alertName;
    /**
     * Notification id from "uniqueNotificationId", or -1 when the extra is missing. It is the key
     * for both the alert-detail request and the notification-detail request.
     */
    public int notificationId;
    public String model;
    /**
     * Encrypted vehicle id. readIntentExtras may replace it from the fleet list, and
     * onDataReceived replaces it with the server value. The location lookup, the live-tracking
     * check and the subscription-plan launch all take it.
     */
    public String encryptedVin;
    /**
     * Plain vin from "alertVin", overwritten by onDataReceived. It is used for the remote lamp-off
     * screen, the reminder-date requests and the subscription price sheet.
     */
    public String vin;
    /**
     * Server response for the current alert, null until onDataReceived stores it. loadAlertData
     * requests it only for types other than 2100, 2101, 27, 2002, 3000 and 3100.
     */
    public AlertDetails alertDetails;
    public TextView pucInsuranceMessageView;
    /**
     * True only after configureAlertActions found both a driver name and a number in alertDetails.
     * loadAlertData resets it and driverNumber so a reloaded alert does not reuse the previous
     * driver. Both call buttons dial driverNumber when this is true and open the contacts app
     * otherwise.
     */
    public boolean driverAvailable = false;
    public String driverNumber;
    /**
     * Id taken from checklistContent for type 27 and parsed back to a number when the remind-later
     * button is tapped. It stays null when the content lacks the "for checklist ID :" marker.
     */
    public String checklistId;
    public String content;
    public String checklistContent;
    /**
     * Odometer value sent with the ignore request: the integer part of the odometer plus the alert
     * value, truncated to int. For an odometer of 12000.9 and an alert value of 500.0 it becomes
     * 12500.
     */
    public int serviceOdometer;
    /**
     * Set from "AlertDetailFromHistoryScreen". For types 3000 and 3100 it makes the screen use the
     * intent's own name, coordinates and time instead of requesting notification details. For
     * types 24 and 25 it changes how the remind-later button is hidden.
     */
    public boolean isFromHistoryScreen = false;
    /**
     * From the "modelNumber" extra; for type 8 it decides whether the turn-off button is offered
     * at all.
     */
    public boolean modelNumberFlag;
    public TextView showMapView;
    /**
     * Coordinates as strings from the "lattitude" and "longitude" extras, used only on the history
     * path of types 3000 and 3100. readIntentExtras assigns them only when the extra exists, so a
     * later intent without them keeps the earlier values.
     */
    public String latitudeText;
    public String longitudeText;
    /**
     * Time string from "dnd_date_time", formatted by the common helper on the 3000/3100 history
     * path. A null input or a null formatted result shows a hyphen.
     */
    public String dndDateTime;
    public String pointName;
    public String locName;
    /**
     * Set in onClick just before the vehicle-location request: true for type 3, false for types 4
     * to 7. onDataLoaded reads it to choose which POI list to open, so it must be set before that
     * request goes out.
     */
    public boolean openFindMyCar = false;
    /**
     * Shared repository instance; in this class it serves the vehicle-location request behind the
     * type 3 to 7 button.
     */
    public final AppUpdateRepository appUpdateRepository = AppUpdateRepository.getInstance();
    /**
     * Vehicle label from "model_vehile_no". It is shown as the car name on the 3000/3100 history
     * path, or a hyphen when absent.
     */
    public String modelVehicleNo;

    public ImageView closeImageView;
    /**
     * When true, showExpiringDetails opens the remind-me date picker as soon as a type 24 or 25
     * alert is displayed, without waiting for a tap.
     */
    public boolean remindLaterAppKill;
    /**
     * Result of the notification request for types 3000 and 3100. The show-map click reads its
     * coordinates, so until onNotificationLoaded stores it, a live alert's map link opens nothing.
     */
    public NotificationDetails notificationDetails;
    public TextView renewNoteView;
    /**
     * Each handler holds one delayed finish: primaryHandler after the done dialog,
     * checklistHandler after the checklist reminder, snoozeHandler after a successful snooze.
     * onStop removes all their messages, so a dialog stopped within the 2100 ms delay is not
     * finished by them.
     */
    public final Handler primaryHandler = new Handler();
    public final Handler checklistHandler = new Handler();
    public final Handler snoozeHandler = new Handler();
    public AlertDetailsTopCustomView alertTopView;
    public TextView serviceReminderTimeView;
    /**
     * Performs the logout once onIndexSelected receives the logout id. It is created in onCreate
     * before the first load.
     */
    public LogoutViewModel requestAccessViewModel;
    /**
     * Registration number from the intent, or from the fleet list when a vehicle_id matches. It is
     * appended to model for subscription-history launches and passed on to the subscription plan
     * screen.
     */
    public String regNumber;
    public String vehicleId;
    /**
     * Expiry text from "EXPIRY_DATE", replaced by the text after "expiring on" when subscription
     * history content is present. It is shown in the top view for 2100 and 2101 and passed to the
     * plan screen.
     */
    public String expiryDate = null;
    /**
     * Integer part of "ODOMETER_VALUE" as a string. For 2100 and 2101 it is shown in the time row
     * with the kilometre format, or as a hyphen when empty.
     */
    public String odometerText;
    public static final int DEFAULT_FLAG =
            0;

    /**
     * Set by showDatePicker to the end of tomorrow and changed in place by onDateSet. onDateSet
     * uses it without a null check, so the picker must have been opened through showDatePicker
     * first.
     */
    public Calendar calendar;

    /**
     * Builds the dialog in order: window setup, then intent fields, then view lookups with click
     * listeners, and finally the first load. loadAlertData reads alertType and the bound views, so
     * both must be ready before it runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; the platform rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alert_dialog);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A tap outside the dialog window does not close it. Together with the empty
        // onBackPressed, this leaves the user to the dialog's own controls or to an action that
        // finishes it.
        this.setFinishOnTouchOutside(false);
        // Fills alertType and the other fields from the launch intent. This runs outside the try
        // below, so an exception here is not caught.
        readIntentExtras(getIntent());
        requestAccessViewModel =
                new androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel.class);
        // Every clickable view shares this activity as its listener, and onClick tells them apart
        // by view id.
        closeImageView = findViewById(R.id.iv_close);
        closeImageView.setOnClickListener(this);

        titleView = findViewById(R.id.tv_alert_title);
        alertLayout = findViewById(R.id.const_layout_alert_name_image);
        alertTopView = findViewById(R.id.alert_common_top_view);

        alertNameView = findViewById(R.id.tv_alert_name);
        geoFenceNameView = findViewById(R.id.tv_geo_fence_name);

        alertImageView = findViewById(R.id.iv_alert);
        alertCarImageView = findViewById(R.id.iv_alert_car);
        carNameView = findViewById(R.id.tv_car_name);
        locationIconView = findViewById(R.id.iv_location);

        locationView = findViewById(R.id.tv_location);
        timeStampView = findViewById(R.id.tv_time_stamp);
        timeStampIcon = findViewById(R.id.iv_time_stamp);
        driverIconView = findViewById(R.id.iv_driver);
        driverNameView = findViewById(R.id.tv_driver_name_number);
        layoutButton = findViewById(R.id.layout_button);
        layoutButton.setOnClickListener(this);
        layoutButtonNoColor = findViewById(R.id.layout_button_no_color);
        layoutButtonNoColor.setOnClickListener(this);
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        buttonImage = findViewById(R.id.button_image);
        buttonText = findViewById(R.id.button_text);
        buttonImageNoColor = findViewById(R.id.button_image_no_color);
        buttonTextNoColor = findViewById(R.id.button_text_no_color);
        pucInsuranceMessageView = findViewById(R.id.tv_puc_insurance_message);
        showMapView = findViewById(R.id.tv_showmap);
        renewNoteView = findViewById(R.id.tv_renew_note);

        showMapView.setOnClickListener(this);
        serviceReminderTimeView = findViewById(R.id.tv_service_reminder_time);

        // Any exception from the first load is discarded. The views stay in whatever state
        // loadAlertData reached, and the dialog still appears.
        try {
            loadAlertData();
        } catch (Exception ex) {
            // ignore this section.....
        }
    }

    /**
     * Reuses the open dialog for a new alert: the extras are read again and the screen is reset
     * and reloaded. Extras that are read only when present keep their values from the earlier
     * intent. Unlike in onCreate, this load has no try around it.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        loadAlertData();
    }

    /**
     * Copies intent extras into fields, with fallbacks: the registration number can come from
     * either of two keys, vehicle data from the fleet list when a vehicle id is given, and an
     * expiry date from history content. Later blocks can overwrite values set by earlier ones, so
     * the order of the blocks matters.
     */
    public final void readIntentExtras(Intent intent) {
        alertType = intent.getStringExtra("alert Type");
        alertName = intent.getStringExtra("alert_name");
        modelNumberFlag = intent.getBooleanExtra("modelNumber", false);
        notificationId = intent.getIntExtra("uniqueNotificationId", -1);
        model = intent.getStringExtra("model");
        encryptedVin = intent.getStringExtra("alertEncryptedVin");
        vin = intent.getStringExtra("alertVin");
        content = intent.getStringExtra("content");
        // The "notification_alert_Reg_no" key wins over "reg_number". With neither present,
        // regNumber keeps its previous value.
        if (intent.getStringExtra("notification_alert_Reg_no") != null) {
            regNumber = intent.getStringExtra("notification_alert_Reg_no");
        } else if (intent.getStringExtra("reg_number") != null) {
            regNumber = intent.getStringExtra("reg_number");
        }

        checklistContent = intent.getStringExtra("checklistContent");
        remindLaterAppKill = intent.getBooleanExtra("remindLaterAppKill", false);
        isFromHistoryScreen = intent.getBooleanExtra("AlertDetailFromHistoryScreen", false);

        if (intent.hasExtra("lattitude")) {
            latitudeText = intent.getStringExtra("lattitude");
        }
        if (intent.hasExtra("longitude")) {
            longitudeText = intent.getStringExtra("longitude");
        }
        if (intent.hasExtra("model_vehile_no")) {
            modelVehicleNo = intent.getStringExtra("model_vehile_no");
        }
        if (intent.hasExtra("dnd_date_time")) {
            dndDateTime = intent.getStringExtra("dnd_date_time");
        }
        // A non-empty vehicle id is looked up in the application's fleet list. The first match
        // overwrites regNumber, model and encryptedVin, so fleet data wins over these extras. For
        // variant "V1" and registration "AB12" the model becomes "V1-AB12". Any exception in the
        // lookup, such as missing fleet data, is ignored and the intent values stay.
        if (intent.hasExtra("vehicle_id")) {
            vehicleId = intent.getStringExtra("vehicle_id");
            if (!TextUtils.isEmpty(vehicleId)) {
                try {

                    Optional<MyFleetVehicle> vehicle = MahindraApplication.getInstance().fleetData.getVehicleList().stream()
                            .filter(vehicle1 -> vehicle1.getId().equals(vehicleId))
                            .findFirst();
                    if (vehicle.isPresent()) {
                        MyFleetVehicle vehicle1 = vehicle.get();
                        regNumber = vehicle1.getRegistrationNumber();
                        model = vehicle1.getVariant() + "-" + regNumber;
                        encryptedVin = vehicle1.getVin();

                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (intent.hasExtra("EXPIRY_DATE")) {
            expiryDate = intent.getStringExtra("EXPIRY_DATE");
        }
        if (intent.hasExtra("ODOMETER_VALUE")) {
            // The value is parsed as a double and truncated, so "12345.9" becomes "12345".
            odometerText = "" + Double.valueOf(intent.getStringExtra("ODOMETER_VALUE")).intValue();
        }

        // The expiry date is the text after the first "expiring on" in the history content,
        // trimmed. model then gets "-" plus the registration number appended.
        if (intent.hasExtra("subscription_history_content")) {

            String expiry = intent.getStringExtra("subscription_history_content").split("expiring on")[1];
            if (expiry != null) {
                expiryDate = expiry.trim();
            }
            model += "-" + regNumber;
        }

    }

    /**
     * Resets every view to a default layout and then branches on alertType. Types 2100, 2101, 27
     * and 2002 are configured here, and types 3000 and 3100 load from the notification endpoint or
     * from intent data. All other types request alert details from the server. The reset matters
     * because onNewIntent calls this again on the same views.
     */
    public final void loadAlertData() {

        // ViewModelProvider returns the same instance for this activity on each call, so reloading
        // does not create new view models.
        alertViewModel = new androidx.lifecycle.ViewModelProvider(this).get(AlertActionViewModel.class);
        serviceListViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ServiceListViewModel.class);
        findMyCarViewModel = new androidx.lifecycle.ViewModelProvider(this).get(FindMyCarViewModel.class);

        alertTopView.setVisibility(View.GONE);
        alertLayout.setVisibility(View.VISIBLE);
        alertImageView.setVisibility(View.VISIBLE);
        alertNameView.setVisibility(View.VISIBLE);
        geoFenceNameView.setVisibility(View.GONE);
        alertCarImageView.setVisibility(View.VISIBLE);
        carNameView.setVisibility(View.VISIBLE);
        timeStampIcon.setVisibility(View.VISIBLE);
        timeStampView.setVisibility(View.VISIBLE);
        locationIconView.setVisibility(View.VISIBLE);
        locationView.setVisibility(View.VISIBLE);
        driverIconView.setVisibility(View.GONE);
        driverNameView.setVisibility(View.GONE);
        layoutButton.setVisibility(View.VISIBLE);
        layoutButtonNoColor.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        pucInsuranceMessageView.setVisibility(View.GONE);
        // The show-map link starts dimmed to half opacity and disabled on every load.
        showMapView.setAlpha(((float) 0.5));
        showMapView.setEnabled(false);
        driverAvailable = false;
        driverNumber = "";

        // Types 2100 and 2101 are configured without a server request, and the top view is filled
        // from the expiryDate read from the intent.
        if (alertType.equalsIgnoreCase("2101") || alertType.equalsIgnoreCase("2100")) {

            if (alertType.equalsIgnoreCase("2101")) {
                // forceLogoutOnExpiry is a Boolean that may be null. Only when it is true does the
                // close button become the logout action and the close icon disappear. onClick
                // recognises this mode by the button's text.
                if (MahindraApplication.getInstance().forceLogoutOnExpiry != null && MahindraApplication.getInstance().forceLogoutOnExpiry) {
                    closeButton.setText(R.string.cv_logout_label);
                    closeButton.setTextColor(getColor(R.color.cv_333333));
                    closeImageView.setVisibility(View.GONE);
                }
            }

            configureAlertActions();
            // The top view's alertStatus, not alertType, decides between the expired layout and
            // the expiring layout. configureAlertActions above has already called
            // showIndicatorAlert with alertType for these types.
            AlertDetailsTopCustomView customView = this.alertTopView;
            customView.expiryDetailText.setVisibility(View.VISIBLE);
            if ("2101".equals(customView.alertStatus)) {
                customView.expiredOnText.setVisibility(View.GONE);
                customView.alertValueText.setVisibility(View.GONE);
                // The value from CvUtils.getExpiryDate(expiryDate) is wrapped in bold red HTML,
                // inserted into the format string and rendered with HtmlCompat in legacy mode.
                customView.expiryDetailText.setText(HtmlCompat.fromHtml(String.format(customView.getResources().getString(R.string.cv_expired_on_alert_text), "<b> <font color='#E62C36'>" + CvUtils.getExpiryDate(expiryDate) + "</font></b><br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                customView.expiredOnText.setText(R.string.text_expiring);
                customView.alertValueText.setText(expiryDate);
                customView.alertValueText.setTextColor(customView.getResources().getColor(R.color.cv_F16900));
                customView.alertValueText.setTextSize(18);
                customView.expiredOnText.setVisibility(View.VISIBLE);
                customView.expiryDetailText.setVisibility(View.GONE);
            }
        }
        else if (alertType.equalsIgnoreCase("27") || alertType.equalsIgnoreCase("2002")) {

            alertCarImageView.setVisibility(View.GONE);
            carNameView.setVisibility(View.GONE);
            timeStampIcon.setVisibility(View.GONE);
            timeStampView.setVisibility(View.GONE);
            locationIconView.setVisibility(View.GONE);
            locationView.setVisibility(View.GONE);
            driverIconView.setVisibility(View.GONE);
            driverNameView.setVisibility(View.GONE);
            configureAlertActions();

        } else if (alertType.equalsIgnoreCase("3000") || alertType.equalsIgnoreCase("3100")) {

            if (!isFromHistoryScreen) {

                new androidx.lifecycle.ViewModelProvider(this).get(AlertCountViewModel.class);
                ServiceFactory.getInstance().apiService.getNotificationDetails(MahindraApplication.getInstance().getJwtToken(), notificationId)
                        .enqueue(new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(this, 9));

                showLoader();

            } else {

                alertNameView.setText(alertName);

                if (latitudeText != null && longitudeText != null) {

                    // Both strings must parse as numbers, since Double.valueOf throws
                    // NumberFormatException on anything else.
                    reverseGeocodeLocation(Double.valueOf(latitudeText), Double.valueOf(longitudeText));

                } else {

                    resetLocationText();
                }

                if (dndDateTime != null) {
                    // A null result from the helper is treated the same as a missing time and
                    // shows a hyphen.
                    String formatted = CommonHelper.formatDateTimeSeconds(dndDateTime);
                    if (formatted != null) {
                        timeStampView.setText(formatted);
                    } else {
                        timeStampView.setText(R.string.hyphen_text);
                    }
                } else {
                    timeStampView.setText(R.string.hyphen_text);
                }

                if (modelVehicleNo != null) {
                    carNameView.setText(modelVehicleNo);
                } else {
                    carNameView.setText(R.string.hyphen_text);
                }
            }
        } else {
            // Every other type shows the loader and requests alert details with this activity as
            // the callback. Nothing type-specific is set up until onDataReceived handles the
            // response.
            showLoader();
            // Load data from server
            alertViewModel.fetchAlertDetail(notificationId, alertType, this);
        }
    }

    /**
     * Sets the alert name, icon and buttons for alertType, and decides whether the driver row and
     * the call action are offered. It runs from loadAlertData for types that need no fetch, from
     * onDataReceived once alertDetails is set, and from onComplete. Every exception inside is
     * swallowed, so a failure stops the setup at that point and leaves the remaining views as they
     * were.
     */
    public final void configureAlertActions() {

        boolean isDriver;
        try {
            // The role counts as driver only when it equals "driver", ignoring case. A null or
            // empty role means not a driver, which shows the driver row and may offer to call the
            // assigned driver.
            if (MahindraApplication.getInstance().getRole() != null && !MahindraApplication.getInstance().getRole().isEmpty()) {
                isDriver = MahindraApplication.getInstance().getRole().equalsIgnoreCase("driver");
            } else {
                isDriver = false;
            }

            // Every type except 27 first gets the checklist name. Most cases overwrite it, while
            // types 8, 15 and 17 keep it, and 19 and 39 get theirs later in onDataReceived.
            if (!alertType.equalsIgnoreCase("27")) {

                alertNameView.setText(getResources().getString(R.string.cv_vehicle_checklist));
            }

            switch (alertType) {
                // These types share one layout: the close button and the second button are hidden,
                // and the single primary button calls the driver or opens contacts.
                case "1":
                case "2":
                case "9":
                case "10":
                case "12":
                case "19":
                case "105":
                case "106":
                case "107":
                case "100":
                case "109":

                {
                    if (alertType.equalsIgnoreCase("1")) {
                        alertNameView.setText(getResources().getString(R.string.cv_over_speed_alert));
                        showDetailView();
                        alertTopView.showIndicatorAlert(R.drawable.ic_overspeed_detail_52, alertName, alertType);

                    } else if (alertType.equals("2")) {
                        alertNameView.setText(getResources().getString(R.string.cv_engine_idel_alert));
                        setIconResource(alertImageView, R.drawable.ic_engine_idle_detail_52);

                    } else if (alertType.equalsIgnoreCase("9")) {

                        alertNameView.setText(getResources().getString(R.string.cv_vehicle_start_alert));
                        setIconResource(alertImageView, R.drawable.ic_vehicle_start_detail_52);
                    } else if (alertType.equalsIgnoreCase("10")) {

                        alertNameView.setText(getResources().getString(R.string.cv_vehicle_stop_alert));
                        setIconResource(alertImageView, R.drawable.ic_vehicle_stop_detail_52);
                    } else if (alertType.equalsIgnoreCase("12")) {

                        alertNameView.setText(getResources().getString(R.string.cv_door_open_alert));
                        showDetailView();
                        alertTopView.showThirdDetailLayout(alertName);
                    } else if (alertType.equalsIgnoreCase("105")) {

                        alertNameView.setText(getResources().getString(R.string.cv_sudden_braking));
                        setIconResource(alertImageView, R.drawable.cv_ic_sudden_braking);

                    } else if (alertType.equalsIgnoreCase("106")) {

                        alertNameView.setText(getResources().getString(R.string.cv_aggressive_acceleration));
                        setIconResource(alertImageView, R.drawable.cv_ic_aggressive_acceleration);

                    } else if (alertType.equalsIgnoreCase("107")) {

                        alertNameView.setText(getResources().getString(R.string.cv_harsh_cornering));
                        setIconResource(alertImageView, R.drawable.cv_ic_harsh_cornering);

                    } else if (alertType.equalsIgnoreCase("100")) {

                        alertNameView.setText(getResources().getString(R.string.cv_crash_alert));
                        setIconResource(alertImageView, R.drawable.ic_crash_icon);

                    } else if (alertType.equalsIgnoreCase("109")) {

                        setIconResource(alertImageView, R.drawable.cv_ic_ac_status);

                        // The AC name depends on an exact float match: a value of 1.0 shows the on
                        // text, and any other value, including 0.5, shows the off text.
                        if (alertDetails.getAlertValue() == 1.0f) {
                            alertNameView.setText(getString(R.string.cv_ac_on));

                        } else {

                            alertNameView.setText(getString(R.string.cv_ac_off));
                        }

                    } else {

                        // Only type 19 reaches this else branch in this group and gets the driver
                        // seatbelt icon. onDataReceived may then swap it for the co-driver icon,
                        // depending on the alert value.
                        setIconResource(alertImageView, R.drawable.ic_driver_seatbelt_detail_52);
                    }
                    closeButton.setVisibility(View.GONE);
                    layoutButtonNoColor.setVisibility(View.GONE);
                    // A driver user gets no driver row, and the button opens contacts. Other users
                    // see the assigned driver, and the button dials that driver only when both
                    // name and number are present. A name without a number shows the not-assigned
                    // text and leaves driverAvailable false.
                    if (isDriver) {
                        driverIconView.setVisibility(View.GONE);
                        driverNameView.setVisibility(View.GONE);
                        setButtonIconAndText(buttonImage, R.drawable.ic_action_phone_book_white_17, buttonText, R.string.alert_dialog_call_button);
                    } else {
                        driverIconView.setVisibility(View.VISIBLE);
                        driverNameView.setVisibility(View.VISIBLE);

                        if (alertDetails != null && !TextUtils.isEmpty(alertDetails.getDriverNumber()) && !TextUtils.isEmpty(alertDetails.getDriverName())) {
                            driverNameView.setText(alertDetails.getDriverName() + ", " + alertDetails.getDriverNumber());
                            driverNumber = alertDetails.getDriverNumber();
                            setButtonIconAndText(buttonImage, R.drawable.ic_action_call_white_16, buttonText, R.string.alert_dialog_driver_call_button);
                            driverAvailable = true;
                        } else {
                            driverNameView.setText(R.string.alert_dialog_driver_not_assigned);
                            setButtonIconAndText(buttonImage, R.drawable.ic_action_phone_book_white_17, buttonText, R.string.alert_dialog_call_button);
                        }
                    }
                    break;
                }

                // Type 3 uses two buttons. The primary button leads through the vehicle-location
                // request to a POI list, because onClick sets openFindMyCar for this type. The
                // second button carries the call action under the same driver rule as the group
                // above.
                case "3": {
                    alertNameView.setText(getResources().getString(R.string.cv_high_engine_temp_alert));
                    showDetailView();
                    alertTopView.showIndicatorAlert(R.mipmap.ic_hi_engine_21, alertName, alertType);

                    closeButton.setVisibility(View.GONE);
                    layoutButtonNoColor.setVisibility(View.VISIBLE);
                    setIconResource(buttonImage, R.drawable.ic_action_search_white_16);
                    buttonText.setText(R.string.alert_dialog_search_service_center_button);
                    if (isDriver) {
                        driverIconView.setVisibility(View.GONE);
                        driverNameView.setVisibility(View.GONE);
                        setButtonIconAndText(buttonImageNoColor, R.drawable.ic_action_phone_book_white_17, buttonTextNoColor, R.string.alert_dialog_call_button);
                    } else {
                        driverIconView.setVisibility(View.VISIBLE);
                        driverNameView.setVisibility(View.VISIBLE);
                        if (alertDetails != null && !TextUtils.isEmpty(alertDetails.getDriverNumber()) && !TextUtils.isEmpty(alertDetails.getDriverName())) {
                            driverNameView.setText(alertDetails.getDriverName() + ", " + alertDetails.getDriverNumber());
                            driverNumber = alertDetails.getDriverNumber();
                            setButtonIconAndText(buttonImageNoColor, R.drawable.ic_action_call_white_16, buttonTextNoColor, R.string.alert_dialog_driver_call_button);
                            driverAvailable = true;
                        } else {
                            driverNameView.setText(R.string.alert_dialog_driver_not_assigned);
                            setButtonIconAndText(buttonImageNoColor, R.drawable.ic_action_phone_book_white_17, buttonTextNoColor, R.string.alert_dialog_call_button);
                        }
                    }
                    break;
                }

                case "4":
                case "5":
                case "6":
                case "7": {
                    showDetailView();
                    // Only type 4 gets the indicator layout with a name. Types 5, 6 and 7 get the
                    // first detail layout, whose tyre views onDataReceived fills later.
                    if (alertType != null && alertType.equalsIgnoreCase("4")) {
                        alertNameView.setText(getResources().getString(R.string.cv_low_fuel_alert));
                        alertTopView.showIndicatorAlert(R.drawable.ic_low_fuel_detail_52, alertName, alertType);
                    } else {
                        alertTopView.showFirstDetailLayout(alertName);
                    }
                    closeButton.setVisibility(View.GONE);
                    layoutButtonNoColor.setVisibility(View.VISIBLE);
                    setIconResource(buttonImage, R.drawable.ic_action_search_white_16);
                    // A fuel type of "CNG", ignoring case, switches the label to the gas-station
                    // text. onDataLoaded uses the same test to choose which station type it
                    // searches.
                    if (alertDetails.getFuelType() != null && alertDetails.getFuelType().equalsIgnoreCase("CNG")) {
                        buttonText.setText(R.string.cv_gas_station_txt);
                    } else {
                        buttonText.setText(R.string.alert_dialog_search_fuel_station_button);
                    }
                    if (isDriver) {
                        driverIconView.setVisibility(View.GONE);
                        driverNameView.setVisibility(View.GONE);
                        setButtonIconAndText(buttonImageNoColor, R.drawable.ic_action_phone_book_white_17, buttonTextNoColor, R.string.alert_dialog_call_button);
                    } else {
                        driverIconView.setVisibility(View.VISIBLE);
                        driverNameView.setVisibility(View.VISIBLE);
                        if (alertDetails != null && !TextUtils.isEmpty(alertDetails.getDriverNumber()) && !TextUtils.isEmpty(alertDetails.getDriverName())) {
                            driverNameView.setText(alertDetails.getDriverName() + ", " + alertDetails.getDriverNumber());
                            driverNumber = alertDetails.getDriverNumber();
                            setButtonIconAndText(buttonImageNoColor, R.drawable.ic_action_call_white_16, buttonTextNoColor, R.string.alert_dialog_driver_call_button);
                            driverAvailable = true;
                        } else {
                            driverNameView.setText(R.string.alert_dialog_driver_not_assigned);
                            setButtonIconAndText(buttonImageNoColor, R.drawable.ic_action_phone_book_white_17, buttonTextNoColor, R.string.alert_dialog_call_button);
                        }
                    }
                    break;
                }
                // These types share a live-track primary button and the call action on the second
                // button; the inner switch only picks the name and icon.
                case "14":
                case "17":
                case "216":
                case "11":
                case "1450":
                case "1400":
                case "1600":
                case "15":
                case "39": {
                    switch (alertType) {
                        case "14":
                            alertNameView.setText(getResources().getString(R.string.cv_geo_fence_alert));
                            setIconResource(alertImageView, R.drawable.ic_geofence_detail_52);
                            break;
                        case "17":
                            alertImageView.setImageResource(R.drawable.ic_geofence_exit_detail_52);
                            break;
                        case "11":
                            alertNameView.setText(getResources().getString(R.string.cv_device_unplugged_alert));
                            setIconResource(alertImageView, R.drawable.ic_mcm_tamper_detail_52);
                            break;
                        case "1450":
                            setIconResource(alertImageView, R.drawable.ic_cv_route_deviation);
                            alertNameView.setText(getResources().getString(R.string.cv_route_rejoined_alert));
                            break;
                        case "1400":
                        case "1600":
                            alertNameView.setText(getResources().getString(R.string.cv_route_deviated_alert));
                            setIconResource(alertImageView, R.drawable.ic_cv_route_deviation);
                            break;
                        case "15":
                            setIconResource(alertImageView, R.drawable.ic_stolen_vehicle_detail_52);
                            break;
                        case "39":
                            setIconResource(alertImageView, R.drawable.ic_driver_drowsiness_detail_52);
                            break;
                        case "216":
                            alertNameView.setText(getResources().getString(R.string.cv_time_fence_alert));
                            setIconResource(alertImageView, R.drawable.ic_timefence_detail_52);
                            break;
                        default:
                            setIconResource(alertImageView, R.drawable.ic_unplugged_detail_52);
                            break;
                    }
                    closeButton.setVisibility(View.GONE);
                    layoutButtonNoColor.setVisibility(View.VISIBLE);
                    setIconResource(buttonImage, R.drawable.ic_track_my_car_detail_button_18);
                    buttonText.setText(R.string.alert_dialog_live_track_button);
                    if (isDriver) {
                        driverIconView.setVisibility(View.GONE);
                        driverNameView.setVisibility(View.GONE);
                        setButtonIconAndText(buttonImageNoColor, R.drawable.ic_action_phone_book_white_17, buttonTextNoColor, R.string.alert_dialog_call_button);
                    } else {
                        driverIconView.setVisibility(View.VISIBLE);
                        driverNameView.setVisibility(View.VISIBLE);
                        if (alertDetails != null && !TextUtils.isEmpty(alertDetails.getDriverNumber()) && !TextUtils.isEmpty(alertDetails.getDriverName())) {
                            driverNameView.setText(alertDetails.getDriverName() + ", " + alertDetails.getDriverNumber());
                            driverNumber = alertDetails.getDriverNumber();
                            setButtonIconAndText(buttonImageNoColor, R.drawable.ic_action_call_white_16, buttonTextNoColor, R.string.alert_dialog_driver_call_button);
                            driverAvailable = true;
                        } else {
                            driverNameView.setText(R.string.alert_dialog_driver_not_assigned);
                            setButtonIconAndText(buttonImageNoColor, R.drawable.ic_action_phone_book_white_17, buttonTextNoColor, R.string.alert_dialog_call_button);
                        }
                    }
                    break;
                }
                // Types 24 and 25 offer remind-me-later on the primary button and the
                // renewed-already message on the second button. The checks below can hide the
                // remind button.
                case "24":
                case "25": {
                    showMapView.setVisibility(View.GONE);
                    if (alertType.equals("24")) {
                        alertNameView.setText(getResources().getString(R.string.cv_puc_expiry));
                        setIconResource(alertImageView, R.drawable.ic_puc_detail_52);
                    } else {
                        alertNameView.setText(getResources().getString(R.string.cv_insurance_expiry));
                        setIconResource(alertImageView, R.drawable.ic_insurance_detail_52);
                    }
                    closeButton.setVisibility(View.GONE);
                    layoutButtonNoColor.setVisibility(View.VISIBLE);
                    setIconResource(buttonImage, R.drawable.ic_remind_later_detail_button_16);
                    buttonText.setText(R.string.alert_dialog_remind_me_later_button);
                    setIconResource(buttonImageNoColor, R.drawable.ic_done_detail_button_16);
                    buttonTextNoColor.setText(R.string.alert_dialog_renewed_already_button);
                    // From history, the decision rests on the content text. Content containing
                    // "today" or "Expired" (both case-sensitive) hides remind-later, and null or
                    // empty content leaves it shown.
                    if (isFromHistoryScreen) {
                        if (content != null && !content.isEmpty()) {
                            if (content.contains("today") || content.contains("Expired")) {
                                layoutButton.setVisibility(View.GONE);
                            }
                        }
                    } else {

                        // For live alerts the helper returns two dates parsed from content. The
                        // remind button is hidden when the first date is equal to or later than
                        // the second, and a null first date keeps it shown.
                        Date[] dates = CommonHelper.parseExpiryDates(content);

                        Date expiryDate = dates[0];
                        Date renewaldate = dates[1];

                        if (expiryDate != null) {
                            if (expiryDate.equals(renewaldate) || expiryDate.after(renewaldate)) {
                                layoutButton.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                }
                // Type 8 offers the turn-off action only when modelNumberFlag is set, and then as
                // the single primary button. Otherwise both action layouts are hidden and the
                // close button from the default layout stays.
                case "8":
                    setIconResource(alertImageView, R.drawable.ic_lamp_detail_52);
                    if (modelNumberFlag) {
                        closeButton.setVisibility(View.GONE);
                        layoutButtonNoColor.setVisibility(View.GONE);
                        setIconResource(buttonImage, R.drawable.ic_lamp_off_detail_button_24);
                        buttonText.setText(R.string.alert_dialog_turn_off_button);
                    } else {
                        layoutButton.setVisibility(View.GONE);
                        layoutButtonNoColor.setVisibility(View.GONE);
                    }
                    break;
                // Types 2100 and 2101 reuse the time row for the odometer, hide the location row
                // and the map link, and make the primary button the renew action. The close button
                // is shown only for 2101 with forced logout on expiry, which matches the logout
                // label set in loadAlertData.
                case "2100":
                case "2101":
                    alertNameView.setText(getResources().getString(R.string.cv_subscription_expiry));

                    // The model string is shown as it is; for subscription-history launches it
                    // already ends with "-" and the registration number.
                    if (!TextUtils.isEmpty(model)) {
                        carNameView.setText(model);
                    } else {
                        carNameView.setText(getString(R.string.hyphen_text));
                    }
                    locationView.setVisibility(View.GONE);
                    locationIconView.setVisibility(View.GONE);
                    timeStampIcon.setImageResource(R.drawable.cv_odometer_icon);
                    timeStampView.setText(!TextUtils.isEmpty(odometerText) ? String.format(getString(R.string.cv_vehicle_kms), odometerText) : getString(R.string.hyphen_text));
                    showMapView.setVisibility(View.GONE);
                    if (alertType.equals("2101") && MahindraApplication.getInstance().forceLogoutOnExpiry) {
                        closeButton.setVisibility(View.VISIBLE);

                    } else {
                        closeButton.setVisibility(View.GONE);
                    }
                    layoutButtonNoColor.setVisibility(View.GONE);
                    renewNoteView.setVisibility(View.VISIBLE);
                    setIconResource(buttonImage, R.drawable.ic_renew_detail_button_16);
                    buttonText.setText(R.string.alert_dialog_renew_now_button);
                    buttonTextNoColor.setVisibility(View.GONE);

                    showDetailView();
                    alertTopView.showIndicatorAlert(R.drawable.cv_ic_alert_subscription, alertName, alertType);

                    break;

                // Type 27 shows checklist content: the text before the first "for" becomes the
                // name, the close button becomes the OK button, and the primary button asks to be
                // reminded later. With the OK text, a close tap matches neither the ignore label
                // nor the logout label and just finishes.
                case "27": {
                    alertNameView.setText(getResources().getString(R.string.cv_vehicle_checklist));
                    showMapView.setVisibility(View.GONE);
                    titleView.setText(R.string.todo_alert_title);
                    // For "Tyres for checklist ID : 42" the name becomes "Tyres ", keeping its
                    // trailing space.
                    if (checklistContent.contains("for")) {
                        String[] titleParts = checklistContent.split("for");
                        alertNameView.setText(titleParts[0]);
                    }
                    setIconResource(alertImageView, R.drawable.ic_checklist_detail_56_57);
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setText(R.string.valet_mode_pop_up_ok);
                    setIconResource(buttonImage, R.drawable.ic_remind_later_detail_button_16);
                    buttonText.setText(R.string.alert_dialog_remind_me_later_button);
                    layoutButtonNoColor.setVisibility(View.GONE);
                    // The id is the second space-separated token after the marker. " 42" splits
                    // into "" and "42", so the id is found when a single space follows the colon.
                    if (checklistContent.contains("for checklist ID :")) {
                        checklistId = checklistContent.split("for checklist ID :")[1].split(" ")[1].trim();
                    }
                    break;
                }

                // These types get no action button. Both action layouts are hidden and only the
                // close button remains, and the inner switch picks the icon, with 16, 1730 and
                // 1731 sharing the default.
                case "16":
                case "1731":
                case "1730":
                case "2000":
                case "2001":
                case "2002":
                case "13":
                case "3000":
                case "3100":
                    switch (alertType) {
                        case "2001":
                        case "2000":
                        case "2002":
                            alertImageView.setImageResource(R.drawable.ic_location_off_detail_52);
                            break;
                        case "13":
                            alertImageView.setImageResource(R.drawable.ic_mcm_tamper_detail_52);
                            break;
                        case "3000":

                        case "3100":
                            alertImageView.setImageResource(R.drawable.ic_dnd_detail_52);
                            break;
                        default:
                            alertImageView.setImageResource(R.drawable.ic_valet_mode_detail_52);
                            break;
                    }
                    closeButton.setVisibility(View.VISIBLE);
                    layoutButtonNoColor.setVisibility(View.GONE);
                    layoutButton.setVisibility(View.GONE);

                    break;

                // Type 1669 chooses the critical or the major texts by an exact alert value of 1.0
                // or 2.0; any other value leaves the earlier name and icon. The nearest-dealer
                // button is set in every case. The driver row is shown without enabling a call,
                // since the primary click for this type opens the dealer screen.
                case "1669":
                    float value = this.alertDetails.getAlertValue();
                    if (Float.compare(value, 1.0f) == 0) {
                        // Critical alert
                        alertNameView.setText(alertDetails.getAlertName());
                        alertNameView.setText(getResources().getString(R.string.vh_alert_critical_title));
                        alertImageView.setImageResource(R.drawable.vehilce_health_critical_icon);
                        serviceReminderTimeView.setVisibility(View.VISIBLE);
                        serviceReminderTimeView.setLines(5);
                        serviceReminderTimeView.setTextSize(12);
                        serviceReminderTimeView.setTextColor(getResources().getColor(R.color.cv_333333));
                        serviceReminderTimeView.setText(getString(R.string.vh_critical_alert_desc));
                        closeButton.setVisibility(View.GONE);
                        setButtonIconAndText(buttonImage, R.drawable.ic_dealer, buttonText, R.string.vh_nearest_dealer);
                    } else if (Float.compare(alertDetails.getAlertValue(), 2.0f) == 0) {
                        // Major alert
                        alertNameView.setText(alertDetails.getAlertName());
                        alertNameView.setText(getResources().getString(R.string.cv_alert_major_text));
                        alertImageView.setImageResource(R.drawable.vehilce_health_major_icon);
                        serviceReminderTimeView.setVisibility(View.VISIBLE);
                        serviceReminderTimeView.setLines(5);
                        serviceReminderTimeView.setTextSize(12);
                        serviceReminderTimeView.setTextColor(getResources().getColor(R.color.cv_333333));
                        serviceReminderTimeView.setText(getString(R.string.vh_major_alert_desc));
                        closeButton.setVisibility(View.GONE);

                    }
                    setButtonIconAndText(buttonImage, R.drawable.ic_dealer, buttonText, R.string.vh_nearest_dealer);
                    if (isDriver) {
                        driverIconView.setVisibility(View.GONE);
                        driverNameView.setVisibility(View.GONE);
                    } else {
                        driverIconView.setVisibility(View.VISIBLE);
                        driverNameView.setVisibility(View.VISIBLE);
                        if (alertDetails != null && !TextUtils.isEmpty(alertDetails.getDriverNumber()) && !TextUtils.isEmpty(alertDetails.getDriverName())) {
                            driverNameView.setText(alertDetails.getDriverName() + ", " + alertDetails.getDriverNumber());
                        } else {
                            driverNameView.setText(R.string.alert_dialog_driver_not_assigned);
                        }
                    }
                    break;
                // Type 217 configures itself only when details exist. An alert value whose integer
                // part is 0 shows the due text; otherwise the integer part fills the time format,
                // so 500.7 shows as 500. The driver row is reused for the odometer, and the close
                // button gets the ignore label, which onClick uses to send the ignore request.
                case "217":
                    if (this.alertDetails != null) {
                        //service reminder
                        alertNameView.setText(R.string.cv_service_reminder);
                        setIconResource(alertImageView, R.drawable.cv_service_icon);
                        layoutButtonNoColor.setVisibility(View.GONE);
                        serviceReminderTimeView.setVisibility(View.VISIBLE);
                        if (alertDetails.getAlertValue().intValue() == 0) {
                            serviceReminderTimeView.setText(getString(R.string.cv_service_due));
                        } else {
                            serviceReminderTimeView.setText(String.format(getString(R.string.cv_service_in_time), String.valueOf(alertDetails.getAlertValue().intValue())));
                        }
                        driverNameView.setVisibility(View.VISIBLE);
                        driverNameView.setText(String.format(getString(R.string.cv_vehicle_kms), alertDetails.getOdoMtr().toString()));
                        driverIconView.setVisibility(View.VISIBLE);
                        driverIconView.setImageResource(R.drawable.cv_odometer_icon);
                        closeButton.setText(getString(R.string.sc_ignore));
                        closeButton.setTextColor(getColor(R.color.cv_101010));
                        closeButton.setVisibility(View.VISIBLE);
                        layoutButton.setVisibility(View.GONE);
                    }
                    break;
                // Type 108 repeats the single-button call layout of the first group, but only when
                // details exist. onClick handles it together with that group.
                case "108": {
                    if (this.alertDetails != null) {
                        //fuel pilferage
                        alertNameView.setText(R.string.cv_fuel_pilferage_alert);
                        setIconResource(alertImageView, R.drawable.cv_fuel_pilferage_icon);
                        layoutButtonNoColor.setVisibility(View.GONE);
                        closeButton.setVisibility(View.GONE);
                        if (isDriver) {
                            driverIconView.setVisibility(View.GONE);
                            driverNameView.setVisibility(View.GONE);
                            setButtonIconAndText(buttonImage, R.drawable.ic_action_phone_book_white_17, buttonText, R.string.alert_dialog_call_button);
                        } else {
                            driverIconView.setVisibility(View.VISIBLE);
                            driverNameView.setVisibility(View.VISIBLE);
                            if (alertDetails != null && !TextUtils.isEmpty(alertDetails.getDriverNumber()) && !TextUtils.isEmpty(alertDetails.getDriverName())) {
                                driverNameView.setText(alertDetails.getDriverName() + ", " + alertDetails.getDriverNumber());
                                driverNumber = alertDetails.getDriverNumber();
                                setButtonIconAndText(buttonImage, R.drawable.ic_action_call_white_16, buttonText, R.string.alert_dialog_driver_call_button);
                                driverAvailable = true;
                            } else {
                                driverNameView.setText(R.string.alert_dialog_driver_not_assigned);
                                setButtonIconAndText(buttonImage, R.drawable.ic_action_phone_book_white_17, buttonText, R.string.alert_dialog_call_button);
                            }
                        }

                    }
                }
                break;

            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Runs only for types 24 and 25. The time row shows the raw content text, the document message
     * appears, the location and driver rows are hidden, and the car name is rebuilt as
     * model-registration. It runs last in onDataReceived and again in onComplete, so it overrides
     * the rows set before it.
     */
    public final void showExpiringDetails() {
        if (alertType.equalsIgnoreCase("24") || alertType.equalsIgnoreCase("25")) {
            timeStampIcon.setImageResource(R.drawable.ic_expiring_on_alert_detail_16);
            timeStampIcon.setAlpha(1.0f);
            timeStampView.setText(content);
            pucInsuranceMessageView.setVisibility(View.VISIBLE);
            locationIconView.setVisibility(View.GONE);
            locationView.setVisibility(View.GONE);
            driverIconView.setVisibility(View.GONE);
            driverNameView.setVisibility(View.GONE);
            // Opens the date picker at once when the intent asked for remind-later.
            if (remindLaterAppKill) {
                showDatePicker();
            }
            if (alertDetails != null) {

                String modelnew = null;
                if (!TextUtils.isEmpty(alertDetails.getModelName())) {
                    modelnew = alertDetails.getModelName();
                }

                if (!TextUtils.isEmpty(modelnew) && !TextUtils.isEmpty(alertDetails.getRegNumber())) {
                    carNameView.setText(modelnew + "-" + alertDetails.getRegNumber());
                } else {
                    if (!TextUtils.isEmpty(modelnew)) {
                        carNameView.setText(modelnew);
                    } else if (!TextUtils.isEmpty(alertDetails.getRegNumber())) {
                        carNameView.setText(alertDetails.getRegNumber());
                    } else {
                        carNameView.setText(R.string.hyphen_text);
                    }
                }
            } else {
                carNameView.setText(R.string.hyphen_text);
            }
        }
    }

    /**
     * Opens the remind-me date picker with tomorrow as the earliest day and, when content holds an
     * expiry, that date as the latest. The calendar field keeps the 23:59:59.999 time set here,
     * and onDateSet changes only its date, so the chosen reminder falls at the end of the picked
     * day.
     */
    public final void showDatePicker() {
        // Tomorrow at 23:59:59.999 local time. The picker opens on that day and setMinDate uses
        // this instant, so today and earlier days cannot be picked.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        // Create date picker dialog
        StyledDatePickerDialog datePickerDialog = new StyledDatePickerDialog(
                this, this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // Earliest selectable date is the end of tomorrow
        datePickerDialog.datePicker.setMinDate(calendar.getTimeInMillis());

        // Content must contain "Expiring on " with that capital E and trailing space. The text
        // after it is parsed as day, full English month name and four-digit year. A parse failure
        // leaves expiryDate null, and requireNonNull then throws.
        if (content != null && !content.isEmpty()) {
            // Split content and get the expiry date that follows "Expiring on "
            String expiryText = content.split("Expiring on ")[1].trim();

            // Parse the expiry date from the string
            SimpleDateFormat parser = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            Date expiryDate = null;
            try {
                expiryDate = parser.parse(expiryText);
            } catch (ParseException e) {
                e.getMessage();
            }

            // Set the max date to the expiry date
            datePickerDialog.datePicker.setMaxDate(Objects.requireNonNull(expiryDate).getTime());
        }

        // Centres the picker horizontally on screen before it is shown.
        Window window = datePickerDialog.getWindow();
        Objects.requireNonNull(window).setGravity(Gravity.CENTER_HORIZONTAL);
        datePickerDialog.show();
    }

    /**
     * Handles the alert-detail response. It stores the response, takes vin, encrypted vin and
     * model from it, and reruns configureAlertActions with the data. It then fills the top view
     * value, the geofence row, the tyre and door views, the car name, the time and the location.
     * The final showExpiringDetails call lets types 24 and 25 override those rows.
     */
    @Override
    public final void onDataReceived(AlertDetails response) {
        AlertDetails detail = response;
        this.alertDetails = detail;
        // Server values replace whatever the intent supplied, so the buttons below act on the
        // vehicle from the response.
        this.encryptedVin = detail.getEncryptvin();
        this.vin = detail.getVin();
        this.model = detail.getModel();
        configureAlertActions();
        AlertDetailsTopCustomView customView = alertTopView;
        AlertDetails details = alertDetails;

        // The value text follows the top view's alertStatus. Status 1 shows a speed rounded to a
        // whole number when it is between 0 and 300 (72.6 becomes "73 km/h"). Status 3 shows the
        // raw value when it is between -40 and 214 (98.0 becomes "98.0 ℃"). Values outside these
        // ranges show dashes.
        if (customView.alertStatus != null) {
            if (details != null) {
                Float alertValue = details.getAlertValue();
                switch (customView.alertStatus) {
                    case "1":
                        if (details.getAlertValue() != null && details.getAlertValue() >= 0
                                && details.getAlertValue() <= 300) {
                            customView.alertValueText.setText(Math.round(alertValue) + " km/h");
                        } else {
                            customView.alertValueText.setText("-- km/h");
                        }
                        break;

                    case "3":
                        if (details.getAlertValue() != null && details.getAlertValue() >= -40
                                && details.getAlertValue() <= 214) {
                            customView.alertValueText.setText(details.getAlertValue() + " " + '℃');
                        } else {
                            customView.alertValueText.setText("-- " + '℃');
                        }
                        break;

                    // For CNG, the fuel percentage is shown when it is non-negative, so 12.5 gives
                    // "Fuel Level - 12.5%", and nothing changes otherwise. For other fuels the
                    // range is shown unless it is null, negative or 1023, which give "Range --".
                    case "4":
                        if (details.getFuelType() != null && details.getFuelType().equalsIgnoreCase("CNG")) {
                            if (details.getAlertValue() != null && details.getAlertValue() >= 0) {
                                customView.alertValueText.setText("Fuel Level" + " - " + details.getAlertValue() + '%');
                            }
                        } else {
                            if (details.getDte() != null && details.getDte() >= 0 && details.getDte() != 1023) {
                                customView.alertValueText.setText("Range" + " - " + details.getDte() + " km");
                            } else {
                                customView.alertValueText.setText("Range --");
                            }
                        }
                        customView.alertValueText.setTextColor(customView.getResources().getColor(R.color.cv_FE8A00));

                        break;

                    // Statuses 2100 and 2101 get only placeholders here. The label switches
                    // between expired and expiring, and the value and the HTML detail show dashes
                    // instead of a date.
                    case "2101":
                    case "2100":
                        if ("2101".equals(customView.alertStatus)) {
                            customView.expiryDetailText.setVisibility(View.VISIBLE);
                            customView.expiredOnText.setText(R.string.cv_expired_on);
                        } else {
                            customView.expiredOnText.setText(R.string.cv_expiring);
                        }
                        customView.expiredOnText.setVisibility(View.VISIBLE);
                        customView.alertValueText.setText("--");
                        customView.expiryDetailText.setText(HtmlCompat.fromHtml(String.format(customView.getResources().getString(R.string.cv_expired_on_alert_text), "<b> <font color='#E62C36'>--</font></b><br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                        break;

                    default:
                        break;
                }
            } else {
                // If AlertDetails is null, set text to empty state
                customView.alertValueText.setText("--");
            }
        }

        // Second pass on alertType, for the geofence row. Type 14 splits the alert name at "-":
        // the first part chooses the entry or exit label and the second part is shown in quotes.
        // For "Geofence Entry-Depot" the row shows "Depot" in quotes with the entry label. Types
        // 1400, 1450 and 1600 show the whole name in quotes, and 216 and every other type hide the
        // row.
        switch (alertType) {
            case "14":

                if (alertDetails.getAlertName() != null && !alertDetails.getAlertName().isEmpty()) {
                    try {
                        geoFenceNameView.setVisibility(View.VISIBLE);
                        String[] alertName = alertDetails.getAlertName().split("-");
                        this.alertName = alertName[0];
                        // A first part without "Geofence Entry" is treated as an exit. A name with
                        // no "-" throws on the second part, and the catch leaves the row visible
                        // with its previous text.
                        if (alertName[0].contains("Geofence Entry")) {
                            alertNameView.setText(getResources().getString(R.string.cv_geofence_on_entry));
                        } else {
                            alertNameView.setText(getResources().getString(R.string.cv_geofence_on_exit));
                        }

                        geoFenceNameView.setText("\"" + alertName[1] + "\"");

                    } catch (Exception ignored) {

                    }
                } else {
                    geoFenceNameView.setVisibility(View.GONE);
                }


                break;
            case "216":
                if (alertDetails.getAlertName() != null && !alertDetails.getAlertName().isEmpty()) {
                    geoFenceNameView.setVisibility(View.GONE);
                    geoFenceNameView.setText("\"" + alertDetails.getAlertName() + "\"");

                } else {
                    geoFenceNameView.setVisibility(View.GONE);
                }


                break;
            case "1450":
            case "1400":
            case "1600":
                if (alertDetails.getAlertName() != null && !alertDetails.getAlertName().isEmpty()) {
                    geoFenceNameView.setVisibility(View.VISIBLE);
                    geoFenceNameView.setText("\"" + alertDetails.getAlertName() + "\"");

                } else {
                    geoFenceNameView.setVisibility(View.GONE);
                }


                break;
            default:

                geoFenceNameView.setVisibility(View.GONE);

                break;
        }
        // Types 39 and 19 take their name from the server, with a fixed English fallback when it
        // is null.
        if ("39".equalsIgnoreCase(alertType)) {
            alertNameView.setText(alertDetails.getAlertName() != null ? alertDetails.getAlertName() : "Driver Drowsiness Alert");
        }
        if ("19".equalsIgnoreCase(alertType)) {

            // For the seatbelt icon, a value of 1 keeps the driver icon, while 2 and any other
            // non-null value show the co-driver icon. A null value leaves the icon set by
            // configureAlertActions.
            if (alertDetails.getAlertValue() != null) {
                if (alertDetails.getAlertValue() == 1) {
                    alertImageView.setImageResource(R.drawable.ic_driver_seatbelt_detail_52);
                } else if (alertDetails.getAlertValue() == 2) {
                    alertImageView.setImageResource(R.drawable.ic_co_driver_seatbelt_detail_52);
                } else {
                    alertImageView.setImageResource(R.drawable.ic_co_driver_seatbelt_detail_52);
                }

            }
            alertNameView.setText(alertDetails.getAlertName() != null ? alertDetails.getAlertName() : "Seatbelt Alert");

        }
        // The engine-temperature value chooses the top view image; onComplete passes 0.0 when no
        // details arrived.
        if (alertType.equalsIgnoreCase("3") && alertDetails.getAlertValue() != null) {
            this.alertTopView.setHighEngineGifOrNormalGlowImageView(alertDetails.getAlertValue());
        }
        // Types 5 to 7 first reset all five tyre images and hide their texts. Each tyre whose flag
        // equals 1 then gets the highlighted image, and its pressure and temperature texts are
        // set. Pressure shows "-- psi" when null, negative or 255, and temperature shows dashes
        // when null or 255.
        switch (alertType) {
            case "5":
            case "6":
            case "7":
                customView.carImage.setImageResource(R.drawable.ic_tyre_pressure_car);

                customView.frontLeftTyreImage.setImageResource(R.drawable.ic_front_left_tyre);
                customView.frontLeftPressureText.setVisibility(View.INVISIBLE);
                customView.frontLeftTempText.setVisibility(View.INVISIBLE);

                customView.frontRightTyreImage.setImageResource(R.drawable.ic_front_right_tyre);
                customView.frontRightPressureText.setVisibility(View.INVISIBLE);
                customView.frontRightTempText.setVisibility(View.INVISIBLE);

                customView.rearLeftTyreImage.setImageResource(R.drawable.ic_rear_left_tyre);
                customView.rearLeftPressureText.setVisibility(View.INVISIBLE);
                customView.rearLeftTempText.setVisibility(View.INVISIBLE);


                customView.rearRightTyreImage.setImageResource(R.drawable.ic_rear_right_tyre);
                customView.rearRightPressureText.setVisibility(View.INVISIBLE);
                customView.rearRightTempText.setVisibility(View.INVISIBLE);

                customView.spareTyrePressureImage.setImageResource(R.drawable.ic_spare_tyre);
                customView.spareTyreText.setVisibility(View.GONE);

                if (alertDetails.getfLeftTyre() == 1) {

                    customView.frontLeftTyreImage.setImageResource(R.drawable.ic_hover_front_left_tyre);
                    customView.frontLeftPressureText.setVisibility(View.INVISIBLE);
                    customView.frontLeftTempText.setVisibility(View.INVISIBLE);


                    customView.frontLeftPressureText.setText(alertDetails.getFrLeTy() != null && alertDetails.getFrLeTy() >= 0 && alertDetails.getFrLeTy() != 255 ? alertDetails.getFrLeTy() + " psi" : "-- psi");
                    customView.frontLeftTempText.setText(alertDetails.getFrLeTyTemp() != null && alertDetails.getFrLeTyTemp() != 255 ? alertDetails.getFrLeTyTemp() + " " + '℃' : "-- " + '℃');
                }
                if (alertDetails.getfRightTyre() == 1) {

                    customView.frontRightTyreImage.setImageResource(R.drawable.ic_hover_front_right_tyre);
                    customView.frontRightPressureText.setVisibility(View.INVISIBLE);
                    customView.frontRightTempText.setVisibility(View.INVISIBLE);


                    customView.frontRightPressureText.setText(alertDetails.getFrRiTy() != null && alertDetails.getFrRiTy() >= 0 && alertDetails.getFrRiTy() != 255 ? alertDetails.getFrRiTy() + " psi" : "-- psi");
                    customView.frontRightTempText.setText(alertDetails.getFrRiTyTemp() != null && alertDetails.getFrRiTyTemp() != 255 ? alertDetails.getFrRiTyTemp() + " " + '℃' : "-- " + '℃');
                }

                if (alertDetails.getrLeftTyre() == 1) {

                    customView.rearLeftTyreImage.setImageResource(R.drawable.ic_hover_rear_left_tyre);
                    customView.rearLeftPressureText.setVisibility(View.INVISIBLE);
                    customView.rearLeftTempText.setVisibility(View.INVISIBLE);

                    customView.rearLeftPressureText.setText(alertDetails.getReLeTy() != null && alertDetails.getReLeTy() >= 0 && alertDetails.getReLeTy() != 255 ? alertDetails.getReLeTy() + " psi" : "-- psi");
                    customView.rearLeftTempText.setText(alertDetails.getReLeTyTemp() != null && alertDetails.getReLeTyTemp() != 255 ? alertDetails.getReLeTyTemp() + " " + '℃' : "-- " + '℃');
                }

                if (alertDetails.getrRightTyre() == 1) {

                    customView.rearRightTyreImage.setImageResource(R.drawable.ic_hover_rear_right_tyre);
                    customView.rearRightPressureText.setVisibility(View.INVISIBLE);
                    customView.rearRightTempText.setVisibility(View.INVISIBLE);


                    customView.rearRightPressureText.setText(alertDetails.getReRiTy() != null && alertDetails.getReRiTy() >= 0 && alertDetails.getReRiTy() != 255 ? alertDetails.getReRiTy() + " psi" : "-- psi");
                    customView.rearRightTempText.setText(alertDetails.getReRiTyTemp() != null && alertDetails.getReRiTyTemp() != 255 ? alertDetails.getReRiTyTemp() + " " + '℃' : "-- " + '℃');
                }


                // The spare-tyre flag is checked for null first, and a value of 1 switches to the
                // high spare image.
                if (alertDetails.getSpareTyre() != null && alertDetails.getSpareTyre() == 1) {

                    customView.spareTyrePressureImage.setImageResource(R.drawable.ic_high_spare_tyre);
                    customView.spareTyreText.setVisibility(View.GONE);
                    customView.spareTyreText.setText(R.string.spare_tyre_txt);
                }

                break;
        }

        // The door images start hidden. An all-closed flag of 1 keeps them hidden even if the
        // all-open flag is also 1, and an all-open flag of 1 shows all six. Otherwise each door is
        // shown when its own flag is 1.
        if ("12".equals(alertType)) {

            customView.centerCarImage.setImageResource(R.drawable.ic_door_open_car_top);
            customView.frontLeftDoorOpenImage.setVisibility(View.INVISIBLE);
            customView.frontRightDoorOpenImage.setVisibility(View.INVISIBLE);
            customView.rearLeftDoorOpenImage.setVisibility(View.INVISIBLE);
            customView.rearRightDoorOpenImage.setVisibility(View.INVISIBLE);
            customView.hoodDoorOpenImage.setVisibility(View.INVISIBLE);
            customView.backDoorOpenImage.setVisibility(View.INVISIBLE);

            if (alertDetails.getAllDrClosed() != null && alertDetails.getAllDrClosed() == 1) {
                customView.frontLeftDoorOpenImage.setVisibility(View.INVISIBLE);
                customView.frontRightDoorOpenImage.setVisibility(View.INVISIBLE);
                customView.rearLeftDoorOpenImage.setVisibility(View.INVISIBLE);
                customView.rearRightDoorOpenImage.setVisibility(View.INVISIBLE);
                customView.hoodDoorOpenImage.setVisibility(View.INVISIBLE);
                customView.backDoorOpenImage.setVisibility(View.INVISIBLE);

            } else if (alertDetails.getAllDrOpen() != null && alertDetails.getAllDrOpen() == 1) {
                customView.frontLeftDoorOpenImage.setVisibility(View.VISIBLE);
                customView.frontRightDoorOpenImage.setVisibility(View.VISIBLE);
                customView.rearLeftDoorOpenImage.setVisibility(View.VISIBLE);
                customView.rearRightDoorOpenImage.setVisibility(View.VISIBLE);
                customView.hoodDoorOpenImage.setVisibility(View.VISIBLE);
                customView.backDoorOpenImage.setVisibility(View.VISIBLE);

            } else {

                if (alertDetails.getFrLeDr() != null && alertDetails.getFrLeDr() == 1) {
                    customView.frontLeftDoorOpenImage.setVisibility(View.VISIBLE);
                }
                if (alertDetails.getFrRiDr() != null && alertDetails.getFrRiDr() == 1) {
                    customView.frontRightDoorOpenImage.setVisibility(View.VISIBLE);
                }
                if (alertDetails.getReLeDr() != null && alertDetails.getReLeDr() == 1) {
                    customView.rearLeftDoorOpenImage.setVisibility(View.VISIBLE);
                }
                if (alertDetails.getReRiDr() != null && alertDetails.getReRiDr() == 1) {
                    customView.rearRightDoorOpenImage.setVisibility(View.VISIBLE);
                }
                if (alertDetails.getHoodDr() != null && alertDetails.getHoodDr() == 1) {
                    customView.hoodDoorOpenImage.setVisibility(View.VISIBLE);
                }
                if (alertDetails.getBackDr() != null && alertDetails.getBackDr() == 1) {
                    customView.backDoorOpenImage.setVisibility(View.VISIBLE);
                }

            }
        }
        // The car name comes from the response's model name and registration alone.
        updateCarName();

        // The alert date is a string of epoch milliseconds. It is formatted in the device's
        // default time zone with a 12-hour clock and AM/PM, and a non-numeric string makes
        // Long.parseLong throw.
        if (alertDetails.getAlertDate() != null) {
            long alertDateNumber = Long.parseLong(alertDetails.getAlertDate());
            Date date = new Date(alertDateNumber);
            // Format the epoch millis as a readable date and time
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm:ss a", Locale.ENGLISH);
            String formattedDateTime = sdf.format(date);
            // Set formatted date-time to TextView
            timeStampView.setText(formattedDateTime);
        } else {
            timeStampView.setText(R.string.hyphen_text);
        }

        // Coordinates count only when both are strictly positive, so a zero, negative or null
        // value shows the hyphen location. On that path the loader is dismissed here; on the
        // geocode path this method leaves it showing.
        if (alertDetails.getLatitude() != null && alertDetails.getLatitude() != 0 && alertDetails.getLatitude() > 0 && alertDetails.getLongitude() != null && alertDetails.getLongitude() != 0 && alertDetails.getLongitude() > 0) {

            reverseGeocodeLocation(alertDetails.getLatitude(), alertDetails.getLongitude());

        } else {
            dismissLoader();
            resetLocationText();
        }

        // Runs last so that types 24 and 25 override the time, driver and car rows set above.
        showExpiringDetails();
    }

    /**
     * Builds the car label from alertDetails only: "Model-AB12" when both a model name and a
     * registration exist, either one alone when only it exists, and a hyphen otherwise. The local
     * regNumber shadows the field, so intent values are not used here.
     */
    public final void updateCarName() {
        String modelNameNew;
        String regNumber = "";

        // First check for registration number
        if (alertDetails != null && !TextUtils.isEmpty(alertDetails.getRegNumber())) {
            regNumber = alertDetails.getRegNumber();
        }

        // Check for name
        modelNameNew = "";
        if (alertDetails != null && !TextUtils.isEmpty(alertDetails.getModelName())) {
            modelNameNew = alertDetails.getModelName();
        }

        // Now combine logic for display
        if (!TextUtils.isEmpty(modelNameNew) && !TextUtils.isEmpty(regNumber)) {
            carNameView.setText(modelNameNew + "-" + regNumber);
        } else {
            if (modelNameNew == null || modelNameNew.isEmpty()) {
                // Either regNumber or both are empty
                if (regNumber != null && !regNumber.isEmpty()) {
                    // Only registration number available
                    carNameView.setText(regNumber);
                } else {
                    // Both are null/empty
                    carNameView.setText(R.string.hyphen_text);
                }
            } else {
                // Only name is available
                carNameView.setText(modelNameNew);
            }
        }
    }


    public final void resetLocationText() {
        locationView.setText(R.string.hyphen_text);

    }

    /**
     * Swaps the compact name-and-icon block for the custom top view. The types that use the
     * indicator or detail layouts call this before filling them.
     */
    public final void showDetailView() {

        alertLayout.setVisibility(View.GONE);
        alertTopView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only on the logout id, the same id onClick passes to the logout confirmation. It clears
     * the image folder, stops the calendar event service, shows the loader while the activity is
     * not finishing, and logs out with the stored JWT and FCM token.
     */
    @Override
    public final void onIndexSelected(int position) {

        if (position == R.id.nav_logout) {
            CvUtils.clearImageFolder();
            Context context = getBaseContext();
            Intent carEventServiceIntent = new Intent(context, CalenderEventService.class);
            stopService(carEventServiceIntent);

            if (!isFinishing()) {
                showLoader();
            }

            requestAccessViewModel.logOut(MahindraApplication.getInstance().getJwtToken(), new LogoutRequest(MahindraApplication.getInstance().getFcmToken()), this, false);
        }
    }

    /**
     * Shows the done dialog and finishes 2100 ms later through primaryHandler; onStop cancels that
     * finish if the activity stops first.
     */
    public final void showDoneDialog() {

        dismissLoader();

        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.alert_dialog_done_button), "", true, false, "", true);
        primaryHandler.postDelayed(this::finish, 2100);
    }

    /**
     * Dismisses the loader before showing the message; onChecklistRemindFailure routes its text
     * here.
     */
    public final void showErrorMessage(String message) {
        dismissLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
    }

    public static void setIconResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void setButtonIconAndText(ImageView buttonImage, int drawableRes, TextView textView, int stringRes) {
        buttonImage.setImageResource(drawableRes);
        textView.setText(stringRes);
    }

    /**
     * Dispatches taps by view id and then by alertType. Most action paths start another screen and
     * finish. The location, live-tracking, checklist and date-picker paths wait for a callback
     * first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // While the close button is the logout action, the X must not close the dialog.
                if (closeButton.getVisibility() == View.VISIBLE && closeButton.getText() == getString(R.string.cv_logout_label)) {
                    return;
                }
                finish();
                break;
            // The close button's text decides its action. The ignore label sends an ignore request
            // for the service reminder, and the logout label opens the logout confirmation.
            // finish() runs after either branch.
            case R.id.btn_close: {

                if (closeButton.getText().toString().equalsIgnoreCase(getString(R.string.sc_ignore))) {
                    try {
                        ServiceRequest serviceRequest = new ServiceRequest();
                        if (alertDetails != null) {
                            serviceRequest.setVid(alertDetails.getEncryptvin());
                            // serviceOdometer is assigned inside the String.valueOf call, so it is
                            // already set when serviceValue reads it two lines later.
                            serviceRequest.setServicevalue(String.valueOf(serviceOdometer = (int) (alertDetails.getOdoMtr().intValue() + alertDetails.getAlertValue().floatValue())));
                            String ignoreVin = alertDetails.getEncryptvin();
                            String serviceValue = String.valueOf(serviceOdometer);
                            ApiService apiService = ServiceFactory.getInstance().apiService;
                            // A stored token "Bearer abc" is sent as "abc", and a token without
                            // the prefix goes unchanged. The request is queued and finish()
                            // follows without waiting for its result.
                            String jwtToken = MahindraApplication.getInstance().getJwtToken();
                            // The ignore endpoint expects the token without the "Bearer " prefix
                            apiService.ignoreServiceReminder(jwtToken.contains("Bearer ") ? jwtToken.replace("Bearer ", "") : jwtToken, ignoreVin, serviceValue)
                                    .enqueue(new com.google.android.material.snackbar.CallbackDispatcher(this, 12));

                        }
                        finish();
                    } catch (Exception ignored) {
                    }
                } else {
                    if (closeButton.getText().toString().equalsIgnoreCase(getString(R.string.cv_logout_label))) {
                        CommonHelper.showCommonAlert(this, getString(R.string.cv_logout), getString(R.string.cv_yes), getString(R.string.cv_no), R.id.nav_logout, this);
                    }
                }

                finish();
            }
            break;
            // Primary button: the action depends on alertType, and types not listed do nothing.
            case R.id.layout_button: // Handle the view click action here
            {

                switch (alertType) {
                    case "1":
                    case "2":
                    case "9":
                    case "10":
                    case "12":
                    case "19":
                    case "100":
                    case "105":
                    case "106":
                    case "107":
                    case "108":
                    // A known driver number opens the dialer prefilled with "tel:" and the number;
                    // ACTION_DIAL does not place the call itself. Without a number, the contacts
                    // app opens. The dialog finishes either way.
                    case "109": {
                        if (driverAvailable) {
                            if (driverNumber == null || driverNumber.isEmpty()) {
                                Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                                sendIntent.addCategory(Intent.CATEGORY_APP_CONTACTS);
                                this.startActivity(sendIntent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + driverNumber));
                                startActivity(intent);
                            }
                        } else {
                            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                            sendIntent.addCategory(Intent.CATEGORY_APP_CONTACTS);
                            this.startActivity(sendIntent);
                        }
                        finish();
                        break;
                    }
                    // Types 3 to 7 first need the car's position. openFindMyCar is set before the
                    // location request so that onDataLoaded picks one POI list for type 3 and the
                    // fuel or gas station list for the others.
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                    case "7": {
                        openFindMyCar = alertType.equalsIgnoreCase("3");
                        showLoader();
                        appUpdateRepository.getVehicleLocation(encryptedVin, this);
                        break;
                    }
                    case "8":
                        // Lamp-off needs the plain vin; the remote screen receives it with the
                        // model and the lamp-off flag. Without a vin a message is shown and the
                        // dialog stays open.
                        if (vin != null && !vin.isEmpty()) {
                            Intent intent1 = new Intent(this, RemoteActivity.class);
                            intent1.putExtra("vin", vin);
                            intent1.putExtra("activityID", 2);
                            intent1.putExtra("forLampOffCommand", true);
                            intent1.putExtra("model", model);
                            startActivity(intent1);
                            finish();
                        } else {
                            if (!isFinishing()) {
                                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
                            }
                        }

                        break;
                    case "11":
                    case "14":
                    case "15":
                    case "17":
                    case "39":
                    case "216":
                    case "1400":
                    case "1450":
                    case "1600": {
                        // onLiveTrackResult, the LiveTrackCallback method, chooses between the
                        // live-tracking screen and the find-my-car screen once this check
                        // completes.
                        showLoader();
                        findMyCarViewModel.checkLiveTracking(encryptedVin, this);
                        break;
                    }
                    case "24":
                    case "25": {
                        // Picking a date calls onDateSet, which sends the remind-me request.
                        showDatePicker();
                        break;
                    }
                    case "27": {
                        showLoader();
                        // checklistId must hold a plain integer. Integer.parseInt's result is
                        // widened to long for the request, and onChecklistRemindSuccess and
                        // onChecklistRemindFailure are the callback methods that report the
                        // outcome.
                        long checklistIdValue = Integer.parseInt(checklistId);
                        AlertRepository.requestPickupReminder(checklistIdValue, this);
                        break;
                    }
                    case "1669":
                        // Opens the dealer screen with both vin forms and the alert's coordinates.
                        // The coordinates come from alertDetails, so onDataReceived must have run.
                        Intent intent  = new Intent(this, VehicleAndServiceActivity.class);
                        intent.putExtra("vin", vin);
                        intent.putExtra("encryptedVin", encryptedVin);
                        intent.putExtra("latitude", alertDetails.getLatitude());
                        intent.putExtra("longitude", alertDetails.getLongitude());
                        intent.putExtra("title", getString(R.string.cv_dealer));
                        startActivity(intent);
                        finish();
                        break;
                    case "2100":
                    case "2101":
                        // The plan screen needs the encrypted vin; without it an error message
                        // appears and the dialog stays open.
                        if (!TextUtils.isEmpty(encryptedVin)) {
                            startActivity(new Intent(this, CVSubscriptionSelectPlanActivity.class).putExtra("vehicle_id", encryptedVin).putExtra("reg_number", regNumber).putExtra("IS_ALERT", true).putExtra("EXPIRY_DATE", expiryDate));
                            finish();

                        } else {
                            android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.cv_action_error), true, 6);
                        }

                        break;
                    default:
                        break;

                }

            }
            break;
            // Opens the map when coordinates are available. For types 3000 and 3100, live alerts
            // use the notification data and history alerts use the intent strings, which are not
            // checked. Other types need alertDetails with both coordinates strictly positive.
            // showMapFlag is cleared before each launch.
            case R.id.tv_showmap:
                if (alertType.equalsIgnoreCase("3000") || alertType.equalsIgnoreCase("3100")) {
                    if (!isFromHistoryScreen) {
                        // For live notifications the latitude must be non-null, and the longitude
                        // must be non-null and non-zero; a negative value passes this test.
                        if (notificationDetails != null && notificationDetails.getDataModel() != null && notificationDetails.getDataModel().getLattitude() != null && notificationDetails.getDataModel().getLongitude() != null && notificationDetails.getDataModel().getLongitude() != 0) {
                            MahindraApplication.getInstance().showMapFlag = false;
                            Intent intent = new Intent(this, MapShowActivity.class);
                            intent.putExtra("coordinates", notificationDetails.getDataModel().getLattitude() + "," + notificationDetails.getDataModel().getLongitude());
                            intent.putExtra("locName", locName);
                            intent.putExtra("pointName", pointName);
                            startActivity(intent);
                            finish();
                        }

                    } else {

                        MahindraApplication.getInstance().showMapFlag = false;
                        Intent intent = new Intent(this, MapShowActivity.class);
                        intent.putExtra("coordinates", latitudeText + "," + longitudeText);
                        intent.putExtra("locName", locName);
                        intent.putExtra("pointName", pointName);
                        startActivity(intent);
                        finish();
                    }

                } else if (alertDetails != null && alertDetails.getLatitude() != null && alertDetails.getLatitude() != 0 && alertDetails.getLatitude() > 0 && alertDetails.getLongitude() != null && alertDetails.getLongitude() != 0 && alertDetails.getLongitude() > 0) {
                    MahindraApplication.getInstance().showMapFlag = false;
                    Intent intent = new Intent(this, MapShowActivity.class);
                    intent.putExtra("coordinates", alertDetails.getLatitude() + "," + alertDetails.getLongitude());
                    intent.putExtra("locName", locName);
                    intent.putExtra("pointName", pointName);
                    startActivity(intent);
                    finish();
                }
                break;
            // Second button: types 24 and 25 show the upload-latest-document message, and 2100
            // opens the date picker. Every other type uses the same call-or-contacts action as the
            // primary button and then finishes.
            case R.id.layout_button_no_color: // Handle the view click action here
                if (alertType.equals("24") || alertType.equals("25")) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.alert_dialog_upload_latest_document1), "", false, true, "", false);
                } else if (alertType.equals("2100")) {
                    showDatePicker();
                } else {
                    if (driverAvailable) {
                        if (driverNumber == null || driverNumber.isEmpty()) {
                            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                            sendIntent.addCategory(Intent.CATEGORY_APP_CONTACTS);
                            this.startActivity(sendIntent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + driverNumber));
                            startActivity(intent);
                        }
                    } else {
                        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                        sendIntent.addCategory(Intent.CATEGORY_APP_CONTACTS);
                        this.startActivity(sendIntent);
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back does nothing, so the dialog closes through its own buttons, an action that finishes it,
     * or a delayed finish.
     */
    @Override
    public final void onBackPressed() {
        // do nothing

    }

    /**
     * Cancels any pending delayed finish from the three handlers, so leaving the screen before the
     * 2100 ms delay ends does not finish it later.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (primaryHandler != null) {
            primaryHandler.removeCallbacksAndMessages(null);
        }
        if (checklistHandler != null) {
            checklistHandler.removeCallbacksAndMessages(null);
        }
        if (snoozeHandler != null) {
            snoozeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds a reverse-geocode request for the point and hands the result to a dispatcher bound to
     * this activity; this method itself sets no location text.
     */
    public final void reverseGeocodeLocation(Double lat, Double longit) {
        EvtetroReverseGeoCode reverseGeocode = EvtetroReverseGeoCode.builder()
                .setLocation(lat, longit).build();
        EvtetroReverseGeoCodeManager.newInstance(reverseGeocode).call(new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(this, 7));
    }

    /**
     * Shows the snooze-success message and finishes after 2100 ms through snoozeHandler.
     */
    @Override
    public final void onRequestSucceeded() {
        dismissLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.on_snooze_update_success), false, 7);
        snoozeHandler.postDelayed(this::finish, 2100);
    }

    /**
     * Dismisses the loader and shows the given error text.
     */
    @Override
    public final void onError(String errorMsg) {
        dismissLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg, false, 7);
    }

    /**
     * Ignores its argument and always shows the vehicle-location-not-found message.
     */
    @Override
    public final void onStatus(String errorMsg) {
        dismissLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.vehicle_location_not_found), false, 6);
    }

    /**
     * calendar.set changes only the year, month and day, so the time stays at 23:59:59.999 from
     * showDatePicker. Type 2100 sends that instant as the subscription reminder for vin, without a
     * loader. Other types send a remind-me request with document type 2 for 24 and 1 otherwise,
     * the timestamp as a millisecond string, and status "success".
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        calendar.set(year, month, dayOfMonth);
        if (alertType.equalsIgnoreCase("2100")) {
            Call call = ServiceFactory.getInstance().apiService.updateSubscriptionReminder(MahindraApplication.getInstance().getJwtToken(), vin, calendar.getTimeInMillis());
            if (call != null) {
                call.enqueue(new ApiCallbackDispatcher(this, 7));
            }
        } else {
            Long remindMeTimeStamp = calendar.getTimeInMillis();
            showLoader();
            int docId = alertType.equals("24") ? 2 : 1;
            RemindMeRequest remindMeRequest = new RemindMeRequest();
            remindMeRequest.setDocumentType(docId);
            remindMeRequest.setRemindMeDate(remindMeTimeStamp.toString());
            remindMeRequest.setVehicleId(vin);
            remindMeRequest.setStatus("success");

            Call call = ServiceFactory.getInstance().apiService.updateRemindMeDate(MahindraApplication.getInstance().getJwtToken(), remindMeRequest);
            if (call != null) {
                call.enqueue(new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(this, 14));
            }
        }

    }

    @Override
    public final void onAction2() {
    }

    /**
     * Shows the remind-later confirmation and finishes after 2100 ms through checklistHandler.
     */
    @Override
    public final void onChecklistRemindSuccess() {
        dismissLoader();
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.todo_remind_later), "", true, false, "", true);
        checklistHandler.postDelayed(this::finish, 2100);
    }

    /**
     * Fills a live 3000/3100 alert from notification details. It sets the UTC time converted by
     * the helper, the location via reverse geocoding when both coordinates are strictly positive,
     * the title as the alert name and the place in the car-name row. The details are kept for the
     * show-map click, and a null response or data model leaves the placeholders.
     */
    @Override
    public final void onNotificationLoaded(NotificationDetails notificationDetails) {
        if (!isFinishing()) dismissLoader();
        this.notificationDetails = notificationDetails;

        if (notificationDetails != null && notificationDetails.getDataModel() != null) {

            String notificationDateStr = notificationDetails.getDataModel().getNotificationdate();

            try {
                if (notificationDateStr != null) {
                    String formatted = CommonHelper.convertUtcToIst(notificationDateStr);
                    if (formatted != null) {
                        timeStampView.setText(formatted);
                    } else {
                        timeStampView.setText(R.string.hyphen_text);
                    }
                } else {
                    timeStampView.setText(R.string.hyphen_text);
                }
            } catch (Exception e) {
                e.getMessage();
            }

            if (notificationDetails.getDataModel() != null && notificationDetails.getDataModel().getLattitude() != null && notificationDetails.getDataModel().getLattitude() != 0 && notificationDetails.getDataModel().getLattitude() > 0 && notificationDetails.getDataModel().getLongitude() != null && notificationDetails.getDataModel().getLongitude() != 0 && notificationDetails.getDataModel().getLongitude() > 0) {

                reverseGeocodeLocation(notificationDetails.getDataModel().getLattitude(), notificationDetails.getDataModel().getLongitude());
            } else {

                dismissLoader();
                resetLocationText();
            }

            alertNameView.setText(notificationDetails.getDataModel().getTitle());
            if (notificationDetails.getDataModel().getPlace() != null) {
                carNameView.setText(notificationDetails.getDataModel().getPlace());
            } else {
                carNameView.setText(R.string.hyphen_text);
            }
        }
    }

    /**
     * Without notification data, the car, location and time rows fall back to hyphens.
     */
    @Override
    public final void onEmpty() {

        if (!isFinishing()) dismissLoader();

        carNameView.setText(R.string.hyphen_text);

        resetLocationText();

        timeStampView.setText(R.string.hyphen_text);
    }

    /**
     * Ignores its argument and shows the ignition-status-not-found message.
     */
    @Override
    public final void onError3(String string) {
        dismissLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.ignition_status_not_found), false, 6);
    }

    @Override
    public final void onComplete3() {

    }

    /**
     * Falls back to a placeholder screen. The geofence row is hidden, the car name comes from
     * whatever alertDetails holds, the location and time show hyphens, and the map link is
     * disabled. Type 3 passes 0.0 to the top view's engine image, and then the expiring details
     * and the buttons are configured again.
     */
    @Override
    public final void onComplete() {

        dismissLoader();
        geoFenceNameView.setVisibility(View.GONE);
        updateCarName();
        resetLocationText();

        showMapView.setAlpha(((float) 0.5));
        showMapView.setEnabled(false);
        timeStampView.setText(R.string.hyphen_text);
        if (this.alertType.equalsIgnoreCase("3")) {
            this.alertTopView.setHighEngineGifOrNormalGlowImageView(0.0f);

        }
        showExpiringDetails();
        configureAlertActions();

    }

    /**
     * Opens live tracking only when both flags are true and the status exists without the sms
     * string; otherwise the find-my-car screen opens. Both paths pass the data model and its ids,
     * then finish, so dataModel must be non-null.
     */
    @Override
    public final void onLiveTrackResult(boolean trackAble, boolean trackable, String status, DataModel dataModel) {
        dismissLoader();
        if (trackAble && trackable && status != null && (!status.contains(getString(R.string.sms)))) {
            Intent intent = new Intent(this, LiveTrackingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("vin", dataModel.getEncryptVehId());
            intent.putExtra("model", dataModel.getModel());
            intent.putExtra("data_model", dataModel);
            intent.putExtra("encryptedVin", dataModel.getEncryptVin());
            startActivity(intent);
            finish();
        } else {

            Intent intent = new Intent(this, FindMyCarActivity.class);
            intent.putExtra("vin", dataModel.getEncryptVehId());
            intent.putExtra("encryptedVin", dataModel.getEncryptVin());
            intent.putExtra("data_model", dataModel);

            startActivity(intent);

            finish();
        }
    }

    /**
     * Handles the vehicle position for types 3 to 7. Both branches need dataModel and alertDetails
     * present and parsed coordinates that are not zero; otherwise the not-found message appears
     * and the dialog stays. openFindMyCar selects the POI list with type 0 and PITSTOPS 1, or the
     * station list with type 11 for CNG and 3 otherwise.
     */
    @Override
    public final void onDataLoaded(DataModel dataModel) {
        dismissLoader();
        if (openFindMyCar) {
            if (dataModel != null && alertDetails != null && dataModel.getLatitude() != null && dataModel.getLongitude() != null && Double.parseDouble(dataModel.getLatitude()) != 0 && Double.parseDouble(dataModel.getLongitude()) != 0) {

                Intent intent = new Intent(this, PoiListActivity.class);

                intent.putExtra("lat", Double.parseDouble(dataModel.getLatitude()));
                intent.putExtra("lng", Double.parseDouble(dataModel.getLongitude()));
                intent.putExtra("PITSTOPS", 1);
                intent.putExtra("type", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("vin", dataModel.getEncryptVin());
                intent.putExtra("encryptVin", dataModel.getEncryptVehId());
                intent.putExtra("POI_NAME", "Acme Dealers");
                intent.putExtra("SHOW_MAP_VIEW", true);
                intent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                intent.putExtra("IS_FIND_MY_CAR", true);
                intent.putExtra("IS_ALERT", true);
                intent.putExtra("CAR_LOCATION_CLICKED", true);
                intent.putExtra("activity", "findMyCar");
                startActivity(intent);
                finish();
            } else {
                if (!isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.vehicle_location_not_found), false, 6);
                }
            }
        } else {
            if (dataModel != null && alertDetails != null && dataModel.getLatitude() != null && dataModel.getLongitude() != null && Double.parseDouble(dataModel.getLatitude()) != 0 && Double.parseDouble(dataModel.getLongitude()) != 0) {

                Intent intent = new Intent(this, PoiListActivity.class);

                intent.putExtra("lat", Double.parseDouble(dataModel.getLatitude()));
                intent.putExtra("lng", Double.parseDouble(dataModel.getLongitude()));
                intent.putExtra("city", 0);
                intent.putExtra("higway", 0);
                intent.putExtra("PITSTOPS", 0);

                if (dataModel.getFuelType() != null && dataModel.getFuelType().equalsIgnoreCase("CNG")) {
                    intent.putExtra("type", 11);
                    intent.putExtra("POI_NAME", getResources().getString(R.string.cv_gas_stations_txt));
                } else {
                    intent.putExtra("type", 3);
                    intent.putExtra("POI_NAME", getResources().getString(R.string.cv_fuel_station_txt));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("vin", dataModel.getEncryptVin());
                intent.putExtra("encryptVin", dataModel.getEncryptVehId());
                intent.putExtra("SHOW_MAP_VIEW", true);
                intent.putExtra("IS_FOR_JOURNEY_PLAN", true);
                intent.putExtra("IS_FIND_MY_CAR", true);
                intent.putExtra("IS_ALERT", true);
                intent.putExtra("CAR_LOCATION_CLICKED", true);
                intent.putExtra("activity", "findMyCar");
                startActivity(intent);
                finish();
            } else {
                if (!isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, getResources().getString(R.string.vehicle_location_not_found), false, 6);
                }
            }
        }
    }

    /**
     * Opens the subscription bottom sheet with vin and price only when the response carries a
     * price; otherwise the loader is just dismissed.
     */
    @Override
    public final void onSubScriptionPriceLoaded(SubScriptionPriceResponse response) {
        dismissLoader();
        if (response != null && response.getDataModel() != null && response.getDataModel().getPrice() != null) {

            SubScriptionExpiryFragment subScriptionExpiryFragment = new SubScriptionExpiryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Vin", vin);
            bundle.putFloat("SubScription_price", response.getDataModel().getPrice());
            subScriptionExpiryFragment.setArguments(bundle);
            subScriptionExpiryFragment.show(getSupportFragmentManager(), "SUBSCRIPTIONBOTTOMSHEET");
        }
    }

    @Override
    public final void onSubScriptionPriceFailed(String message) {
        dismissLoader();
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
        }
    }

    @Override
    public final void onChecklistRemindFailure(String messages) {
        showErrorMessage(messages);
    }

    @Override
    public final void onIndexChanged(int index) {

    }


}
