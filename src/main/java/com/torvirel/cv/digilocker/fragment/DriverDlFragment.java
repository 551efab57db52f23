/*
 * Fragment listing the owner's drivers, with a search field and pull-to-refresh. onCreateView
 * binds the views and creates the loader and adapter, and onViewCreated creates the view model.
 * onResume and onRefresh both call loadData, which queues the driver list request with this
 * fragment as LoadCallback. The result reaches the adapter through the view model's request
 * tracker. showError, hideLoader and onError close the loader once the request ends; showError
 * also stops the refresh spinner and reveals the empty-list text.
 */
package com.torvirel.cv.digilocker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder;
import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.MultiTypeResponseCallback;
import com.torvirel.cv.digilocker.callbacks.LoadCallback;
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel;

public class DriverDlFragment extends MahindraBaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadCallback {
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressDialogCallback loader;
    public DigiLockerViewModel viewModel = null;
    public EditText rootView;
    public TextView noDataView;
    public DialogMultiListAdapter adapter;

    /**
     * Must run while attached, because getActivity() is dereferenced without a check below. A
     * message equal to cv_err_no_data_available, ignoring case, shows noDataView. Any other
     * message only clears the loader and the spinner.
     */
    public final void showError(String str) {
        if (getActivity() != null && isAdded() && this.loader != null) {
            this.loader.dismiss();
        }
        if (this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
        if (str.equalsIgnoreCase(getActivity().getResources().getString(R.string.cv_err_no_data_available))) {
            this.noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while the fragment is not visible. Because a pull-to-refresh also goes through
     * here, a hidden fragment never clears its spinner from this path.
     */
    public final void loadData() {
        if (isVisible()) {
            getString(R.string.please_wait);
            this.loader.show(getActivity());
            // The request is queued only when the view model has a request tracker to receive the
            // response. This fragment is passed as the loader callback.
            MultiTypeResponseCallback responseCallback = this.viewModel.requestTracker;
            if (responseCallback != null) {
                ((retrofit2.Call) ServiceFactory.getInstance().apiService.getDriverList(MahindraApplication.getInstance().userId)).enqueue(new ServiceCallback(10, responseCallback, this));
            }
        }
    }

    @Override
    public final void hideLoader() {
        if (getActivity() != null && isAdded() && this.loader != null) {
            this.loader.dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_driver_dl, container, false);
        this.swipeRefreshLayout = inflate.findViewById(R.id.driver_dl_pull_request);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        RecyclerView mRecyclerView = inflate.findViewById(R.id.dl_dr_recyclerview);
        this.noDataView = inflate.findViewById(R.id.tvNoDriver);
        this.rootView = inflate.findViewById(R.id.dl_driver_search);
        // ProgressDialogCallback.getInstance() is the shared loader that loadData shows and the
        // callbacks dismiss.
        this.loader = ProgressDialogCallback.getInstance();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        // The adapter gets this fragment as its second argument, and DriverDlClickListener reads
        // it back from the adapter's selection field.
        this.adapter = new DialogMultiListAdapter(getActivity(), this);
        mRecyclerView.setAdapter(this.adapter);
        return inflate;
    }

    @Override
    public final void onError(String str) {
        if (getActivity() != null && isAdded() && this.loader != null) {
            this.loader.dismiss();
        }
    }

    @Override
    public final void onRefresh() {
        loadData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the driver info screen refreshes the list.
        loadData();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is created here, after onCreateView, and loadData reads it. loadData is
        // safe from onResume because onResume follows onViewCreated.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DigiLockerViewModel.class);
        // The search field's text watcher gets this fragment, so it is attached only after
        // viewModel exists.
        this.rootView.addTextChangedListener(new CheckoutDialogHolder(this, 21));
    }
}
