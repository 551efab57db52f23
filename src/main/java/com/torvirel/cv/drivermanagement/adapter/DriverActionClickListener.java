/*
 * Turns a tap on a driver row into a call on the host DriverManagementActivity, which is reached
 * through the adapter's fragment callback. The call it makes is chosen by a fixed action code set
 * when the row was bound.
 */
package com.torvirel.cv.drivermanagement.adapter;

import android.view.View;

import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.drivermanagement.activity.DriverManagementActivity;


/**
 * The constructor takes adapter, model and action in that order. The adapter's fragment
 * callback must be a DriverManagementActivity, or the cast throws ClassCastException.
 */
public final class DriverActionClickListener implements View.OnClickListener {

    public final AssignedDriverAdapter adapter;
    public final DriverDataModel model;
    public final int action;

    public DriverActionClickListener(AssignedDriverAdapter adapter, DriverDataModel model, int action) {
        this.adapter = adapter;
        this.model = model;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Codes as the adapter sets them: 0 dials the contact number, 1 opens the trip-assigned
        // screen, and 2 or any other value, including the 3 used for the photo, opens the
        // edit-driver screen.
        switch (action) {
            case 0:
                final String number = model.getContact();
                ((DriverManagementActivity) adapter.fragment.callback).dialDriver(number);
                break;
            case 1:
                ((DriverManagementActivity) adapter.fragment.callback).openTripAssigned(model);
                break;
            case 2:
                ((DriverManagementActivity) adapter.fragment.callback).openEditDriver(model);
                break;
            default:
                ((DriverManagementActivity) adapter.fragment.callback).openEditDriver(model);
        }
    }
}
