/*
 * Binding for the share layout. The constructor maps four slots, passes the view_share view to the
 * base as rootView and marks the binding dirty; there are no variables, so executeBindings() only
 * resets the flag.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class ShareBinding extends ShareBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 3 map the list, the button and the share view; slot 0 is the LinearLayout
        // root.
        sparseIntArray.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.btn_share_user, 2);
        sViewsWithIds.put(R.id.view_share, 3);
    }

    public ShareBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ShareBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[3]);
        // invalidateAll() at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1;
        // The button and the list get no field; the casts only check their types.
        Button shareButton = (Button) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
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
            // Bit 1 is the only flag. executeBindings() has nothing to bind and just clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
