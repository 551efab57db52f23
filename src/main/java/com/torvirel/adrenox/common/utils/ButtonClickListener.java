/*
 * Forwards a dialog button click to an IndexListener after closing a shared CommonHelper dialog.
 * The type picks the dialog, alertDialog for 0 and 1 and secondaryDialog for every other type. It
 * also picks the callback, onIndexSelected for 0 and 2 and onIndexChanged for the rest, and each
 * callback receives the stored button id.
 */
package com.torvirel.adrenox.common.utils;

import android.view.View;

import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.bluesensepluscv.R;

public final class ButtonClickListener implements View.OnClickListener {
    public final IndexListener callback;
    /**
     * Passed unchanged to the callback, so the receiver can tell which button was pressed.
     */
    public final int buttonId;
    public final int type;

    /**
     * Fixes the id to R.id.button_stop_share, so the live tracking screen receives that id
     * whatever type is given.
     */
    public ButtonClickListener(LiveTrackingActivity activity, int i) {
        this.type = i;
        this.callback = activity;
        this.buttonId = R.id.button_stop_share;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                CommonHelper.alertDialog.dismiss();
                IndexListener indexListener = this.callback;
                // With a null listener the click only closes the dialog. The dismiss runs first in
                // every branch and needs the static dialog to be set.
                if (indexListener != null) {
                    indexListener.onIndexSelected(this.buttonId);
                    return;
                }
                return;
            case 1:
                CommonHelper.alertDialog.dismiss();
                IndexListener indexListener2 = this.callback;
                if (indexListener2 != null) {
                    indexListener2.onIndexChanged(this.buttonId);
                    return;
                }
                return;
            case 2:
                CommonHelper.secondaryDialog.dismiss();
                IndexListener indexListener3 = this.callback;
                if (indexListener3 != null) {
                    indexListener3.onIndexSelected(this.buttonId);
                    return;
                }
                return;
            default:
                CommonHelper.secondaryDialog.dismiss();
                IndexListener indexListener4 = this.callback;
                if (indexListener4 != null) {
                    indexListener4.onIndexChanged(this.buttonId);
                    return;
                }
                return;
        }
    }

    public ButtonClickListener(IndexListener indexListener, int i, int type) {
        this.type = type;
        this.callback = indexListener;
        this.buttonId = i;
    }
}
