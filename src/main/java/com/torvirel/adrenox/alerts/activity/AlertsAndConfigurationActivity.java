/*
 * Shows the alert settings screen for one vehicle: a static list of feature entries that open
 * other screens, a list of per-alert setting rows, and a do-not-disturb switch. onCreate reads the
 * vehicle and user extras, builds the feature list, wires both recycler views and both view
 * models, then calls fetchAlerts, which starts two network requests with callback objects built
 * from this activity. Each alert edit goes through DndViewModel.fetchAlertSettings. The fields
 * selectedPosition, alertStatus, alertThreshold, statusUpdateInFlight and hasPendingRequest hold
 * the edit in progress, so onCountChanged can apply it and onMessage can undo a toggle. Feature
 * taps reach onIndexSelected, which matches the tapped title to start the geo fence, time fence or
 * route deviation screen.
 */
package com.torvirel.adrenox.alerts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.alerts.interfaces.AlertFlag;
import com.torvirel.adrenox.alerts.interfaces.AlertListener;
import com.torvirel.adrenox.alerts.interfaces.AlertSaveCallback;
import com.torvirel.adrenox.alerts.interfaces.DndStatusCallback;
import com.torvirel.adrenox.alerts.interfaces.IndexCallback;
import com.torvirel.adrenox.alerts.interfaces.RangeCallback;
import com.torvirel.adrenox.alerts.interfaces.ReminderMarker;
import com.torvirel.adrenox.alerts.interfaces.SnoozeMarker;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.alerts.request.VehicleRequest;
import com.torvirel.adrenox.alerts.response.AlertSetting;
import com.torvirel.adrenox.alerts.viewmodel.DndViewModel;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.CommonBaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel;
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationConfigurationListActivity;
import com.torvirel.adrenox.timefence.activites.TimeFenceListActivity;
import com.torvirel.adrenox.timefence.models.TitleIcon;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements many callback interfaces so that adapters, view models and request callbacks can
 * report into this one instance. onReady and onRefresh are empty, and onAction2 and hideProgress
 * only go back.
 */
public class AlertsAndConfigurationActivity extends CommonBaseActivity implements ReminderMarker, ProgressHost, AlertSaveCallback, RangeCallback, AlertListener, ActionListener, AlertFlag, SnoozeMarker, LiveTrackCallback, IndexCallback, DndStatusCallback {

    /**
     * staticAlertRecycler shows featureItems. The item animator of dynamicAlertRecycler is
     * adjusted each time a row of alertItems is redrawn.
     */
    public RecyclerView staticAlertRecycler, dynamicAlertRecycler;
    public DndViewModel alertsViewModel;
    /**
     * Rows are indexed by selectedPosition in the result callbacks. The list starts empty, so it
     * must hold an entry at that index before a result arrives, or the get call throws
     * IndexOutOfBoundsException.
     */
    public List<AlertSetting> alertItems = new ArrayList<>();
    public MultiViewAdapter alertsAdapter;
    public TextView noConfigText;
    public ProgressDialogCallback loadingDialog;
    public Switch dndSwitch;
    /**
     * All three are read from the launching intent in onCreate. vin goes into every settings
     * request, while encryptedVin goes only to the live tracking check and the geo fence screen.
     */
    public String vin, userId, encryptedVin;
    /**
     * onDndUpdateFailed sets the switch to the negation of this flag. For example, true unchecks
     * the switch.
     */
    public boolean dndEnabled;
    public Dialog dialog;
    public FindMyCarViewModel findMyCarViewModel;
    /**
     * Raw list of TitleIcon entries, shared with the static adapter and read back by
     * onIndexSelected, which casts each element to TitleIcon.
     */
    public ArrayList featureItems;
    /**
     * Integer extra passed through unchanged to the time fence screen. It defaults to 0 when
     * absent.
     */
    public int vehicleList;
    /**
     * Snapshot of the edit in progress: the tapped row, the requested status (onMessage flips 1 to
     * 0 and anything else to 1), and the hour value, kept until a result callback applies or
     * reverts it.
     */
    public int selectedPosition, alertStatus, alertThreshold;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created lazily by showAlertAndReload, so it stays null until the first reload. onDestroy
     * clears every message and runnable queued on it.
     */
    public Handler delayHandler;
    /**
     * Bound to the looper of the thread that constructs the activity. It runs the short-delay
     * runnable posted by onCountChanged.
     */
    public final Handler mainHandler = new Handler();

