/*
 * Shows alert history grouped by calendar day. On each resume with network available it shows a
 * progress dialog and loads: through a direct fleet API call keyed by fleetVin when pageName is
 * non-empty, otherwise through the view model for driverId. In both cases this fragment is the
 * callback. onDetailsLoaded sorts the returned list and buckets each alert by day into
 * alertsByDate, which is the same map instance the AlertsSectionAdapter reads. refreshEmptyState
 * then shows either the list or the empty text. onStatusChanged refreshes, dismisses the dialog
 * and reports errors. Delayed runnables on handler are cleared in onDestroy.
 */
package com.torvirel.adrenox.alerts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.core.ListComparator;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.AlertsSectionAdapter;
import com.torvirel.adrenox.alerts.interfaces.DetailsCallback;
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback;
import com.torvirel.adrenox.alerts.request.VinRequest;
import com.torvirel.adrenox.alerts.response.AlertHistory;
import com.torvirel.adrenox.alerts.response.AlertHistoryResponse;
import com.torvirel.adrenox.alerts.viewmodel.AlertListViewModel;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.bluesensepluscv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;
import java.util.TreeMap;

/**
 * "All Alerts" history fragment - lists the alerts for a driver, or for a single fleet vehicle,
 * grouped into date sections.
 */
public class AlertsHistoryFragment extends MahindraBaseFragment implements VehicleInfoCallback, DetailsCallback {

    public RecyclerView alertsList;
    public TextView emptyText;
    public ProgressDialogCallback loadingDialog;
    public AlertListViewModel viewModel;

    /**
     * Used only on the driver path, when pageName is empty.
     */
    public String driverId;
    /**
     * Any non-empty value selects the fleet path in loadAlerts; its content is not otherwise read.
     */
    public String pageName;
    public String fleetVin;
    public AlertsSectionAdapter adapter;
    /**
     * The adapter holds this exact instance, so it is only cleared and refilled in place, never
     * replaced. Keys are day values at midnight, produced by addAlertToHistory.
     */
    public final TreeMap<Date, ArrayList<AlertHistory>> alertsByDate = new TreeMap<>(Collections.reverseOrder()); // latest to oldest date
    /**
     * Holds the runnable posted by refreshEmptyState; onDestroy removes it.
     */
    public final Handler handler = new Handler();

    public AlertsHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment.
        viewModel = (AlertListViewModel) new androidx.lifecycle.ViewModelProvider(this).get(AlertListViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_alerts, container, false);

        if (getArguments() != null) {
            // vin, model, encryptedVin and plainVin are read below but their values are discarded.
            driverId = getArguments().getString("driverID");
            getArguments().getString("vin");
            getArguments().getString("model");
            getArguments().getString("encryptedVin");
            getArguments().getString("plainVin");
            fleetVin = getArguments().getString("fleetVin");
            pageName = getArguments().getString("pageName");
        }

        alertsList = view.findViewById(R.id.rv_all_alerts_list);
        emptyText = view.findViewById(R.id.tv_no_alerts);

        loadingDialog = ProgressDialogCallback.getInstance();

