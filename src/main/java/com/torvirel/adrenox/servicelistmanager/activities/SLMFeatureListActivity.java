/*
 * Lists the features of one service package for a vehicle. onCreate binds the activity and a
 * ServiceListAdapter into the layout. It reads the vehicle id, the package type (default 1), an
 * optional selected package and the base feature count from the intent. It styles the header and
 * the subscribe button from the selected package or, without one, from the base package values. It
 * then shows a spinner and asks ServiceListViewModel to fetch the package details, while showError
 * dismisses the spinner and reuses showMessage.
 */
package com.torvirel.adrenox.servicelistmanager.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.SlmFeatureListBinding;
import com.torvirel.adrenox.databinding.SlmFeatureListBindingImpl;
import com.torvirel.adrenox.servicelistmanager.adapters.ServiceListAdapter;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListActionListener;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListMarkerD;
import com.torvirel.adrenox.servicelistmanager.models.PackageModel;
import com.torvirel.adrenox.servicelistmanager.viewmodels.ServiceListViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class SLMFeatureListActivity extends BaseActivity implements  ProgressHost, ActionListener, ServiceListMarkerD, ServiceListActionListener {

    public SlmFeatureListBinding binding;
    public ServiceListAdapter adapter;
    public ServiceListViewModel viewModel;
    public PackageModel selectedPackage;
    public String vehicleId;
    public ProgressDialogCallback loader7;
    public int packageType;
    public int basePackageFeatureCount;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slm_feature_list);
        binding.setLifecycleOwner(this);

        // Bind the activity and the adapter to the layout variables
        SlmFeatureListBindingImpl bindingImpl = (SlmFeatureListBindingImpl) binding;
        // Setting the field alone does not redraw; raising dirty bit 1 marks the activity variable
        // as changed, and notifyChange plus invalidateAll make the binding re-evaluate its
        // expressions.
        bindingImpl.mActivity = this;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();

        adapter = new ServiceListAdapter(this);
        // Same pattern for the adapter variable, which uses dirty bit 2 so the two changes stay
        // distinct.
        bindingImpl.mAdapter = adapter;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();

        viewModel = (ServiceListViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ServiceListViewModel.class);
        vehicleId = getIntent().getStringExtra("vehicleId");
        packageType = getIntent().getIntExtra("packageType",1);
        // Null when the caller sent no package, as the base package button in SLMHomeActivity
        // does; each later branch checks for that.
        selectedPackage = getIntent().getParcelableExtra("selectedPackage");
        basePackageFeatureCount = getIntent().getIntExtra("basePackageFeatureCount",0);

        binding.slmFeaturelistTitlebar.setHeader(R.drawable.ic_arrow_18, getString(R.string.slm_titlebar_title), false);

        // Initialize TextViews based on package type
        if (selectedPackage != null) {
            binding.slmAddonText.setText(selectedPackage.getPackageName());
            binding.slmFeatureNo.setText(selectedPackage.getFeaturesCount() + " Features");
        } else {
            binding.slmAddonText.setText("Base Package");
            // Builds text such as "12 Features" from the count, which is 0 if the extra was not
            // passed.
            binding.slmFeatureNo.setText(android.support.v4.media.session.StringConcat.appendAndBuild(new StringBuilder(), basePackageFeatureCount, " Features"));
        }

        if(selectedPackage != null) {
            binding.dnBtn.setVisibility(View.VISIBLE);

            // Name checks ignore case, so "gold" and "Gold" both get the green tint; other names
            // keep the layout's colour.
            if("GOLD".equalsIgnoreCase(selectedPackage.getPackageName())){
                binding.slmAddonText.setTextColor(Color.parseColor("#59DBAB"));
            } else if("PLATINUM".equalsIgnoreCase(selectedPackage.getPackageName())){
                binding.slmAddonText.setTextColor(Color.parseColor("#AB70F7"));
            }
            // Enable value 0 offers "subscribe" at full opacity, while 1 and 2 show "subscribed"
            // and "pending" dimmed to half opacity but still enabled; any other value leaves the
            // button as the layout set it.
            if(selectedPackage.getEnable() == 0 ) {
                binding.dnBtn.setText("subscribe");
                binding.dnBtn.setEnabled(true);
                binding.dnBtn.setAlpha(1.0f);
            } else if(selectedPackage.getEnable() == 1 ) {
                binding.dnBtn.setText("subscribed");
                binding.dnBtn.setEnabled(true);
                binding.dnBtn.setAlpha(0.5f);
            } else if(selectedPackage.getEnable() == 2 ) {
                binding.dnBtn.setText("pending");
                binding.dnBtn.setEnabled(true);
                binding.dnBtn.setAlpha(0.5f);
            }
        } else {
            // Without a package the root gets a fixed drawable background, and the button is
            // hidden with INVISIBLE, which keeps its space in the layout.
            binding.getRoot().setBackground(ContextCompat.getDrawable(this, 2131231092));
            binding.dnBtn.setVisibility(View.INVISIBLE);
        }
        loader7 = ProgressDialogCallback.getInstance();
        getResources().getString(R.string.please_wait);
        loader7.showCircularProgress(this);

        if(selectedPackage != null){
            viewModel.fetchRouteDetails(this, vehicleId, selectedPackage.getPackageId(),packageType);
        }else{
            // Package id 1 is sent when no package was selected, alongside the package type from
            // the intent.
            viewModel.fetchRouteDetails(this, vehicleId, 1, packageType);
        }

    }

    @Override
    public final void onSelectionChanged(String data) {
        showMessage(data);
    }

    public final void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            String errorMessage = " ";
            ArrayList<String> messages = SharedHelpers.errorMessages(message);
            // Exactly two parts are joined back to back; other counts fall back to the full
            // message, and null or empty input is passed through unchanged.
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
        loader7.dismissCircularProgress();
        showMessage(message);
    }

    @Override
    public final void onActionTriggered(String message) { }

    @Override
    public final void onAction2() {
       finish();
    }

}
