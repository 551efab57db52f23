/*
 * Home screen listing the service packages of one vehicle. onCreate binds a MultiViewAdapter into
 * the layout, reads the vehicle id, configures the title bar and calls loadPackages. loadPackages
 * shows a spinner and sends an asynchronous Retrofit request with the app's auth token, handing
 * the response to a ResponseCallbackHandler built around this activity. The listener methods then
 * end the loading state: onActionTriggered reloads on "SUCCESS", and onSelectionChanged shows a
 * message. onClose opens the payment history, and onBasePackageClick opens the feature list for
 * the base package.
 */
package com.torvirel.adrenox.servicelistmanager.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.CloseListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.SlmHomeBinding;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.databinding.SlmHomeBindingImpl;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListActionListener;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListMarkerE;
import com.torvirel.adrenox.servicelistmanager.viewmodels.ServiceListViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

import retrofit2.Call;

public class SLMHomeActivity extends BaseActivity implements ServiceListMarkerE, ProgressHost, CloseListener, ActionListener, ServiceListActionListener {

    public SlmHomeBinding binding;
    public String vehicleId;
    public MultiViewAdapter adapter;
    public ServiceListViewModel viewModel;
    public ProgressDialogCallback loader8;
    /**
     * The pattern renders a two-digit day, a short month name, a comma with no space, then a
     * four-digit year.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM,yyyy");
    /**
     * Forwarded to SLMFeatureListActivity as the base package count; it starts at 0.
     */
    public int basePackageFeatureCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slm_home);
        binding.setLifecycleOwner(this);

        // Bind the adapter to the layout variable
        adapter = new MultiViewAdapter(this, this);
        SlmHomeBindingImpl bindingImpl = (SlmHomeBindingImpl) binding;
        bindingImpl.adapter = adapter;
        synchronized (bindingImpl) {
            // Raising dirty bit 4 marks the adapter variable as changed, so the rebind requested
            // next applies it.
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        viewModel = (ServiceListViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ServiceListViewModel.class);
        vehicleId = getIntent().getStringExtra("vehicleId");

        // Title bar with back arrow and the payment history icon
        TitleBarView titleBar = binding.titleBar;
        String title = getString(R.string.slm_titlebar_title);
        // The title bar is filled field by field: back arrow on the left, right button removed,
        // and the payment history icon (onClose) shown.
        if (title != null) {
            titleBar.titleText.setText(title);
        }
        titleBar.backIcon.setImageResource(R.drawable.ic_arrow_18);
        // The add button is removed from the layout with GONE, while the icon that triggers
        // onClose is made visible.
        titleBar.addIcon.setVisibility(View.GONE);
        titleBar.fmtIcon.setVisibility(View.VISIBLE);
        loader8 = ProgressDialogCallback.getInstance();
        loadPackages();
    }

    public final void loadPackages() {
        getResources().getString(R.string.please_wait);
        loader8.showCircularProgress(this);
        // Only a non-null call is enqueued; enqueue returns at once and the handler receives the
        // response later.
        Call call = ServiceFactory.getInstance().apiService.getServicePackages(MahindraApplication.getInstance().getAuthToken(), vehicleId);
        if (call != null) {
            call.enqueue(new ResponseCallbackHandler(this, 29));
        }

    }

    @Override
    public final void onSelectionChanged(String data) {
        // Reaching here ends the loading state, so the spinner is dismissed before the message is
        // shown.
        loader8.dismissCircularProgress();
        showMessage(data);
    }

    public final void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            String errorMessage = " ";
            ArrayList<String> messages = SharedHelpers.errorMessages(message);
            // Exactly two parts are concatenated; any other count shows the original message.
            if (messages.size() == 2) {
                errorMessage = messages.get(0);
                errorMessage += messages.get(1);
            } else {
                errorMessage = message;
            }
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }
    }

    public final void showError(String message) {
        loader8.dismissCircularProgress();
        showMessage(message);
    }

    @Override
    public final void onClose() {
        Intent intent = new Intent(this, SLMPaymentHistoryActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        startActivity(intent);
    }

    @Override
    public final void onActionTriggered(String message) {

        // Any message dismisses the spinner, but only "SUCCESS" in any letter case starts another
        // load, which shows the spinner again.
        loader8.dismissCircularProgress();
        if("SUCCESS".equalsIgnoreCase(message))
            loadPackages();
    }

    @Override
    public final void onAction2() {
    }

    public void onBasePackageClick(View view) {
        Intent intent = new Intent(this, SLMFeatureListActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        // No selectedPackage extra is added, so the feature list takes its base package branch and
        // fetches with package id 1 and type 1.
        intent.putExtra("packageType", 1);
        intent.putExtra("basePackageFeatureCount", basePackageFeatureCount);

        startActivity(intent);
    }

}
