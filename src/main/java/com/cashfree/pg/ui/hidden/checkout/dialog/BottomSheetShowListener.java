/*
 * Expands a bottom sheet dialog when it is shown, with extra setup chosen by kind. Each branch
 * finds the design_bottom_sheet frame of the BottomSheetDialog passed to onShow and sets its
 * BottomSheetBehavior to STATE_EXPANDED. The EMI branch also stretches that frame to full height.
 * The UPI branch builds a pay button footer and fills the options list from the UpiBottomSheet's
 * fields. The seamless branch adds a HiddenSheetDismissCallback. The listener only works when
 * registered on a BottomSheetDialog, because onShow casts its argument to that type.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.ui.hidden.seamless.dialog.HiddenSheetDismissCallback;
import com.cashfree.pg.ui.hidden.seamless.dialog.SeamlessDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

/* Shared show listener; `kind` picks the dialog it works for:
 *   0 -> EmiInfoBottomSheetDialog
 *   1 -> UpiBottomSheet
 *   other -> SeamlessDialog
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * kind picks the branch in onShow; any value other than 0 or 1 takes the SeamlessDialog
     * branch. target must be of the matching type or the cast there throws ClassCastException when
     * the dialog is shown.
     */
    public final int kind;
    public final Object target;

    /**
     * Stores target and kind unchecked; a type mismatch only shows up as a ClassCastException when
     * onShow runs.
     */
    public BottomSheetShowListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                EmiInfoBottomSheetDialog dialog = (EmiInfoBottomSheetDialog) target;
                // getClass() on the cast target throws NullPointerException when target is null,
                // so a missing target fails here before any view work.
                dialog.getClass();
                FrameLayout f = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                // If the dialog has no design_bottom_sheet view, nothing is resized or expanded.
                if (f != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(f);
                    ViewGroup.LayoutParams layoutParams = f.getLayoutParams();
                    if (layoutParams != null) {
                        // The sheet frame takes its parent's full height.
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        f.setLayoutParams(layoutParams);
                    }
                    // Expanding after the height change opens the sheet fully rather than at its
                    // collapsed peek height.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            }
            case 1: {
                UpiBottomSheet bottomSheet = (UpiBottomSheet) target;
                bottomSheet.getClass();
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                CoordinatorLayout coordinatorLayout = d.findViewById(R.id.coordinator);
                // The container is looked up on the target, not on d, and is used without a null
                // check, so the target's layout must contain it.
                FrameLayout container = bottomSheet.findViewById(R.id.container);
                // The footer is inflated with a null parent, so its layout XML params are dropped;
                // that is why params are built and set explicitly below.
                View bottomButton = d.getLayoutInflater()
                        .inflate(com.torvirel.bluesensepluscv.R.layout.cf_dialog_layout_button, null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Bottom gravity pins the footer to the container's bottom edge, across its full
                // width.
                layoutParams.gravity = Gravity.BOTTOM;
                bottomButton.setLayoutParams(layoutParams);
                container.addView(bottomButton);

                // Runs once the button has been attached and laid out.
                // The list keeps clear of the button: its bottom padding is the button's height.
                bottomButton.post(() -> {
                    View list = container.findViewById(com.torvirel.bluesensepluscv.R.id.upi_rv);
                    if (list != null) {
                        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(),
                                bottomButton.getHeight());
                    }
                    // Requesting layout on the coordinator makes the sheet remeasure with the
                    // list's new bottom padding.
                    coordinatorLayout.requestLayout();
                });

                // The found button is stored back on the target as payButton, which the click
                // listener set below is attached to.
                MaterialButton pay = bottomSheet.payButton =
                        bottomButton.findViewById(com.torvirel.bluesensepluscv.R.id.btn_pay);
                com.bumptech.glide.d.setPayButton(pay, bottomSheet.orderDetails, bottomSheet.theme);
                // Adapter events go to a SharedCallback built around the target with kind 8.
                SharedListAdapter multiViewTypeAdapter =
                        new SharedListAdapter(
                                bottomSheet.theme,
                                new androidx.navigation.dynamicfeatures.SharedCallback(bottomSheet, 8));
                bottomSheet.payButton.setOnClickListener(
                        new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(bottomSheet, 3));

                // The items come from the target's paymentOptions and are set before the adapter
                // is attached, so the list binds with them on first layout.
                multiViewTypeAdapter.setItems(bottomSheet.paymentOptions);
                multiViewTypeAdapter.notifyDataSetChanged();
                RecyclerView upiOptionsRecyclerView =
                        bottomSheet.findViewById(com.torvirel.bluesensepluscv.R.id.upi_rv);
                upiOptionsRecyclerView.setAdapter(multiViewTypeAdapter);
                // The sheet frame is looked up again on d and expanded last, after the footer and
                // list are in place.
                BottomSheetBehavior.from(
                                (FrameLayout) d.findViewById(R.id.design_bottom_sheet))
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            default: {
                SeamlessDialog dialog = (SeamlessDialog) target;
                dialog.getClass();
                // Here the frame is used without a null check, so the dialog must provide
                // design_bottom_sheet.
                FrameLayout f = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(f).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(f);
                // Registers the callback only once.
                behavior.addBottomSheetCallback(new HiddenSheetDismissCallback(dialog, 0));
                return;
            }
        }
    }
}
