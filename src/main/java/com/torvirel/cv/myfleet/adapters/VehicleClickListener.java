/*
 * Handles a tap on a fleet vehicle row for the MyFleetActivity reached through the adapter's
 * items, with the mode choosing the action. Mode 0 stores the vehicle on the application instance
 * and launches MyFleetDetailsActivity through the activity's launcher. Any other mode makes the
 * vehicle the activity's selected vehicle, shows the loader and starts a live tracking check with
 * its encrypted VIN.
 */
package com.torvirel.cv.myfleet.adapters;

import android.content.Intent;
import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.myfleet.activities.MyFleetActivity;
import com.torvirel.cv.myfleet.activities.MyFleetDetailsActivity;

public final class VehicleClickListener implements View.OnClickListener {
    public final SharedListAdapter owner;
    public final MyFleetVehicle vehicle;
    public final int mode;

    public VehicleClickListener(SharedListAdapter supportMapFragment, MyFleetVehicle vehicle, int mode) {
        this.mode = mode;
        this.owner = supportMapFragment;
        this.vehicle = vehicle;
    }

    @Override
    public final void onClick(View v) {

        SharedListAdapter mapFragmentAOSupport = this.owner;
        int mode = this.mode;
        MyFleetVehicle vehicle = this.vehicle;
        switch (mode) {

            case 0:

                // The owner's items must be a MyFleetActivity, or these casts throw
                // ClassCastException.
                MyFleetActivity activity = (MyFleetActivity) (VehicleListCallback) mapFragmentAOSupport.getItems();
                Intent intent = new Intent(activity, MyFleetDetailsActivity.class);
                // The vehicle is handed over through the application singleton rather than the
                // intent; only the page name travels as an extra.
                MahindraApplication.getInstance().selectedFleetVehicle = vehicle;
                intent.putExtra("pageName", "myfleet");
                activity.activityLauncher.launch(intent);
                return;


            default:
                MyFleetActivity activity2 = (MyFleetActivity) (VehicleListCallback) mapFragmentAOSupport.getItems();
                // This is set before the call, and the call passes the activity itself as its
                // second argument.
                activity2.selectedVehicle = vehicle;
                activity2.showLoader();
                activity2.selectedVehicle.getVin();
                activity2.findMyCarViewModel.checkLiveTracking(activity2.selectedVehicle.getEncrptVin(), activity2);
                return;
        }
    }
}
