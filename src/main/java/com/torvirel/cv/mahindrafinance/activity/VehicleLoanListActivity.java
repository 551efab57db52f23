/*
 * Shows a list of vehicle loans for a mobile number passed in the launching intent. onCreate
 * inflates the layout, checks each required child view in a fixed order, and throws a
 * NullPointerException naming the first one it cannot find. When all are present it builds the
 * binding, reads the number, sets the title, obtains the LoanApiService view model and sets up the
 * RecyclerView. onResume shows the loader and queues an asynchronous loan request each time the
 * screen comes back. showError hides the loader and reports a failure.
 */
package com.torvirel.cv.mahindrafinance.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.MultiTypeResponseCallback;
import com.torvirel.cv.mahindrafinance.adapters.LoanListActionListener;
import com.torvirel.cv.mahindrafinance.callbacks.VehicleLoanCallback;
import com.torvirel.cv.mahindrafinance.requests.MobileNumberRequest;
import com.torvirel.cv.mahindrafinance.rest.LoanApiService;

import java.util.ArrayList;

public final class VehicleLoanListActivity extends BaseActivity implements ProgressHost, VehicleLoanCallback, LoanListActionListener {

    /**
     * Assigned only in onCreate, after every required view is found, which is why later reads
     * check it for null first.
     */
    public StatusCallbackDispatcher binding;
    /**
     * Taken from a ViewModelProvider scoped to this activity in onCreate; onResume reads its
     * callback field to route the network result.
     */
    public LoanApiService loanApi;
    public final ArrayList vehicleLoans = new ArrayList();
    /**
     * Value of the "mobile_number" intent extra, or null if the extra is absent; it is passed
     * unchanged into each new MobileNumberRequest.
     */
    public String mobileNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the returned root is detached until
        // setContentView attaches it.
        View inflate = getLayoutInflater().inflate(R.layout.activity_vehicle_loan_list, null, false);
        // id is reassigned before each lookup, so on any failure it still holds the ID that was
        // not found, and the message below names it.
        int id = R.id.cv_mahindra_financier_cfq_titlebar;
        TitleBarView navBar = (TitleBarView) android.support.v4.media.session.ScreenHelpers.findChildView(id, inflate);
        if (navBar != null) {
            // The guideline views are only checked for presence and are not kept in the binding.
            id = R.id.guideline_h_95;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(id, inflate) != null) {
                id = R.id.guideline_title_bar;
                if (android.support.v4.media.session.ScreenHelpers.findChildView(id, inflate) != null) {
                    id = R.id.guideline_v_05;
                    if (android.support.v4.media.session.ScreenHelpers.findChildView(id, inflate) != null) {
                        id = R.id.guideline_v_95;
                        if (android.support.v4.media.session.ScreenHelpers.findChildView(id, inflate) != null) {
                            id = R.id.loan_vehicle_list;
                            RecyclerView listLoanVehicle = (RecyclerView) android.support.v4.media.session.ScreenHelpers.findChildView(id, inflate);
                            if (listLoanVehicle != null) {
                                id = R.id.mf_no_data;
                                AppCompatTextView noDataMessage = (AppCompatTextView) android.support.v4.media.session.ScreenHelpers.findChildView(id, inflate);
                                if (noDataMessage != null) {
                                    // The cast assumes the layout root is a ConstraintLayout; any
                                    // other root type throws ClassCastException here.
                                    ConstraintLayout root = (ConstraintLayout)inflate;
                                    this.binding = new StatusCallbackDispatcher(root, navBar, listLoanVehicle, noDataMessage, 9);
                                    this.setContentView((View)root);
                                    this.mobileNumber = this.getIntent().getStringExtra("mobile_number");
                                    StatusCallbackDispatcher binding = this.binding;
                                    TitleBarView titleBarView;
                                    if (binding != null) {
                                        titleBarView = (TitleBarView)binding.l;
                                        if (titleBarView != null) {
                                            String title = this.getResources().getString(R.string.cv_loans);
                                            titleBarView.setHeader(R.drawable.ic_arrow_18, title, false);
                                        }
                                    }

                                    this.loanApi = new androidx.lifecycle.ViewModelProvider(this).get(LoanApiService.class);
                                    binding = this.binding;
                                    if (binding != null) {
                                        RecyclerView loanList = (RecyclerView)binding.j_2;
                                        if (loanList != null) {
                                            // Tells RecyclerView that adapter content changes do
                                            // not change its own size, so it can skip a full
                                            // layout pass.
                                            loanList.setHasFixedSize(true);
                                        }
                                    }

                                    binding = this.binding;
                                    RecyclerView recyclerView = null;
                                    if (binding != null) {
                                        recyclerView = (RecyclerView)binding.j_2;
                                    }

                                    if (recyclerView != null) {
                                        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(recyclerView, 1);
                                    }

                                    // Returning here is the only way to skip the exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives "package:type/entry", so a missing loan list produces a message
        // ending in "id/loan_vehicle_list".
        String missingId = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // showError is the method shown here that hides this loader again.
        this.showLoader();
        // A new request is built on every resume, so the list is fetched again each time the
        // activity returns to the foreground.
        MobileNumberRequest request = new MobileNumberRequest(this.mobileNumber);
        LoanApiService api = this.loanApi;
        if (api != null) {
            MultiTypeResponseCallback callback = api.callback;
            // Nothing is queued if the view model or its callback is missing. Otherwise the call
            // runs asynchronously with the application's current JWT token, and its result reaches
            // the callback through ServiceCallback.
            if (callback != null) {
                ((retrofit2.Call) ServiceFactory.getInstance().apiService.getVehicleLoans(MahindraApplication.getInstance().getJwtToken(), request))
                        .enqueue(new ServiceCallback(25, this, callback));
            }
        }
    }

    public final void showError(String message) {
        // The loader is hidden even while finishing; only the message is skipped, so no UI is
        // shown on a closing activity.
        this.hideLoader();
        if (!this.isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }

    }
}
