package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

/* Button listener for ExitDialog; `kind` picks the button:
 *   0 -> no button: dismiss
 *   other -> yes button: notify the listener, then dismiss
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    /**
     * 0 means the no button; every other value is treated as the yes button.
     */
    public final int kind;
    public final ExitDialog exitDialog;

    public ExitDialogClickListener(ExitDialog exitDialog, int kind) {
        this.kind = kind;
        this.exitDialog = exitDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                exitDialog.dismiss();
                return;
            default:
                ExitDialog dialog = exitDialog;
                // The listener hears the confirmation before the dialog is dismissed.
                dialog.listener.onExitConfirmed();
                dialog.dismiss();
                return;
        }
    }
}
