/*
 * Timer task that finishes the activity it holds when the timer fires, which lets a caller close
 * that screen after a delay.
 */
package com.torvirel.adrenox.sharecarlocation.activity;

import java.util.TimerTask;

public final class FinishActivityTask extends TimerTask {
    public final int type;
    public final ShareToMahindraContactActivity activity;

    public FinishActivityTask(ShareToMahindraContactActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
