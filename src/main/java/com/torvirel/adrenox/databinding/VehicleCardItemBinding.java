package com.torvirel.adrenox.databinding;

import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torvirel.bluesensepluscv.R;

public final class VehicleCardItemBinding extends RewardsBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Maps four layout ids to binding indices 1 to 4.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv_car_image, 1);
        sparseIntArray.put(R.id.iv_dots, 2);
        sparseIntArray.put(R.id.tv_status, 3);
        sparseIntArray.put(R.id.iv_dots2, 4);
    }

    /**
     * Writes no views; it only clears the pending flag that invalidateAll() sets.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets the flag under the lock and calls requestRebind() only after releasing it, so
     * requestRebind() never runs while holding this monitor.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public VehicleCardItemBinding(int n, View view, Object obj) {
        super(n, view, obj);
    }

    public VehicleCardItemBinding(View view) {
        this(view, mapBindings(null, view, 5, null, viewIdMap));
    }

    private VehicleCardItemBinding(View view, Object[] bindings) {
        this(0, view, null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
