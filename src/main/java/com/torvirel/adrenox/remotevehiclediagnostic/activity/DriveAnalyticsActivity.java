/*
 * Shows the drive-analytics screen for one health check. onCreate reads the health check id from
 * the launching intent and sets the title bar. It then prepares a bar chart whose x axis names
 * seven gear positions. Last, it shows a loader and enqueues an asynchronous request for that id,
 * using the token held by the application object, with a callback handler built around this
 * activity. onError is the failure path: it clears the loader and shows a message.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.remotevehiclediagnostic.interfaces.ItemClickListener;
import com.torvirel.adrenox.remotevehiclediagnostic.viewmodel.RemoteVehicleDiagnosticViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class DriveAnalyticsActivity extends BaseActivity implements ItemClickListener, ProgressHost {

    /**
     * Axis labels by bar index: the formatter maps x value 0 to G1 and 6 to GN, so a bar needs an
     * x index in 0..6 to get a gear label.
     */
    public final String[] gearLabels = {"G1", "G2", "G3", "G4", "G5", "G6", "GN"};
    public final ArrayList entries = new ArrayList<>();
    public BarChart gearChart;
    public RemoteVehicleDiagnosticViewModel viewModel;
    public String healthCheckId;
    public TextView avgSpeedView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_analytics);

        viewModel = (RemoteVehicleDiagnosticViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RemoteVehicleDiagnosticViewModel.class);

        final Intent intent = getIntent();
        if (intent != null) {
            // With no intent the id stays null, and the request below is still sent with it.
            healthCheckId = intent.getStringExtra("vehicleHealthCheckId");
        }

        final TitleBarView titleBarView = findViewById(R.id.driveAnalyticsTitleBar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_diagnotic), false);

        avgSpeedView = findViewById(R.id.tvAvgSpeedValue);

        gearChart = findViewById(R.id.gearChart);
        // Touch and scaling are off, so the chart stays at its laid-out range and cannot be panned
        // or zoomed.
        gearChart.setTouchEnabled(false);
        gearChart.setScaleEnabled(false);

        XAxis xAxis = gearChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#787878"));

        YAxis rightAxis = gearChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(gearLabels));
        // Granularity 1 keeps ticks on whole indices, so the index formatter never sees a
        // fractional x such as 1.5 and no gear label repeats; the label count matches the seven
        // names.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(gearLabels.length);

        gearChart.getDescription().setEnabled(false);
        gearChart.getLegend().setEnabled(false);

        // The loader is skipped if the activity is already finishing.
        if (!isFinishing()) {
            showLoader();
        }
        ServiceFactory.getInstance().apiService
                .getDriveAnalytics(MahindraApplication.getInstance().getToken(), healthCheckId)
                .enqueue(new CallbackHandler(this, 22));
    }

    /**
     * Returns without touching the UI when the activity is finishing. Otherwise the error text is
     * split into parts: exactly two parts are joined into one message, and any other count falls
     * back to an empty message shown with a different display option.
     */
    public final void onError(String error) {
        if (isFinishing())
            return;
        hideLoader();

        ArrayList errorList = SharedHelpers.errorMessages(error);
        if (errorList.size() == 2) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errorList.get(0) + (String) errorList.get(1), true, 6);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
        }
    }
}
