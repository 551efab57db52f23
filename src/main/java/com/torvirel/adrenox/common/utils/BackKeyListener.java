/*
 * Handles dialog key presses in one of three ways, picked by the constructor's type. Every branch
 * returns true, so the dialog's own key handling never runs while this listener is set. Type 0
 * closes CommonHelper.alertDialog and runs the live tracking screen's default back behaviour, type
 * 1 closes the dialog and notifies an ActionListener host, and other types send the user to the
 * home screen.
 */
package com.torvirel.adrenox.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Context context;
    public final int type;

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                // For types 0 and 1 the context must be an Activity, since it is cast here.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Activity activity = (Activity) this.context;
                    // Only a host implementing LiveTrackingHost reaches this branch, and it is
                    // then cast to LiveTrackingActivity, so that host must be that class.
                    if (activity instanceof LiveTrackingHost) {
                        CommonHelper.alertDialog.dismiss();
                        ((LiveTrackingActivity) activity).backPressedDefault();
                    }
                }
                return true;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Closes the dialog that raised the event rather than a shared static one.
                    dialogInterface.dismiss();
                    Activity activity2 = (Activity) this.context;
                    if (activity2 instanceof ActionListener) {
                        ((ActionListener) activity2).onAction2();
                    }
                }
                return true;
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Sends the user to the home screen.
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Any Context works in this branch, because it is not cast to Activity.
                    this.context.startActivity(intent);
                }
                return true;
        }
    }

    public BackKeyListener(Context context2, int type) {
        this.type = type;
        this.context = context2;
    }
}
