/*
 * Handles dialog key presses in one of three ways, picked by the type given at construction. Type
 * 0 closes the shared retry dialog on Back, type 1 finishes an SosActivity, and any other type
 * finishes an SosActivityW601.
 */
package com.torvirel.adrenox.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.media.session.ScreenHelpers;
import android.view.KeyEvent;

import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.eassist.activity.SosActivity;
import com.torvirel.adrenox.eassist.w601.activity.SosActivityW601;

public final class ActivityBackKeyListener implements DialogInterface.OnKeyListener {
    public final int type;
    public final Activity activity;

    public ActivityBackKeyListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ScreenHelpers.retryDialog.dismiss();
                    Activity activity2 = this.activity;
                    if (activity2 instanceof ActionListener) {
                        // For an ActionListener host, pending network requests are cancelled
                        // before the host's onAction2 runs.
                        okhttp3.internal.platform.AppHelpers.cancelAllRequests();
                        ((ActionListener) activity2).onAction2();
                    }
                }
                // Type 0 consumes every key, so the dialog's own handling, including its default
                // Back dismissal, never runs.
                return true;
            case 1:
                // The cast comes before the key check, so the host must be of the matching class
                // or any key press throws.
                SosActivity sosActivity = (SosActivity) this.activity;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    sosActivity.finish();
                }
                return false;
            default:
                SosActivityW601 sosActivityW601 = (SosActivityW601) this.activity;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    sosActivityW601.finish();
                }
                return false;
        }
    }
}