        // The list starts visible and the empty text hidden until the first result decides
        // otherwise.
        alertsList.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);

        alertsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(alertsList);
        alertsList.setHasFixedSize(true);


        FragmentActivity activity = getActivity();
        // The adapter gets the shared map, so alerts added later appear after
        // notifyDataSetChanged.
        AlertsSectionAdapter sectionAdapter = new AlertsSectionAdapter(0);
        sectionAdapter.hostActivity = activity;
        sectionAdapter.alertsByDate = alertsByDate;
        sectionAdapter.alertListener = this;
        adapter = sectionAdapter;
        alertsList.setAdapter(sectionAdapter);


        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Without network nothing is fetched and the screen keeps whatever it showed before.
        if (CommonHelper.isNetworkAvailable(getActivity())) {
            // The check on isShowing keeps a second progress dialog from opening over one that is
            // still up.
            if (getActivity() != null && isAdded() && !loadingDialog.isShowing) {
                android.support.v4.media.session.ScreenHelpers.dismissSharedDialogs(getActivity());
                FragmentActivity activity = getActivity();
                // The string is looked up but not used.
                getResources().getString(R.string.please_wait);
                loadingDialog.showCircularProgress(activity);
            }
            // Runs on every resume, so returning to the screen fetches again.
            loadAlerts();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Stops the pending runnable from firing after the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onVehicleInfo(String notificationType, String vehRegNo, String encryptedVin, String reqById) {
        // Do nothing.
    }

    @Override
    public final void onFailure(String message) {
        timber.log.Timber.d(message);
    }

    @Override
    public final void onCancelled() {
        // Cancelling only hides the progress dialog; the list is left as is.
        dismissLoading();
    }

    @Override
    public final void onDetailsLoaded(AlertHistoryResponse alertHistoryResponse) {
        // A null or empty response leaves the previous buckets untouched, but the empty state is
        // still refreshed below.
        if (alertHistoryResponse != null && alertHistoryResponse.getAlertHistoryList() != null && alertHistoryResponse.getAlertHistoryList().size() > 0) {
            // Cleared before refilling so a reload does not duplicate alerts from the last load.
            if (alertsByDate != null && alertsByDate.size() > 0) alertsByDate.clear();

            // Sorted in place before bucketing, so each day's list keeps the comparator's order.
            alertHistoryResponse.getAlertHistoryList().sort(new ListComparator(7));

            for (int i = 0; i < alertHistoryResponse.getAlertHistoryList().size(); i++) {
                // A parse failure skips only that alert; the rest are still bucketed.
                try {
                    addAlertToHistory((AlertHistory) alertHistoryResponse.getAlertHistoryList().get(i));
                } catch (ParseException exception) {
                    exception.getMessage();
                }
            }

        }
        refreshEmptyState();
    }

    @Override
    public final void onStatusChanged(String responseString, boolean status) {
        // Nothing is done once the activity is gone or finishing, so views are not touched after
        // teardown.
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }

        refreshEmptyState();
        dismissLoading();

        if (!status) {
            ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(responseString);
            // Only a result with exactly two parts gets the composed message; any other count
            // shows the generic message with empty text.
            if (errorMessages.size() == 2) {
                FragmentActivity activity = getActivity();
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(errorMessages.get(0)), errorMessages.get(1), activity, false, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", false, 1);
            }
        }
    }

    public final void addAlertToHistory(AlertHistory alert) throws ParseException {
        if (alert == null || alert.getAlertDate() == null) {
            return;
        }

        // Formatting to dd/MM/yyyy and parsing back drops the time of day in the default time
        // zone. An alert at 14:30 and one at 09:05 on the same day therefore share one key, that
        // day at 00:00.
        Date epoch = new Date(alert.getAlertDate());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String strDate = simpleDateFormat.format(epoch);
        Date date = simpleDateFormat.parse(strDate);
        // The list for a day is created on that day's first alert.
        if (!alertsByDate.containsKey(date)) {
            alertsByDate.put(date, new ArrayList<>());
        }

        Objects.requireNonNull(alertsByDate.get(date)).add(alert);
    }

    public final void loadAlerts() {
        if (viewModel == null) {
            return;
        }

        if (!TextUtils.isEmpty(pageName)) {
            // Fleet path: the access token and fleetVin are sent, and the response is handed to a
            // ResultCallbackDispatcher built with this fragment and 11.
            ServiceFactory.getInstance().apiService
                    .getFleetVehicleAlertHistory(MahindraApplication.getInstance().getAccessToken(), new VinRequest(fleetVin))
                    .enqueue(new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(this, 11));
        } else {
            viewModel.fetchAlertList(driverId, this);
        }
    }

    public final void dismissLoading() {
        // Dismisses only while attached and while the dialog is actually showing.
        if (getActivity() != null && isAdded() && loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismissCircularProgress();
        }
    }

    public final void refreshEmptyState() {
        if (alertsByDate != null && alertsByDate.size() > 0) {
            alertsList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // The adapter is notified only when there is data; the empty branch just swaps
            // visibility.
            adapter.notifyDataSetChanged();
        } else {
            emptyText.setVisibility(View.VISIBLE);
            alertsList.setVisibility(View.GONE);
        }

        if (getActivity() != null && isAdded()) {
            // Posted 1500 ms later and only while attached. onDestroy removes it if it has not yet
            // run.
            handler.postDelayed(new androidx.activity.ActionRunnable(this, 23), 1500L);
        }
    }
}
