package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torvirel.bluesensepluscv.R;

/**
 * Layout with no bound variables. The table only maps views to slots, and executeBindings() just
 * clears the dirty flag.
 */
public final class VehicleStatusBinding extends RewardsBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.v0, 1);
        VIEWS_WITH_IDS.put(R.id.v20, 2);
        VIEWS_WITH_IDS.put(R.id.v80, 3);
        VIEWS_WITH_IDS.put(R.id.v100, 4);
        VIEWS_WITH_IDS.put(R.id.h0, 5);
        VIEWS_WITH_IDS.put(R.id.h20, 6);
        VIEWS_WITH_IDS.put(R.id.h100, 7);
        VIEWS_WITH_IDS.put(R.id.tv_status, 8);
        VIEWS_WITH_IDS.put(R.id.iv_dots, 9);
        VIEWS_WITH_IDS.put(R.id.iv_car_image, 10);
    }
    public VehicleStatusBinding(final int _localFieldCount, final View root, final Object bindingComponent) {
        super(_localFieldCount, root, bindingComponent);
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit. invalidateAll() sets it and executeBindings() clears it, so
            // hasPendingBindings() reports true only between the two calls.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public VehicleStatusBinding(View view) {
        this(view, mapBindings(null, view, 11, null, VIEWS_WITH_IDS));
    }

    private VehicleStatusBinding(View view, Object[] bindings) {
        this(0, view, null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
