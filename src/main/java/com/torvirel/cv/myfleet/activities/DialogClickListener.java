/*
 * Click handler for the two buttons of an availability dialog on the fleet details screen. Action
 * 0 dismisses the dialog and calls updateAvailability(true); any other action dismisses it and
 * resets the availability switch.
 */
package com.torvirel.cv.myfleet.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final MyFleetDetailsActivity activity;
    public final Dialog dialog;

    public DialogClickListener(MyFleetDetailsActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.updateAvailability(true);
                return;
            // Unknown action codes also take this path. The switch ends checked only when the
            // status is non-empty and equals "NOT_AVAILABLE", ignoring case.
            case 1:
            default:
                dialog.dismiss();
                // Restore the switch to the vehicle's current availability
                activity.availabilitySwitch.setChecked(!TextUtils.isEmpty(activity.vehicle.getConsignmentStatus())
                        && activity.vehicle.getConsignmentStatus().equalsIgnoreCase("NOT_AVAILABLE"));
        }
    }
}
