package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

/**
 * List binding for dealer types. Its only bound value is the adapter.
 */
public final class DealerTypeBinding extends ListBaseBinding{
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Indices start at 2. These views are only recorded, not given listeners.
        viewIdIndex.put(R.id.guideline_v_05, 2);
        viewIdIndex.put(R.id.tvDealerType, 3);
    }

    /**
     * Starts at 0 because the constructor never calls T(), so R() stays false until T() is called.
     */
    public long dirtyFlags;

    @Override
    public final void N() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.recyclerview.widget.c0 adapter = this.adapter;
        // Mask 0x6 covers bits 0x2 and 0x4. Because T() sets 0x4, every pass after T() sets the
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {
                this.listView.setAdapter(adapter);
        }
    }
    @Override
    public final void T() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        W();
    }

    @Override
    public final boolean R() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public DealerTypeBinding(Object bindingComponent, View root, RecyclerView listView, AppCompatTextView messageText) {
        super(bindingComponent, root, listView, messageText);
    }
}
