/*
 * Delays one door animation on a W601CarView by about one second. When the countdown ends, the
 * stored action code picks which door method runs. Ticks are routed by the same code to handlers
 * whose bodies are empty, so they have no visible effect.
 */
package com.torvirel.adrenox.remote.views;

import android.os.CountDownTimer;

public final class ActionCountDownTimer extends CountDownTimer {

    public final int action;
    public final W601CarView carView;

    public ActionCountDownTimer(W601CarView carView, int action) {
        // The total time and the tick interval are both 1000 ms, so the timer ends after one
        // second; nothing happens until start() is called.
        super(1000L, 1000L);
        this.action = action;
        this.carView = carView;
    }

    private final void onFirstTick(long millisUntilFinished) {
    }

    private final void onSecondTick(long millisUntilFinished) {
    }

    private final void onThirdTick(long millisUntilFinished) {
    }

    private final void onFourthTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        W601CarView view = this.carView;
        int currentAction = this.action;
        // Action 0 opens the front left door, 1 opens the front right and 2 closes the front left;
        // any other value, negatives included, closes the front right.
        switch(currentAction) {
            case 0:
                view.startFrontLeftDoorOpen();
                break;
            case 1:
                view.startFrontRightDoorOpen();
                break;
            case 2:
                view.startFrontLeftDoorClose();
                break;
            default:
                view.startFrontRightDoorClose();
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch(this.action) {
            case 0:
                this.onFirstTick(millisUntilFinished);
                break;
            case 1:
                this.onSecondTick(millisUntilFinished);
                break;
            case 2:
                this.onThirdTick(millisUntilFinished);
                break;
            default:
                this.onFourthTick(millisUntilFinished);
        }

    }
}
