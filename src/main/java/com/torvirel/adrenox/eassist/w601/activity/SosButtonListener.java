/*
 * Handles clicks on the SOS screen, with the action code given at construction choosing the
 * behaviour. 0 closes the screen, 1 opens the device's contacts app, and any other value stops the
 * screen's countdown and then opens the W601 contact list for a result.
 */
package com.torvirel.adrenox.eassist.w601.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

public final class SosButtonListener implements View.OnClickListener {

    public final SosActivityW601 activity;

    public final int action;

    public SosButtonListener(SosActivityW601 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                int SOS_STATE = SosActivityW601.SOS_STATE;
                activity.finish();
                break;
            case 1:
                // Opens the device's contacts app
                activity.startActivity(new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_APP_CONTACTS));
                break;
            default:
                // The timer is read from the activity and is null when none was set, hence the
                // check. Cancelling it first stops it from ticking on while the contact list is
                // open.
                CountDownTimer countDownTimer = activity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Request code 55 identifies this result when it comes back to the activity.
                activity.startActivityForResult(new Intent(activity, ContactListActivityW601.class), 55);
                break;
        }
    }
}
