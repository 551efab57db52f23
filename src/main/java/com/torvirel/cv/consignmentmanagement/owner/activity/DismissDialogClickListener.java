/*
 * Closes the given dialog on click. All four branches call dismiss, so caseIndex never changes the
 * outcome, and one class can serve any view whose click should only close the dialog.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int i) {
        this.caseIndex = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
