/*
 * Fetches the list of smart home vendors when it opens, showing the shared circular progress
 * dialog while the request runs. The response arrives through ApiCallback with code 6.
 * showVendorResult then closes the dialog and turns the response text into a message screen.
 * Action, hideProgress and back each fall through to the default back handling.
 */
package com.torvirel.adrenox.smarthome.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.smarthome.interfaces.DeviceObserver;
import com.torvirel.adrenox.smarthome.interfaces.RequestObserver;
import com.torvirel.adrenox.smarthome.interfaces.VehicleObserver;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.smarthome.viewmodels.DeviceCommandViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

import retrofit2.Call;

public class SmartHomeVendorActivity extends BaseActivity2 implements ProgressHost, ActionListener, RequestObserver, VehicleObserver, DeviceObserver {

    public ProgressDialogCallback progressDialog;
    public RecyclerView vendorList;
    public DeviceCommandViewModel viewModel;
    public String inputType;
    public String vendorName;
    public SmartHomeConfigurationData smartHomeConfigurationData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_list);
        // The provider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        viewModel = (DeviceCommandViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DeviceCommandViewModel.class);
        progressDialog = ProgressDialogCallback.getInstance();
        if (getIntent().getExtras() != null) {
            inputType = getIntent().getExtras().getString("input_type");
        }
        TitleBarView titleBarView = findViewById(R.id.smarthome_vendor_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.txt_smartdevice), false);
        vendorList = findViewById(R.id.vendorlist);
        // The progress dialog is a shared singleton, so it is shown only when the activity is not
        // closing and the dialog is not already up. This avoids stacking a second dialog.
        if (!isFinishing()) {
            if (!progressDialog.showing) {
                String progressMessage = getResources().getString(R.string.please_wait);
                progressDialog.showCircularProgress(this);
            }
        }
        // A null call means there is nothing to enqueue, and then the progress dialog stays up
        // until something else dismisses it.
        Call call = ServiceFactory.getInstance().apiService.getSmartHomeVendors(MahindraApplication.getInstance().getAccessToken());
        if (call != null) {
            call.enqueue(new ApiCallback(this, 6));
        }
    }

    /**
     * An empty response shows an empty message with code 1. A successful response is shown as is
     * with code 6. On failure the text is split into error parts, and only exactly two parts are
     * joined, so a split into "Title" and "Body" shows "TitleBody". Any other count falls back to
     * an empty message with code 1.
     */
    public final void showVendorResult(String response, boolean isSuccess) {
        dismissProgress();
        if (TextUtils.isEmpty(response)) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
        } else {
            if (isSuccess) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, response, false, 6);
            } else {
                ArrayList<String> errorMessages = SharedHelpers.errorMessages(response);
                if (errorMessages.size() == 2) {
                    String errorMessage = errorMessages.get(0) + errorMessages.get(1);
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                }
            }
        }
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    /**
     * Only dismisses when the activity is still active and the shared dialog reports it is
     * showing. Calling it twice or with no dialog does nothing.
     */
    public final void dismissProgress() {
        if (!isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.showing) {
                    progressDialog.dismissCircularProgress();
                }
            }
        }
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

}
