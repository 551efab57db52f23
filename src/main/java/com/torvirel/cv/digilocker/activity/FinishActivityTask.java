/*
 * TimerTask that cancels the timer it was given and finishes the upload activity when it fires.
 * Both branches of the mode switch do the same, so mode does not change behaviour. Cancelling the
 * timer stops any further runs it has scheduled.
 */
package com.torvirel.cv.digilocker.activity;

import java.util.Timer;
import java.util.TimerTask;

public final class FinishActivityTask extends TimerTask {

    public final int mode;
    public final Timer timer;
    public final CVDigiLockerDocumentUploadActivity activity;

    public FinishActivityTask(CVDigiLockerDocumentUploadActivity activity, Timer timer, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                timer.cancel();
                activity.finish();
                return;
            default:
                timer.cancel();
                activity.finish();
        }
    }
}
