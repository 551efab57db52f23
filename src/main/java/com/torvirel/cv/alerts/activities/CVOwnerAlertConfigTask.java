/*
 * Runnable that calls back into CVOwnerAlertConfigActivity: mode 0 calls loadVehicles, and any
 * other mode calls hideLoading.
 */
package com.torvirel.cv.alerts.activities;

public final class CVOwnerAlertConfigTask implements Runnable {
    /**
     * The mode is fixed at construction, so each instance always takes the same branch.
     */
    public final int mode;
    public final CVOwnerAlertConfigActivity activity;

    public CVOwnerAlertConfigTask(CVOwnerAlertConfigActivity referenceActivity, int mode) {
        this.mode = mode;
        this.activity = referenceActivity;
    }

    @Override
    public final void run() {
        CVOwnerAlertConfigActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.loadVehicles();
                break;
            default:
                activity.hideLoading();
                break;
        }
    }
}
