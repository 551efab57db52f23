package com.torvirel.adrenox.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.media.session.ScreenHelpers;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Both types behave the same: cancel the timer so it fires once, dismiss ScreenHelpers.callerDialog if set, then finish
 * the activity. This runs on the Timer thread.
 */
public final class DismissDialogAndFinishTimerTask extends TimerTask {
    public final Activity activity;
    public final int type;
    public final Timer timer;

    public DismissDialogAndFinishTimerTask(Timer timer2, Activity activity2, int i) {
        this.type = i;
        this.timer = timer2;
        this.activity = activity2;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                this.timer.cancel();
                Dialog alertDialog = ScreenHelpers.callerDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                this.activity.finish();
                return;
            default:
                this.timer.cancel();
                Dialog alertDialog2 = ScreenHelpers.callerDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                this.activity.finish();
                return;
        }
    }
}
