/*
 * Closes DriverProfileActivity when its Timer fires, then cancels that Timer so no further tasks
 * run on it.
 */
package com.torvirel.cv.driverprofile.activity;

import java.util.Timer;
import java.util.TimerTask;

public final class FinishTimerTask extends TimerTask {
    public final int mode;
    public final DriverProfileActivity activity;
    public final Timer timer;

    public FinishTimerTask(DriverProfileActivity activity, Timer timer, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        // Both modes do the same; Timer.cancel inside run lets this run finish and discards any
        // tasks still scheduled.
        switch (this.mode) {
            case 0: {
                activity.finish();
                timer.cancel();
                return;
            }
            default: {
                activity.finish();
                timer.cancel();
                return;
            }
        }
    }
}
