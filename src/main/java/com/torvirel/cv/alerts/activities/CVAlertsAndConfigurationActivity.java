/*
 * Lists the alerts available for configuration, fetched when the screen opens, and routes row
 * actions. Toggling a row calls onAlertSaved, which remembers the new status and row index in
 * fields and sends a one-element update request. On success, onStatusToggled reads those fields
 * back to update that row in place. Tapping a row calls onIndexSelected, which, for owners only,
 * opens the geofence, time-fence, checklist or per-alert configuration screen depending on the
 * alert type.
 */
package com.torvirel.cv.alerts.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.alerts.interfaces.AlertSaveCallback;
import com.torvirel.adrenox.alerts.interfaces.IndexCallback;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.callbacks.AlertsTarget;
import com.torvirel.cv.common.requests.AlertsCallback;
import com.torvirel.cv.common.requests.RequestCallbackHandler;
import com.torvirel.cv.common.requests.models.AlertConfigObjectRequest;
import com.torvirel.cv.common.responses.models.CVAlertListData;
import com.torvirel.cv.common.viewmodels.AlertViewModel;
import com.torvirel.cv.timefence.activity.CVTimeFenceActivity;
import com.torvirel.cv.vehiclechecklist.activities.VehicleChecklistActivity;

import java.util.ArrayList;
import java.util.List;

public class CVAlertsAndConfigurationActivity extends BaseActivity2
        implements AlertSaveCallback, ProgressHost, ActionListener, IndexCallback, AlertsTarget {

    public TextView emptyView;
    public RecyclerView alertList;
    public SharedListAdapter alertAdapter;
    /**
     * The adapter built in showAlertList wraps this list, and onStatusToggled changes its entries
     * in place.
     */
    public List<CVAlertListData> alerts = new ArrayList<>();
    /**
     * Both fields are written when an update request is sent and read when its success reply
     * arrives, so they link the reply to the right row.
     */
    public int alertStatus, selectedIndex;
    public AlertViewModel viewModel;
    public DispatchRunnable refreshRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread.
     */
    public final Handler handler = new Handler();

    public CVAlertsAndConfigurationActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cv_activity_alerts_and_configuration);
        viewModel = (new androidx.lifecycle.ViewModelProvider(this)).get(AlertViewModel.class);
        TitleBarView titleBarView = this.findViewById(R.id.cv_alerts_and_configuration_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, this.getString(R.string.cv_alerts_and_configuration_title), false);
        this.emptyView = this.findViewById(R.id.tv_no_alert_config);
        this.alertList = this.findViewById(R.id.cv__alert_list);
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(this.alertList, 1);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(this.alertList);
        // Row changes do not alter the list's size, so setHasFixedSize lets RecyclerView skip
        // re-measuring itself.
        this.alertList.setHasFixedSize(true);
        androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        divider.setDrawable(this.getDrawable(R.drawable.recycle_view_item_separator));
        this.alertList.addItemDecoration(divider);
        this.showLoader();
        ServiceFactory.getInstance().apiService.getAlertList(MahindraApplication.getInstance().getJwtToken(), "P113")
                .enqueue(new AlertsCallback(this, 0));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onAlertSaved(String message, int status, int alertId, int value, int position) {
        this.alertStatus = status;
        this.selectedIndex = position;
        this.showLoader();
        AlertConfigObjectRequest request = new AlertConfigObjectRequest(alertId, status, value, null, null);
        ArrayList<AlertConfigObjectRequest> requests = new ArrayList<>();
        requests.add(request);
        ServiceFactory.getInstance().apiService.updateAlertStatus(MahindraApplication.getInstance().getJwtToken(), requests)
                .enqueue(new RequestCallbackHandler(this, 0));
    }

    @Override
    public final void onIndexSelected(int alertType) {
        // Only a role equal to "owner", ignoring case, navigates at all; other roles get no
        // action.
        if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("owner")) {
            Intent intent;
            // Type 14 is checked first: it records the geofence launch in preferences, then opens
            // the geofence list with refreshTokenCache and fcmToken passed as the "vin" and
            // "encryptedVin" extras.
            if (alertType == 14) {
                EncryptedPreferences preferences = EncryptedPreferences.getInstance();
                Context appContext = MahindraApplication.appContext;
                preferences.getClass();
                EncryptedPreferences.markGeoFenceLaunched(appContext);
                intent = new Intent(this, GeoFenceListActivity.class);
                intent.putExtra("vin", MahindraApplication.getInstance().refreshTokenCache);
                intent.putExtra("encryptedVin", MahindraApplication.getInstance().fcmToken);
                this.startActivity(intent);
            } else if (alertType != 1 && alertType != 2 && alertType != 4 && alertType != 9 && alertType != 10 && alertType != 105 && alertType != 106 && alertType != 107 && alertType != 1668 && alertType != 109) {
                if (alertType == 15) {
                    intent = new Intent(this, CVTimeFenceActivity.class);
                    this.startActivity(intent);
                } else if (alertType == 952) {
                    intent = new Intent(this, VehicleChecklistActivity.class);
                    this.startActivity(intent);
                }
            } else {
                intent = new Intent(this, CVOwnerAlertConfigActivity.class);
                intent.putExtra("AlertType", alertType);
                this.startActivity(intent);
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing refreshRunnable stops it from running on the handler after the activity is
        // destroyed.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.refreshRunnable);
        }

    }

    public final void hideAlertList(String message, boolean isPlainMessage) {
        this.hideLoader();
        this.handleResponseMessage(message, isPlainMessage);
        // Both the list and the empty-state text are hidden, leaving only the message.
        this.alertList.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
    }

    public final void showAlertList(String message, boolean isPlainMessage) {
        this.hideLoader();
        // A new adapter is built over the current alerts list each time this runs, replacing any
        // earlier one.
        this.alertAdapter = new SharedListAdapter(this, this.alerts, this, this, 5);
        this.alertList.setAdapter(this.alertAdapter);
        this.handleResponseMessage(message, isPlainMessage);
    }

    /**
     * A null message shows an empty message with mode 1. A plain message is shown as is. Otherwise
     * the text is split: two parts are joined with no separator, and any other part count falls
     * back to the empty message with mode 1.
     */
    public final void handleResponseMessage(String message, boolean isPlainMessage) {
        if (message != null) {
            if (isPlainMessage) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
            } else {
                ArrayList messageParts = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                if (messageParts.size() == 2) {
                    String mainMessage = (String) messageParts.get(0);
                    String actionMessage = (String) messageParts.get(1);
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, mainMessage + actionMessage, false, 6);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
                }
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
        }

    }

    public final void onStatusToggled(String message, boolean isPlainMessage) {
        this.hideLoader();
        int newStatus;
        // The row's new status is 0 when the remembered status is 1, and 1 for any other value;
        // for example, 0 or 2 both give 1.
        if (this.alertStatus == 1) {
            newStatus = 0;
        } else {
            newStatus = 1;
        }

        this.alerts.get(this.selectedIndex).setStatus(newStatus);
        // Only the remembered row is rebound, so the rest of the list keeps its state.
        this.alertAdapter.notifyItemChanged(this.selectedIndex);
        // turn off the change animation so the toggled row does not flicker
        RecyclerView.ItemAnimator itemAnimator = this.alertList.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        this.handleResponseMessage(message, isPlainMessage);
    }
}
