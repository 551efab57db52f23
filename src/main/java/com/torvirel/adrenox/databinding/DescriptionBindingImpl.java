package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding with no variables. N() has nothing to apply and only clears flags.
 */
public final class DescriptionBindingImpl extends DescriptionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The description view takes slot 1 in the id table.
        sparseIntArray.put(R.id.tvDescription, 1);
    }

    public DescriptionBindingImpl(Object obj, View view, MaterialTextView materialTextView) {
        super(obj, view, materialTextView);
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void T() {
        synchronized (this) {
            // Bit 1 marks a pending pass. Any nonzero value makes R() return true until N() resets
            // it to 0.
            this.mDirtyFlags = 1;
        }
        W();
    }
}
