/*
 * Shows a vehicle's trips for a date range, lets the user narrow them by trip type, and opens a
 * trip summary screen for a tapped row. onCreate wires the views, sets both date bounds to the
 * current moment and calls loadTrips, which asks the view model for the list with this activity as
 * the callback. onListLoaded keeps the full list and runs applyFilter, which fills the adapter and
 * three parallel lists indexed like the rows. onResult reads those lists at the tapped position,
 * records whether the trip is automated and starts a lookup. onTripEdited later uses that recorded
 * flag to pick the screen to open.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.TripFilterListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alertreport.activities.AlertReportDateListener;
import com.torvirel.cv.common.activities.ItemFilter;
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
import java.util.stream.Collectors;

public class CVTripSummaryListActivity extends BaseActivity implements ResultListener, ListListener, TripEditListener, ProgressHost, ActionListener, TripFilterListener {

    /**
     * Scoped to this activity; every request made through it passes this activity as the listener,
     * so results arrive in onListLoaded, onListFailed, onTripEdited or onEditFailed.
     */
    public ConsignmentViewModel viewModel;

    public RecyclerView recyclerView;
    public SharedListAdapter adapter;

    public EditText fromDateInput, toDateInput;
    public TextView lastUpdateView, noTripsView, foundCountView;
    /**
     * serverDateFormat builds the date-time strings passed to loadTrips, apiDateFormat gives
     * today's date for the two input boxes, and displayDateFormat formats the last-update stamp.
     */
    public SimpleDateFormat serverDateFormat, apiDateFormat, displayDateFormat;
    public Calendar calendar;

    public String fromDate, toDate, todayDate;
    public static final int INITIAL_INDEX = 0;
    /**
     * tripIds, ecoSenseValues and tripNumbers are rebuilt together by applyFilter, so index i in
     * each describes row i of the filtered list; they stay null until the first list has been
     * filtered.
     */
    public ArrayList tripIds;
    public ArrayList ecoSenseValues;
    public ArrayList tripNumbers;

    public final String serverPattern = "yyyy-MM-dd HH:mm:ss";
    public String fromDateParam = "";
    public String toDateParam = "";
    public final String displayPattern;
    /**
     * Written by onResult for the tapped row and read by onTripEdited, so the screen opened always
     * follows the most recent tap.
     */
    public Boolean isAutomated = false;
    public int vehicleId = -1;
    /**
     * The literal default is replaced in onCreate by the localized cv_all string, which is what
     * applyFilter compares against.
     */
    public String filterTypeValue = "All";

    /**
     * Unfiltered result of the last successful load; applyFilter always derives its rows from this
     * list.
     */
    public List trips = new ArrayList<>();
    {
        // displayPattern is final, so it must be assigned here or in a constructor; initializers
        // run before onCreate, which needs it.
        displayPattern = "dd MMM yyyy hh:mm aa";
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvtrip_summary_list);
        filterTypeValue = this.getResources().getString(R.string.cv_all);
        if(getIntent()!=null && getIntent().getExtras()!=null){
            // Falls back to 0 when extras exist but have no vehicle_id; with no extras at all the
            // field keeps -1.
            vehicleId = getIntent().getIntExtra("vehicle_id",0);
        }
        TitleBarView titleBar = findViewById(R.id.cv_order_pick_title);
        String heading = getString(R.string.tripsummary_text);
        if (heading != null) {
            titleBar.titleText.setText(heading);
        }
        titleBar.backIcon.setImageResource(R.drawable.ic_arrow_18);
        titleBar.tripFilterIcon.setVisibility(View.VISIBLE);
        titleBar.tripOptionsIcon.setVisibility(View.GONE);
        titleBar.geoFenceRefreshIcon.setVisibility(View.GONE);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        calendar = Calendar.getInstance();

        recyclerView = findViewById(R.id.cm_completed_recyclerView);
        LinearLayout container = findViewById(R.id.cm_completed_llCount);

        TextView fromDateLabel = findViewById(R.id.cm_tv_completed_from);
        TextView toDateLabel = findViewById(R.id.cm_tv_completed_to);

        fromDateInput = findViewById(R.id.cm_completed_from);
        toDateInput = findViewById(R.id.cm_completed_to);

        lastUpdateView = findViewById(R.id.cm_tv_lastupdate);

        noTripsView = findViewById(R.id.cm_tv_no_completed);
        foundCountView = findViewById(R.id.cm_completed_tv_found);

        loader = ProgressDialogCallback.getInstance();

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        adapter = new SharedListAdapter(this, this,"Tripsummary");
        recyclerView.setAdapter(adapter);




        serverDateFormat = new SimpleDateFormat(serverPattern, Locale.ENGLISH);
        apiDateFormat = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);
        displayDateFormat = new SimpleDateFormat(displayPattern, Locale.ENGLISH);
        // Only used to fill the two date boxes below, not to build the request bounds.
        todayDate = apiDateFormat.format(calendar.getTime());

        // Initialize tap listeners on date selection boxes
        fromDateInput.setOnClickListener(view -> showDatePicker(true));
        toDateInput.setOnClickListener(view -> showDatePicker(false));

        // Both boxes start on today's date; the dashes of the day-month-year form are replaced
        // with spaces for display.
        fromDateInput.setText(com.google.android.gms.internal.vision.ViewHelpers.reformatDate("dd-MMM-yyyy",Locale.ENGLISH,todayDate,new SimpleDateFormat("yyy-MM-dd",Locale.ENGLISH)).replace("-"," "));
        toDateInput.setText(com.google.android.gms.internal.vision.ViewHelpers.reformatDate("dd-MMM-yyyy",Locale.ENGLISH,todayDate,new SimpleDateFormat("yyy-MM-dd",Locale.ENGLISH)).replace("-"," "));


        // Both bounds start as the same current instant in server format, and the first load uses
        // exactly these values.
        fromDate = serverDateFormat.format(calendar.getTime());
        toDate = serverDateFormat.format(calendar.getTime());

        fromDateParam = com.bumptech.glide.AppHelpers.toUtcTimestamp(fromDate);
        toDateParam = com.bumptech.glide.AppHelpers.toUtcTimestamp(toDate);

        // Initial load; the loader it shows is hidden by onListLoaded or onListFailed.
        loadTrips(fromDate, toDate);
    }




    /**
     * A fresh Calendar makes the picker open on today, and the max date stops future days from
     * being picked; the chosen date goes to AlertReportDateListener with the from/to flag.
     */
    public final void showDatePicker(boolean isFromDate) {
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePicker = new DatePickerDialog(this, R.style.DialogTheme,
                new AlertReportDateListener(this, isFromDate, 2),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();
    }

    public final void loadTrips(String fromDate, String toDate) {
        showLoader();
        // The stamp uses the current time, so every reload shows when it was requested.
        lastUpdateView.setText(this.getResources().getString(R.string.cv_last_update)+": "+displayDateFormat.format(Calendar.getInstance().getTime()));
        // The filter string and vehicleId are sent as they are, so vehicleId can be -1 or 0 when
        // the intent lacked it.
        viewModel.fetchConsignments("4,8,9", fromDate, toDate, vehicleId, this);
    }

    /**
     * position indexes the parallel lists from applyFilter, so it must be a row position in the
     * currently filtered list; the loader shown here is hidden by onTripEdited or onEditFailed.
     */
    @Override
    public final void onResult(int position, String tripId) {
        showLoader();
        // Automated trips are looked up by trip number, the others by trip details id
        isAutomated = (Boolean) ecoSenseValues.get(position);
        if (isAutomated) {
            viewModel.loadRouteAndPlaces((String) tripNumbers.get(position), this);
        } else {
            viewModel.loadServiceList((String) tripIds.get(position), this);
        }
    }

    /**
     * The loader is hidden before the try, so it goes away even if filtering throws.
     */
    @Override
    public final void onListLoaded(List list) {
        hideLoader();
        try {
            trips = list;
            // Hidden first; applyFilter shows it again when the filtered list turns out empty.
            noTripsView.setVisibility(View.GONE);
            applyFilter(filterTypeValue);
        }catch (Exception e){

        }

    }

    /**
     * Matches the label case-insensitively against four localized strings; each non-All label uses
     * ItemFilter with code 1, 2 or 3. A label matching none leaves the list empty, so the count
     * shows 0 and the no-trips view appears.
     */
    public final void applyFilter(String filter) {
        try {
            List completedTrips = new ArrayList<>();

            if (filter.equalsIgnoreCase(getString(R.string.cv_all))) {
                // Uses the same list object as trips, not a copy.
                completedTrips = trips;
            } else if (filter.equalsIgnoreCase(getString(R.string.cv_consignment_trips))) {
                completedTrips = (List) trips.stream().filter(new ItemFilter(1)).collect(Collectors.toList());
            } else if (filter.equalsIgnoreCase(getString(R.string.cv_auto_trips))) {
                completedTrips = (List) trips.stream().filter(new ItemFilter(2)).collect(Collectors.toList());
            } else if (filter.equalsIgnoreCase(getString(R.string.cv_partially_completed))) {
                completedTrips = (List) trips.stream().filter(new ItemFilter(3)).collect(Collectors.toList());
            }

            // All three lists are replaced before filling, so no entry survives from a previous
            // filter.
            tripIds = new ArrayList();
            this.tripNumbers = new ArrayList();
            this.ecoSenseValues = new ArrayList();
            for (int i = 0; i < completedTrips.size(); ++i) {
                tripIds.add(((DataModel) completedTrips.get(i)).getTripDetailsId());
                tripNumbers.add(((DataModel) completedTrips.get(i)).getTripNumber());
                ecoSenseValues.add(((DataModel) completedTrips.get(i)).getEcosense());
            }
            noTripsView.setVisibility(completedTrips.isEmpty() ? View.VISIBLE : View.GONE);
            foundCountView.setText(String.valueOf(completedTrips.size()));
            // Hands the filtered list to the adapter; notifyDataSetChanged then redraws every row.
            adapter.setContext(completedTrips);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public final void onListFailed(String errorMsg) {
        // Earlier rows stay in the adapter, and errorMsg is not shown.
        hideLoader();
        noTripsView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTripEdited(TripEditResponse tripEditResponse) {
        hideLoader();
        try {
            // The response is stored on the shared application instance before any navigation, and
            // stays there after the next screen opens.
            MahindraApplication.getInstance().pendingTripEditResponse = tripEditResponse;

            // With an empty trip details id the response is only stored and no screen opens.
            if (!TextUtils.isEmpty(tripEditResponse.getTripDetailsId())) {
                // Both branches send the same extras; only the target activity depends on the flag
                // from the last tap.
                if (!this.isAutomated) {
                    Intent intent = new Intent(this, ConsignmentTripSummaryActivity.class);
                    intent.putExtra("trip_edit_data", tripEditResponse.getTripDetailsId());
                    intent.putExtra("status", "completed");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, AutomatedTripSummaryActivity.class);
                    intent.putExtra("trip_edit_data", tripEditResponse.getTripDetailsId());
                    intent.putExtra("status", "completed");
                    startActivity(intent);
                }
            }

        }catch (Exception e){

        }

    }

    /**
     * This progress callback closes the screen through the default back handling.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    /**
     * Like hideProgress, this action closes the screen.
     */
    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onEditFailed(String message) {
        // The loader shown by onResult is hidden before the failure message appears.
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }
}
