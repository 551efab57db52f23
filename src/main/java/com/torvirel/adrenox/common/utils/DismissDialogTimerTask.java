/*
 * Gives a TimerTask that closes a shared ScreenHelpers dialog, or only stops its timer, depending
 * on the type chosen at construction.
 */
package com.torvirel.adrenox.common.utils;

import android.app.Dialog;
import android.support.v4.media.session.ScreenHelpers;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Every type cancels its timer, so the task takes effect once. Types 0 and 1 dismiss ScreenHelpers.commonAlertDialog, type 2
 * dismisses ScreenHelpers.callerDialog when set, and the rest only cancel.
 */
public final class DismissDialogTimerTask extends TimerTask {
    public final int type;
    public final Timer timer;

    public DismissDialogTimerTask(Timer timer2, int i) {
        this.type = i;
        this.timer = timer2;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                ScreenHelpers.commonAlertDialog.dismiss();
                // Types 0 and 1 dismiss before cancelling and do no null check, so
                // ScreenHelpers.commonAlertDialog must be set by the time the timer fires.
                this.timer.cancel();
                return;
            case 1:
                ScreenHelpers.commonAlertDialog.dismiss();
                this.timer.cancel();
                return;
            case 2:
                // The timer is cancelled first here, so a missing caller dialog still stops any
                // further runs.
                this.timer.cancel();
                Dialog alertDialog = ScreenHelpers.callerDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    return;
                }
                return;
            case 3:
                this.timer.cancel();
                return;
            default:
                this.timer.cancel();
                return;
        }
    }
}
