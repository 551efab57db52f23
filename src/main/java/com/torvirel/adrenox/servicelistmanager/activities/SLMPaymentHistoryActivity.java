/*
 * Shows the payment history of one vehicle. onCreate binds a ServiceListAdapter into the layout,
 * shows a spinner and enqueues an asynchronous Retrofit request for the history. The request uses
 * the app's auth token and the "vehicleId" extra, and its response goes to an ApiCallback built
 * around this activity. showError ends the loading state and turns the message into an on-screen
 * notice.
 */
package com.torvirel.adrenox.servicelistmanager.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.PaymentHistoryBinding;
import com.torvirel.adrenox.databinding.PaymentHistoryBindingImpl;
import com.torvirel.adrenox.servicelistmanager.adapters.ServiceListAdapter;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListMarkerC;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.servicelistmanager.viewmodels.ServiceListViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

import retrofit2.Call;

public class SLMPaymentHistoryActivity extends BaseActivity implements ServiceListMarkerC, ProgressHost, ActionListener {

    public ProgressDialogCallback loader9;
    public ServiceListAdapter adapter;
    public PaymentHistoryBinding binding;
    public ServiceListViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_history);
        loader9 = ProgressDialogCallback.getInstance();
        viewModel = (ServiceListViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ServiceListViewModel.class);

        binding.titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.slm_paymenttitlebar_title), false);
        binding.setLifecycleOwner(this);

        // Bind the adapter to the layout variable
        adapter = new ServiceListAdapter(this, this);
        PaymentHistoryBindingImpl bindingImpl = (PaymentHistoryBindingImpl) binding;
        bindingImpl.adapter = adapter;
        synchronized (bindingImpl) {
            // The adapter field is set directly, so dirty bit 2 is raised and the binding is told
            // to re-evaluate, letting the layout pick up the adapter.
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();

        getResources().getString(R.string.please_wait);
        loader9.showCircularProgress(this);

        // A missing extra is passed to the request as null.
        String vehicleId = getIntent().getStringExtra("vehicleId");
        Call call = ServiceFactory.getInstance().apiService.getPaymentHistory(MahindraApplication.getInstance().getAuthToken(), vehicleId);
        if (call != null) {
            // Only a non-null call is enqueued; when it is null, nothing here dismisses the
            // spinner.
            call.enqueue(new ApiCallback(this, 0));
        }
    }

    public final void showError(String message) {
        // Dismissed first, ending the loading state started in onCreate.
        loader9.dismissCircularProgress();
        if (message != null && !message.isEmpty()) {
            String errorMessage = " ";
            ArrayList<String> messages = SharedHelpers.errorMessages(message);
            // Two parts from the helper are concatenated, e.g. "A" and "B" give "AB"; other
            // counts, and null or empty input, show the message as given.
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

    @Override
    public final void onAction2() { }
}
