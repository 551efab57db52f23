/*
 * Binds the share-user layout: the constructor maps the views and calls invalidateAll, and every
 * full rebind then sets recyclerView's adapter to null. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the lock on this.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class ShareUserBinding extends ShareUserBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, and it lies inside the 0x6 mask that executeBindings()
            // tests.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // Views found by id take slots 2 and 3, the share button and the share view passed to the
        // base class.
        VIEW_IDS.put(R.id.btn_share_user, 2);
        VIEW_IDS.put(R.id.view_share, 3);
    }

    public ShareUserBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private ShareUserBinding(final View root, final Object[] bindings) {
        super(null, root, (Button) bindings[2], (RecyclerView) bindings[1], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // An adapter set on recyclerView from elsewhere is removed by the next full rebind, so it
        // has to be set again after that pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setAdapter(null);
        }
    }
}
