/*
 * Shows the prognosis for one health check. onCreate reads the id from the intent, sets the title
 * bar, shows a loader and enqueues an asynchronous request with the application's token, giving
 * the callback handler this activity. onError clears the loader and shows the error.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.activity;

import android.content.Intent;
import android.os.Bundle;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.remotevehiclediagnostic.interfaces.CommandResponseCallback;
import com.torvirel.adrenox.remotevehiclediagnostic.viewmodel.RemoteVehicleDiagnosticViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class PrognosisActivity extends BaseActivity implements CommandResponseCallback, ProgressHost {

    public RemoteVehicleDiagnosticViewModel viewModel;
    public String healthCheckId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prognosis);

        viewModel = (RemoteVehicleDiagnosticViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RemoteVehicleDiagnosticViewModel.class);

        final Intent intent = getIntent();
        if (null != intent) {
            // Without an intent the id stays null, and the request is still made with it.
            healthCheckId = intent.getStringExtra("vehicleHealthCheckId");
        }

        final TitleBarView titleBarView = findViewById(R.id.prognosisTitleBar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_diagnotic), false);

        // No loader is shown for an activity that is already finishing.
        if (!isFinishing()) {
            showLoader();
        }
        ServiceFactory.getInstance().apiService
                .getPrognosis(MahindraApplication.getInstance().getToken(), healthCheckId)
                .enqueue(new CallbackHandler(this, 23));
    }

    /**
     * Does nothing once the activity is finishing. An error that splits into exactly two parts is
     * shown joined; any other count shows an empty message with a different display option.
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
