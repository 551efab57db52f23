/*
 * Screen listing completed trips for a date range, where tapping a row opens a trip summary.
 * onCreateView builds the list with a MultiViewAdapter whose items field is this fragment, and
 * sets both the range and the date fields to now. onResume then calls loadTrips, which hands this
 * fragment to the view model as callback. onListLoaded fills three parallel lists that share the
 * adapter's row positions. onResult uses a tapped position to pick one of two view-model lookups
 * and records the choice in isAutomated, which onTripEdited reads to choose the summary activity,
 * so onTripEdited relies on onResult having run first.
 */
package com.torvirel.cv.consignmentmanagement.driver.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alertreport.activities.AlertReportDateListener;
import com.torvirel.cv.consignmentmanagement.owner.activity.AutomatedTripSummaryActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentTripSummaryActivity;
import com.torvirel.cv.consignmentmanagement.owner.listener.ListListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CompletedFragment extends MahindraBaseFragment implements ResultListener, ListListener, TripEditListener {
    public RecyclerView tripRecyclerView;
    public TextView lastUpdateText, noTripsText, foundCountText;
    public MultiViewAdapter tripAdapter;
    public EditText fromDateField, toDateField;
    public SimpleDateFormat dateFormatter, displayDateFormat;
    public Calendar calendar;
    /**
     * Ecosense flag of the last tapped row. onResult sets it and onTripEdited reads it, so both
     * must concern the same tap.
     */
    public Boolean isAutomated = false;

    /**
     * Parallel lists rebuilt by onListLoaded: index i holds the trip details ID, trip number and
     * ecosense flag of row i, so onResult can look up a tapped position directly. They stay null
     * until the first load.
     */
    public ArrayList tripIds, tripNumbers, ecosenseFlags;
    public ConsignmentViewModel viewModel;
    /**
     * Range bounds in apiPattern form passed to loadTrips. Both start as the same current
     * timestamp.
     */
    public String startDate;
    public String startDateKey = "";
    public String endDate;
    public String endDateKey = "";

    public String today;
    public final String apiPattern = "yyyy-MM-dd HH:mm:ss";
    public SimpleDateFormat timestampFormat;
    /**
     * Pattern for the last-update stamp written by loadTrips.
     */
    public final String displayPattern = "dd MMM yyyy hh:mm aa";
    public ProgressDialogCallback progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_completed_consignment, container, false);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        calendar = Calendar.getInstance();
        progressDialog = ProgressDialogCallback.getInstance();

        tripRecyclerView = rootView.findViewById(R.id.cm_completed_recyclerView);
        fromDateField = rootView.findViewById(R.id.cm_completed_from);
        toDateField = rootView.findViewById(R.id.cm_completed_to);
        lastUpdateText = rootView.findViewById(R.id.cm_tv_lastupdate);
        noTripsText = rootView.findViewById(R.id.cm_tv_no_completed);
        foundCountText = rootView.findViewById(R.id.cm_completed_tv_found);

        getActivity();
        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        tripRecyclerView.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(tripRecyclerView);
        tripRecyclerView.setHasFixedSize(true);

        FragmentActivity activity = getActivity();
        // Setting items to this fragment means row handlers that cast items to ResultListener land
        // in this fragment's onResult.
        MultiViewAdapter adapter = new MultiViewAdapter(14);
        adapter.host = activity;
        adapter.items = this;
        tripAdapter = adapter;
        tripRecyclerView.setAdapter(adapter);

        timestampFormat = new SimpleDateFormat(apiPattern, Locale.ENGLISH);
        // A year letter count other than two still prints the full year.
        dateFormatter = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);
        displayDateFormat = new SimpleDateFormat(displayPattern, Locale.ENGLISH);

        // today is the string that both date fields are derived from.
        today = dateFormatter.format(calendar.getTime());
        fromDateField.setOnClickListener(new ToggleClickListener(this, 0));
        toDateField.setOnClickListener(new ToggleClickListener(this, 1));
        // Both fields show today reformatted to day, month name and year, with the dashes turned
        // into spaces.
        fromDateField.setText(com.google.android.gms.internal.vision.ViewHelpers.reformatDate("dd-MMM-yyyy", Locale.ENGLISH,
                today, new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH)).replace("-", " "));
        toDateField.setText(DocumentUtils.convertDateFormat(today,
                new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH), new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)).replace("-", " "));
        // startDate and endDate come from the same calendar instant, so the first load asks for a
        // range that starts and ends now.
        startDate = timestampFormat.format(calendar.getTime());
        endDate = timestampFormat.format(calendar.getTime());
        startDateKey = com.bumptech.glide.AppHelpers.toUtcTimestamp(startDate);
        endDateKey = com.bumptech.glide.AppHelpers.toUtcTimestamp(endDate);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume while visible reloads, which refreshes the list after returning from a
        // summary screen.
        if (isVisible()) {
            loadTrips(startDate,
                    endDate);
        }
    }

    public final void loadTrips(String fromTime, String toTime) {
        if (isAdded()) {
            FragmentActivity activity = getActivity();
            getString(R.string.please_wait);
            progressDialog.showCircularProgress(activity);
        }
        // The stamp records when the request was sent, not when the data arrived.
        lastUpdateText.setText(getResources().getString(R.string.cv_last_update) + ": " + displayDateFormat.format(Calendar.getInstance().getTime()));
        // The first argument is a fixed comma-separated string, and this fragment is passed as the
        // callback.
        viewModel.editConsignment("4,8,9", fromTime, toTime, MahindraApplication.getInstance().lastRequestCode, this);
    }


    @Override
    public final void onListLoaded(List dataModelList) {
        ArrayList newList = new ArrayList();
        if ((getActivity() != null) && (isAdded())) {
            if (progressDialog != null) {
                progressDialog.dismissCircularProgress();
            }
        }
        // Fresh lists on every load keep their indices in step with newList, the list handed to
        // the adapter.
        tripIds = new ArrayList();
        tripNumbers = new ArrayList();
        ecosenseFlags = new ArrayList();
        // A null list throws NullPointerException. An empty list shows a count of 0 and shows
        // noTripsText.
        for (int x = 0; x < dataModelList.size(); x++) {
            newList.add((DataModel) dataModelList.get(x));
            tripIds.add(((DataModel) dataModelList.get(x)).getTripDetailsId());
            tripNumbers.add(((DataModel) dataModelList.get(x)).getTripNumber());
            ecosenseFlags.add(((DataModel) dataModelList.get(x)).getEcosense());
        }
        noTripsText.setVisibility(newList.isEmpty() ? View.VISIBLE : View.GONE);
        foundCountText.setText(String.valueOf(newList.size()));
        MultiViewAdapter adapter = tripAdapter;
        // The new list replaces the adapter's extra field, and notifyDataSetChanged makes every
        // row rebind.
        adapter.extra = newList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onListFailed(String error) {
        // Failure only dismisses progress; the previous list and count stay on screen.
        if ((getActivity() != null) && (isAdded())) {
            if (progressDialog != null) {
                progressDialog.dismissCircularProgress();
            }
        }
    }

    @Override
    public final void onResult(int position, String date) {
        if (isAdded()) {
            FragmentActivity activity = getActivity();
            getString(R.string.please_wait);
            progressDialog.showCircularProgress(activity);
        }
        // Needs onListLoaded to have run first, and position must fall within the last loaded list
        // or get throws IndexOutOfBoundsException. A null flag throws NullPointerException when it
        // is unboxed in the comparison below.
        isAutomated = (Boolean) ecosenseFlags.get(position);
        // When the flag is true, the route and places are looked up by trip number; otherwise the
        // service list is loaded by trip details ID. Either way this fragment is the callback.
        if (isAutomated == true)
            viewModel.loadRouteAndPlaces((String) tripNumbers.get(position), this);
        else
            viewModel.loadServiceList((String) tripIds.get(position), this);
    }

    @Override
    public final void onTripEdited(TripEditResponse tripEditResponse) {
        if ((getActivity() != null) && (isAdded())) {
            if (progressDialog != null) {
                progressDialog.dismissCircularProgress();
            }
        }

        try {
            if (getActivity() != null) {

                // The application's current VIN is passed to CommonHelper.storeVin before any
                // navigation.
                final String vin = MahindraApplication.getInstance().vin;
                CommonHelper.storeVin(getActivity(), vin);
            }

            // The full response is kept on the application instance, while the intent carries only
            // the ID and a status string.
            MahindraApplication.getInstance().pendingTripEditResponse = tripEditResponse;
            // An empty ID skips navigation, leaving the response stored but no screen opened.
            if (!TextUtils.isEmpty(tripEditResponse.getTripDetailsId())) {
                // isAutomated comes from the most recent onResult: false starts
                // ConsignmentTripSummaryActivity and true starts AutomatedTripSummaryActivity.
                if (isAutomated == false) {
                    Intent intent = new Intent(getActivity(), ConsignmentTripSummaryActivity.class);
                    intent.putExtra("trip_edit_data", tripEditResponse.getTripDetailsId());
                    intent.putExtra("status", "completed");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AutomatedTripSummaryActivity.class);
                    intent.putExtra("trip_edit_data", tripEditResponse.getTripDetailsId());
                    intent.putExtra("status", "completed");
                    startActivity(intent);
                }
            }
        } catch (Exception ex) {
            // Any exception in the block is caught and dropped, so a failure ends with no
            // navigation and no message.
            ex.getMessage();
        }
    }

    @Override
    public final void onEditFailed(String msg) {
        // Failure only dismisses progress, and msg is not shown.
        if ((getActivity() != null) && (isAdded())) {
            if (progressDialog != null) {
                progressDialog.dismissCircularProgress();
            }
        }
    }

    /**
     * Opens a date dialog that starts at today. isFrom is handed to AlertReportDateListener along
     * with this fragment.
     */
    public final void showDatePicker(boolean isFrom) {
        Calendar tripCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme,
                new AlertReportDateListener(this, isFrom, 1), tripCalendar.get(Calendar.YEAR), tripCalendar.get(Calendar.MONTH),
                tripCalendar.get(Calendar.DAY_OF_MONTH));
        // Capping the maximum at now keeps future days from being picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
