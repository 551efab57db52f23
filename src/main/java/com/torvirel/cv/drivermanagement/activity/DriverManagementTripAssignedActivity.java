/*
 * Lists the trips assigned to one driver, grouped by scheduled day. onCreate reads the driver id
 * and name from the launching intent, shows the loader and starts a load through
 * ConsignmentViewModel with this activity as listener. onListLoaded records each trip's status,
 * sorts the trips, buckets them by day into tripsByDate and hands that map to the adapter;
 * onListFailed shows an error instead. Taps reported through onResult open
 * ConsignmentManagementActivity on a tab derived from the tapped position.
 */
package com.torvirel.cv.drivermanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentManagementActivity;
import com.torvirel.cv.consignmentmanagement.owner.listener.ListListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Driver Management trip assigned from driver details
 */
public class DriverManagementTripAssignedActivity extends BaseActivity implements ProgressHost, ActionListener, ResultListener, ListListener {

    /**
     * Rebuilt on every load with one status per trip, in the order the list arrived before
     * sorting.
     */
    public ArrayList tripStatuses;
    /**
     * Defaults to 0 when the launching intent lacks the id_driver extra.
     */
    public int driverId;
    public TitleBarView titleBar;
    public ConsignmentViewModel viewModel;
    public RecyclerView tripsRecyclerView;
    public TextView noTripsText;
    public MultiViewAdapter tripAdapter;
    public static final int INITIAL_INDEX = 0;
    /**
     * The TreeMap keeps days in ascending date order, and each day's list keeps its trips in
     * sorted order. The adapter holds this same map, so clearing it also empties the adapter's
     * data.
     */
    public final TreeMap<Date, List<DataModel>> tripsByDate = new TreeMap<>();


    @Override
    public final void onAction2() {
        finish();
    }

    @Override
    public final void hideProgress() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_managment_trip_assigned);

        titleBar = findViewById(R.id.dm_title_bar);
        // Placeholder title, replaced by the driver name further down when the intent carries
        // extras.
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_cm_trip_management), false);

        //Initialise driver trip viewmodel
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);

        tripsRecyclerView = findViewById(R.id.dm_ta_recyclerView);
        noTripsText = findViewById(R.id.dm_ta_tvNoAssigned);
        LinearLayoutManager tripsLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        tripsRecyclerView.setLayoutManager(tripsLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(tripsRecyclerView);
        tripsRecyclerView.setHasFixedSize(true);
        tripAdapter = new MultiViewAdapter(17);
        tripAdapter.host = this;
        // Each day's nested trip list reports its taps to this activity.
        tripAdapter.extra = this;
        tripsRecyclerView.setAdapter(tripAdapter);

        //get id from previous screen
        if (getIntent() != null && getIntent().getExtras() != null) {
            driverId = getIntent().getIntExtra("id_driver", 0);
            String driverName = getIntent().getStringExtra("driver_name");
            titleBar.setHeader(R.drawable.ic_arrow_18, driverName, false);

            // Both onListLoaded and onListFailed call hideLoader, balancing this call.
            showLoader();
            viewModel.editConsignment("1,2,3", "", "", driverId, this);
        }
    }


    @Override
    public final void onListLoaded(List driverTripList) {
        hideLoader();
        // Each element is cast to DataModel, so any other element type throws ClassCastException
        // here.
        tripStatuses = new ArrayList();
        for (int i = 0; i < driverTripList.size(); i++) {
            final Integer tripStatus = ((DataModel) driverTripList.get(i)).getTripStatus();
            tripStatuses.add(tripStatus);
        }

        // On an empty result the adapter keeps whatever it showed before; only the empty-state
        // text appears.
        if (driverTripList.size() > 0) {

            if (driverTripList.size() > INITIAL_INDEX) {
                // Clearing stops a reload from adding the same trips to their days a second time.
                if (tripsByDate != null && tripsByDate.size() > 0)
                    tripsByDate.clear();

                // Both sorts are stable, so the second comparator sets the final order and the
                // first only settles ties among trips the second treats as equal.
                Collections.sort(driverTripList, new androidx.core.provider.ModeComparator(20));
                driverTripList.sort(new androidx.core.provider.ModeComparator(21));
                for (int i = INITIAL_INDEX; i < driverTripList.size(); i++) {
                    DataModel dataModel = (DataModel) driverTripList.get(i);
                    groupTripByDate(dataModel);
                }

            }
            // Passes the map itself, so later changes to tripsByDate reach the adapter on its next
            // refresh.
            tripAdapter.items = tripsByDate;
            tripAdapter.notifyDataSetChanged();
            noTripsText.setVisibility(View.GONE);
        } else {
            noTripsText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The format reads only the leading date part and ignores any trailing time text. Every trip
     * on one day therefore maps to that day's midnight and shares one key.
     */
    public final void groupTripByDate(DataModel trip) {
        if (trip != null) {
            final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                Date date = dateFormat.parse(trip.getTripScheduledStartTime());
                if (!tripsByDate.containsKey(date)) {
                    tripsByDate.put(date, new ArrayList<DataModel>());
                }
                List<DataModel> dailyTrips = tripsByDate.get(date);
                Objects.requireNonNull(dailyTrips).add(trip);
            } catch (ParseException e) {
                // An unparseable start time only drops that trip from the grouping; nothing is
                // shown to the user.
                e.getMessage();
            }
        }
    }

    @Override
    public final void onListFailed(String errorMessage) {
        hideLoader();
        // The loader is hidden before this check so it is dismissed even when the screen is
        // closing.
        if (isFinishing()) return;
        ArrayList errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
        // Exactly two parts are joined into one message; any other count shows an empty message
        // with a different style code.
        if (errorList.size() == 2) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errorList.get(0) + (String) errorList.get(1), true, 6);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
        }
    }

    @Override
    public final void onResult(int position, String title) {
        Intent consignmentIntent = new Intent(this, ConsignmentManagementActivity.class);

        if (position == 1) {
            consignmentIntent.putExtra("ts_page", 0);
        } else if (position == 2 || position == 3) {
            consignmentIntent.putExtra("ts_page", 1);
        }
        startActivity(consignmentIntent);
    }
}
