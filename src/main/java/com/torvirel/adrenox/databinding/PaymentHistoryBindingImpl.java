package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.servicelistmanager.adapters.ServiceListAdapter;
import com.torvirel.bluesensepluscv.R;

/**
 * The constructor never calls T(), so mDirtyFlags starts at 0 and R() reports nothing pending
 * until a rebind is requested.
 */
public final class PaymentHistoryBindingImpl extends PaymentHistoryBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 2 is the title bar, found by id.
        sparseIntArray.put(R.id.slm_paymenthistory_titlebar, 2);
    }

    public PaymentHistoryBindingImpl(View view, RecyclerView rvServiceList, TitleBarView slmPaymenthistoryTitlebar, Object bindingComponent) {
        super(view, rvServiceList, slmPaymenthistoryTitlebar, bindingComponent);
    }

    @Override
    public final void N() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // adapter is read once, so the reference checked and the one set are the same.
        ServiceListAdapter adapter = this.adapter;
        // Mask 6 covers bits 2 and 4. T sets 4, so a full rebind also applies the adapter, even a
        // null one.
        if ((dirtyFlags & 6L) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void T() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        W();
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
