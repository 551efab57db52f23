/*
 * Runs once on a Timer thread for RouteAndPlaceNavigationActivity. It cancels its own timer and
 * hands a DispatchRunnable to the activity's UI thread. Kind 0 posts action 8, and any other kind
 * posts action 9.
 */
package com.torvirel.adrenox.routeandplace.activity;

import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;

import java.util.Timer;
import java.util.TimerTask;

public final class TimerCancelTask extends TimerTask {
    public final int kind;
    public final RouteAndPlaceNavigationActivity activity;
    public final Timer timer;

    public TimerCancelTask(RouteAndPlaceNavigationActivity activity, Timer timer, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The timer is cancelled first, so this task does not run again and the timer's
                // thread ends. The UI work is then posted with runOnUiThread.
                timer.cancel();
                DispatchRunnable runnable = new DispatchRunnable(this, 8);
                activity.runOnUiThread(runnable);
                return;
            }
            default: {
                timer.cancel();
                DispatchRunnable runnable = new DispatchRunnable(this, 9);
                activity.runOnUiThread(runnable);
            }
        }
    }
}
