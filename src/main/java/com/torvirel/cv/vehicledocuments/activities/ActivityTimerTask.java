/*
 * A Timer task whose what code picks one of two screens: it either clears a loading flag and
 * cancels the timer, or returns control to the checklist screen's UI thread.
 */
package com.torvirel.cv.vehicledocuments.activities;

import android.app.Activity;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class ActivityTimerTask extends TimerTask {
    public final int what;
    public final BaseActivity activity;
    public final Timer timer;

    public ActivityTimerTask(BaseActivity activity, Timer timer, int what) {
        this.what = what;
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        // With what 0 the activity must be a CVOthersVehicleDocumentsActivity; any other value
        // needs a VCDriverChecklistActivity. A mismatched pair throws ClassCastException at the
        // cast.
        switch (what) {
            case 0:
                ((CVOthersVehicleDocumentsActivity) activity).isLoading = false;
                timer.cancel();
                break;
            default:
                // run executes on the Timer's own thread, so this path posts its work through
                // runOnUiThread and passes the timer along instead of cancelling it.
                Activity checklistActivity = (VCDriverChecklistActivity) activity;
                Timer timer = this.timer;
                checklistActivity.runOnUiThread(new DispatchRunnable(19, checklistActivity, timer));
                break;

        }

    }
}
