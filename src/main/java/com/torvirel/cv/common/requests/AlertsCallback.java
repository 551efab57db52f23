/*
 * Retrofit callback that drives the alerts screen in two chained requests, with the mode choosing
 * which one an instance handles. Mode 0 handles the alert list: on success it stores the list on
 * the activity and enqueues the detail request with a new mode-1 instance. Any other mode handles
 * the detail reply: it copies each configured status onto the stored alerts and then installs the
 * list adapter. Mode 0 reports errors through the activity's hideAlertList and later modes through
 * showAlertList, each with a text and a flag that is true only when the text came from the
 * server's message list.
 */
package com.torvirel.cv.common.requests;

import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.activities.CVAlertsAndConfigurationActivity;
import com.torvirel.cv.common.callbacks.AlertsTarget;
import com.torvirel.cv.common.responses.AlertDetailResponse;
import com.torvirel.cv.common.responses.AlertListResponse;
import com.torvirel.cv.common.responses.models.CVAlertDetailData;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every path that touches the target casts it to CVAlertsAndConfigurationActivity, so any
 * AlertsTarget passed in must be that activity.
 */
public final class AlertsCallback implements Callback {

    /**
     * A value of 0 selects the alert-list handling; every other value falls to the default
     * branches and selects the alert-detail handling.
     */
    private final int mode;
    private final AlertsTarget target;

