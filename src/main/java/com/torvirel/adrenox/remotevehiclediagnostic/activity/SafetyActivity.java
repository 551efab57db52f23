/*
 * Shows the safety summary for one health check. onCreate reads the id and the tyre pressure
 * object passed in by the health card. It looks up five status icons and eight tyre text fields,
 * then shows a loader and enqueues an asynchronous request with the application's token, whose
 * handler is built around this activity. onError clears the loader and reports the failure.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.remote.model.TyrePressure;
import com.torvirel.adrenox.remotevehiclediagnostic.interfaces.StatusUpdateListener;
import com.torvirel.adrenox.remotevehiclediagnostic.viewmodel.RemoteVehicleDiagnosticViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class SafetyActivity extends BaseActivity implements StatusUpdateListener, ProgressHost {

    public RemoteVehicleDiagnosticViewModel viewModel;
    public String healthCheckId;
    public TyrePressure tyrePressure;
    /**
     * Each of the four tyre positions has two text fields, one under a pressure id and one under
     * an AC id; pabStatusIcon is a TextView, while the other four status icons are ImageViews.
     */
    public TextView frontLeftPressure, frontRightPressure, rearLeftPressure, rearRightPressure, frontLeftAc, frontRightAc, rearLeftAc, rearRightAc, pabStatusIcon;
    public ImageView absIcon, airbagIcon, steeringIcon, assistIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_safety);

        viewModel = (RemoteVehicleDiagnosticViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RemoteVehicleDiagnosticViewModel.class);

        final Intent intent = getIntent();
        if (null != intent) {
            healthCheckId = intent.getStringExtra("vehicleHealthCheckId");
            // tyrePressure arrives under the key HealthCardActivity uses when it opens this
            // screen, and it stays null if that extra was not set.
            tyrePressure = intent.getParcelableExtra("tyre_pressure_temp");

        }

        final TitleBarView titleBarView = findViewById(R.id.safetyTitleBar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_diagnotic), false);

        pabStatusIcon = findViewById(R.id.tvPABStatusIcon);
        absIcon = findViewById(R.id.ivABSESPIcon);
        airbagIcon = findViewById(R.id.ivAirbagIcon);
        steeringIcon = findViewById(R.id.ivElectricPowerSteeringIcon);
        assistIcon = findViewById(R.id.ivAdvanceDriverAssistSystemIcon);

        // Tyre Pressure
        frontLeftPressure = findViewById(R.id.front_left_tyre_pressure);
        frontRightPressure = findViewById(R.id.front_right_tyre_pressure);
        rearLeftPressure = findViewById(R.id.rear_left_tyre_pressure);
        rearRightPressure = findViewById(R.id.rear_right_tyre_pressure);
        frontLeftAc = findViewById(R.id.front_left_AC);
        frontRightAc = findViewById(R.id.front_right_AC);
        rearLeftAc = findViewById(R.id.rear_left_AC);
        rearRightAc = findViewById(R.id.rear_right_AC);

        // The loader is skipped for a finishing activity; it is cleared again in onError.
        if (!isFinishing()) {
            showLoader();
        }
        ServiceFactory.getInstance().apiService
                .getSafety(MahindraApplication.getInstance().getToken(), healthCheckId)
                .enqueue(new ResponseCallbackHandler(SafetyActivity.this, 15));
    }

    /**
     * Ignores errors once the activity is finishing. Exactly two error parts are shown joined into
     * one message, so parts "A" and "B" give "AB"; any other count shows an empty message with a
     * different display option.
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
