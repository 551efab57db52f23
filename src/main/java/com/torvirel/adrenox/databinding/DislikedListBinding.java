package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

/**
 * Binds the disliked list layout. It has no bound variables, so executeBindings() only clears the dirty bits.
 */
public final class DislikedListBinding extends TextRecyclerBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv_disliked, 1);
        viewIds.put(R.id.no_data_text, 2);
    }

    public long dirtyFlags;

    public DislikedListBinding(final View root) {
        // Three slots cover indexes 0 to 2 read in the constructor. Slot 0 is the root and is not
        // in viewIds.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    private DislikedListBinding(final View root, final Object[] bindings) {
        super(null, root, (TextView) bindings[2], (RecyclerView) bindings[1]);
        dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // There is nothing to apply, but clearing the bits stops hasPendingBindings() from reporting pending
        // changes after a pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
