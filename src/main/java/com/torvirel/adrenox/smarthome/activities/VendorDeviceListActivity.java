/*
 * Lists the devices of one vendor, named in the launching intent, and lets the user select some or
 * all of them and send them for configuration. Select-all state lives in a string that holds one
 * of two resource values. The click handler and onResultReceived both change it, and either one
 * enables or dims the add button. On add, the adapter's selection is stored in a shared selection
 * singleton with a list mode and then posted to the API. Errors dismiss the shared progress dialog
 * before a message screen is shown.
 */
package com.torvirel.adrenox.smarthome.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.smarthome.interfaces.GeofenceObserver;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeConfigCallback;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeObserver;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.smarthome.viewmodels.DeviceCommandViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.platform.SharedHelpers;

import retrofit2.Call;

public class VendorDeviceListActivity extends BaseActivity implements ProgressHost, ActionListener, View.OnClickListener, SmartHomeConfigCallback, GeofenceObserver, SmartHomeObserver {


    public RecyclerView deviceList;
    public TextView addText, selectAllText, emptyView;
    public View loaderView;
    public Button addButton;
    public DeviceCommandViewModel viewModel;
    public String inputType;
    public String vendorName;
    /**
     * Holds either the isenable or the isdisable string resource and is always compared with
     * equals against those values. It starts as isdisable.
     */
    public String selectAllState;
    /**
     * items is used as the list of selected devices and secondaryItems as the full device list.
     * Both are cast to lists where they are used.
     */
    public DialogMultiListAdapter deviceAdapter;
    public ConstraintLayout selectDeviceLayout;
    public ProgressDialogCallback progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        progressDialog = ProgressDialogCallback.getInstance();
        viewModel = (DeviceCommandViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DeviceCommandViewModel.class);
        if (getIntent().getExtras() != null) {
            inputType = getIntent().getExtras().getString("input_type");
            vendorName = getIntent().getExtras().getString("SmartHomeVendorName");
        }
        TitleBarView titleBarView = findViewById(R.id.device_list_titlebar);
        // The title is chosen by a case-insensitive match against five vendor names. Any other
        // name leaves the title bar header unset.
        if(vendorName.equalsIgnoreCase("Philips")) {
            titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.philips_smart_device), false);
        }else if(vendorName.equalsIgnoreCase("Samsung")) {
            titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.samsung_smart_device), false);
        }else if(vendorName.equalsIgnoreCase("Amazon")) {
            titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.amazon_smart_device), false);
        } else if (vendorName.equalsIgnoreCase("LG")) {
            titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.lg_smart_device), false);
        } else if (vendorName.equalsIgnoreCase("syska")) {
            titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.syska_smart_device), false);
        }
        selectDeviceLayout = findViewById(R.id.const_layout_select_device);
        // The selection bar starts hidden, and the add button starts dimmed and disabled until
        // something is selected.
        selectDeviceLayout.setVisibility(View.GONE);
        addText = findViewById(R.id.text_add);
        selectAllText = findViewById(R.id.text_select_all);
        selectAllText.setOnClickListener(this);
        deviceList = findViewById(R.id.smart_device_list);
        addButton = findViewById(R.id.add_btn);
        addButton.setOnClickListener(this);
        emptyView = findViewById(R.id.empty_view);
        loaderView = findViewById(R.id.loader_view);
        disableAddButton();
        selectAllState = getString(R.string.isdisable);
        if (!isFinishing()) {
            if (!progressDialog.showing) {
                String progressMessage = getResources().getString(R.string.please_wait);
                progressDialog.showCircularProgress(this);
            }
        }
        // The device list is requested for the vendor name. The result is delivered through
        // ApiCallbackDispatcher with code 12.
        Call call = ServiceFactory.getInstance().apiService.getVendorDevices(MahindraApplication.getInstance().getAccessToken(), vendorName);
        if (call != null) {
            call.enqueue(new ApiCallbackDispatcher(this, 12));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles selection. With 3 devices and none selected, a tap copies all 3 into the
            // selected list, enables add and relabels the control Cancel. A second tap clears the
            // list and dims add again. Nothing happens while no adapter exists.
            case R.id.text_select_all:
                if (deviceAdapter != null) {
                    if (selectAllState.equals(getString(R.string.isenable))) {
                        ((ArrayList) deviceAdapter.items).clear();
                        deviceAdapter.notifyDataSetChanged();
                        disableAddButton();
                        selectAllState = getString(R.string.isdisable);
                    } else {
                        List allDevices = (List) deviceAdapter.secondaryItems;
                        if (allDevices != null) {
                            ArrayList selectedDevices = (ArrayList) deviceAdapter.items;
                            selectedDevices.clear();
                            selectedDevices.addAll(allDevices);
                            deviceAdapter.notifyDataSetChanged();
                        }
                        addButton.setEnabled(true);
                        addButton.setAlpha(1f);
                        selectAllText.setText(getString(R.string.cancel));
                        selectAllState = getString(R.string.isenable);
                    }
                }
                break;

            case R.id.add_btn:
                if (deviceAdapter != null) {
                    // The singleton receives the adapter's own list object rather than a copy, so
                    // later changes in the adapter show up in the stored selection.
                    androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices = null;
                    androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices = (ArrayList) deviceAdapter.items;
                    // The adapter's selection value decides the mode: edit_home_configuration
                    // gives 2, and any other value gives 1. The main screen resets it to 0.
                    if (((String) deviceAdapter.selection).equals("edit_home_configuration")) {
                        androidx.constraintlayout.widget.SmartHomeSelection.getInstance().listMode = 2;
                    } else {
                        androidx.constraintlayout.widget.SmartHomeSelection.getInstance().listMode = 1;
                    }
                    if (!isFinishing()) {
                        if (!progressDialog.showing) {
                            String progressMessage = getResources().getString(R.string.please_wait);
                            progressDialog.showCircularProgress(this);
                        }
                    }
                    List selectedDevices = (List) androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices;
                    // Sends the stored selection, which is the adapter list set just above, and
                    // routes the reply through ApiCallback with code 7.
                    Call call = ServiceFactory.getInstance().apiService.configureSmartHomeDevices(MahindraApplication.getInstance().getAccessToken(), selectedDevices);
                    if (call != null) {
                        call.enqueue(new ApiCallback(this, 7));
                    }
                }
                break;
        }
    }

    /**
     * The data must be a String holding one of the two state values. Any other type fails the
     * cast, and a value other than isenable disables the add button.
     */
    @Override
    public final void onResultReceived(int requestCode, Object data) {
        selectAllState = (String) data;
        if (selectAllState.equals(getString(R.string.isenable))) {
            addButton.setEnabled(true);
            addButton.setAlpha(1f);
            selectAllText.setText(getString(R.string.cancel));
        } else {
            disableAddButton();
        }
    }

    /**
     * Half alpha marks the button as inactive, and the select control goes back to its Select all
     * label.
     */
    public final void disableAddButton() {
        addButton.setEnabled(false);
        addButton.setAlpha(0.5f);
        selectAllText.setText(R.string.select_all);
    }

    @Override
    public final void onDeviceConfigured(String result, SmartHomeConfigurationData configurationData) {
    }


    /**
     * Dismisses the progress dialog if it is up and then shows the message. The activity is not
     * finished here.
     */
    public final void showErrorAndFinish(String errorMsg, boolean inErrorState) {
        if (!isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.showing) {
                    progressDialog.dismissCircularProgress();
                }
            }
        }
        showMessage(errorMsg, inErrorState);

    }

    public final void showError(String errorMsg, boolean inErrorState) {
        if (!isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.showing) {
                    progressDialog.dismissCircularProgress();
                }
            }
        }
        showMessage(errorMsg, inErrorState);
    }

    /**
     * Nothing is shown once the activity is closing, and empty text shows an empty message with
     * code 1. With isError the text is shown unchanged. Otherwise it is split into error parts,
     * joined only when there are exactly two, and shown with code 6.
     */
    public final void showMessage(String infoMessage, boolean isError) {
        if (!isFinishing()) {
            if (TextUtils.isEmpty(infoMessage)) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
            } else {
                if (isError) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, infoMessage, false, 6);
                } else {
                    ArrayList<String> errorMessages = SharedHelpers.errorMessages(infoMessage);
                    if (errorMessages.size() == 2) {
                        String errorMessage = errorMessages.get(0) + errorMessages.get(1);
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, infoMessage, true, 6);
                    }
                }
            }
        }
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
