/*
 * Binds a dealer-type list screen, a RecyclerView plus a heading text, and pushes the current
 * adapter into the list on each binding pass. invalidateAll() sets bit 0x4, which falls within the
 * 0x6 mask that executeBindings() tests. A binding built from a view therefore sets the adapter on
 * its first pass and again after each invalidateAll().
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class DealerTypeBinding extends ListBaseBinding{
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.guideline_v_05, 2);
        viewIdIndex.put(R.id.tvDealerType, 3);
    }

    /**
     * Starts at 0 because the constructor never calls invalidateAll(), so hasPendingBindings() stays false until invalidateAll() is called.
     */
    public long dirtyFlags;

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The adapter is read once before the check, so the pass applies one consistent value; a
        // null adapter passed to setAdapter() detaches the list's current one.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        // Mask 0x6 covers bits 0x2 and 0x4. Because invalidateAll() sets 0x4, every pass after invalidateAll() sets the
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {
                this.listView.setAdapter(adapter);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This constructor neither clears tags nor calls invalidateAll(), so dirtyFlags stays 0 until
     * someone invalidates. The view-based path below does both.
     */
    public DealerTypeBinding(Object bindingComponent, View root, RecyclerView listView, AppCompatTextView messageText) {
        super(bindingComponent, root, listView, messageText);
    }

    public DealerTypeBinding(View view) {
        // Four slots are allocated. The list at slot 1 is found by layout tag, while slots 2 and 3
        // come from the id table.
        this(view, mapBindings(null, view, 4, null, viewIdIndex));
    }

    private DealerTypeBinding(View view, Object[] bindings) {
        // The heading text is slot 3; the guideline at slot 2 is not kept.
        this(null, view, (RecyclerView) bindings[1], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
