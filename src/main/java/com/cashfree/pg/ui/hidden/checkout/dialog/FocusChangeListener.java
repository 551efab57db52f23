/*
 * Reacts to focus changes on an input field, with behavior chosen by kind. For a
 * PaymentBottomSheetDialog, gaining focus expands its bottom sheet and losing focus does nothing.
 * For the other target, losing focus hides the soft keyboard and gaining focus passes "vpa" to
 * onFieldFocused. In both focus cases, blank field text disables the target's L view.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.cashfree.pg.core.R;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.v;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/* Shared focus listener; `kind` picks the target it works for:
 *   0 -> PaymentBottomSheetDialog
 *   1 -> UpiInputHolder
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * kind picks the branch; other values do nothing. target must match the chosen type or the
     * cast throws.
     */
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                PaymentBottomSheetDialog dialog = (PaymentBottomSheetDialog) target;
                if (hasFocus) {
                    BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    // getClass() on the dialog only throws NullPointerException when target is
                    // null; the branch otherwise has no effect on focus loss.
                    dialog.getClass();
                }
                return;
            }
            case 1: {
                v holder = (v) target;
                if (!hasFocus) {
                    holder.getClass();
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token of the view that lost focus identifies the keyboard to
                    // hide; flag 0 hides it unconditionally.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    holder.onFieldFocused("vpa");
                }
                // The blank check runs on both focus gain and focus loss. It can only disable L,
                // never enable it.
                if (_COROUTINE.CommonHelpers.isNullOrBlank(holder.I.getEditText().getText().toString())) {
                    holder.L.setEnabled(false);
                }
                return;
            }
        }
    }
}
