/*
 * Binds the payment history layout: the View constructor locates the views, clears their binding
 * tags and schedules a full rebind, after which executeBindings() pushes the adapter field into
 * the RecyclerView. mDirtyFlags is the shared state: invalidateAll() sets it, hasPendingBindings()
 * reads it, and executeBindings() reads and clears it under the same lock.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.servicelistmanager.adapters.ServiceListAdapter;
import com.torvirel.bluesensepluscv.R;

/**
 * The constructor never calls invalidateAll(), so mDirtyFlags starts at 0 and hasPendingBindings() reports nothing pending
 * until a rebind is requested.
 */
public final class PaymentHistoryBindingImpl extends PaymentHistoryBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the title bar is found by id. Slot 0 (the root) and slot 1 (the list) are found
        // through their binding tags, which is why mapBindings is given 3 slots.
        sparseIntArray.put(R.id.slm_paymenthistory_titlebar, 2);
    }

    public PaymentHistoryBindingImpl(View view, RecyclerView rvServiceList, TitleBarView slmPaymenthistoryTitlebar, Object bindingComponent) {
        super(view, rvServiceList, slmPaymenthistoryTitlebar, bindingComponent);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them in one synchronized step means an invalidation
            // that arrives while views are being updated is kept for the next pass rather than
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ServiceListAdapter adapter = this.adapter;
        // Mask 6 covers bits 2 and 4. invalidateAll() sets 4, so a full rebind also applies the
        // adapter, even a null one.
        if ((dirtyFlags & 6L) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public PaymentHistoryBindingImpl(View view) {
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private PaymentHistoryBindingImpl(View view, Object[] bindings) {
        this(view, (RecyclerView) bindings[1], (TitleBarView) bindings[2], null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
