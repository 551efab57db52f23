/*
 * Concrete binding that maps a 23-slot view array and passes seven of its views to
 * ButtonBarBindingBase: a title bar, two buttons, a text view, two edit texts and a recycler view.
 * invalidateAll() sets bit 4 and requests a rebind, hasPendingBindings() reports whether the word
 * is nonzero, and executeBindings() clears it under the same lock.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public final class WyhRsaServiceBinding extends ButtonBarBindingBase {
    /**
     * The listed ids fill slots 1 to 22. Slot 0, the root layout, is not listed and is handled in
     * the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_rsa_title_bar, 1);
        sViewsWithIds.put(R.id.cv_wyh_rsa_guideline_title_bar, 2);
        sViewsWithIds.put(R.id.cv_wyh_rsa_guideline_start, 3);
        sViewsWithIds.put(R.id.cv_wyh_rsa_guideline_end, 4);
        sViewsWithIds.put(R.id.cv_wyh_rsa_guideline_mid, 5);
        sViewsWithIds.put(R.id.cv_wyh_rsa_guideline_top, 6);
        sViewsWithIds.put(R.id.wyh_select_service_title, 7);
        sViewsWithIds.put(R.id.wyh_rsa_recyclerview, 8);
        sViewsWithIds.put(R.id.wyh_final_rsa_amount_title, 9);
        sViewsWithIds.put(R.id.wyh_final_rsa_amount, 10);
        sViewsWithIds.put(R.id.wyh_rsa_cust_gst_title, 11);
        sViewsWithIds.put(R.id.wyh_rsa_cust_gst, 12);
        sViewsWithIds.put(R.id.wyh_rsa_email_id_title, 13);
        sViewsWithIds.put(R.id.wyh_rsa_email_id, 14);
        sViewsWithIds.put(R.id.wyh_rsa_email_id_info, 15);
        sViewsWithIds.put(R.id.wyh_rsa_email_id_infos, 16);
        sViewsWithIds.put(R.id.wyh_cancel, 17);
        sViewsWithIds.put(R.id.wyh_continue, 18);
        sViewsWithIds.put(R.id.cv_wyh_bdh_guideline_start, 19);
        sViewsWithIds.put(R.id.cv_wyh_bdh_guideline_end, 20);
        sViewsWithIds.put(R.id.cv_wyh_bdh_guideline_mid, 21);
        sViewsWithIds.put(R.id.cv_wyh_rsa_guideline_bottom, 22);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before
     * invalidateAll() runs.
     */
    public long pendingBits = -1L;

    public WyhRsaServiceBinding(View view) {
        // 23 is the array size, giving slots 0 to 22.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 23, null, sViewsWithIds));
    }

    // receives the views already mapped from the layout
    private WyhRsaServiceBinding(View view, Object[] bindings) {
        // Slots 17 and 18 are both AppCompatButton, and slots 12 and 14 are both
        // AppCompatEditText. Their order here must match ButtonBarBindingBase's parameters,
        // because a swap still compiles.
        super(null, view, (TitleBarView) bindings[1], (AppCompatButton) bindings[17],
                (AppCompatButton) bindings[18], (AppCompatTextView) bindings[10],
                (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[14],
                (RecyclerView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, which is how
        // DataBindingUtil.getBinding(view) finds it later.
        setRootTag(view);
        // Requests the first rebind pass, and that pass clears the bits.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits instead of adding to them. hasPendingBindings() then
            // reports work until executeBindings() clears it.
            pendingBits = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only an exact 0 means nothing is pending, so both -1 and 4 report true.
        synchronized (this) {
            if (pendingBits == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        // executeBindings() only clears the bits and updates no view.
        synchronized (this) {
            pendingBits = 0L;
        }
    }
}
