/*
 * Shows vehicle statistics for one health check. onCreate reads the id from the intent, sets the
 * title bar and looks up eleven value fields. It then shows a loader and enqueues an asynchronous
 * request with the application's token, whose handler receives this activity. onError, the failure
 * path, clears the loader and shows a message.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.remotevehiclediagnostic.interfaces.ErrorListener;
import com.torvirel.adrenox.remotevehiclediagnostic.viewmodel.RemoteVehicleDiagnosticViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class VehicleStatisticsActivity extends BaseActivity implements ErrorListener, ProgressHost {

    public RemoteVehicleDiagnosticViewModel viewModel;
    /**
     * One TextView per statistic row, from registration number to battery voltage; each is bound
     * in onCreate before the request is sent.
     */
    public TextView regNoView, odometerView, totalEngineTimeView, idlingTimeView, driveTimeView, acOnTimeView, engineStartsView, fuelLevelView, defLevelView, dpfStatusView, batteryVoltageView;
    public String healthCheckId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_statistics);

        viewModel = (RemoteVehicleDiagnosticViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RemoteVehicleDiagnosticViewModel.class);

        final Intent intent = getIntent();
        if (null != intent) {
            // The id stays null when no intent is present, and the request is made either way.
            healthCheckId = intent.getStringExtra("vehicleHealthCheckId");
        }

        final TitleBarView titleBarView = findViewById(R.id.vehicleStatisticsTitleBar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_diagnotic), false);

        regNoView = findViewById(R.id.tvRegNoValue);
        odometerView = findViewById(R.id.tvCurrentOdometerValue);
        totalEngineTimeView = findViewById(R.id.tvTotalEngineTimeOnValue);
        idlingTimeView = findViewById(R.id.tvEngineIdlingTimeValue);
        driveTimeView = findViewById(R.id.tvTotalDriveTimeValue);
        acOnTimeView = findViewById(R.id.tvAcOnTimeValue);
        engineStartsView = findViewById(R.id.tvNoOfEngineStartsValue);
        fuelLevelView = findViewById(R.id.tvFuelLevelValue);
        defLevelView = findViewById(R.id.tvDefLevelValue);
        dpfStatusView = findViewById(R.id.tvDpfStatusValue);
        batteryVoltageView = findViewById(R.id.tvBatteryVoltageValue);

        // The loader is skipped for an activity that is already finishing.
        if (!isFinishing()) {
            showLoader();
        }
        ServiceFactory.getInstance().apiService
                .getVehicleStats(MahindraApplication.getInstance().getToken(), healthCheckId)
                .enqueue(new ResponseCallbackHandler(VehicleStatisticsActivity.this, 17));
    }

    /**
     * Exits early for a finishing activity, so nothing is shown on a closing screen. Otherwise the
     * loader is hidden and the error text is split: two parts are shown concatenated, and any
     * other count falls back to an empty message.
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
