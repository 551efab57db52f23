/*
 * Stand-in for the Cashfree payment SDK's UPI collect timer dialog (the SDK is not served by Maven
 * Central, and a payment service is not rebuilt): it shows the time left to approve the request in
 * timerText; the timers that drive it report a timeout to listener.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class PaymentTimerDialog extends Dialog {
    /** Told when the approval time has run out, or when the user cancels the wait. */
    public interface Listener {
        void onPVFailed();

        void onPVCancelled();
    }

    public final Listener listener;
    public final TextView timerText;
    public CountDownTimer primaryTimer;
    public CountDownTimer secondaryTimer;

    public PaymentTimerDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        timerText = new TextView(context);
        setContentView(timerText);
    }
}
