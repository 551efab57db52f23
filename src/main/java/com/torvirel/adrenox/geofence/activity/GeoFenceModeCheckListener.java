/*
 * Copies a compound button's checked state into the activity's entry or exit alert flag, chosen by
 * the action code given at construction, then has the activity re-evaluate its save button.
 */
package com.torvirel.adrenox.geofence.activity;

import android.widget.CompoundButton;

public final class GeoFenceModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final int action;
    private final SaveAndEditGeoFenceActivity activity;

    public GeoFenceModeCheckListener(SaveAndEditGeoFenceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only 0 selects the entry flag; any other code, not just 1, selects exit.
        switch (action) {
            case 0 -> {
                activity.entryAlertEnabled = z;
                activity.updateSaveButtonState();
            }
            default -> {
                activity.exitAlertEnabled = z;
                activity.updateSaveButtonState();
            }
        }
    }
}
