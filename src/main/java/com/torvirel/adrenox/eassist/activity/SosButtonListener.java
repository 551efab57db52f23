/*
 * Handles the three buttons of the add-contact dialog in SosActivity, choosing the action by the
 * kind given at construction. Kind 1 starts the device's contacts app through a MAIN intent with
 * the APP_CONTACTS category.
 */
package com.torvirel.adrenox.eassist.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

public final class SosButtonListener implements View.OnClickListener {
    public final int kind;

    public SosButtonListener(SosActivity sosActivity, int kind) {
        this.kind = kind;
        this.activity = sosActivity;
    }

    @Override
    public final void onClick(View view) {
        SosActivity activity;
        // 0: close, 1: open the phone book, otherwise: pick SOS contacts
        switch (this.kind) {
            case 0: {
                int value = SosActivity.DEFAULT_ACTION;
                this.activity.finish();
                break;

            }
            case 1: {
                int value = SosActivity.DEFAULT_ACTION;
                activity = this.activity;
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.APP_CONTACTS");
                activity.startActivity(intent);
                break;
            }
            // Cancels the countdown so it does not run while the picker is open. Request code 55
            // must match the check in SosActivity.onActivityResult, which restarts the countdown.
            default: {
                activity = this.activity;
                CountDownTimer timer = activity.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                Intent intent = new Intent(this.activity, ContactListActivity.class);
                activity.startActivityForResult(intent, 55);
            }
        }
    }

    public final SosActivity activity;
}
