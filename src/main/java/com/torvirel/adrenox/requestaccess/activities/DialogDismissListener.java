/*
 * Closes the dialog it is attached to as a button listener. Modes 0 and 1 call dismiss and any
 * other mode calls cancel, which also notifies a registered cancel listener before closing.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    // Declared mode variable
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;

            default:
                dialog.cancel();
        }
    }
}
