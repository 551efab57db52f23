/*
 * Whatever the mode, run finishes the activity and then cancels the timer. Cancelling discards any
 * other tasks still scheduled on that timer, so a repeating schedule fires only once. The run
 * happens on the Timer's own thread, not the UI thread.
 */
package com.torvirel.cv.drivermanagement.activity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Closes the add-driver screen and stops its timer.
 */
public final class FinishTimerTask extends TimerTask {
    public final int mode;
    public final CVAddDriverActivity activity;
    /**
     * Must be the Timer this task is scheduled on, or the cancel in run will not stop it.
     */
    public final Timer timer;

    public FinishTimerTask(CVAddDriverActivity activity,Timer timer,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                    {
                        activity.finish();
                        timer.cancel();
                        return;
                    }
            case 1:
                    {
                        activity.finish();
                        timer.cancel();
                        return;
                    }
            default:
                    break;
        }
        {
            activity.finish();
            timer.cancel();
        }
    }
}
