/*
 * Creates the checklist binding from an inflated view: mapBindings fills 12 slots, five of which
 * are handed to the superclass, and invalidateAll() marks the binding dirty. executeBindings()
 * updates no views and only clears mDirtyFlags, so hasPendingBindings() is true only between an
 * invalidation and the next pass.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public final class VehicleChecklistBindingImpl extends VehicleChecklistBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vc_titlebar, 1);
        sparseIntArray.put(R.id.vc_titlebar_guide, 2);
        sparseIntArray.put(R.id.cl_checklist, 3);
        sparseIntArray.put(R.id.rv_vehicle_checklist, 4);
        sparseIntArray.put(R.id.vc_tv_no_data, 5);
        sparseIntArray.put(R.id.cl_remarks, 6);
        sparseIntArray.put(R.id.tv_remarks, 7);
        sparseIntArray.put(R.id.tv_reject_remarks, 8);
        sparseIntArray.put(R.id.checklist_download_button, 9);
        sparseIntArray.put(R.id.vc_guide_left, 10);
        // Slot 0 is the root and slots 1 to 11 are found by id. The guides, containers and remarks
        // label are mapped but not stored in any field.
        sparseIntArray.put(R.id.vc_guide_right, 11);
    }

    public VehicleChecklistBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private VehicleChecklistBindingImpl(View view, Object[] bindings) {
        super(null, view, (Button) bindings[9], (RecyclerView) bindings[4], (TextView) bindings[8],
                (TitleBarView) bindings[1], (TextView) bindings[5]);
        // Overwritten with 2 by the invalidateAll() call at the end of the constructor.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // There are no variables to read, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() true until executeBindings() runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
