/*
 * Lists services near the coordinates given in the fragment arguments: fetchNearbyServices posts
 * them with the user's access token, and ApiCallbackDispatcher takes the reply. onCreateView
 * builds the list with its adapter and, for the driver role only, moves the mid guideline and
 * shows the clRSA panel. onResume decides whether to fetch from the reload flags on the
 * application singleton, which it shares with VehicleFragment. showEmptyState dismisses the
 * progress dialog and replaces the list with the empty text.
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
import com.torvirel.adrenox.poi.requests.CoordinatesRequest;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.sos.activity.OnClickDispatcher;
import com.torvirel.cv.vehicleandservice.adapter.VehicleAndServiceAdapter;
import com.torvirel.cv.vehicleandservice.listener.VehicleAndServiceListener;

public class ServiceFragment extends MahindraBaseFragment {

    public RecyclerView recyclerView;
    public DriverViewModel viewModel;
    public TextView vehicleListText;
    public VehicleAndServiceListener listener;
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
        View rootView = inflater.inflate(R.layout.fragment_all_service, container, false);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        // A missing argument bundle leaves latitude and longitude at 0.0, so the request carries
        // "0.0" for both.
        if (getArguments() != null) {
            String vin = getArguments().getString("vin");
            latitude = getArguments().getDouble("latitude");
            longitude = getArguments().getDouble("longitude");
        }
        this.recyclerView = rootView.findViewById(R.id.rv_all_service_list);
        this.vehicleListText = rootView.findViewById(R.id.tvVehicleList);
        loadingDialog = ProgressDialogCallback.getInstance();
        Context context = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(this.recyclerView);
        // Fixed size tells RecyclerView that adapter updates do not change its own size, so it can
        // skip a full layout pass.
        this.recyclerView.setHasFixedSize(true);
        // DealerClickListener casts the adapter's listener to ServiceFragment and this fragment's
        // listener to VehicleAndServiceActivity, so listener must hold that activity before a
        // dealer row is clicked.
        adapter = new VehicleAndServiceAdapter(this);
        this.recyclerView.setAdapter(adapter);

        Guideline tvGuideLineView = rootView.findViewById(R.id.guideline_mid);
        ConstraintLayout clRSA = rootView.findViewById(R.id.clRSA);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvGuideLineView.getLayoutParams();
        // With a null role the check below fails, and the panel keeps the visibility given in the
        // layout.
        String role = MahindraApplication.getInstance().getUserRole();
        // Drivers get the roadside assistance panel
        if (role != null && role.equalsIgnoreCase("driver")) {
            // guidePercent is a fraction of the parent, so 0.68f puts the guideline at 68 percent.
            params.guidePercent = 0.68f;
            clRSA.setVisibility(View.VISIBLE);
        }
        // The params were changed in place, so reapplying them is what makes a new guidePercent
        // take effect; non-drivers get the layout's values back unchanged.
        tvGuideLineView.setLayoutParams(params);
        ConstraintLayout constraintLayoutRSA = rootView.findViewById(R.id.cons_layout_rsa_call);
        constraintLayoutRSA.setOnClickListener(new OnClickDispatcher(this, 6));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload when the list was flagged as stale, then flag the vehicle list in turn
        if (MahindraApplication.getInstance().reloadServices) {
            // Clearing the flag first means later resumes skip this reload until VehicleFragment
            // sets reloadServices again from its onResume or showEmptyState.
            MahindraApplication.getInstance().reloadServices = false;
            MahindraApplication.getInstance().reloadVehicles = true;
            fetchNearbyServices();
        }
        // This runs regardless of the flag above, so a driver can fetch twice in one resume.
        // A null role counts as non-driver here.
        if ("driver".equalsIgnoreCase(MahindraApplication.getInstance().getUserRole())) {
            fetchNearbyServices();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void fetchNearbyServices() {
        // Only the progress dialog depends on this check; the request below is sent even when the
        // fragment is hidden or not yet visible.
        if (isAdded() && isVisible()) {
            FragmentActivity activity = getActivity();
            getString(R.string.please_wait);
            loadingDialog.showCircularProgress(activity);
        }
        // Coordinates travel as strings, so 12.5 and 77.25 become "12.5" and "77.25".
        CoordinatesRequest request = new CoordinatesRequest(String.valueOf(this.latitude), String.valueOf(this.longitude));
        ServiceFactory.getInstance().apiService.getNearbyServices(MahindraApplication.getInstance().getAccessToken(), request)
                .enqueue(new ApiCallbackDispatcher(this, 18));
    }

    /**
     * Needs onCreateView to have run, because vehicleListText and recyclerView are assigned only
     * there. The dialog is dismissed only while the fragment is attached to an activity.
     */
    public final void showEmptyState() {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null)
                loadingDialog.dismissCircularProgress();
        }
        vehicleListText.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }
}
