/*
 * Hosts the time fence screens in a navigation graph and handles their shared callbacks. Between
 * onResume and onStop it sits in the application's callback field, so onShow and onHide reach it
 * only while it is active; onHide puts up a no-network dialog and onShow removes it. hideProgress
 * steps back from three fragments, and onRetry2 clears the view model's live data before moving
 * from the main fragment to the add fragment.
 */
package com.torvirel.cv.timefence.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.VisibilityListener;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.timefence.viewmodel.TimeFenceViewModel;

public final class CVTimeFenceActivity extends BaseActivity implements ActionListener, ProgressHost, VisibilityListener {
    public TimeFenceViewModel viewModel;
    /**
     * Despite the name, it holds the no-network dialog made in onHide. dismissDialog cancels
     * whatever it refers to.
     */
    public Dialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvtime_fence);


    }

    @Override
    public final void onResume() {
        super.onResume();
        MahindraApplication.getInstance().callback = this;


    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing the reference keeps a stopped activity from receiving callbacks and from being
        // held by the application.
        MahindraApplication.getInstance().callback = null;
    }

    @Override
    public final void onShow() {
        dismissDialog();
    }

    @Override
    public final void hideProgress() {

        // The current destination is read again before each check. If it is null, control falls
        // through to the next check, and with all three failing the method returns without
        // navigating.
        NavController navController = ActivityKt.findNavController(this, R.id.nav_host_fragment_time_fence);
        NavDestination navDestination = navController.getCurrentDestination();

        // Example: on addTimeFenceFragment the first test fails, the second finds a match and
        // skips the inner block, and onBackPressed runs. On any other fragment, nothing happens.
        if (navDestination == null || navDestination.getId() != R.id.timeFenceMainFragment) {

            NavDestination navDestination0 = navController.getCurrentDestination();

            if (navDestination0 == null || navDestination0.getId() != R.id.addTimeFenceFragment) {

                NavDestination navDestination1 = navController.getCurrentDestination();

                if (navDestination1 == null || navDestination1.getId() != R.id.addTimeFenceVehicleFragment) {

                    return;
                }
            }
        }

        onBackPressed();
    }

    @Override
    public final void onHide() {

        if (!CVTimeFenceActivity.this.isFinishing()) {
            // Dismissing first means a repeated onHide cancels the old dialog before replacing the
            // reference, so one dialog is shown at a time.
            dismissDialog();
            Dialog dialog = CommonHelper.createNoNetworkDialog(CVTimeFenceActivity.this);
            this.progressDialog = dialog;

            dialog.show();

        }
    }

    @Override
    public final void onRetry2() {


        // The provider returns the activity-scoped instance shared with the fragments, so clearing
        // its data here resets what they observe.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TimeFenceViewModel.class);

        viewModel.getBalanceData().setValue(null);
        if(viewModel != null)
            viewModel.getStatusData().setValue(null);
        if(viewModel != null)
            viewModel.getMessageData().setValue(null);
        if(viewModel != null)
            viewModel.getStatusData().setValue(null);
        NavController navController = ActivityKt.findNavController(this, R.id.nav_host_fragment_time_fence);
        NavDestination navDestination = navController.getCurrentDestination();
        // Only the main fragment has this action. From any other destination, retry clears the
        // data and stays where it is.
        if (navDestination != null && navDestination.getId() == R.id.timeFenceMainFragment) {
            navController.navigate(R.id.action_timeFenceMainFragment_to_addTimeFenceFragment, null, null);

        }
    }

    public final void dismissDialog() {
        // Any exception from cancel is caught and discarded, so dismissal never interrupts its
        // callers.
        try {

            Dialog dialog = this.progressDialog;

            if (dialog != null && dialog != null) {

                dialog.cancel();
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }
}
