/*
 * Timer task that, whenever it runs, cancels its own Timer and then asks the geofence vehicles
 * activity to fetch its vehicle list again.
 */
package com.torvirel.cv.alerts.activities;

import java.util.Timer;
import java.util.TimerTask;

public final class CVGeoFenceRefreshTask extends TimerTask {
    public final int mode;
    public final CVGeoFenceAddVehiclesActivity activity;
    public final Timer timer;

    public CVGeoFenceRefreshTask(CVGeoFenceAddVehiclesActivity referenceActivity, Timer referenceTimer, int mode) {
        this.mode = mode;
        this.activity = referenceActivity;
        this.timer = referenceTimer;
    }
    @Override
    public final void run() {
        CVGeoFenceAddVehiclesActivity activity = this.activity;
        Timer refreshTimer = this.timer;
        switch (mode) {
            case 0:
                // Cancelling first discards the timer's other scheduled tasks, so one timer
                // triggers this fetch at most once; every mode takes these same steps.
                refreshTimer.cancel();
                activity.fetchVehicles();
                break;
            default:
                refreshTimer.cancel();
                activity.fetchVehicles();
                break;
        }
    }

}
