/*
 * Handles the non-card taps of a fleet row. Action 0 starts CVAddFleetManagerActivity, and any
 * other value builds and shows an info dialog from cv_myfleet_info_dialog, using the adapter's
 * context at tap time.
 */
package com.torvirel.cv.common.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetmanagerprofile.activity.CVAddFleetManagerActivity;

import java.util.Objects;

public final class OwnerFleetActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final MyFleetOwnerAdapter ownerAdapter;
    public OwnerFleetActionClickListener(MyFleetOwnerAdapter ownerAdapter, int actionType) {
        this.actionType = actionType;
        this.ownerAdapter=ownerAdapter;
    }
    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                ownerAdapter.context.startActivity(new Intent(ownerAdapter.context, CVAddFleetManagerActivity.class));
                break;
            default:
                // A new Dialog is built on every tap; nothing is kept between taps.
                final Dialog dialog = new Dialog(ownerAdapter.context);
                dialog.setContentView(R.layout.cv_myfleet_info_dialog);

                // findViewById on the dialog searches its content view, so both ids must exist in
                // cv_myfleet_info_dialog.
                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                Button btnClose = dialog.findViewById(R.id.btnClose);

                iv_close.setOnClickListener(new DialogDismissListener(dialog, 13));
                btnClose.setOnClickListener(new DialogDismissListener(dialog, 14));
                // A transparent window background leaves only the layout's own drawing visible.
                // requireNonNull throws if the dialog has no window.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                break;

        }
    }
}
