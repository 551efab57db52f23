/*
 * Concrete binding for the visited-places layout. The view-only constructor maps five slots,
 * passes the list and the title bar to the base and marks the binding dirty; executeBindings()
 * then only resets the flag.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding with no variables. executeBindings() only clears flags, so views keep whatever was set on them from
 * outside.
 */
public final class VisitedPlacesBindingImpl extends VisitedPlacesBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4 map the title bar, two labels and the list; slot 0 is the root.
        sparseIntArray.put(R.id.titleBarThrillophilia, 1);
        sViewsWithIds.put(R.id.tvMostVisitLabel, 2);
        sViewsWithIds.put(R.id.tvChoiceSubLabel, 3);
        sViewsWithIds.put(R.id.recyclerViewAllVisitedPlaces, 4);
    }

    /**
     * Skips mapping and invalidation, so mDirtyFlags stays 0 and no root tag is set.
     */
    public VisitedPlacesBindingImpl(View view, RecyclerView recyclerView, TitleBarView titleBarView, Object obj) {
        super(view, recyclerView, titleBarView, obj);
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
            // Bit 2 marks a pending pass. Any nonzero value makes hasPendingBindings() return true until executeBindings() clears
            // it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public VisitedPlacesBindingImpl(View view) {
        // Five slots: the root and four ids.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private VisitedPlacesBindingImpl(View view, Object[] bindings) {
        // Slot 4 is the list and slot 1 the title bar; the two labels in slots 2 and 3 get no
        // field.
        this(view, (RecyclerView) bindings[4], (TitleBarView) bindings[1], null);
        // The invalidateAll() call below replaces this with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
