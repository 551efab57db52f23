/*
 * Screen that lists fleet managers through a MultiViewAdapter. onCreate inflates the data-binding
 * layout, sets the title, creates the FleetManagerViewModel and the adapter, and hands the adapter
 * to the binding. Each onResume shows the loader and asks the view model to fetch managers,
 * passing this activity as the listener. Results come back through onDataLoaded or onError2, and
 * both hide the loader. onDataLoaded replaces the adapter's items and sets the binding's favourite
 * flag to whether any managers arrived.
 */
package com.torvirel.cv.fleetmanagerprofile.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.AlertListBinding;
import com.torvirel.adrenox.databinding.AlertsListBinding;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerItemType;
import com.torvirel.cv.fleetmanagerprofile.listeners.FleetManagerActionListener;
import com.torvirel.cv.fleetmanagerprofile.viewmodel.FleetManagerViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CVSelectManagerActivity extends BaseActivity implements ProgressHost , FleetManagerActionListener, FleetManagerItemType {

    public MultiViewAdapter adapter;
    public FleetManagerViewModel viewModel;
    public AlertListBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent and not attached, so the following setContentView
        // is what places its root in the window.
        binding = (AlertListBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_select_manager, null, false, null);
        setContentView(binding != null ? binding.getRoot() : null);
        if (binding != null) {
            TitleBarView titleBar = binding.titleBar;
            if (titleBar != null) {
                titleBar.setHeader(R.drawable.ic_arrow_18,getResources().getString(R.string.cv_fleet_manager_list),false);
            }
        }
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(FleetManagerViewModel.class);
        // The activity is passed for both constructor arguments.
        adapter = new MultiViewAdapter(this, this);
        if (binding != null) {
            // The cast exposes the generated alertAdapter and mDirtyFlags fields; it throws
            // ClassCastException if the inflated binding is not that subclass.
            AlertsListBinding bindingImpl = (AlertsListBinding) binding;
            bindingImpl.alertAdapter = adapter;
            // Mark the adapter as changed and request a rebind.
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 4L;
            }
            bindingImpl.notifyChange();
            bindingImpl.invalidateAll();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The loader is shown and a fetch started on every resume, so returning to the screen
        // reloads the list; if viewModel is null, the loader stays up because only the callbacks
        // hide it.
        showLoader();
        if (viewModel != null) {
            viewModel.fetchManagers(this);
        }
    }

    @Override
    public final void onDataLoaded(List managers) {
        this.hideLoader();
        // managers must be non-null; an empty list leaves the adapter's current items in place and
        // only sets favourite to false.
        if (managers.size() > 0) {
            if (this.adapter != null) {
                if (!((java.util.List) this.adapter.items).isEmpty()) {
                    // Existing items are replaced with an empty list first; the new list is then assigned by
                    // reference.
                    this.adapter.items = CollectionsKt.emptyList();
                }
                this.adapter.items = managers;
                // notifyDataSetChanged rebinds every row, since no per-item difference is
                // computed.
                this.adapter.notifyDataSetChanged();
            }
            if (binding != null) {
                // True here means at least one manager was received.
                binding.setFavourite(Boolean.TRUE);
            }
        } else {
            if (binding != null) {
                binding.setFavourite(Boolean.FALSE);
            }
        }

    }

    @Override
    public final void onError2(String message) {
        // Hiding the loader first means a failed fetch does not leave it showing behind the
        // message.
        this.hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }
}
