package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

/**
 * Binding for the liked list. Views are only looked up and nothing is bound, so executeBindings() just clears
 * the flags.
 */
public final class LikedListBindingImpl extends AbstractLikedListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_liked, 1);
        sViewsWithIds.put(R.id.no_data_text, 2);
    }

    public LikedListBindingImpl(View root) {
        // There are three slots: 0 is the root, 1 is the recycler view and 2 is the empty-state
        // text.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private LikedListBindingImpl(View root, Object[] mapBindings) {
        super(null, root, (TextView) mapBindings[2], (RecyclerView) mapBindings[1]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 2 alone marks pending work, and hasPendingBindings() stays true until executeBindings() resets it to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
