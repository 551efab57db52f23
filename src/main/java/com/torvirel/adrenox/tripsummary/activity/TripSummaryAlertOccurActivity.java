/*
 * Shows the alerts raised during one trip: start and end places at the top and an expandable list
 * of alert categories, each with its alert timestamps and coordinates. onCreate takes the place
 * names from Intent extras, then builds AlertCategory and AlertDetail objects from the
 * application-wide trip summary and hands them to ExpandableTripAdapter. The adapter's state is
 * saved and restored through the instance-state callbacks, which act only once onCreate has
 * created the adapter.
 */
package com.torvirel.adrenox.tripsummary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.ecosense.model.response.TripSummary;
import com.torvirel.adrenox.tripsummary.adapter.ExpandableTripAdapter;
import com.torvirel.adrenox.tripsummary.models.TripDetails;
import com.torvirel.adrenox.tripsummary.util.viewholder.AlertCategory;
import com.torvirel.adrenox.tripsummary.util.viewholder.AlertDetail;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.models.AlertSummary;
import com.torvirel.cv.consignmentmanagement.owner.models.TripAlertDetail;

import java.util.ArrayList;
import java.util.List;

public class TripSummaryAlertOccurActivity extends BaseActivity2 implements ProgressHost, ActionListener {

    public TextView sourceView;
    public TextView endView;
    public RecyclerView alertRecyclerView;

    public List alertSummaryList;

    public ExpandableTripAdapter alertAdapter;
    /**
     * Filled from whichever trip extra is present, but the displayed list is read from the
     * application's tripSummaryData instead.
     */
    public List alertSummaries;

    public String startingPlace;
    public String destinationPlace;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_summary_alert_occur);

        Intent intent = getIntent();
        // Later sources override earlier ones: ecosense_result beats result, which beats the
        // start_ts and end_ts strings; with only start_ts set, destinationPlace takes end_ts even
        // when that extra is absent, giving null.
        if (intent != null && intent.getExtras() != null) {
            if (getIntent().getStringExtra("start_ts") != null) {
                startingPlace = getIntent().getStringExtra("start_ts");
                destinationPlace = getIntent().getStringExtra("end_ts");
            }
            TripDetails data = (TripDetails) getIntent()
                    .getSerializableExtra("result");

            if (data != null) {
                startingPlace = data.getStartingPlace();
                destinationPlace = data.getDestinationPlace();
                data.getAlertSummaries().size();
                alertSummaries = data.getAlertSummaries();
            }

            TripSummary ecosenseData = (TripSummary) getIntent()
                    .getSerializableExtra("ecosense_result");

            if (ecosenseData != null) {
                startingPlace = ecosenseData.getStartingPlace();
                destinationPlace = ecosenseData.getDestinationPlace();
                ecosenseData.getAlertSummaries().size();
                alertSummaries = ecosenseData.getAlertSummaries();
            }
        }

        TitleBarView titleBarView = findViewById(R.id.tripsummary_title_alert_occur);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.tripsummary_alertoccur), false);

        sourceView = (TextView) findViewById(R.id.tv_source);
        endView = (TextView) findViewById(R.id.tv_end);
        alertRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // The rendered alerts come from MahindraApplication's shared tripSummaryData, so that
        // object must hold the current trip before this activity starts.
        alertSummaryList = MahindraApplication.getInstance().tripSummaryData.getAlertSummaries();

        // With a null list nothing is shown, not even the place names, and alertAdapter stays
        // null.
        if (alertSummaryList != null) {
            sourceView.setText(startingPlace);
            endView.setText(destinationPlace);

            ArrayList<AlertCategory> alertCategories = new ArrayList<>();

            for (int i = 0; i < alertSummaryList.size(); i++) {

                int alertType = (int) ((AlertSummary) alertSummaryList.get(i)).getAlertType();
                // Both values are cast to int; the count decides how many detail entries are read.
                int alertCount = (int) ((AlertSummary) alertSummaryList.get(i)).getAlertCount();

                ArrayList<AlertDetail> alerts = new ArrayList<>();

                // Assumes getTripAlertDetails() holds at least alertCount entries; for a summary
                // with count 3 the loop reads indices 0, 1 and 2 and ignores any extra details.
                for (int j = 0; j < alertCount; j++) {

                    // Each detail keeps the alert's timestamp plus the latitude and longitude from
                    // its GNSS info.
                    AlertDetail alertDetail = new AlertDetail(((TripAlertDetail) ((AlertSummary) alertSummaryList.get(i)).getTripAlertDetails().get(j)).getTimestamp(), ((TripAlertDetail) ((AlertSummary) alertSummaryList.get(i)).getTripAlertDetails().get(j)).getGnssInfos().getLat(), ((TripAlertDetail) ((AlertSummary) alertSummaryList.get(i)).getTripAlertDetails().get(j)).getGnssInfos().getLon());
                    alerts.add(alertDetail);
                }

                alertCategories.add(new AlertCategory(alertType,alertCount, alerts));
            }

            alertAdapter = new ExpandableTripAdapter(this, alertCategories, 0);
            alertRecyclerView.setAdapter(alertAdapter);

            ViewHelpers.setLinearLayout(alertRecyclerView,  RecyclerView.VERTICAL);

            alertAdapter.gsonAdapter = new x(27);
        }
    }

    /**
     * Delegates only when the adapter exists, since onCreate skips creating it when the alert list
     * is null; the adapter then reads its own state back from the bundle.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (alertAdapter != null) {
            alertAdapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Writes the adapter's state into the same bundle after the framework's own state, so
     * onRestoreInstanceState can hand it back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (alertAdapter != null) {
            alertAdapter.onSaveInstanceState(outState);
        }
    }
}
