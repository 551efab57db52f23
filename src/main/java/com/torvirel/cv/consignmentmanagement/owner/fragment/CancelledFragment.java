/*
 * Lists consignment trips for a date range and opens a trip summary when a row is chosen.
 * onCreateView wires the views and adapter and sets both ends of the range to the current moment.
 * onResume calls fetchTrips, whose results arrive in onListLoaded or onListFailed. onListLoaded
 * fills the adapter and a parallel list of trip detail ids, which onResult uses to look up the
 * chosen row; that lookup answers through onTripEdited or onEditFailed. A progress spinner is
 * shown before each request and dismissed in each callback.
 */
package com.torvirel.cv.consignmentmanagement.owner.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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

public class CancelledFragment extends MahindraBaseFragment implements ResultListener, ListListener, TripEditListener {

    public ConsignmentViewModel vm;
    public SharedListAdapter adapter;
    public RecyclerView recyclerView;
    public String currentDate;
    public EditText fromDateEdit, toDateEdit;
    public Calendar calendar;
    public String fromDateValue;
    public String fromDateKey = "";
    public String toDateKey = "";
    /**
     * PATTERN formats the ends of the range sent with requests; PATTERN2 formats the last-update
     * stamp.
     */
    public final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    public final String PATTERN2 = "dd MMM yyyy, hh:mm:ss aa";
    public SimpleDateFormat sdfRequest;
    public String toDateValue;
    public SimpleDateFormat apisdf;
    public SimpleDateFormat sdf;
    public TextView lastUpdateText, noCompleted, foundText;
    /**
     * Kept in the same order as the list given to the adapter, so a row position indexes its trip
     * detail id.
     */
    public ArrayList tripDetailsIds;
    public ProgressDialogCallback progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_completed_consignment, container, false);

        vm = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        calendar = Calendar.getInstance();

        recyclerView = v.findViewById(R.id.cm_completed_recyclerView);
        fromDateEdit = v.findViewById(R.id.cm_completed_from);
        toDateEdit = v.findViewById(R.id.cm_completed_to);
        lastUpdateText = v.findViewById(R.id.cm_tv_lastupdate);
        noCompleted = v.findViewById(R.id.cm_tv_no_completed);
        foundText = v.findViewById(R.id.cm_completed_tv_found);

        progressDialog = ProgressDialogCallback.getInstance();

        getActivity();
        // A vertical list that is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);

        adapter = new SharedListAdapter(getActivity(), this, "Completed");

        recyclerView.setAdapter(adapter);

        sdfRequest = new SimpleDateFormat(PATTERN, Locale.ENGLISH);
        // Date only; used to derive currentDate and the text shown in both date fields.
        apisdf = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);
        sdf = new SimpleDateFormat(PATTERN2, Locale.ENGLISH);
        currentDate = apisdf.format(calendar.getTime());


        fromDateEdit.setOnClickListener(view -> showDatePicker(true));
        toDateEdit.setOnClickListener(view -> showDatePicker(false));

        // Each field shows today as dd-MMM-yyyy with the dashes turned into spaces, so the day,
        // month abbreviation and year read as separate words.
        String editFromDate = DocumentUtils.convertDateFormat(currentDate, new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH),
                new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH));
        editFromDate = editFromDate.replace("-", " ");

        fromDateEdit.setText(editFromDate);
        String toDate = DocumentUtils.convertDateFormat(currentDate, new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH),
                new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH));
        toDate = toDate.replace("-", " ");

        toDateEdit.setText(toDate);

        // Both ends of the range start at the same current instant, down to the second, and the
        // keys are derived from them through toUtcTimestamp.
        fromDateValue = sdfRequest.format(calendar.getTime());
        toDateValue = sdfRequest.format(calendar.getTime());
        fromDateKey = com.bumptech.glide.AppHelpers.toUtcTimestamp(fromDateValue);
        toDateKey = com.bumptech.glide.AppHelpers.toUtcTimestamp(toDateValue);


        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing is fetched when the fragment is not visible at resume time.
        if (isVisible()) {
            fetchTrips(fromDateValue, toDateValue);
        }
    }

    public final void fetchTrips(String fromDateValue, String toDateValue) {
        // The spinner is shown only while the fragment is attached, but the request below is sent
        // either way.
        if (isAdded()) {
            getString(R.string.please_wait);
            progressDialog.showCircularProgress(getActivity());
        }
        lastUpdateText.setText(getResources().getString(R.string.cv_last_update) + ": " + sdf.format(Calendar.getInstance().getTime()));
        // Sends the fixed string "5,6", the range, -1 and this fragment as the callback.
        vm.fetchConsignments("5,6", fromDateValue, toDateValue, -1, this);
    }

    public final void showDatePicker(boolean isFrom) {
        // The picker always opens on today, not on a date picked earlier; isFrom is handed to the
        // listener along with this fragment.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new AlertReportDateListener(this, isFrom, 3)
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public final void onListLoaded(List data) {
        // Dismissal is skipped once the fragment is detached, so a late callback does not reach a
        // gone activity.
        if (getActivity() != null && isAdded()) {
            if (progressDialog != null) {
                progressDialog.dismissCircularProgress();
            }
        }
        // data must not be null; an empty list shows the empty text and a found count of 0.
        noCompleted.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setContext(data);
        adapter.notifyDataSetChanged();
        // Rebuilt on each load so the ids stay aligned with the rows just handed to the adapter.
        tripDetailsIds = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            tripDetailsIds.add(((DataModel) data.get(i)).getTripDetailsId());
        }
        foundText.setText(String.valueOf(data.size()));
    }


    @Override
    public final void onListFailed(String error) {
        if (getActivity() != null && isAdded()) {
            if (progressDialog != null) {
                progressDialog.dismissCircularProgress();
            }
        }
    }

    @Override
    public final void onResult(int position, String value) {
        if (isAdded()) {
            getString(R.string.please_wait);
            progressDialog.showCircularProgress(getActivity());
        }
        // Relies on onListLoaded having run, because position indexes tripDetailsIds; value is not
        // used.
        vm.loadServiceList((String) tripDetailsIds.get(position), this);
    }


    @Override
    public final void onTripEdited(TripEditResponse response) {
        if (getActivity() != null && isAdded()) {
            if (progressDialog != null) {
                progressDialog.dismissCircularProgress();
            }
        }
        try {
            // The full response travels through the application object, and the intent carries
            // only its trip detail id and the status text "completed".
            MahindraApplication.getInstance().pendingTripEditResponse = response;
            Intent intent = new Intent(getActivity(), ConsignmentTripSummaryActivity.class);
            intent.putExtra("trip_edit_data", response.getTripDetailsId());
            intent.putExtra("status", "completed");
            startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }


    }

    @Override
    public final void onEditFailed(String errorMessage) {
        // A failure only clears the spinner; no message is shown and the screen keeps its previous
        // state.
        if (getActivity() != null && isAdded()) {
            if (progressDialog != null) {
                progressDialog.dismissCircularProgress();
            }
        }
    }
}
