/*
 * Shows one switch for automatic report emails. On creation it asks the vehicle usage report API
 * for the current auto-trigger flag, passing the app's JWT token. Each toggle sends the new state
 * to the same API, 1 for on and 0 for off. The activity passes itself as the callback for these
 * calls, but its onSuccess and onFailure3 bodies are empty. showAutoEmailMessage turns a server
 * error string into a common alert.
 */
package com.torvirel.adrenox.vehicleusagereport.activities;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.vehicleusagereport.interfaces.ReportListener;
import com.torvirel.adrenox.vehicleusagereport.requests.VehicleUsageReportApi;
import com.torvirel.adrenox.vehicleusagereport.viewmodels.VehicleUsageViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

// This class controls the Vehicle Usage Report Settings
public class VehicleReportSettingActivity extends BaseActivity implements ProgressHost, CompoundButton.OnCheckedChangeListener, ResultCallback, ReportListener {

    public Switch emailSwitch;
    public VehicleUsageViewModel viewModel;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vur_settings);
        // The provider is scoped to this activity, so the view model and its rest client outlive
        // configuration changes of this screen.
        viewModel = (VehicleUsageViewModel) new androidx.lifecycle.ViewModelProvider(this).get(VehicleUsageViewModel.class);
        TitleBarView titleBar = findViewById(R.id.vur_settings_titlebar);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.menu_item_settings), false);
        emailSwitch = findViewById(R.id.switch_vur_btn);
        // Because the listener is attached here, any later setChecked on this switch runs
        // onCheckedChanged and sends a trigger request, not just a user tap.
        emailSwitch.setOnCheckedChangeListener(VehicleReportSettingActivity.this);
        ((VehicleUsageReportApi) viewModel.restClient.target).checkautoTriggerMailFlag(MahindraApplication.getInstance().getJwtToken(), VehicleReportSettingActivity.this);
    }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onFailure3(String message) {

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            ((VehicleUsageReportApi) viewModel.restClient.target).autoEmailTriggerApi(MahindraApplication.getInstance().getJwtToken(),1, VehicleReportSettingActivity.this);
        }else {
            ((VehicleUsageReportApi) viewModel.restClient.target).autoEmailTriggerApi(MahindraApplication.getInstance().getJwtToken(),0, VehicleReportSettingActivity.this);
        }
    }

    /**
     * This method shows the error messages
     * coming from the server on the UI
     *
     * @param errorString the error message text
     */
    public final void showAutoEmailMessage(String errorString) {
        // A null or empty message shows nothing.
        if (errorString == null || errorString.isEmpty()) {
            // do nothing
        } else {
            ArrayList<String> errorList = SharedHelpers.errorMessages(errorString);
            // When the helper splits the message into exactly two parts, they fill two separate
            // text slots of the alert. Any other count shows the raw string whole, with an empty
            // second slot.
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", errorList.get(0), errorList.get(1), false, true, getString(R.string.ok), true);
            } else {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", errorString, "", false, true, getString(R.string.ok), true);
            }

        }
    }
}
