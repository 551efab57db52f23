/*
 * Click listener that runs the same cancel routine, on its ProgressDialogCallback and activity, as
 * the back-key handler in KeyDismissListener's mode 1.
 */
package com.torvirel.adrenox.common.views;

import android.app.Activity;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ProgressDialogCallback owner;

    public ButtonClickListener(ProgressDialogCallback progressDialogCallback, Activity activity) {
        this.owner = progressDialogCallback;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProgressDialogCallback.handleCancel(this.owner, this.activity);
    }
}
