/*
 * Shows a date-bounded list of finished consignment trips and opens a summary screen for a tapped
 * trip. onCreateView wires the views, adapter and date formats, and sets both date bounds to the
 * current moment. onResume then asks the view model for trips in that range while a progress
 * loader shows. onListLoaded fills the adapter and three parallel lists keyed by row position,
 * which onResult reads to pick one of two lookups. onTripEdited stores the lookup response on the
 * application object and launches the matching summary activity; the isAutomated flag set in
 * onResult carries that choice across the asynchronous call.
 */
package com.torvirel.cv.consignmentmanagement.owner.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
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

public class CompletedFragment extends MahindraBaseFragment implements ResultListener,
        ListListener, TripEditListener {
    public RecyclerView recyclerView;
    public EditText fromDateInput, toDateInput;
    public Calendar calendar;
    public String fromDate, toDate, today;
    public SimpleDateFormat apiDateFormat, timestampFormat, displayFormat;
    public TextView lastUpdateText, noDataText, foundCountText;
    public String displayFromDate = "", displayToDate = "";
    public ConsignmentViewModel viewModel;
    /**
     * Rebuilt on every load; index i of each list holds the trip details id, trip number and
     * ecosense flag of the i-th loaded trip, so a row position indexes all three.
     */
    public ArrayList tripIds,tripNumbers, ecosenseFlags;
    public ProgressDialogCallback loader;

    /**
     * Pattern of fromDate and toDate, the bound strings sent to the consignment query.
     */
    public final String timestampPattern = "yyyy-MM-dd HH:mm:ss";
    public final String displayPattern = "dd MMM yyyy, hh:mm:ss aa";
    public SharedListAdapter adapter;
    /**
     * Set on each tap in onResult and read later in onTripEdited to choose the summary activity,
     * so it reflects the most recently tapped row.
     */
    public Boolean isAutomated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_completed_consignment, container, false);
        // Scoped to this fragment, so the view model lives as long as the fragment rather than its
        // activity.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        calendar = Calendar.getInstance();
        recyclerView = rootview.findViewById(R.id.cm_completed_recyclerView);
        fromDateInput=rootview.findViewById(R.id.cm_completed_from);
        toDateInput=rootview.findViewById(R.id.cm_completed_to);
        lastUpdateText = rootview.findViewById(R.id.cm_tv_lastupdate);
        noDataText = rootview.findViewById(R.id.cm_tv_no_completed);
        foundCountText = rootview.findViewById(R.id.cm_completed_tv_found);
        loader = ProgressDialogCallback.getInstance();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        // The fragment is passed to the adapter as its callback; row taps land in onResult.
        adapter = new SharedListAdapter(getActivity(), this, "Tripsummary");
        recyclerView.setAdapter(adapter);
        timestampFormat = new SimpleDateFormat(timestampPattern, Locale.ENGLISH);
        apiDateFormat = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);
        displayFormat = new SimpleDateFormat(displayPattern, Locale.ENGLISH);

        // Today as a date-only string, the source text for both date field labels below.
        today = apiDateFormat.format(calendar.getTime());

        fromDateInput.setOnClickListener(v->showDatePicker(true));
        toDateInput.setOnClickListener(v->showDatePicker(false));

        // Both fields start on today; the hyphens in the dd-MMM-yyyy output are replaced with
        // spaces, so the label shows day, month abbreviation and year separated by spaces.
        fromDateInput.setText(com.google.android.gms.internal.vision.ViewHelpers.reformatDate("dd-MMM-yyyy", Locale.ENGLISH, today, new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH)).replace("-"," "));
        toDateInput.setText(DocumentUtils.convertDateFormat(today, new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH), new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)).replace("-"," "));

        // Both bounds are the same instant, the moment the view is created, until other dates are
        // picked.
        fromDate = timestampFormat.format(calendar.getTime());
        toDate = timestampFormat.format(calendar.getTime());
        displayFromDate = com.bumptech.glide.AppHelpers.toUtcTimestamp(fromDate);
        displayToDate = com.bumptech.glide.AppHelpers.toUtcTimestamp(toDate);
        return rootview;
    }



    /**
     * Opens a picker that starts on today and rejects any date after now. The chosen date goes to
     * an AlertReportDateListener built with this fragment, isFrom to mark which bound was picked,
     * and the constant 4.
     */
    public void showDatePicker(boolean isFrom) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DialogTheme,
                new AlertReportDateListener(this, isFrom,4),
                year, month, day);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the fragment is visible; right after creation this uses the bounds set
        // in onCreateView.
        if(isVisible()){
            loadTrips(fromDate, toDate);
        }
    }

    @Override
    public void onListLoaded(List tripList) {
        // A new list on every load, so the adapter never shares rows with an earlier result.
        ArrayList itemList= new ArrayList();
        // The loader is dismissed only while the fragment is attached to an activity.
        if (getActivity() != null && isAdded()) {

            if (loader != null){
                loader.dismissCircularProgress();
            }
        }
        // An empty result shows the no-data text, and the found count below reads 0.
        noDataText.setVisibility(tripList.isEmpty() ? View.VISIBLE : View.GONE);
        tripIds = new ArrayList();
        tripNumbers = new ArrayList();
        ecosenseFlags = new ArrayList();
        // Every element is cast to DataModel, so the list passed in must hold only DataModel
        // items.
        for (int i=0;i<tripList.size();i++) {
            itemList.add((DataModel) tripList.get(i));
            tripIds.add(((DataModel) tripList.get(i)).getTripDetailsId());
            tripNumbers.add(((DataModel) tripList.get(i)).getTripNumber());
            ecosenseFlags.add(((DataModel) tripList.get(i)).getEcosense());
        }
        // The adapter rows follow the same order as the parallel lists, which is what lets
        // onResult index them by position.
        adapter.setContext(itemList);
        adapter.notifyDataSetChanged();
        foundCountText.setText(String.valueOf(itemList.size()));
    }

    /**
     * A failed load only hides the loader; the list, count and parallel lists keep their previous
     * contents.
     */
    @Override
    public void onListFailed(String failedMessage) {
        if (getActivity() != null && isAdded()) {

            if (loader != null){
                loader.dismissCircularProgress();
            }
        }

    }

    @Override
    public void onResult(int pos, String tripId) {
        if (isAdded()) {
            getString(R.string.please_wait);
            loader.showCircularProgress(getActivity());
        }
        // pos is an adapter row and must lie within the lists built by the last onListLoaded.
        isAutomated = (Boolean) ecosenseFlags.get(pos);
        // Ecosense trips are looked up by trip number, all others by trip details id; this
        // fragment is passed as the callback in both cases.
        if (isAutomated){
            viewModel.loadRouteAndPlaces((String) tripNumbers.get(pos),this);
        }else {
            viewModel.loadServiceList((String) tripIds.get(pos),this);
        }
    }
    /**
     * Shows the loader, stamps the last-update text with the current time in display format, and
     * requests trips between the given bounds with the fixed status list passed as-is.
     */
    public void loadTrips(String fromDate, String toDate){
        if (isAdded()) {
            getString(R.string.please_wait);
            loader.showCircularProgress(getActivity());
        }
        lastUpdateText.setText(
                getResources().getString(R.string.cv_last_update)
                        + ": " + displayFormat.format(Calendar.getInstance().getTime()));
        viewModel.fetchConsignments("4,8,9", fromDate, toDate, -1, this);
    }


    @Override
    public void onTripEdited(TripEditResponse tripResponse) {
        if (getActivity() != null && isAdded()) {

            if (loader != null){
                loader.dismissCircularProgress();
            }
        }
        try {
            // The full response is kept on the application object, since the intents below carry
            // only the trip details id.
            MahindraApplication.getInstance().pendingTripEditResponse = tripResponse;
            // With an empty or null trip details id no screen is opened.
            if (!TextUtils.isEmpty(tripResponse.getTripDetailsId())) {

                // isAutomated still holds the flag of the row tapped in onResult; both summary
                // activities receive the status "completed".
                if (!isAutomated){
                    Intent intent = new Intent(getActivity(), ConsignmentTripSummaryActivity.class);
                    intent.putExtra("trip_edit_data", tripResponse.getTripDetailsId());
                    intent.putExtra("status", "completed");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), AutomatedTripSummaryActivity.class);
                    intent.putExtra("trip_edit_data", tripResponse.getTripDetailsId());
                    intent.putExtra("status", "completed");
                    startActivity(intent);
                }

            }
        } catch (Exception ex) {
            // Any exception is swallowed, so a failed launch leaves the user on this list.
            ex.getMessage();
        }
    }

    /**
     * A failed lookup only hides the loader; no message is shown.
     */
    @Override
    public void onEditFailed(String failedMessage) {
        if (getActivity() != null && isAdded()) {

            if (loader != null){
                loader.dismissCircularProgress();
            }
        }
    }
}
