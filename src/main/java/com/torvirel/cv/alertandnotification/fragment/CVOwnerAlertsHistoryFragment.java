/*
 * Shows a vehicle owner's alert history grouped by calendar day, newest day first, with one row
 * per registration number under each day's header. On every resume with network access it shows
 * the loading dialog and asks the view model for the alert list, passing this fragment as the
 * callback. onDetailsLoaded sorts the returned alerts and buckets them into alertsByDate by day.
 * refreshAlertList then flattens that map into alertItems, the list handed to the adapter in
 * onCreateView. onStatusChanged redraws, hides the dialog and reports errors; both callbacks use
 * the views and adapter, so onCreateView has to run before either arrives.
 */
package com.torvirel.cv.alertandnotification.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.ListComparator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.alerts.activity.AlertFilterPredicate;
import com.torvirel.adrenox.alerts.interfaces.DetailsCallback;
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback;
import com.torvirel.adrenox.alerts.response.AlertHistory;
import com.torvirel.adrenox.alerts.response.AlertHistoryResponse;
import com.torvirel.adrenox.alerts.viewmodel.AlertListViewModel;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alertandnotification.adapter.AlertsAdapter;
import com.torvirel.cv.alertandnotification.models.AlertItem;
import com.torvirel.cv.alertandnotification.models.DateModel;
import com.torvirel.cv.alertandnotification.models.RegNumberModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class CVOwnerAlertsHistoryFragment extends MahindraBaseFragment implements VehicleInfoCallback, DetailsCallback {

    public TextView emptyView;
    public RecyclerView recyclerView;
    public AlertListViewModel viewModel;
    /**
     * Keys are the midnight dates of calendar days; the reversed comparator makes iteration run
     * from the latest day to the earliest.
     */
    public final TreeMap<Date, List<AlertHistory>> alertsByDate = new TreeMap<>(Collections.reverseOrder());
    public AlertsAdapter adapter;
    public ProgressDialogCallback loadingDialog;

    /**
     * Bound to the main looper; refreshAlertList posts its delayed DispatchRunnable here, and
     * onDestroy clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * refreshAlertList clears and refills this same list in place rather than assigning a new one,
     * so it stays the list given to the adapter.
     */
    public final ArrayList<AlertItem> alertItems = new ArrayList<>();

    public CVOwnerAlertsHistoryFragment() {
//        required constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(AlertListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_alerts, container, false);
        this.recyclerView = view.findViewById(R.id.rv_all_alerts_list);
        this.emptyView = view.findViewById(R.id.tv_no_alerts);
        this.loadingDialog = ProgressDialogCallback.getInstance();

        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        adapter = new AlertsAdapter(requireActivity(), alertItems);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending post, including a delayed DispatchRunnable, so none runs after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (CommonHelper.isNetworkAvailable(getActivity())) {
            // The dialog is shown only while attached and not already showing, so a repeated
            // resume does not call show a second time.
            if (getActivity() != null && isAdded() && !loadingDialog.isShowing) {
                android.support.v4.media.session.ScreenHelpers.dismissSharedDialogs(getActivity());
                getResources().getString(R.string.please_wait);
                loadingDialog.show(getActivity());
            }

            if (viewModel != null) {
                // This runs on every qualifying resume; onDetailsLoaded clears alertsByDate before
                // regrouping, so repeated fetches do not duplicate alerts.
                viewModel.fetchAlertList(null,  this);
            }
        }
    }

    /**
     * Adds an alert to the bucket for its calendar day and creates the bucket on first use; a null
     * alert or one without a date is ignored. The timestamp is formatted as day/month/year in the
     * default time zone and parsed back, which drops the time of day: alerts at 09:15 and 18:40 on
     * the same day both land on that day's midnight key.
     */
    public void addAlertToDate(@Nullable AlertHistory alert) throws ParseException {

        if (alert != null && alert.getAlertDate() != null) {
            Date d = new Date(alert.getAlertDate());

            // Round-trip through the day format so alerts are keyed by calendar day
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = sdf.format(d);
            Date keyDate = sdf.parse(formattedDate);
            if (!alertsByDate.containsKey(keyDate)) {
                alertsByDate.put(keyDate, new ArrayList<>());
            }
            // The key was put just above, so the lookup cannot return null here.
            Objects.requireNonNull(alertsByDate.get(keyDate)).add(alert);
        }
    }

    @Override
    public void onDetailsLoaded(AlertHistoryResponse detailsResponse) {
        // When the response is null, or its list is null or empty, alertsByDate keeps whatever was
        // grouped before, and that is what gets redrawn.
        if (detailsResponse != null && detailsResponse.getAlertHistoryList() != null && detailsResponse.getAlertHistoryList().size() > 0) {
            if (alertsByDate.size() > 0 ) {
                alertsByDate.clear();
            }
            // The list is sorted in place before grouping, so each day's bucket keeps this sorted
            // order as its insertion order.
            detailsResponse.getAlertHistoryList().sort(new ListComparator(11));
            for (int i = 0; i < detailsResponse.getAlertHistoryList().size(); i++) {
                try {
                    addAlertToDate(detailsResponse.getAlertHistoryList().get(i));
                } catch (ParseException e) {
                    e.getMessage();
                }
            }
        }
        refreshAlertList();
    }

    /**
     * Rebuilds alertItems from alertsByDate: for each day, a type 1 header carrying a DateModel,
     * then one type 2 row per distinct registration number. Take a day with alerts A and C on
     * number X and B on number Y. The numbers are gathered in first-seen order as X, Y, giving
     * header, X row, Y row. Each RegNumberModel holds the day's alerts that AlertFilterPredicate
     * accepts for its number. With no grouped days, only the visibility of the two views changes.
     */
    public void refreshAlertList() {
        if (alertsByDate.size() > 0 ) {

            alertItems.clear();
            for (Map.Entry<Date, List<AlertHistory>> entry : alertsByDate.entrySet()) {
                final ArrayList<RegNumberModel> regNumberModels = new ArrayList<>();

                final List<String> regNumberList = new ArrayList<>();
                for (AlertHistory alertHistory: entry.getValue()) {
                    // The list lookup keeps first-seen order and adds each number once, a null
                    // number included.
                    if (!regNumberList.contains(alertHistory.getRegNumber())) {
                        regNumberList.add(alertHistory.getRegNumber());
                    }
                }

                for(String regNumber: regNumberList){
                    final List<AlertHistory> alertList = entry.getValue().stream().filter(
                            new AlertFilterPredicate(regNumber, 1)).collect(Collectors.toList());
                    regNumberModels.add(new RegNumberModel(regNumber, new ArrayList<>(alertList)));
                }

                alertItems.add(new AlertItem(1, new DateModel(entry.getKey(), regNumberModels), false));
                // One row per registration number below the date header
                for (RegNumberModel regNumberModel:regNumberModels) {
                    alertItems.add(new AlertItem(2, regNumberModel, false));
                }
            }

            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The whole list is rebuilt, so a full data-set notification is used instead of
            // per-item changes.
            adapter.notifyDataSetChanged();
        }
        else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // Posts a DispatchRunnable after 1500 ms on each refresh while attached; onDestroy removes
        // any that is still pending.
        if (getActivity() != null && isAdded()) {
            handler.postDelayed(new DispatchRunnable(this,  15), 1500);
        }

    }

    @Override
    public void onStatusChanged(String response, boolean success) {

        // Ignored once the activity is finishing. Otherwise the list is redrawn and the dialog
        // hidden whether or not the call succeeded.
        if (getActivity() != null && !getActivity().isFinishing()) {

            refreshAlertList();
            hideProgress();
            if (!success) {
                // When the response splits into exactly two parts, they are shown together; any
                // other count shows a message with empty text.
                final ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(response);
                if (errorList.size() == 2) {
                    ViewHelpers.appendAndShowMessage(new StringBuilder().append(errorList.get(0)), errorList.get(1), getActivity(), false, 6);
                }
                else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", false, 1);
                }
            }

        }
    }

    @Override
    public void onFailure(String url) { }

    @Override
    public void onCancelled() { hideProgress(); }

    @Override
    public void onVehicleInfo(String responseStatus, String vehicleNumber, String vehicleModel, String vehicleType) { }

    /**
     * Dismisses only while attached and while the dialog reports itself showing, so a second call
     * does nothing.
     */
    public void hideProgress() {

        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismiss();
            }
        }
    }
}
