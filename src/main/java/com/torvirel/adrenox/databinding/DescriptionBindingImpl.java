/*
 * Concrete binding for the description layout. The view-taking constructor maps the root and the
 * text view, hands the text view to the base and marks the binding dirty; after that,
 * executeBindings() only resets mDirtyFlags.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding with no variables. executeBindings() has nothing to apply and only clears flags.
 */
public final class DescriptionBindingImpl extends DescriptionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The text view takes slot 1; slot 0 is the root.
        sparseIntArray.put(R.id.tvDescription, 1);
    }

    /**
     * Builds the binding without mapping or invalidateAll(), so mDirtyFlags starts at 0 and no
     * root tag is set here.
     */
    public DescriptionBindingImpl(Object obj, View view, MaterialTextView materialTextView) {
        super(obj, view, materialTextView);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending pass. Any nonzero value makes hasPendingBindings() return true until executeBindings() resets
            // it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public DescriptionBindingImpl(View view) {
        // Two slots: the root and tvDescription.
        this(view, mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private DescriptionBindingImpl(View view, Object[] bindings) {
        this(null, view, (MaterialTextView) bindings[1]);
        // The invalidateAll() call below overwrites this with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding.
        setRootTag(view);
        invalidateAll();
    }
}
