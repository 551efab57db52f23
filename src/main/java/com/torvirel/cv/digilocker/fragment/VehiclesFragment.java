/*
 * Fragment listing the user's vehicles, with search, pull-to-refresh and a last-updated time.
 * onResume and onRefresh call loadData, which stamps the time and asks the view model for the
 * vehicle list, with this fragment as callback. onWalletLoaded fills the adapter's shared fields:
 * the list and the sign-in flag that VehicleClickListener reads on click. It can also send an
 * owner to DigiLocker sign-in once per fragment instance. onVehicleError clears the loader and
 * spinner, opens PIN entry on a PIN failure and shows the empty text when there is no data.
 */
package com.torvirel.cv.digilocker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cashfree.pg.ui.hidden.checkout.adapter.MultiTypeAdapter;
import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiLockerSignInActivity;
import com.torvirel.cv.digilocker.callbacks.LoadCallback;
import com.torvirel.cv.digilocker.callbacks.VehicleCallback;
import com.torvirel.cv.digilocker.model.AllVehicleListDataModel;
import com.torvirel.cv.digilocker.model.DigiWalletVehicleDetails;
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel;
import com.torvirel.cv.pinvalidation.activities.PinProtectionActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VehiclesFragment extends MahindraBaseFragment implements VehicleCallback, SwipeRefreshLayout.OnRefreshListener, LoadCallback {
    public TextView lastUpdateView;
    public MultiTypeAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataView;
    public ProgressDialogCallback loader;
    public SimpleDateFormat dateFormat;
    public EditText searchView;
    public DigiLockerViewModel viewModel = null;
    /**
     * Set TRUE by the first non-empty load, whatever its sign-in flag is, so the sign-in prompt is
     * considered at most once per fragment instance.
     */
    public Boolean signInPrompted = Boolean.FALSE;

    public final void loadData() {
        if (isVisible()) {
            getString(R.string.please_wait);
            this.loader.show(getActivity());
            // The stamp uses the device clock at request time, not at response time. The pattern
            // gives a two-digit day, a three-letter English month, a four-digit year and 12-hour
            // time with an AM/PM marker.
            this.lastUpdateView.setText(getString(R.string.cv_last_update) + ": " + this.dateFormat.format(Calendar.getInstance().getTime()));

            // The answer comes back through onWalletLoaded or onVehicleError, and both dismiss the
            // loader shown above.
            this.viewModel.loadVehicleList(this);

        }
    }

    @Override
    public final void hideLoader() {
        if (getActivity() != null && isAdded()) {
            ProgressDialogCallback progressDialogCallback = this.loader;
            if (progressDialogCallback != null) {
                progressDialogCallback.dismiss();
            }
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vehicles, container, false);
        this.lastUpdateView = rootView.findViewById(R.id.dl_tv_lastupdate);
        RecyclerView mRecyclerView = rootView.findViewById(R.id.dl_recyclerview);
        this.noDataView = rootView.findViewById(R.id.tvNoVehicle);
        this.searchView = rootView.findViewById(R.id.dl_et_search);
        this.loader = ProgressDialogCallback.getInstance();
        this.swipeRefreshLayout = rootView.findViewById(R.id.vehicle_dl_pull_request);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.ENGLISH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        this.adapter = new MultiTypeAdapter(getActivity(), this);
        mRecyclerView.setAdapter(this.adapter);
        return rootView;
    }

    @Override
    public final void onError(String error) {
        if (getActivity() != null && isAdded()) {
            ProgressDialogCallback progressDialogCallback = this.loader;
            if (progressDialogCallback != null) {
                progressDialogCallback.dismiss();
            }
        }
    }


    @Override
    public final void onRefresh() {
        loadData();
    }


    @Override
    public final void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Clears the loader and the refresh spinner first, so the screen is usable whichever branch
     * below runs.
     */
    @Override
    public final void onVehicleError(String error) {
        if (getActivity() != null && isAdded()) {
            ProgressDialogCallback progressDialogCallback = this.loader;
            if (progressDialogCallback != null) {
                progressDialogCallback.dismiss();
            }
        }
        if (this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
        // A "PIN verification failed" message, in any letter case, opens PinProtectionActivity
        // with activityID 10000.
        if (error.equalsIgnoreCase("PIN verification failed")) {
            Intent mIntent = new Intent(getActivity(), PinProtectionActivity.class);
            mIntent.putExtra("activityID", 10000);
            startActivity(mIntent);
        }
        // This check runs independently of the PIN check. It reveals the empty-list text only for
        // the no-data message and only while attached.
        if (getActivity() != null && isAdded() && error.equalsIgnoreCase(getActivity().getResources().getString(R.string.cv_err_no_data_available))) {
            this.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DigiLockerViewModel.class);
        this.searchView.addTextChangedListener(new CheckoutDialogHolder(this, 22));
    }

    /**
     * A null or empty list swaps in a new empty list and shows noDataView. A non-empty list is
     * bound and noDataView is hidden.
     */
    @Override
    public final void onWalletLoaded(AllVehicleListDataModel allVehicleListDataModel) {
        try {
            if (getActivity() != null && isAdded()) {
                ProgressDialogCallback progressDialogCallback = this.loader;
                if (progressDialogCallback != null) {
                    progressDialogCallback.dismiss();
                }
            }
            if (this.swipeRefreshLayout.isRefreshing()) {
                this.swipeRefreshLayout.setRefreshing(false);
            }
            if (allVehicleListDataModel.getListDigiWalletVehicleDetails() != null && allVehicleListDataModel.getListDigiWalletVehicleDetails().size() > 0) {
                // Example: if the first non-empty load has signIn 0 and the user is an owner, a
                // toast shows and sign-in opens. The flag is then TRUE, so the reload when the
                // user returns does not prompt again. If the first load has signIn 1, a later
                // signIn 0 does not prompt either.
                if (!this.signInPrompted.booleanValue()) {
                    this.signInPrompted = Boolean.TRUE;
                    // A null sign-in flag skips the prompt.
                    if (allVehicleListDataModel.getSignIn() != null && allVehicleListDataModel.getSignIn().intValue() == 0 && UserRoleHelpers.isOwner()) {
                        Toast.makeText(getActivity(), " Kindly sign-in to Digi-Locker to view the vehicle documents. ", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(getActivity(), CVDigiLockerSignInActivity.class));
                    }
                }
                List<DigiWalletVehicleDetails> listDigiWalletVehicleDetails = allVehicleListDataModel.getListDigiWalletVehicleDetails();
                MultiTypeAdapter vehicleAdapter = this.adapter;
                // dataSource and items get the same list. selectedValue takes the raw sign-in
                // flag, which may be null; VehicleClickListener reads it to choose between
                // documents and sign-in.
                Integer signIn = allVehicleListDataModel.getSignIn();
                vehicleAdapter.dataSource = listDigiWalletVehicleDetails;
                vehicleAdapter.items = listDigiWalletVehicleDetails;
                vehicleAdapter.selectedValue = signIn;
                vehicleAdapter.notifyDataSetChanged();
                this.noDataView.setVisibility(View.GONE);
                return;
            }
            // Emptying the adapter hides rows left from an earlier load. signInPrompted stays
            // unchanged, so a later non-empty load can still prompt.
            List<DigiWalletVehicleDetails> emptyList = new ArrayList<DigiWalletVehicleDetails>();
            this.adapter.dataSource = emptyList;
            this.adapter.items = emptyList;
            this.adapter.notifyDataSetChanged();
            this.noDataView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
