/*
 * Loads the controller status for one vehicle health check. onCreate gets the view model, reads
 * vehicleHealthCheckId from the launching intent, binds the title bar and seven controller icons,
 * shows the loader, and enqueues getControllerStatus with the application's JWT token. The
 * asynchronous reply goes to a ResponseCallbackHandler built with this activity. protocol hides
 * the loader and shows an error message unless the activity is finishing.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.remotevehiclediagnostic.interfaces.ItemSelectionListener;
import com.torvirel.adrenox.remotevehiclediagnostic.viewmodel.RemoteVehicleDiagnosticViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class ControllerStatusActivity extends BaseActivity implements ItemSelectionListener, ProgressHost {

    /**
     * Stays null when the intent has no such extra; it is passed unchanged to getControllerStatus.
     */
    public String vehicleHealthCheckId;
    public ImageView engineIcon;
    public ImageView transmissionIcon;
    public ImageView bodyComputerIcon;
    public ImageView smartKeyIcon;
    public ImageView doorHandleModuleIcon;
    public ImageView surroundViewSystemIcon;
    public ImageView smartCoreIcon;
    public RemoteVehicleDiagnosticViewModel viewModel;

    /**
     * Does nothing once the activity is finishing, so no message is shown on a closing window; the
     * loader is hidden before the message appears.
     */
    public final void protocol(String message) {
        if (!this.isFinishing()) {
            this.hideLoader();
            ArrayList list = SharedHelpers.errorMessages(message);
            // Exactly two entries from SharedHelpers.errorMessages are joined and passed with 6; any other count sends an
            // empty string with 1.
            if (list.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) list.get(0) + (String) list.get(1), true, 6);
            } else {
                String docContent = "";
                android.support.v4.media.session.ScreenHelpers.showMessage(this, docContent, true, 1);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_controller_status);
        androidx.lifecycle.ViewModelProvider providerHelper = new androidx.lifecycle.ViewModelProvider(this);
        // Scoped to this activity by ViewModelProvider, so the same instance survives
        // configuration changes.
        viewModel = (RemoteVehicleDiagnosticViewModel) providerHelper.get(RemoteVehicleDiagnosticViewModel.class);
        Intent intent = this.getIntent();
        if (intent != null) {
            vehicleHealthCheckId = intent.getStringExtra("vehicleHealthCheckId");
        }
        TitleBarView titleBarView = (TitleBarView) this.findViewById(R.id.controllerStatusTitleBar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, this.getString(R.string.vehicle_diagnotic), false);
        engineIcon = (ImageView) this.findViewById(R.id.ivEngineIcon);
        transmissionIcon = (ImageView) this.findViewById(R.id.ivTransmissionIcon);
        bodyComputerIcon = (ImageView) this.findViewById(R.id.ivBodyComputerIcon);
        smartKeyIcon = (ImageView) this.findViewById(R.id.ivSmartKeyIcon);
        doorHandleModuleIcon = (ImageView) this.findViewById(R.id.ivDoorHandleModuleIcon);
        surroundViewSystemIcon = (ImageView) this.findViewById(R.id.ivSurroundViewSystemIcon);
        smartCoreIcon = (ImageView) this.findViewById(R.id.ivSmartCoreIcon);
        // The loader is skipped while finishing, but the request below is still enqueued.
        if (!this.isFinishing()) {
            this.showLoader();
        }
        String healthId = vehicleHealthCheckId;
        // Runs asynchronously; the reply is delivered to a ResponseCallbackHandler that holds this
        // activity.
        ServiceFactory.getInstance().apiService
                .getControllerStatus(MahindraApplication.getInstance().getJwtToken(), healthId)
                .enqueue(new ResponseCallbackHandler(this, 16));
    }
}
