/*
 * Cancels both CountDownTimers of a PaymentTimerDialog when it is dismissed, skipping any that is
 * null. Cancelling a timer that has already finished has no effect, so this also holds after
 * CountdownTickTimer.onFinish dismisses the dialog.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;

/* Stops the dialog's timers once it is dismissed. */
public final class TimerDismissListener implements DialogInterface.OnDismissListener {
    public final PaymentTimerDialog owner;

    public TimerDismissListener(PaymentTimerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PaymentTimerDialog dialog = owner;
        CountDownTimer primaryTimer = dialog.primaryTimer;
        if (primaryTimer != null) {
            primaryTimer.cancel();
        }
        CountDownTimer countDownTimer = dialog.secondaryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
