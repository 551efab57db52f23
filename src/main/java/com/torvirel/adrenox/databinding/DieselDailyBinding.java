/*
 * Concrete binding for a layout with a recycler list and a title bar. The one-argument constructor
 * maps nine slots and passes slot 8 as the RecyclerView and slot 3 as the TitleBarView to
 * RecyclerTitleBarBinding. It then marks the binding dirty.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * There are no bound variables, so only bit 2 is ever set. executeBindings() has no views to update
 * and only clears it.
 */
public final class DieselDailyBinding extends RecyclerTitleBarBinding {

    /**
     * Maps eight layout ids to slots 1 to 8; of these, only the views in slots 3 and 8 are kept,
     * through the base class.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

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
            // Bit 2 stands for the whole layout. hasPendingBindings() returns true until
            // executeBindings() clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * When built directly through this constructor, the binding keeps mDirtyFlags at its default 0
     * and never calls invalidateAll().
     */
    public DieselDailyBinding(View root, RecyclerView recyclerView, TitleBarView titleBar, Object bindingComponent) {
        super(root, recyclerView, titleBar, bindingComponent);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.vc_titlebar_guide, 1);
        sparseIntArray.put(R.id.vc_top_guide, 2);
        sparseIntArray.put(R.id.vc_details_titlebar, 3);
        sparseIntArray.put(R.id.dieseldaily_layout, 4);
        sparseIntArray.put(R.id.vc_tv_diesel, 5);
        sparseIntArray.put(R.id.vc_tv_divider, 6);
        sparseIntArray.put(R.id.vc_tv_daily, 7);
        sparseIntArray.put(R.id.oem_checklist, 8);
    }

    public DieselDailyBinding(View view) {
        // Slot 0 of the nine-slot array is the root ConstraintLayout, which VIEWS_WITH_IDS does
        // not list.
        this(view, mapBindings(null, view, 9, null, VIEWS_WITH_IDS));
    }

    private DieselDailyBinding(View view, Object[] bindings) {
        this(view, (RecyclerView) bindings[8], (TitleBarView) bindings[3], null);
        // Set to all bits after the chained constructor returns, then narrowed to 2 by
        // invalidateAll().
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