    /**
     * Each call to onCountChanged replaces this reference, and onDestroy removes only the runnable
     * held here.
     */
    public AlertsActionRunnable timeoutRunnable;

    /**
     * Set by onRangeChanged and consumed by the next onCountChanged with count 1 or 2, which then
     * runs the live tracking check instead of updating the row.
     */
    public boolean hasPendingRequest = false;

    /**
     * True after onRangeChanged and false after onAlertSaved. onMessage reverts the tapped row
     * only while it is false, that is, when the last request was a status toggle.
     */
    public boolean statusUpdateInFlight = false;
    /**
     * Set from the result count, true for 1 and false for 2. It picks which message the live
     * tracking dialog shows.
     */
    public boolean isOverSpeedAlert = false;


    /**
     * Order matters here. featureItems must be complete before the static adapter receives it, and
     * loadingDialog and both view models must exist before fetchAlerts starts the requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alerts_and_configuration);
        userId = getIntent().getStringExtra("userID");
        vehicleList = getIntent().getIntExtra("vehiclelist", 0);
        vin = getIntent().getStringExtra("vin");
        encryptedVin = getIntent().getStringExtra("encryptedVin");

        // feature items: geo fence, route deviation, time fence and emotional safety
        featureItems = new ArrayList();
         // The geo fence and time fence entries appear only when x.c().f passes for their strings,
         // route deviation is always added, and emotional safety appears only outside a restricted
         // region. The order of additions sets the on-screen order and the indices that
         // onIndexSelected receives.
         if (x.c().f("F22")) {
             String geoFenceName = getResources().getString(R.string.geo_fence_name);
             TitleIcon geoFenceItem = new TitleIcon(geoFenceName, R.drawable.ic_geofence_history_32);
             featureItems.add(geoFenceItem);
        }
        String routeDeviationConfig = getResources().getString(R.string.route_deviation_title);
        TitleIcon routeDeviationItem = new TitleIcon(routeDeviationConfig, R.drawable.ic_route_deviation_history_32);
        featureItems.add(routeDeviationItem);
        if (x.c().f("F50")) {
            String timeFenceName = getResources().getString(R.string.time_fence_name);
            TitleIcon timeFenceItem = new TitleIcon(timeFenceName, R.drawable.ic_time_fence_history_32);
            featureItems.add(timeFenceItem);
        }
        // onIndexSelected has no branch for this title, so tapping this entry starts nothing.
        if (!CommonHelper.isRestrictedRegion()) {
            String emotionalSafety = getResources().getString(R.string.emotional_safety_name);
            TitleIcon emotionalSafetyItems = new TitleIcon(emotionalSafety, R.drawable.ic_emotional_safety_history_32);
            featureItems.add(emotionalSafetyItems);
        }
        final TitleBarView titleBarView = findViewById(R.id.alerts_and_configuration_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.alerts_and_configuration_title), false);

        // Connect components
        staticAlertRecycler = findViewById(R.id.rv_static_alert_list);
        dynamicAlertRecycler = findViewById(R.id.rv_dynamic_alert_list);

        // Inflate dynamic configuration of alerts
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        dynamicAlertRecycler.setLayoutManager(layoutManager);
        // Both lists get the same setup: a linear layout manager, the default animator, a fixed
        // size and a vertical divider.
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(dynamicAlertRecycler);
        dynamicAlertRecycler.setHasFixedSize(true);
        dynamicAlertRecycler.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        noConfigText = findViewById(R.id.tv_no_alert_config);

        TextView dndLabel = findViewById(R.id.tv_dnd_name);
        String dndLabelText = getString(R.string.do_not_disturb);
        dndLabel.setText(dndLabelText);


        /* DND mode switch initialization. */
        dndSwitch = findViewById(R.id.switch_dnd);
        dndSwitch.setOnCheckedChangeListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeDispatcher(this, 5));


        // Inflate static alerts and information
        final RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this);
        staticAlertRecycler.setLayoutManager(layoutManager1);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(staticAlertRecycler);
        staticAlertRecycler.setHasFixedSize(true);
        staticAlertRecycler.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));


        // The adapter takes featureItems as its source and this activity, an IndexCallback, as its
        // listener.
        final MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(13);
        adapter.source = featureItems;
        adapter.items = this;
        staticAlertRecycler.setAdapter(adapter);


        // Shared progress dialog instance. hideLoading dismisses it only while its showing flag is
        // set.
        loadingDialog = ProgressDialogCallback.getInstance();
        dialog = new Dialog(this);
        // ViewModelProvider scoped to this activity returns the same instances across
        // configuration changes.
        findMyCarViewModel = (FindMyCarViewModel) new androidx.lifecycle.ViewModelProvider(this).get(FindMyCarViewModel.class);
        alertsViewModel = (DndViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DndViewModel.class);

        /*
         * Load the alert configuration for the given VIN.
         */
        fetchAlerts();
    }

    /**
     * @param message returns error code and error message as message
     * shows the "No configurations" view and the error message
     */
    public void showErrorMessage(String message) {
        // The loader is hidden and the no-configuration text shown even when the activity is
        // finishing. Only the message is skipped in that case.
        hideLoading();
        noConfigText.setVisibility(View.VISIBLE);
        if (!isFinishing()) {
            final List<String> messageList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            // Exactly two parts are joined with no separator and shown with type 6. For example,
            // "E1" and "Failed" give "E1Failed". Any other count shows an empty text with type 1.
            if (messageList.size() == 2) {
                String errorMessage = messageList.get(0) + messageList.get(1);
                ScreenHelpers.showMessage(AlertsAndConfigurationActivity.this, errorMessage, false, 6);
            } else {
                ScreenHelpers.showMessage(AlertsAndConfigurationActivity.this, "", false, 1);
            }
        }
    }

    /**
     * Starts two independent asynchronous requests, the alert settings for vin and the settings
     * mode, so their results may arrive in either order. The loader is shown only while the
     * activity isn't finishing.
     */
    public void fetchAlerts() {
        if (!isFinishing()) {
            getResources().getString(R.string.please_wait);
            loadingDialog.showCircularProgress(AlertsAndConfigurationActivity.this);
        }
        ServiceFactory.getInstance().apiService
                .getAlertSettings(MahindraApplication.getInstance().getAuthToken(), new VehicleRequest(vin))
                .enqueue(new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(this, 12));
        Call call = ServiceFactory.getInstance().apiService
                .getAlertSettingsMode(MahindraApplication.getInstance().getAuthToken());
        // Only the mode request is null-checked before it is enqueued.
        if (call != null) {
            call.enqueue(new com.google.android.material.snackbar.CallbackDispatcher((Object) this, 13));
        }
    }


    /**
     * On Snooze of any alert, show the snooze information dialog
     */
    @Override
    public void onDismissed() {
        if (!isFinishing()) {
            ScreenHelpers.showCommonAlert(AlertsAndConfigurationActivity.this, "",
                    getString(R.string.on_snooze_info_title), getString(R.string.snooze_info_description), false, true, getString(R.string.closetxt), false);
        }
    }


    @Override
    public void onAlertSaved(String alertTimeStamp, int mode, int value, int hourUnit, int tapPosition) {
        // Records the tapped row and the requested status before the request is sent.
        // alertTimeStamp is not read.
        alertStatus = mode;
        selectedPosition = tapPosition;

        if (!isFinishing()) {
            getResources().getString(R.string.please_wait);
            loadingDialog.showCircularProgress(AlertsAndConfigurationActivity.this);
        }
        alertThreshold = hourUnit;
        // Cleared so that a failure reported through onMessage reverts this toggle.
        statusUpdateInFlight = false;
        // Sends value, mode and hourUnit for vin, with this activity as the result callback.
        alertsViewModel.fetchAlertSettings(vin, value, mode, hourUnit, this);
    }

    @Override
    public void onMessage(String message) {
        hideLoading();
        // Reverts only a status toggle. For example, after a row is switched on (alertStatus 1),
        // it is set back to 0 and redrawn.
        if (!statusUpdateInFlight) {
            int tempStatus = alertStatus == 1 ? 0 : 1;
            alertItems.get(selectedPosition).setAlertStatus(tempStatus);
            alertsAdapter.notifyItemChanged(selectedPosition);
            RecyclerView.ItemAnimator animator = dynamicAlertRecycler.getItemAnimator();
            // With change animations off, the row is redrawn at once instead of cross-fading.
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        }

        // Same two-part message handling as showErrorMessage.
        if (!isFinishing()) {
            final List<String> messageList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (messageList.size() == 2) {
                String errorMessage = messageList.get(0) + messageList.get(1);
                ScreenHelpers.showMessage(AlertsAndConfigurationActivity.this, errorMessage, false, 6);
            } else {
                ScreenHelpers.showMessage(AlertsAndConfigurationActivity.this, "", false, 1);
            }
        }
    }

    /** The DND mode could not be read: the loader closes and the switch keeps its state. */
    @Override
    public void onDndStatusFailed() {
        hideLoading();
    }

    /** Unchecks the DND switch.
     */
    public void uncheckDndSwitch() {
        dndSwitch.setChecked(false);
    }

    /** Restores the DND switch to its previous state and shows the error message. */
    public void onDndUpdateFailed(String message) {
        hideLoading();
        // setChecked fires the check-change listener again whenever the state actually changes.
        dndSwitch.setChecked(!dndEnabled);
        if (!isFinishing()) {
            final List<String> messageList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (messageList.size() == 2) {
                String errorMessage = messageList.get(0) + messageList.get(1);
                ScreenHelpers.showMessage(AlertsAndConfigurationActivity.this, errorMessage, false, 6);
            } else {
                ScreenHelpers.showMessage(AlertsAndConfigurationActivity.this, "", false, 1);
            }
        }
    }

    @Override
    public void onError3(String message) {
        // Unlike the other failure paths, this shows the generic alert and reloads instead of
        // reverting a row, and it does nothing while finishing.
        if (!isFinishing()) {
            hideLoading();
            showAlertAndReload();
        }
    }

    @Override
    public void onCountChanged(int count) {
        // A runnable is posted 150 ms later on every call, whatever the count. Only counts 1 and 2
        // change state.
        timeoutRunnable = new AlertsActionRunnable(this, 0);
        mainHandler.postDelayed(timeoutRunnable, 150);
        if (2 == count || 1 == count) {
            // After a range change the live tracking check runs. The flag is cleared first so that
            // a later count doesn't start a second check.
            if (hasPendingRequest) {
                hasPendingRequest = false;
                isOverSpeedAlert = count == 1;
                findMyCarViewModel.checkLiveTracking(encryptedVin, this);
            } else {
                // After a toggle, the row takes the stored status and threshold, its snooze is
                // reset to 0, and it is redrawn without a change animation.
                alertItems.get(selectedPosition).setAlertStatus(alertStatus);
                alertItems.get(selectedPosition).setAlertThreshold(alertThreshold);
                alertItems.get(selectedPosition).setSnooze(0);
                alertsAdapter.notifyItemChanged(selectedPosition);
                RecyclerView.ItemAnimator animator = dynamicAlertRecycler.getItemAnimator();
                if (animator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                }
            }
        }
    }

    @Override
    public void onAction2() {
        // Both this and hideProgress call the base back handling directly, which matches this
        // class's own onBackPressed.
        super.onBackPressed();
    }

    @Override
    public void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the latest 150 ms runnable and every pending reload so that none runs after
        // destruction.
        mainHandler.removeCallbacks(timeoutRunnable);
        if(delayHandler!=null)
            delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onRangeChanged(int filter, int hours, int tapPosition, String mAlertSettings) {
        if (!isFinishing()) {
            getResources().getString(R.string.please_wait);
            loadingDialog.showCircularProgress(AlertsAndConfigurationActivity.this);
        }
        // Marks the request as a range change, so onMessage won't revert the row and the next
        // onCountChanged runs the live tracking check.
        statusUpdateInFlight = true;
        // The status is always sent as 1 (on), with the chosen filter and hours.
        alertsViewModel.fetchAlertSettings(vin, filter, 1, hours, this);
        alertStatus = 1;
        selectedPosition = tapPosition;
        alertThreshold = hours;
        hasPendingRequest = true;

    }

    public void hideLoading() {
        // Does nothing if the activity is finishing, the dialog is null or it isn't showing, so
        // every callback path can call it.
        if (!isFinishing()) {
            if (null != loadingDialog && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLiveTrackResult(boolean isEnabled, boolean isAvailable, String message, DataModel dataModel) {

        hideLoading();

        // When isAvailable is true, the generic alert and reload follow. Otherwise the reused
        // dialog shows the over speed or engine idle message, chosen by isOverSpeedAlert.
        if (isAvailable) {
            showAlertAndReload();
        } else {
            if (getApplicationContext() != null) {
                dialog.setContentView(R.layout.delete_confirmation_dialog);
                ImageView deleteIcon = dialog.findViewById(R.id.delete_icon);
                TextView messageText = dialog.findViewById(R.id.tv_alert_primary_message);
                TextView deleteInfo1 = dialog.findViewById(R.id.tv_alert_secondary_message_one);
                TextView deleteInfo2 = dialog.findViewById(R.id.tv_alert_secondary_message_two);
                Button closeBtn = dialog.findViewById(R.id.btn_yes);
                Button cancelBtn = dialog.findViewById(R.id.btn_no);
                deleteIcon.setImageResource(R.drawable.ic_info_dialog);
                if (isOverSpeedAlert) {
                   messageText.setText(getResources().getString(R.string.over_speed_update_next_cycle));
                } else {
                    messageText.setText(getResources().getString(R.string.engine_idle_update_next_cycle));
                }
                // The confirmation layout is reused as an info dialog: the secondary texts and
                // the cancel button are hidden; the yes button closes it.
                deleteInfo1.setVisibility(View.GONE);
                deleteInfo2.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                closeBtn.setText(getResources().getString(R.string.closetxt));
                if (dialog.getWindow() != null) {
                    com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.getWindow());
                }
                // Neither back nor an outside touch closes it, so the close button is the only way
                // out.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The listener only dismisses, so the same Dialog instance is reused, and the next
                // call resets its content view.
                closeBtn.setOnClickListener(view -> dialog.dismiss());
            }
        }
    }

    public void showAlertAndReload() {
        // Shows the generic user alert. After 2000 ms, an AlertsActionRunnable built with 1 runs
        // on delayHandler unless onDestroy cancels it first.
        ScreenHelpers.showCommonAlert(AlertsAndConfigurationActivity.this, "",
            getResources().getString(R.string.user_alert_text), "", true, false, "", true);
        if (delayHandler == null) delayHandler = new Handler();
        delayHandler.postDelayed(new AlertsActionRunnable(this, 1), 2000);
    }

    @Override
    public void onIndexSelected(int index) {
        // Matches the tapped title against string resources, ignoring case, rather than relying on
        // fixed positions, because the positions shift with the feature checks. For example, when
        // the "F22" check fails, index 0 is route deviation. An index outside the list throws
        // IndexOutOfBoundsException.
        if (featureItems != null && ((TitleIcon) featureItems.get(index)).getTitle().equalsIgnoreCase(getString(R.string.geo_fence_name))) {
            // The geo fence screen gets vin and encryptedVin, the time fence screen gets userId,
            // vin and vehicleList, and the route deviation screen gets only vin.
            EncryptedPreferences.getInstance().markGeoFenceLaunched(MahindraApplication.appContext);
            Intent geoFenceIntent = new Intent(this, GeoFenceListActivity.class);
            geoFenceIntent.putExtra("vin", vin);
            geoFenceIntent.putExtra("encryptedVin", encryptedVin);
            startActivity(geoFenceIntent);
        } else if (featureItems != null && ((TitleIcon) featureItems.get(index)).getTitle().equalsIgnoreCase(getString(R.string.time_fence_name))) {
            // Clears the time fence first-launch flag directly in the preferences, skipping the
            // write when they are null.
            SharedPreferences preferences = EncryptedPreferences.getInstance().getPreferences(MahindraApplication.appContext);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("IsFirstTimeFenceLaunch", false);
                editor.apply();
            }
            Intent timeFenceIntent = new Intent(this, TimeFenceListActivity.class);
            timeFenceIntent.putExtra("userID", userId);
            timeFenceIntent.putExtra("vin", vin);
            timeFenceIntent.putExtra("vehiclelist", vehicleList);
            startActivity(timeFenceIntent);
        } else if (featureItems != null && ((TitleIcon) featureItems.get(index)).getTitle().equalsIgnoreCase(getString(R.string.route_deviation_title))) {
            Intent routeDeviationIntent = new Intent(this, RouteDeviationConfigurationListActivity.class);
            routeDeviationIntent.putExtra("vin", vin);
            startActivity(routeDeviationIntent);
        }
    }

}
