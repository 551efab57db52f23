/*
 * Supplies a click listener that closes the shared ScreenHelpers caller dialog, with the integer
 * type deciding whether it acts.
 */
package com.torvirel.adrenox.common.utils;

import android.app.Dialog;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;

/**
 * Type 0 dismisses the dialog in ScreenHelpers.callerDialog when one is set. Any other type does nothing.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;

    public DialogDismissClickListener(int i) {
        this.type = i;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                Dialog alertDialog = ScreenHelpers.callerDialog;
                // The null check makes a click harmless before any caller dialog has been
                // assigned.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
