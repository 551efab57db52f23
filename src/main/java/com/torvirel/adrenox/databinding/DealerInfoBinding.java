/*
 * Binding for a dealer summary row with three text views and no variables or listeners. Its
 * constructor maps four views by id and tag, passes the three text views to the superclass, then
 * calls invalidateAll(); executeBindings() only clears the dirty bits.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.bluesensepluscv.R;

public final class DealerInfoBinding extends AbstractSummaryTextBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero from invalidateAll() until the next executeBindings(); guarded by this object's
     * lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvDealerName, 1);
        sViewsWithIds.put(R.id.tvDealerAddress, 2);
        sViewsWithIds.put(R.id.tvKms, 3);
    }

    /**
     * Unlike the other bindings, this constructor leaves mDirtyFlags at its default 0 and never
     * calls invalidateAll(). hasPendingBindings() therefore returns false until invalidateAll() is
     * called.
     */
    public DealerInfoBinding(
            Object obj,
            View view,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2,
            AppCompatTextView appCompatTextView3) {
        super(obj, view, appCompatTextView, appCompatTextView2, appCompatTextView3);
    }

    /**
     * There are no bindings to apply, so clearing the flags is all executeBindings() does.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public DealerInfoBinding(View view) {
        // Four slots: the root from its tag at 0 and the three ids at 1 to 3.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private DealerInfoBinding(View view, Object[] bindings) {
        // Superclass parameters are positional: the dealer address view (slot 2) goes first, the
        // dealer name (slot 1) second and kms (slot 3) third.
        this(null, view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 2 and requests a rebind.
        invalidateAll();
    }
}
