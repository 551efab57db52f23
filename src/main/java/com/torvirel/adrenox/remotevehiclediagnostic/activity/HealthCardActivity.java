/*
 * Shows the health card for one vehicle and routes to its detail screens. onCreate copies the vin,
 * report count, health check id, tyre pressure object and last-update timestamp from the intent.
 * It fills the count and a reformatted timestamp into two text views, then lists five section
 * labels in a vertical RecyclerView whose adapter is given this activity. onOptionSelected
 * compares the chosen label with each section string and opens the matching activity, passing the
 * vin and health check id along.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.myaccount.interfaces.OptionClickListener;
import com.torvirel.adrenox.remote.model.TyrePressure;
import com.torvirel.bluesensepluscv.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class HealthCardActivity extends BaseActivity implements OptionClickListener, ProgressHost {

    /**
     * These fields keep the intent extras so onOptionSelected can forward them to the next screen
     * long after onCreate returns.
     */
    public String vin, lastUpdated, healthCheckId;
    public int count;
    public TyrePressure tyrePressure;
    public RecyclerView recyclerView;
    public ArrayList menuItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_health_card);
        final Intent intent = getIntent();
        if (null != intent) {
            vin = intent.getStringExtra("vin");
            // A missing count defaults to 0 and is shown as a zero report count.
            count = intent.getIntExtra("count", 0);
            healthCheckId = intent.getStringExtra("vehicleHealthCheckId");
            tyrePressure = intent.getParcelableExtra("tyre_pressure_temp");
            lastUpdated = intent.getStringExtra("lastUpdated");
        }

        final TitleBarView titleBarView = findViewById(R.id.healthCardTitleBar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_diagnotic), false);

        recyclerView = findViewById(R.id.rvHealthCardList);

        final TextView lastTime = findViewById(R.id.tvLastTime);
        final TextView dRepo = findViewById(R.id.tvDiagnosticReport);
        dRepo.setText(String.format(getString(R.string.rvd_count), "" + count));

        String displayDate = "";
        // Timestamps arrive as UTC text with no zone or fraction and are shown at a fixed +5:30
        // offset in 12-hour form; for example, an input time of 18:45:00 becomes 12:15 AM on the
        // following day.
        final DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        final DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy,hh:mm aa");
        outputFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        // Only ParseException is caught. Text that does not match the input pattern leaves
        // displayDate empty, so the summary line still appears, with a blank date.
        try {
            final Date date = inputFormat.parse(lastUpdated);
            Objects.requireNonNull(date);
            displayDate = outputFormat.format(date);
        } catch (ParseException ignored) {
            // an unparsable date is shown as empty
        }
        lastTime.setText(String.format(getString(R.string.trip_last_summary), "" + displayDate));

        // The label order here sets the row order, and onOptionSelected resolves a tapped row by
        // these same strings, so a label changed here must still match the comparisons there.
        menuItems = new ArrayList();
        menuItems.add(getString(R.string.vehicle_statistics));
        menuItems.add(getString(R.string.drive_analytics));
        menuItems.add(getString(R.string.safety));
        menuItems.add(getString(R.string.controllers_status));
        menuItems.add(getString(R.string.prognosis));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (null != menuItems) {
            final MultiViewAdapter healthCardAdapter = new MultiViewAdapter(getApplicationContext(), menuItems);
            recyclerView.setAdapter(healthCardAdapter);
            // Hands this activity, which implements OptionClickListener, to the adapter through
            // its extra field.
            healthCardAdapter.extra = this;
        }
    }

    @Override
    public final void onOptionSelected(int position) {
        if(position != -1) {
            if (((String) menuItems.get(position)).equalsIgnoreCase(getString(R.string.vehicle_statistics))) {
                final Intent intent = new Intent(HealthCardActivity.this, VehicleStatisticsActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("vehicleHealthCheckId", healthCheckId);
                startActivity(intent);
            } else if (((String) menuItems.get(position)).equalsIgnoreCase(getString(R.string.drive_analytics))) {
                final Intent intent = new Intent(HealthCardActivity.this, DriveAnalyticsActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("vehicleHealthCheckId", healthCheckId);
                startActivity(intent);
            } else if (((String) menuItems.get(position)).equalsIgnoreCase(getString(R.string.safety))) {
                // Only the safety screen also receives the tyre pressure object, read back there
                // under the same key.
                final Intent intent = new Intent(HealthCardActivity.this, SafetyActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("vehicleHealthCheckId", healthCheckId);
                intent.putExtra("tyre_pressure_temp", tyrePressure);
                startActivity(intent);
            } else if (((String) menuItems.get(position)).equalsIgnoreCase(getString(R.string.controllers_status))) {
                final Intent intent = new Intent(HealthCardActivity.this, ControllerStatusActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("vehicleHealthCheckId", healthCheckId);
                startActivity(intent);
            } else if (((String) menuItems.get(position)).equalsIgnoreCase(getString(R.string.prognosis))) {
                final Intent intent = new Intent(HealthCardActivity.this, PrognosisActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("vehicleHealthCheckId", healthCheckId);
                startActivity(intent);
            }
        }
    }
}
