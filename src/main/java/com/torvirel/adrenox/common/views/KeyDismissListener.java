/*
 * Back-key handler for progress dialogs, with behaviour chosen by mode. Modes 0 and 1 pair a
 * ProgressDialogCallback with an activity, and the second constructor fixes mode 2 for a plain
 * ProgressDialog in a FragmentActivity. Every key event is reported as consumed.
 */
package com.torvirel.adrenox.common.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.utils.ActionCallback;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {

    /**
     * Either a ProgressDialogCallback or a ProgressDialog, depending on the constructor; the
     * switch casts it to match the mode.
     */
    public final Object owner;
    public final Context context;
    public final int mode;

    public KeyDismissListener(@NonNull ProgressDialogCallback progressDialogCallback,
                              @NonNull Activity activity,
                              int mode) {
        this.mode = mode;
        this.owner = progressDialogCallback;
        this.context = activity;
    }

    public KeyDismissListener(@NonNull FragmentActivity activity, @NonNull ProgressDialog progressDialog) {
        this.mode = 2;
        this.context = activity;
        this.owner = progressDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (mode) {
            case 0:
                // Mode 0: if the activity is an ActionListener, cancel all requests, close the
                // circular progress, then notify the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Activity activity = (Activity) this.context;
                    if (activity instanceof ActionListener) {
                        okhttp3.internal.platform.AppHelpers.cancelAllRequests();
                        ((ProgressDialogCallback) this.owner).dismissCircularProgress();
                        ((ActionListener) activity).onAction2();
                    }
                }
                break;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ProgressDialogCallback.handleCancel((ProgressDialogCallback) this.owner, (Activity) this.context);
                }
                break;
            default:
                // Any mode other than 0 or 1 lands here and expects a ProgressDialog owner. Back
                // only acts when the context is an ActionCallback: it cancels requests, cancels
                // the dialog if it is showing, then notifies the context.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Context context = this.context;
                    if (context instanceof ActionCallback) {
                        okhttp3.internal.platform.AppHelpers.cancelAllRequests();
                        ProgressDialog progress = (ProgressDialog) this.owner;
                        if (progress.isShowing()) {
                            progress.cancel();
                        }
                        ((ActionCallback) context).onComplete3();
                    }
                }
                break;
        }
        // Returning true consumes every key, so non-back keys are swallowed without effect.
        return true;
    }
}
