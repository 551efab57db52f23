/*
 * Lists trips that are currently in progress, with no date filter, and routes a tapped trip to a
 * detail screen. onCreateView hides the date controls and attaches a MultiViewAdapter linked to
 * this fragment. Each visible resume refreshes the last-update time and requests trips with the
 * status list "2,3" and empty bounds. onListLoaded fills the adapter and three parallel lists
 * keyed by row position, and onResult reads them to choose between two lookups by the trip's
 * ecosense flag. Results come back through onTripEdited, which opens a summary activity, and
 * onSuccess, which opens the driver order screen; each first stores the response on the
 * application object.
 */
package com.torvirel.cv.consignmentmanagement.owner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverConsignmentOrderActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.AutomatedTripSummaryActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentTripSummaryActivity;
import com.torvirel.cv.consignmentmanagement.owner.listener.ListListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditCallback;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class InTransitFragment extends MahindraBaseFragment implements ResultListener, ListListener,TripEditListener,TripEditCallback {
    public RecyclerView recyclerView;
    public SimpleDateFormat displayFormat;
    public TextView lastUpdateText, noScheduledText, foundCountText;
    public ConsignmentViewModel viewModel;
    /**
     * Rebuilt on each non-null load and read by row position in onResult.
     */
    public ArrayList tripIds,tripNumbers, ecosenseFlags;
    public LinearLayout calendarLayout;
    public final String timestampPattern = "yyyy-MM-dd HH:mm:ss";
    public final String displayPattern = "dd MMM yyyy, hh:mm aa";
    public MultiViewAdapter adapter;
    public ProgressDialogCallback loader;
    /**
     * Set in onResult from the tapped row and read in onTripEdited to pick the summary activity.
     */
    public Boolean isAutomated = false;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public InTransitFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_scheduled, container, false);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        loader = ProgressDialogCallback.getInstance();
        recyclerView = rootview.findViewById(R.id.cm_recyclerView);
        calendarLayout = rootview.findViewById(R.id.cm_calender);
        lastUpdateText = rootview.findViewById(R.id.cm_tv_lastupdate);
        foundCountText = rootview.findViewById(R.id.cm_tv_found);
        SimpleDateFormat timestampFormat = new SimpleDateFormat(timestampPattern);
        displayFormat = new SimpleDateFormat(displayPattern, Locale.ENGLISH);
        noScheduledText = rootview.findViewById(R.id.cm_tv_no_scheduled);
        // This list has no date range, so the calendar controls are hidden and the query in
        // onResume sends empty bounds.
        calendarLayout.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        // The value 15 is passed to the adapter as given; host and items are set before the
        // adapter is attached to the list.
        adapter = new MultiViewAdapter(15);
        adapter.host = getActivity();
        adapter.items = this;
        recyclerView.setAdapter(adapter);

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every visible resume, so coming back from a detail screen reloads the list and
        // the timestamp.
        if(isVisible()){
            lastUpdateText.setText(getString(R.string.cv_last_update)
                    +": "
                    +displayFormat.format(Calendar.getInstance().getTime()));
            viewModel.fetchConsignments("2,3", "", "", -1, this);
        }
    }

    @Override
    public void onListLoaded(List tripList) {

        if (getActivity() != null && isAdded()) {
            if (loader != null){
                loader.dismissCircularProgress();
            }
        }
        // A null list leaves the previous rows, count and parallel lists unchanged, although the
        // loader above is still dismissed.
        if(tripList!=null) {
            tripIds = new ArrayList();
            tripNumbers = new ArrayList();
            ecosenseFlags = new ArrayList();
            // Parallel lists follow the order of adapter.extra, which is the list passed in, so a
            // row position indexes all three.
            for (int i=0;i<tripList.size();i++) {
                tripIds.add(((DataModel) tripList.get(i)).getTripDetailsId());
                tripNumbers.add(((DataModel) tripList.get(i)).getTripNumber());
                ecosenseFlags.add(((DataModel) tripList.get(i)).getEcosense());
            }

            noScheduledText.setVisibility(tripList.isEmpty() ? View.VISIBLE : View.GONE);
            foundCountText.setText(String.valueOf(tripList.size()));
            adapter.extra = tripList;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListFailed(String failedMessage) {
        // Only the empty-state text changes; rows from an earlier load stay in the adapter.
        noScheduledText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(int pos, String tripId) {
        if (isAdded()) {
            getString(R.string.please_wait);
            loader.showCircularProgress(getActivity());
        }
        // pos must lie within the lists built by the last onListLoaded; the flag decides whether
        // the lookup uses the trip number or the trip details id.
        isAutomated = (Boolean) ecosenseFlags.get(pos);
        if (isAutomated){
            viewModel.loadRouteAndPlaces((String) tripNumbers.get(pos),this);
        }else {
            viewModel.loadServiceList((String) tripIds.get(pos), this);
        }
    }


    /**
     * Saves the VIN held on the application object through CommonHelper and stores the response as
     * tripEditResponseCopy. The intent carries no extras, so the response reaches the next screen
     * only through the application object.
     */
    @Override
    public void onSuccess(TripEditResponse response) {

        if (getActivity() != null && isAdded()) {
            if (loader != null){
                loader.dismissCircularProgress();
            }
        }
        String vin = MahindraApplication.getInstance().vin;
        CommonHelper.storeVin(getActivity(),vin);
        MahindraApplication.getInstance().tripEditResponseCopy = response;
        Intent intent = new Intent(getActivity(), DriverConsignmentOrderActivity.class);
        startActivity(intent);

    }

    @Override
    public void onTripEdited(TripEditResponse tripResponse) {
        // All handling, including the launch, runs only while the fragment is attached to an
        // activity.
        if (getActivity() != null && isAdded()) {

            if (loader != null){
                loader.dismissCircularProgress();
            }
            try {
                if (getActivity() != null){
                    String vin = MahindraApplication.getInstance().vin;
                    CommonHelper.storeVin(getActivity(),vin);
                }
                MahindraApplication.getInstance().pendingTripEditResponse = tripResponse;
                // isAutomated comes from the last tapped row; other trips open with status "live",
                // while ecosense trips open the automated summary with status "completed".
                if (!isAutomated){
                    Intent intent = new Intent(getActivity(), ConsignmentTripSummaryActivity.class);
                    intent.putExtra("trip_edit_data", tripResponse.getTripDetailsId());
                    intent.putExtra("status", "live");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), AutomatedTripSummaryActivity.class);
                    intent.putExtra("trip_edit_data", tripResponse.getTripDetailsId());
                    intent.putExtra("status", "completed");
                    startActivity(intent);
                }

            } catch (Exception ex) {
                // Any exception is swallowed, leaving the user on this list.
                ex.getMessage();
            }
        }
    }

    /**
     * A failed lookup is ignored, so the list stays as it is.
     */
    @Override
    public void onEditFailed(String failedMessage) {
    }

    /**
     * Errors are ignored here as well; the list stays as it is.
     */
    @Override
    public void onError(String failedMessage) {

    }
}
