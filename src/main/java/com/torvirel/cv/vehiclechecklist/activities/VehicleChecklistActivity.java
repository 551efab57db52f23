/*
 * Builds the vehicle checklist screen. onCreate inflates the data-bound layout, sets the title
 * bar, wires the alert switch and root click handlers, calls showLoader, and enqueues two requests
 * (the checklist and its summary), each routed through CallbackDispatcher with the view model's
 * requestTracker. Each request, here and in fetchChecklist, is skipped when viewModel or
 * requestTracker is null. fetchChecklist sends an update for a given value with an empty JSON
 * array. showMessage, showError and showContactNumbers hide the loader and show a message.
 */
package com.torvirel.cv.vehiclechecklist.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torvirel.adrenox.alerts.viewmodel.DndViewModel;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.SwitchListBindingBase;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.viewmodels.AlertViewModel;
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher;
import com.torvirel.cv.sos.activity.OnClickDispatcher;
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistRowMarker;
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistRefreshListener;
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistStateListener;
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistSyncListener;
import com.torvirel.cv.vehicleandservice.adapter.VehicleAndServiceAdapter;
import com.torvirel.cv.common.activities.MultiTypeResponseCallback;
import com.torvirel.cv.vehiclechecklist.viewmodel.VehicleChecklistViewModel;

import java.util.ArrayList;

import retrofit2.Call;

public final class VehicleChecklistActivity extends BaseActivity implements ChecklistRefreshListener, ProgressHost, ChecklistRowMarker, ChecklistSyncListener, ChecklistStateListener {
    public static final int defaultValue = 0;
    public SwitchListBindingBase binding;
    public VehicleChecklistViewModel viewModel;
    public VehicleAndServiceAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Each later step checks binding for null before touching its views.
        SwitchListBindingBase inflate = (SwitchListBindingBase) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_vehicle_checklist, null, false);
        this.binding = inflate;
        setContentView(inflate != null ? inflate.getRoot() : null);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(VehicleChecklistViewModel.class);
        SwitchListBindingBase switchListBindingBase = this.binding;
        if (switchListBindingBase != null) {
            TitleBarView titleBar = switchListBindingBase.titleBar;
            if (titleBar != null) {
                titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_checklist), false);
            }
        }
        DndViewModel dndViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DndViewModel.class);
        AlertViewModel alertViewModel = new androidx.lifecycle.ViewModelProvider(this).get(AlertViewModel.class);
        adapter = new VehicleAndServiceAdapter();
        // The listener is assigned after construction because this adapter is built with the
        // no-argument constructor, unlike the fragments, which pass themselves in.
        adapter.listener = this;
        // Stays null when binding is null, which is why the layout call below is guarded.
        RecyclerView recyclerView = null;
        if (switchListBindingBase != null) {
            recyclerView = switchListBindingBase.checklistRecycler;
        }
        if (recyclerView != null) {
            com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(recyclerView, 1);
        }
        if (switchListBindingBase != null) {
            CompoundButton alertSwitch = switchListBindingBase.alertSwitch;
            if (alertSwitch != null) {
                alertSwitch.setOnCheckedChangeListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeDispatcher(this, 13));
            }
        }
        // The loader is raised before the two requests are enqueued, so it is already up when
        // either reply arrives.
        showLoader();
        VehicleChecklistViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MultiTypeResponseCallback multiTypeResponseCallback = viewModel.requestTracker;
            // This call passes this before the tracker, while the summary call below passes the
            // tracker first, so copy either line with care.
            if (multiTypeResponseCallback != null) {
                ((retrofit2.Call) ServiceFactory.getInstance().apiService.getVehicleChecklist(MahindraApplication.getInstance().getAccessToken())).enqueue(new CallbackDispatcher(11, this, multiTypeResponseCallback));
            }
        }
        VehicleChecklistViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            MultiTypeResponseCallback multiTypeResponseCallback = viewModel2.requestTracker;
            if (multiTypeResponseCallback != null) {
                ((retrofit2.Call) ServiceFactory.getInstance().apiService.getChecklistSummary(MahindraApplication.getInstance().getAccessToken())).enqueue(new CallbackDispatcher(10, multiTypeResponseCallback, this));
            }
        }
        SwitchListBindingBase switchListBindingBase3 = this.binding;
        if (switchListBindingBase3 != null) {
            View view = switchListBindingBase3.rootLayout;
            if (view != null) {
                view.setOnClickListener(new OnClickDispatcher(this, 10));
            }
        }
    }

    /**
     * Hides the loader and shows the message only while the activity is not finishing, so nothing
     * is shown over a closing screen.
     */
    public final void showMessage(String str) {
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, str, true, 6);
        }
    }

    /**
     * Unlike showMessage and showError, this hides the loader even when the activity is finishing.
     */
    public final void showContactNumbers(String str) {
        hideLoader();
        if (!isFinishing()) {
            ArrayList errorMessagesFor = okhttp3.internal.platform.SharedHelpers.errorMessages(str);
            // Exactly two entries are joined with nothing between them, so "A" and "B" show as
            // "AB" and a null entry shows as "null". Any other count shows an empty message with 1
            // in place of 6.
            if (errorMessagesFor.size() == 2) {
                Object obj = errorMessagesFor.get(0);
                Object obj2 = errorMessagesFor.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "" + obj + obj2, true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    /**
     * Takes the same steps as showMessage.
     */
    public final void showError(String str) {
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, str, true, 6);
        }
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    /**
     * i11 goes unchanged into updateVehicleChecklist together with an empty JsonArray, and the
     * reply is routed to CallbackDispatcher with the view model's requestTracker.
     */
    public final void fetchChecklist(int i11) {
        if (!isFinishing()) {
            ProgressDialogCallback progressDialogCallback = this.loader;
            // Checking showing keeps a second circular progress from being started while one is
            // already up.
            if (!progressDialogCallback.showing) {
                getResources().getString(R.string.please_wait);
                progressDialogCallback.showCircularProgress(this);
            }
        }
        VehicleChecklistViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MultiTypeResponseCallback multiTypeResponseCallback = viewModel.requestTracker;
            if (multiTypeResponseCallback != null) {
                Call call = ServiceFactory.getInstance().apiService.updateVehicleChecklist(MahindraApplication.getInstance().getAccessToken(), i11, new JsonArray());
                // The returned call is null-checked, so a null from the service skips the request
                // while the loader stays up.
                if (call != null) {
                    call.enqueue(new CallbackDispatcher(16, multiTypeResponseCallback, this));
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
