/*
 * Counts down for a PaymentTimerDialog, writing the remaining time into its timerText on each
 * tick. When the countdown finishes, it shows 00:00, calls the dialog listener's onPVFailed and
 * dismisses the dialog.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/* Shows the remaining time as mm:ss; on expiry reports failure and closes the dialog. */
public final class CountdownTickTimer extends CountDownTimer {

    public final PaymentTimerDialog owner;

    public CountdownTickTimer(PaymentTimerDialog paymentTimerDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = paymentTimerDialog;
    }

    @Override
    public final void onFinish() {
        PaymentTimerDialog dialog = owner;
        TextView textView = dialog.timerText;
        Locale locale = Locale.getDefault();
        Object[] objArr = {0, 0};
        textView.setText(String.format(locale, "%02d:%02d", objArr));
        dialog.listener.onPVFailed();
        dialog.dismiss();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        PaymentTimerDialog dialog = owner;
        Object[] objArr = new Object[2];
        // Whole minutes and leftover seconds: 125500 ms gives 125500/60000 = 2 and
        // (125500/1000)%60 = 125%60 = 5, shown as 02:05. Minutes are not capped, so 3600000 ms
        // shows 60:00.
        objArr[0] = Integer.valueOf((int) (millisUntilFinished / 60000));
        objArr[1] = Integer.valueOf((int) ((millisUntilFinished / 1000) % 60));
        dialog.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", objArr));
    }
}
