/*
 * Timer task that, when it fires on the Timer's thread, finishes the given activity and then
 * cancels that Timer. Both key branches do the same thing.
 */
package com.torvirel.cv.fleetmanagerprofile.activity;

import java.util.Timer;
import java.util.TimerTask;

public final class FinishTimerTask extends TimerTask  {
    public final int key;
    public final CVAddFleetManagerActivity activity;
    public final Timer timer;
    public FinishTimerTask(CVAddFleetManagerActivity activity,
                    Timer timer , int key){
                this.activity = activity;
                this.timer = timer;
                this.key = key;
    }
    @Override
    public void run() {
        switch (this.key){
            case 0 :
                this.activity.finish();
                // Calling cancel from inside the running task makes this the Timer's last
                // execution and lets its thread end once run returns.
                this.timer.cancel();
                return;
            default:
                this.activity.finish();
                this.timer.cancel();
                return;
        }

    }
}
