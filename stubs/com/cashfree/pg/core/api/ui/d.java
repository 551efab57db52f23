/*
 * Stand-in for a class of the Cashfree payment SDK (not served by Maven Central): the show
 * listener of the SDK's bottom sheets. Kind 1 opens the sheet fully expanded as it appears.
 */
package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class d implements DialogInterface.OnShowListener {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        FrameLayout sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (kind == 1 && sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
