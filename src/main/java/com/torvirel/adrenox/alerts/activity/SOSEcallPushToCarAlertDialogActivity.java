/*
 * Shows an SOS, eCall or roadside-assist alert in a dialog-style screen, or looks up a pushed
 * route or place by shared-location id. onCreate and onNewIntent read the alert type, notification
 * id and shared-location id from the intent, set the title and call loadAlert, which starts one of
 * the two requests with this activity as the callback. Alert details land in onDataReceived, which
 * stores them in alertResponse and fills the call button, vehicle, time and location views in that
 * order, while onComplete resets those views to hyphens. The call and map buttons later read
 * hasSenderCall, senderMobile and alertResponse, and every failure callback ends in
 * showErrorMessage.
 */
package com.torvirel.adrenox.alerts.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.alerts.interfaces.AlertLoadCallback;
import com.torvirel.adrenox.alerts.response.AlertDetails;
import com.torvirel.adrenox.alerts.viewmodel.AlertActionViewModel;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.eassist.model.ResponseMessage;
import com.torvirel.adrenox.pushtocar.interfaces.ErrorResponseCallback;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarFlag;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarMarker;
import com.torvirel.adrenox.pushtocar.request.PushToCarClient;
import com.torvirel.adrenox.pushtocar.request.SharedLocationRequest;
import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;
import com.torvirel.adrenox.pushtocar.viewmodel.PushToCarViewModel;
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity;
import com.torvirel.adrenox.routeandplace.callbacks.RouteBaseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The activity hands itself to the view models and clients it calls, so results come back through
 * the callback methods below, which update the views bound in onCreate.
 */
public class SOSEcallPushToCarAlertDialogActivity extends BaseActivity2 implements View.OnClickListener, AlertLoadCallback, PushToCarFlag, ActionListener, RouteDetailCallback, RouteBaseCallback, PushToCarMarker, ErrorResponseCallback {

    public ConstraintLayout sosLayout;
    public TextView alertTitle;
    public TextView triggerFromCar;
    public ImageView alertImage;
    public TextView alertName;
    public TextView userName;
    public TextView vehicleNo;
    public TextView userType;
    public ImageView carImage;
    public TextView carName;
    public TextView timeStamp;
    public ImageView locationImage;
    public TextView locationText;
    public TextView showMapButton;
    public ImageView buttonImage;
    public TextView buttonText;

