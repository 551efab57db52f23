/*
 * Handles two buttons of SelectVehicleDriverActivity: index 0 clears the search field, and any
 * other index returns the chosen driver to the calling screen. The result Intent carries the
 * driver's first name, contact and id, plus the mapped vehicle's id, name and registration number,
 * under fixed keys that the caller must read back.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class DriverSelectClickListener implements View.OnClickListener {
    public final int index;
    public final SelectVehicleDriverActivity activity;

    public DriverSelectClickListener(SelectVehicleDriverActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            // Clears the Editable in place, so any TextWatcher on the field sees this like typed
            // input.
            case 0 -> this.activity.searchEditText.getText().clear();
            default -> {
                SelectVehicleDriverActivity act = this.activity;
                // Until a driver has been chosen, ownerDriver is null, the screen stays open and
                // no result is set.
                if (act.ownerDriver != null) {
                    Intent result = new Intent();
                    result.putExtra("driver_name", act.ownerDriver.getFirstName());
                    result.putExtra("driver_contact", act.ownerDriver.getContact());
                    // The id is sent as a String via toString(), so the receiver must read it with
                    // getStringExtra.
                    result.putExtra("driver_id", act.ownerDriver.getDriverId().toString());
                    result.putExtra("mapppedVehicleId", act.ownerDriver.getMapppedVehicleId());
                    result.putExtra("mapppedVehicleName", act.ownerDriver.getMapppedVehicleName());
                    result.putExtra("mapppedVehicleRegNumber", act.ownerDriver.getMapppedVehicleRegNumber());
                    // The result is set before finish() so that it is delivered when the screen
                    // closes.
                    act.setResult(Activity.RESULT_OK, result);
                    act.finish();
                }
            }
        }
    }
}
