package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Cancel handler of the trip summary filter sheet: cancelling closes the sheet without applying a
 * filter.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final Dialog dialog;
    public final int actionType;

    public DialogCancelListener(Dialog dialog, int actionType) {
        this.dialog = dialog;
        this.actionType = actionType;
    }

    @Override
    public void onCancel(DialogInterface cancelled) {
        dialog.dismiss();
    }
}