    public AlertsCallback(AlertsTarget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * When the call was not canceled, an IOException shows the timeout text and anything else
     * shows the request-failed text; InterruptedIOException extends IOException, so timeouts land
     * in the first branch. A canceled call reports only an InterruptedIOException, and a canceled
     * call with any other error does nothing.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (this.mode) {
            case 0: {
                // Logging comes before the cancel check, so canceled calls are logged as well.
                com.bumptech.glide.d.logApiFailure(call, error);
                if (!call.isCanceled()) {
                    if (target != null) {
                        if ((error) instanceof IOException) {
                            ((CVAlertsAndConfigurationActivity) target).hideAlertList(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        } else {
                            ((CVAlertsAndConfigurationActivity) target).hideAlertList(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        }
                    }
                } else if ((error) instanceof InterruptedIOException) {
                    ((CVAlertsAndConfigurationActivity) target).hideAlertList(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                }
                return;
            }
            // Same decision tree as mode 0, but reported through showAlertList; the mode-1
            // instances created in this class are enqueued only after the list request has
            // succeeded.
            default: {
                com.bumptech.glide.d.logApiFailure(call, error);
                if (!call.isCanceled()) {
                    if (target != null) {
                        if ((error) instanceof IOException) {
                            ((CVAlertsAndConfigurationActivity) target).showAlertList(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        } else {
                            ((CVAlertsAndConfigurationActivity) target).showAlertList(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        }
                    }
                } else if ((error) instanceof InterruptedIOException) {
                    ((CVAlertsAndConfigurationActivity) target).showAlertList(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                }
                return;
            }

        }
    }

    /**
     * Both modes map HTTP codes alike: 200 inspects the body, 401 and 403 do nothing, 500 shows
     * communication_error, 502 and 503 show server_not_reachable, 504 shows response_timeout, and
     * any other code shows info_request_failed. A 200 with a null body also calls nothing on the
     * activity.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: {
                com.bumptech.glide.d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200: {
                        if (response.body() != null) {
                            // A body status other than 200 shows the first server message, flagged
                            // true, or the local request-failed text when there is none.
                            if (((AlertListResponse) response.body()).getStatusCode() == 200) {
                                // On this success path the loader is not hidden yet; hideLoader
                                // runs in the empty branch below or after the detail reply has
                                // been merged.
                                AlertListResponse alertListResponse = (AlertListResponse) response.body();
                                CVAlertsAndConfigurationActivity activity = (CVAlertsAndConfigurationActivity) target;
                                if (alertListResponse != null) {
                                    if (alertListResponse.getDataModel() != null) {
                                        // The list is stored before the detail call is enqueued
                                        // because mode 1 reads activity.alerts.
                                        activity.alertList.setVisibility(View.VISIBLE);
                                        activity.emptyView.setVisibility(View.GONE);
                                        activity.alerts = alertListResponse.getDataModel();
                                        // Load the configured status of each alert next
                                        ServiceFactory.getInstance().apiService.getAlertDetails(MahindraApplication.getInstance().userId)
                                                .enqueue(new AlertsCallback(activity, 1));
                                    } else {
                                        // A successful status with no data model ends the chain:
                                        // the loader is hidden, the empty view replaces the list,
                                        // and no detail request is made.
                                        activity.hideLoader();
                                        activity.alertList.setVisibility(View.GONE);
                                        activity.emptyView.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (((AlertListResponse) response.body()).getResponseMessage().isEmpty()) {
                                ((CVAlertsAndConfigurationActivity) target).hideAlertList(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                            } else {
                                ((CVAlertsAndConfigurationActivity) target).hideAlertList(((AlertListResponse) response.body()).getResponseMessage().get(0).getMessage(), true);
                            }
                        }
                        break;
                    }
                    case 401:
                    case 403: {
                        break;
                    }
                    case 500: {
                        ((CVAlertsAndConfigurationActivity) target).hideAlertList(MahindraApplication.appContext.getString(R.string.communication_error), false);
                        break;
                    }
                    case 503:
                    case 502: {
                        ((CVAlertsAndConfigurationActivity) target).hideAlertList(MahindraApplication.appContext.getString(R.string.server_not_reachable), false);
                        break;
                    }
                    case 504: {
                        ((CVAlertsAndConfigurationActivity) target).hideAlertList(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        break;
                    }
                    default: {
                        ((CVAlertsAndConfigurationActivity) target).hideAlertList(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                    }
                }
                return;
            }
            default: {
                com.bumptech.glide.d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200: {
                        if (response.body() != null) {
                            if (((AlertDetailResponse) response.body()).getStatusCode() == 200) {
                                AlertDetailResponse alertDetailResponse = (AlertDetailResponse) response.body();
                                CVAlertsAndConfigurationActivity activity = (CVAlertsAndConfigurationActivity) target;
                                if (alertDetailResponse != null) {
                                    // A null or empty detail list skips the merge, so the alerts
                                    // keep the statuses they arrived with and are still displayed.
                                    if (alertDetailResponse.getDataModel() != null && alertDetailResponse.getDataModel().size() > 0) {
                                        List<CVAlertDetailData> dataModel = alertDetailResponse.getDataModel();
                                        // Copy each configured status onto the alert with the matching id
                                        for (int i = 0; i < dataModel.size(); i++) {
                                            // Example: details [type A with status S] and alerts
                                            // [id B, id A] set S on the second alert. The break
                                            // stops at the first alert whose id matches, so when
                                            // two alerts share an id only the first is updated.
                                            // Each detail scans the whole alert list, so the merge
                                            // costs details times alerts comparisons.
                                            for (int k = 0; k < activity.alerts.size(); k++) {
                                                if (dataModel.get(i).getAlertType()
                                                        .equals(activity.alerts.get(k).getAlertId())) {
                                                    (activity.alerts.get(k))
                                                            .setStatus(dataModel.get(i).getAlertStatus());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Runs whether or not any status was merged; a fresh adapter
                                // replaces the one set before and is also kept in
                                // activity.alertAdapter.
                                activity.hideLoader();
                                // The activity fills three of the arguments, and the merged
                                // activity.alerts list is what the adapter displays.
                                SharedListAdapter adapter = activity.alertAdapter = new SharedListAdapter(activity, activity.alerts, activity, activity, 5);
                                activity.alertList.setAdapter(adapter);
                            } else if (((AlertDetailResponse) response.body()).getResponseMessage().isEmpty()) {
                                ((CVAlertsAndConfigurationActivity) target).showAlertList(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                            } else {
                                ((CVAlertsAndConfigurationActivity) target).showAlertList(((AlertDetailResponse) response.body()).getResponseMessage().get(0).getMessage(), true);
                            }
                        }
                        break;
                    }
                    case 401:
                    case 403: {
                        break;
                    }
                    case 500: {
                        ((CVAlertsAndConfigurationActivity) target).showAlertList(MahindraApplication.appContext.getString(R.string.communication_error), false);
                        break;
                    }
                    case 503:
                    case 502: {
                        ((CVAlertsAndConfigurationActivity) target).showAlertList(MahindraApplication.appContext.getString(R.string.server_not_reachable), false);
                        break;
                    }
                    case 504: {
                        ((CVAlertsAndConfigurationActivity) target).showAlertList(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        break;
                    }
                    default: {
                        ((CVAlertsAndConfigurationActivity) target).showAlertList(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                    }
                }
                return;
            }

        }
    }
}
