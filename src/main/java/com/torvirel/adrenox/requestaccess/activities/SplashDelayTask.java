/*
 * Performs one of two deferred splash-screen steps on SplashActivity when run. Modes 0 and 1
 * dismiss the loading dialog's circular progress, but only while the activity is not finishing and
 * the dialog exists and reports isShowing. Any other mode calls verifyToken.
 */
package com.torvirel.adrenox.requestaccess.activities;

public final class SplashDelayTask implements Runnable {

    // Declared mode variable
    public final int mode;

    // Variable to store the instance of activity
    public final SplashActivity activity;

    //Constructor to initialize the values
    public SplashDelayTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                activity.verifyToken();
                break;

            case 1:
                // Skipping a finishing activity means its dialog is not touched while the activity
                // is being torn down.
                if (!activity.isFinishing()) {
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing) {
                        activity.loadingDialog.dismissCircularProgress();
                    }
                }
                break;

            case 0:
                if (!activity.isFinishing()) {
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing) {
                        activity.loadingDialog.dismissCircularProgress();
                    }
                }
        }
    }
}
