/*
 * Lists vehicles near the coordinates from the fragment arguments, sending the vin and both
 * coordinates with the user's access token and handing the reply to ApiCallback. Unlike
 * ServiceFragment, it shows the clRSA panel for every role and starts its first fetch from
 * onCreateView. It trades reload flags with ServiceFragment through the application singleton. A
 * resume that finds reloadVehicles set clears it, sets reloadServices and refetches, and
 * showEmptyState also sets reloadServices so the service list reloads on its next resume.
 */
package com.torvirel.cv.vehicleandservice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.models.VehicleGeoLocationRequest;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.sos.activity.OnClickDispatcher;
import com.torvirel.cv.vehicleandservice.adapter.VehicleAndServiceAdapter;
import com.torvirel.cv.vehicleandservice.listener.VehicleAndServiceListener;

public class VehicleFragment extends MahindraBaseFragment {

    public RecyclerView recyclerView;
    public DriverViewModel viewModel;
    public TextView vehicleListText;
    public VehicleAndServiceListener listener;
    public String vin;
    public double latitude, longitude;
    public VehicleAndServiceAdapter adapter;
    public ProgressDialogCallback loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_vehicle, container, false);
        // Without arguments, vin stays null and the coordinates stay 0.0, and the request is built
        // from those values unchanged.
        if (getArguments() != null) {
            this.vin = getArguments().getString("vin");
            latitude = getArguments().getDouble("latitude");
            longitude = getArguments().getDouble("longitude");
        }

        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        this.recyclerView = rootView.findViewById(R.id.rv_all_vehicle_list);
        this.vehicleListText = rootView.findViewById(R.id.tvVehicleList);
        loadingDialog = ProgressDialogCallback.getInstance();
        Context context = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(this.recyclerView);
        this.recyclerView.setHasFixedSize(true);
        adapter = new VehicleAndServiceAdapter(this);
        this.recyclerView.setAdapter(adapter);

        Guideline tvGuideLineView = rootView.findViewById(R.id.guideline_mid);
        ConstraintLayout clRSA = rootView.findViewById(R.id.clRSA);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvGuideLineView.getLayoutParams();
        // This is applied for every role, unlike ServiceFragment, which moves the guideline only
        // for drivers.
        params.guidePercent = 0.68f;
        clRSA.setVisibility(View.VISIBLE);
        tvGuideLineView.setLayoutParams(params);
        ConstraintLayout constraintLayoutRSA = rootView.findViewById(R.id.cons_layout_rsa_call);
        // The fragment's view is not attached yet here, so isVisible is false and this first fetch
        // runs without a progress dialog.
        fetchVehicles();
        constraintLayoutRSA.setOnClickListener(new OnClickDispatcher(this, 7));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload when the list was flagged as stale, then flag the service list in turn
        if (MahindraApplication.getInstance().reloadVehicles) {
            MahindraApplication.getInstance().reloadVehicles = false;
            MahindraApplication.getInstance().reloadServices = true;
            // If the flag is already set on the first resume, this sends a second request after
            // the one from onCreateView.
            fetchVehicles();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void fetchVehicles() {
        // Only the progress dialog depends on this check; the request is enqueued in every case.
        if (isAdded() && isVisible()) {
            FragmentActivity activity = getActivity();
            getString(R.string.please_wait);
            loadingDialog.showCircularProgress(activity);
        }
        VehicleGeoLocationRequest request = new VehicleGeoLocationRequest(vin, latitude, longitude);
        ServiceFactory.getInstance().apiService.getNearbyVehicles(MahindraApplication.getInstance().getAccessToken(), request)
                .enqueue(new ApiCallback(this, 15));
    }

    /**
     * Requires onCreateView to have run, since both views are assigned only there. The dialog is
     * dismissed only while the fragment is attached to an activity.
     */
    public final void showEmptyState() {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null)
                loadingDialog.dismissCircularProgress();
        }
        // Flagging the service list here makes ServiceFragment refetch on its next resume even
        // though no vehicles were shown.
        MahindraApplication.getInstance().reloadServices = true;
        vehicleListText.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }

}
