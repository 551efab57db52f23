/*
 * Touch listener for the profile edit form. In every mode it sets the activity's isDialogShown
 * flag to TRUE and returns false, so the touch still reaches the view's own handling.
 * ProfileFieldWatcher checks this flag before it updates the save button.
 */
package com.torvirel.adrenox.myaccount.activity;

import android.view.MotionEvent;
import android.view.View;

public final class ProfileFieldTouchListener implements View.OnTouchListener {
    public final int mode;
    public final EditUserProfileActivity activity;

    public ProfileFieldTouchListener(EditUserProfileActivity editUserProfileActivity, int mode) {
        this.mode = mode;
        this.activity = editUserProfileActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                this.activity.isDialogShown = Boolean.TRUE;
                return false;
            case 1:
                this.activity.isDialogShown = Boolean.TRUE;
                return false;
            case 2:
                this.activity.isDialogShown = Boolean.TRUE;
                return false;
            default:
                this.activity.isDialogShown = Boolean.TRUE;
                return false;
        }
    }
}
