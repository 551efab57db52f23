/*
 * Handles a tap in a dialog shown by CVDriverHomeActivity, choosing what to do from actionType.
 * Action 0 dismisses the dialog and shows the activity's loader. It then sends an availability
 * update for the activity's vehicle, with the flag true. Any other action dismisses the dialog and
 * unchecks the activity's enableSwitch.
 */
package com.torvirel.cv.common.activities;

import android.app.Dialog;
import android.view.View;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher;
import com.torvirel.cv.common.requests.models.VehicleAvailabilityRequest;

public final class CVDriverHomeClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CVDriverHomeActivity activity;
    public final int actionType;
    public CVDriverHomeClickListener(CVDriverHomeActivity activity, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.activity=activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                dialog.dismiss();
                activity.showLoader();
                // The vehicle id is sent in its string form, and the user id goes through
                // Integer.valueOf before it reaches the request.
                VehicleAvailabilityRequest request = new VehicleAvailabilityRequest(activity.vehicleId.toString(), true, Integer.valueOf(MahindraApplication.getInstance().userId));
                // enqueue returns at once. The outcome reaches the activity only through the
                // ResponseCallbackDispatcher built with it and the code 2.
                ServiceFactory.getInstance().apiService.updateVehicleAvailability(MahindraApplication.getInstance().getAccessToken(), request)
                        .enqueue(new ResponseCallbackDispatcher(activity, 2));
                break;
            default:
                dialog.dismiss();
                // No request is made on this path; the switch is simply put back to unchecked.
                activity.enableSwitch.setChecked(false);
                break;

        }
    }
}