    public String alertType;
    public int notificationId;
    /**
     * Null until onDataReceived gets a non-null response; onClick checks it before reading
     * coordinates for the map.
     */
    public AlertDetails alertResponse;
    public String alertCount;
    public String alertDate;
    public String triggerSource;
    public String latitude;
    public String longitude;
    public String regNumber;
    public String modelName;
    public String senderMobile;
    /**
     * Set to true only by updateCallButton when the alert carries a usable sender number;
     * onNewIntent clears it together with senderMobile so a previous alert's number is not dialled
     * for a new one.
     */
    public boolean hasSenderCall = false;
    public String senderName;
    public PushToCarViewModel pushToCarViewModel;
    public Integer pageCount;
    public String routeName, pickupTime, mapLocation, sharedLocation, responseMessage, vehicleId, sharedLocationId;
    public RouteAndPlaceViewModel routeViewModel;
    public String locationName, pointName;
    /** The received route or place, filled in by RouteOrPlaceCallback and read by PushToCarClickListener. */
    public String sharedType, tripId, tripDistance, tripName, favId, locName, coordinates, startPoint, endPoint,
            startLocation, endLocation, shareUserMobile, profileImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sos_ecall_alert_dialog);
        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        // The key, including its space, must match the launching intent's key; alertType must not
        // be null here, since updateAlertTitle and updateCallButton switch on it and a switch on a
        // null String throws NullPointerException. A missing notification id becomes -1 and is
        // passed on unchanged.
        alertType = intent.getStringExtra("alert Type");
        notificationId = intent.getIntExtra("uniqueNotificationId", -1);
        sharedLocationId = intent.getStringExtra("sharedLocationId");
        sosLayout = findViewById(R.id.sos_ecall);
        ImageView closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        alertTitle = findViewById(R.id.tv_alert_title);
        triggerFromCar = findViewById(R.id.tv_trigger_from_car);
        alertImage = findViewById(R.id.iv_alert);
        alertName = findViewById(R.id.tv_alert_name);
        userName = findViewById(R.id.tv_user_name);
        vehicleNo = findViewById(R.id.tv_vehicle_no);
        userType = findViewById(R.id.tv_user_type);
        carImage = findViewById(R.id.iv_car);
        carName = findViewById(R.id.tv_car_name);
        timeStamp = findViewById(R.id.tv_time_stamp);
        locationImage = findViewById(R.id.iv_location);
        locationText = findViewById(R.id.tv_location);
        showMapButton = findViewById(R.id.tv_showmap);
        showMapButton.setOnClickListener(this);

        View buttonLayout = findViewById(R.id.layout_button);
        buttonLayout.setOnClickListener(this);
        buttonImage = findViewById(R.id.button_image);
        buttonText = findViewById(R.id.button_text);
        // Sets a provisional button before any alert loads: a role of "driver" in any letter case
        // gets the contacts icon and call label, while a null, empty or other role gets the
        // driver-call label; updateCallButton overwrites both once details arrive.
        if (MahindraApplication.getInstance().getRole() != null && !MahindraApplication.getInstance().getRole().isEmpty() && MahindraApplication.getInstance().getRole().equalsIgnoreCase("driver")) {
            buttonImage.setImageResource(R.drawable.ic_action_phone_book_white_17);
            buttonText.setText(R.string.alert_dialog_call_button);
        } else {
            buttonImage.setImageResource(R.drawable.ic_action_call_white_16);
            buttonText.setText(R.string.alert_dialog_driver_call_button);
        }
        androidx.lifecycle.ViewModelProvider viewModelProviderHelper = new androidx.lifecycle.ViewModelProvider(this);
        pushToCarViewModel = viewModelProviderHelper.get(PushToCarViewModel.class);
        routeViewModel = viewModelProviderHelper.get(RouteAndPlaceViewModel.class);
        // The title is set before loading so it shows while the loader runs; loadAlert relies on
        // alertType and sharedLocationId having been read just above.
        updateAlertTitle();
        loadAlert();
    }

    public final void updateAlertTitle() {
        // 305 maps to the SOS title, 306 to eCall and 307 to roadside assist; any other code
        // leaves the title text as it was.
        switch (alertType) {
            case "305":
                alertTitle.setText(getString(R.string.sos_alert));
                break;
            case "306":
                alertTitle.setText(R.string.ecall_alert);
                break;
            case "307":
                alertTitle.setText(R.string.roadside_assist_alert);
                break;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which loadAlert tests with hasExtra;
        // without it the old intent's extras would choose the path.
        setIntent(intent);
        hasSenderCall = false;
        senderMobile = "";

        alertType = intent.getStringExtra("alert Type");
        notificationId = intent.getIntExtra("uniqueNotificationId", -1);
        sharedLocationId = intent.getStringExtra("sharedLocationId");
        updateAlertTitle();
        loadAlert();
    }

    public final void loadAlert() {
        // An intent carrying a non-null sharedLocationId hides the SOS layout and asks the
        // push-to-car client for the route or place. An extra that is present but null fetches
        // alert details only for codes 305, 306 and 307 and requests nothing for other codes,
        // while an intent with no such extra always fetches them; for example, no extra with type
        // "306" goes to showNoAlertState.
        if (getIntent().hasExtra("sharedLocationId")) {
            if (sharedLocationId != null) {
                sosLayout.setVisibility(View.GONE);
                showLoader();
                ((PushToCarClient) pushToCarViewModel.repository.apiService).getRouteOrPlaceWithsharedLocationId(new SharedLocationRequest(sharedLocationId), this);
            } else {
                if (alertType.equals("307") || alertType.equals("305") || alertType.equals("306")) {
                    showNoAlertState();
                }
            }
        } else {
            showNoAlertState();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.layout_button:
                // Dials only when updateCallButton recorded a sender; ACTION_DIAL opens the dialer
                // with the number filled in and needs no call permission. Otherwise the contacts
                // app opens, and in both cases the dialog closes after starting the other app.
                if (hasSenderCall && senderMobile != null && !senderMobile.isEmpty()) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + senderMobile));
                    startActivity(callIntent);
                } else {
                    Intent contactsIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS);
                    startActivity(contactsIntent);
                }
                finish();
                break;
            case R.id.tv_showmap:
                {
                    // Both coordinates must be non-null and strictly positive, the same rule
                    // reverseGeocodeLocation uses, so a zero or negative value leaves this button
                    // doing nothing. For latitude 18.5 and longitude 73.8 the map receives
                    // "18.5,73.8" as its coordinates extra.
                    if (alertResponse != null && alertResponse.getLatitude() != null && alertResponse.getLatitude() > 0 && alertResponse.getLongitude() != null && alertResponse.getLongitude() > 0) {
                        MahindraApplication.getInstance().flagWState = false;
                        Intent mapMarker = new Intent(SOSEcallPushToCarAlertDialogActivity.this, MapShowActivity.class);
                        mapMarker.putExtra("coordinates", alertResponse.getLatitude() + "," + alertResponse.getLongitude());
                        mapMarker.putExtra("locName", locationName);
                        mapMarker.putExtra("pointName", pointName);
                        startActivity(mapMarker);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * updateCallButton sets visibilities and the sender name, and the later steps fill the
     * remaining text fields. An exception in any step is caught here and skips the steps after it,
     * so a non-numeric date in updateAlertTime leaves the location text unset.
     */
    @Override
    public final void onDataReceived(AlertDetails alertResponse) {
        try {
            if (alertResponse != null) {
                this.alertResponse = alertResponse;
                updateCallButton();
                updateVehicleInfo();
                updateAlertTime();
                reverseGeocodeLocation();
            }
        } catch (Exception e) {
            // Errors while rendering the alert are ignored
        }
    }

    /**
     * Trigger sources arrive as decimal strings: for codes 305 and 307, "0.0" gets the car layout,
     * "1.0" and "2.0" get the driver layout with a primary or secondary user label, and any other
     * value changes nothing, while code 306 always gets the car layout. The button then switches
     * to calling the sender when the alert has a non-empty sender mobile and name and the mobile
     * differs from the application's deviceToken.
     */
    public final void updateCallButton() {
        switch (alertType) {
            case "305":
            case "307": {
                switch (alertResponse.getTriggerSource()) {
                    case "0.0":
                        showSosState();
                        break;
                    case "1.0":
                        userType.setText(R.string.primary_user);
                        showSosStateForDriver(alertResponse);
                        break;
                    case "2.0":
                        userType.setText(R.string.secondary_user);
                        showSosStateForDriver(alertResponse);
                        break;
                }
                break;
            }
            case "306":
                showSosState();
                break;
        }
        if (alertResponse != null && !TextUtils.isEmpty(alertResponse.getSenderMobile()) && !TextUtils.isEmpty(alertResponse.getSenderName()) && !MahindraApplication.getInstance().deviceToken.equals(alertResponse.getSenderMobile())) {
            buttonImage.setImageResource(R.drawable.ic_action_call_white_16);
            buttonText.setText(R.string.alert_dialog_driver_call_button);
            senderMobile = alertResponse.getSenderMobile();
            hasSenderCall = true;
        } else {
            buttonImage.setImageResource(R.drawable.ic_action_phone_book_white_17);
            buttonText.setText(R.string.alert_dialog_call_button);
        }
    }

    /**
     * Trigger source "0.0" puts model and registration into userName and vehicleNo, and any other
     * source puts them into the single carName text, with hyphen_text for whatever is missing. For
     * model "XUV" and registration "AB12", trigger "1.0" gives carName "XUV-AB12" and trigger
     * "0.0" gives userName "XUV" and vehicleNo "AB12". With a null alertResponse, as from
     * onComplete, both parts stay empty and carName gets the hyphen.
     */
    public final void updateVehicleInfo() {
        String regNumber = "";

        if (alertResponse != null && alertResponse.getRegNumber() != null && !alertResponse.getRegNumber().isEmpty()) {
            regNumber = alertResponse.getRegNumber();
        }

        String model = "";
        if (alertResponse != null && !TextUtils.isEmpty(alertResponse.getModelName())) {
            model = alertResponse.getModelName();
        }

        if (!TextUtils.isEmpty(model) && !TextUtils.isEmpty(regNumber)) {
            if (alertResponse != null && alertResponse.getTriggerSource().equals("0.0")) {
                userName.setText(model);
                vehicleNo.setText(regNumber);
            } else {
                carName.setText(model + "-" + regNumber);
            }
        } else if (model != null && !model.isEmpty()) {
            if (alertResponse != null && alertResponse.getTriggerSource().equals("0.0")) {
                userName.setText(model);
                vehicleNo.setText(R.string.hyphen_text);
            } else {
                carName.setText(model);
            }
        } else if (regNumber != null && !regNumber.isEmpty()) {
            if (alertResponse != null && alertResponse.getTriggerSource().equals("0.0")) {
                userName.setText(R.string.hyphen_text);
                vehicleNo.setText(regNumber);
            } else {
                carName.setText(regNumber);
            }
        } else {
            if (alertResponse != null && alertResponse.getTriggerSource().equals("0.0")) {
                userName.setText(R.string.hyphen_text);
                vehicleNo.setText(R.string.hyphen_text);
            } else {
                carName.setText(R.string.hyphen_text);
            }
        }
    }

    /**
     * alertDate holds epoch milliseconds as a string, formatted in the device's default time zone
     * with English month and AM/PM names; "0" gives "01 Jan 1970, 12:00:00 AM" in UTC. A
     * non-numeric value makes Long.parseLong throw, which onDataReceived catches.
     */
    public final void updateAlertTime() {
        if (alertResponse != null && alertResponse.getAlertDate() != null) {
            long longDate = Long.parseLong(alertResponse.getAlertDate());
            Date alertDateTime = new Date(longDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm:ss a", Locale.ENGLISH);
            String formattedDate = dateFormat.format(alertDateTime);
            timeStamp.setText(formattedDate);
        } else {
            timeStamp.setText(R.string.hyphen_text);
        }
    }

    /**
     * Writes the sender's name into userName; for these trigger sources updateVehicleInfo writes
     * vehicle data only into carName, so the name stays.
     */
    public final void showSosStateForDriver(AlertDetails alert) {
        triggerFromCar.setVisibility(View.GONE);
        alertImage.setImageResource(R.drawable.ic_sos_driver_64);
        alertName.setVisibility(View.VISIBLE);
        userName.setText(alert.getSenderName());
        vehicleNo.setVisibility(View.GONE);
        userType.setVisibility(View.GONE);
        locationImage.setImageResource(R.drawable.ic_location_alert_detail_16);
    }

    /**
     * Only non-null, strictly positive coordinates are looked up. The geocode result is delivered
     * through a CallbackDispatcher built with this activity, and the loader is not closed on this
     * branch.
     */
    public final void reverseGeocodeLocation() {
        if (alertResponse != null && alertResponse.getLatitude() != null && alertResponse.getLatitude() != 0 && alertResponse.getLatitude() > 0 && alertResponse.getLongitude() != null && alertResponse.getLongitude() != 0 && alertResponse.getLongitude() > 0) {
            Double latitude = alertResponse.getLatitude();
            Double longitude = alertResponse.getLongitude();
            EvtetroReverseGeoCode reverseGeoCode = EvtetroReverseGeoCode.builder().setLocation(latitude, longitude).build();
            EvtetroReverseGeoCodeManager evtetroReverseGeoCodeManager = EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode);
            evtetroReverseGeoCodeManager.call(new com.google.android.material.snackbar.CallbackDispatcher(this, 11));
        } else {
            // Without usable coordinates the alert-detail loader closes here, the location shows a
            // hyphen and the map button is disabled and dimmed to half opacity.
            hideLoader2();
            locationText.setText(R.string.hyphen_text);
            showMapButton.setEnabled(false);
            showMapButton.setAlpha(0.5f);
        }
    }

    /**
     * Layout for an alert raised by the car: the trigger label and vehicle number show, while the
     * alert name, user type and car row are hidden.
     */
    public final void showSosState() {
        triggerFromCar.setVisibility(View.VISIBLE);

        // Shows the roadside image instead of the car SOS image when userMobile equals the Z101
        // string resource.
        if (getString(R.string.Z101).equals(MahindraApplication.getInstance().userMobile)) {
            alertImage.setImageResource(R.drawable.roadside_alert_new);
        } else {
            alertImage.setImageResource(R.drawable.ic_sos_car_128);
        }
        alertName.setVisibility(View.GONE);
        vehicleNo.setVisibility(View.VISIBLE);
        userType.setVisibility(View.GONE);
        carImage.setVisibility(View.GONE);
        carName.setVisibility(View.GONE);
        locationImage.setImageResource(R.drawable.ic_location_sos_16);
    }

    /**
     * Clears every field, disables the map button and shows the loader, then asks
     * AlertActionViewModel for this notification id and alert type with this activity as the
     * callback; loadAlert reaches this on every alert-detail path.
     */
    public final void showNoAlertState() {
        triggerFromCar.setVisibility(View.GONE);
        alertName.setVisibility(View.VISIBLE);
        userName.setText("");
        vehicleNo.setVisibility(View.GONE);
        userType.setVisibility(View.GONE);
        userType.setText("");
        carName.setText("");
        timeStamp.setText("");
        locationImage.setImageResource(R.drawable.ic_location_alert_detail_16);
        locationText.setText("");
        showMapButton.setEnabled(false);
        showMapButton.setAlpha(0.5f);
        showLoader2();
        AlertActionViewModel alertActionViewModel = new androidx.lifecycle.ViewModelProvider(this).get(AlertActionViewModel.class);
        alertActionViewModel.fetchAlertDetail(notificationId, alertType, this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Closes the push-to-car loader and shows the success dialog only when the first response
     * message's type matches the success string, ignoring case; any other type just closes the
     * loader.
     */
    @Override
    public final void onResponse(SelfDataResponse selfDataResponse) {
        hideLoader();
        if (selfDataResponse.getResponseMessage() != null && selfDataResponse.getResponseMessage().get(0) != null) {
            ResponseMessage message = selfDataResponse.getResponseMessage().get(0);
            if (message.getType().equalsIgnoreCase(getString(R.string.success))) {
                UserRoleHelpers.showSuccessDialog(this, "");
            }
        }
    }

    /**
     * All three failure callbacks route to showErrorMessage, which also closes whichever loader is
     * showing.
     */
    @Override
    public final void onFailure2(String message) {
        showErrorMessage(message);
    }

    @Override
    public final void onFailure(String message) {
        showErrorMessage(message);
    }

    @Override
    public final void onRouteLoadError(String message) {
        showErrorMessage(message);
    }

    /**
     * onRouteLoaded and onSuccess3 both close the loader and show the same user alert text.
     */
    @Override
    public final void onRouteLoaded(RouteDatumResponse response) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(SOSEcallPushToCarAlertDialogActivity.this, "", getString(R.string.user_alert_text), "", true, false, "", true);
    }

    /**
     * The alert-detail loader closes and the text fields show hyphens; updateVehicleInfo uses
     * whatever alertResponse holds, so a previous alert's vehicle can reappear, and a null one
     * leaves a hyphen in carName.
     */
    @Override
    public final void onComplete() {
        hideLoader2();
        triggerFromCar.setVisibility(View.GONE);
        alertName.setVisibility(View.VISIBLE);
        userName.setText(R.string.hyphen_text);
        vehicleNo.setVisibility(View.GONE);
        userType.setVisibility(View.GONE);
        userType.setText(R.string.hyphen_text);
        updateVehicleInfo();
        timeStamp.setText(R.string.hyphen_text);
        locationText.setText(R.string.hyphen_text);
        showMapButton.setEnabled(false);
        showMapButton.setAlpha(0.5f);
    }

    @Override
    public final void onSuccess3(RouteDatumResponse routeDatumResponse) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(SOSEcallPushToCarAlertDialogActivity.this, "", getString(R.string.user_alert_text), "", true, false, "", true);
    }

    /** The loader of the alert-detail request. */
    public void showLoader2() {
        showLoader();
    }

    public void hideLoader2() {
        hideLoader();
    }

    /** Closes the loader of the push-to-car lookup. */
    public void dismissProgressDialog() {
        hideLoader();
    }

    /**
     * The dialog is skipped while the activity is finishing. When errorMessages splits the text
     * into exactly two parts they are joined with no separator; otherwise the raw message is
     * shown.
     */
    public final void showErrorMessage(String message) {
        hideLoader();

        if (!this.isFinishing()) {
            ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(SOSEcallPushToCarAlertDialogActivity.this, errorList.get(0) + errorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(SOSEcallPushToCarAlertDialogActivity.this, message, true, 6);
            }
        }
    }
}
