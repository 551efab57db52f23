/*
 * Timer task that ends the add screen once it fires. It cancels its own timer, sets an OK result
 * whose docRefresh extra holds the success string, and finishes the activity. Both mode branches
 * do the same work. run executes on the Timer's own thread, not on the UI thread.
 */
package com.torvirel.adrenox.timefence.activites;

import android.app.Activity;
import android.content.Intent;

import com.torvirel.bluesensepluscv.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Cancels the timer, posts a success result and finishes the activity.
 */
public final class FinishAfterDelayTask extends TimerTask {
    public final Timer timer;
    public final TimeFenceAddActivity activity;
    public final int mode;

    public FinishAfterDelayTask(TimeFenceAddActivity activity,  Timer timer, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Cancelling inside run means a repeating schedule on this timer fires only once,
                // so finish is not called again.
                timer.cancel();
                Intent intent = new Intent();
                intent.putExtra("docRefresh", activity.getString(R.string.success));
                // The list screen's onActivityResult reloads its fences on RESULT_OK, so this
                // result refreshes the list.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }


            default: {
                timer.cancel();
                Intent intent = new Intent();
                intent.putExtra("docRefresh", activity.getString(R.string.success));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
