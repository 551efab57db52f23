/*
 * Fills a progress row from the utilization model held by the superclass. The bar gets the model's
 * progress, and BindingUtils.convertTimeFormat() receives labelText together with the running
 * hours. invalidateAll() sets 0x4 and asks for a rebind. executeBindings() copies and clears the
 * flags under the lock, then reads the model.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.bluesensepluscv.R;

/**
 * Binds a ShippedConsignment to the progress bar and the running-hours text. mDirtyFlags starts at
 * 0, so hasPendingBindings() is false until invalidateAll() runs.
 */
public final class ProgressStatusBindingImpl extends ProgressStatusBinding  {

    /**
     * Lists slots 3 to 8. The constructor also reads slots 0 to 2, so mapBindings() is given 9
     * slots. The barrier id comes from a different package's R class.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.ver_guideline, 3);
        VIEWS_WITH_IDS.put(R.id.ver_guideline1, 4);
        VIEWS_WITH_IDS.put(R.id.ver_guideline2, 5);
        VIEWS_WITH_IDS.put(R.id.txt_shipped_type, 6);
        VIEWS_WITH_IDS.put(R.id.txt_hours, 7);
        VIEWS_WITH_IDS.put(com.cashfree.pg.core.R.id.barrier, 8);
    }

    public long mDirtyFlags;

    public ProgressStatusBindingImpl(Object bindingComponent, View root, ProgressBar progressBar,
            AppCompatTextView txtPercent, AppCompatTextView txtShippedType) {
        super(bindingComponent, root, progressBar, txtPercent, txtShippedType);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask tested in executeBindings(), so a full rebind
                // writes both the bar and the hours text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the bar and the hours text come from the same model.
        com.torvirel.cv.fleetutilization.model.ShippedConsignment utilizationModel = this.mUtilizationModel;
        // For example, progress 75 and running hours 3600 set the bar to 75 and pass 3600 to
        // convertTimeFormat(). A null model leaves the bar at 0 and passes null hours.
        int progress = 0;
        Integer progressObject = null;
        Long runningHours = null;
        // 0x1 marks a changed model, 0x4 a full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            if (utilizationModel != null) {
                runningHours = utilizationModel.getRunningHours();
                progressObject = utilizationModel.getProgress();
            }
            if (progressObject != null) {
                progress = progressObject;
            }
        }
        // Same mask as the block above, so views are written only when their values were read.
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setProgress(progress);
            com.torvirel.adrenox.pickupreminder.utils.BindingUtils.convertTimeFormat(this.labelText, runningHours);
        }
    }

    public ProgressStatusBindingImpl(View view) {
        this(view, mapBindings(null, view, 9, null, VIEWS_WITH_IDS));
    }

    private ProgressStatusBindingImpl(View view, Object[] bindings) {
        // The bar is slot 1 and txtPercent is slot 2. txtShippedType is slot 6,
        // R.id.txt_shipped_type.
        this(null, view, (ProgressBar) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6]);
        // Stays -1 until invalidateAll() below narrows it to 0x4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding in the root view's tag before the first rebind is requested.
        setRootTag(view);
        invalidateAll();
    }
}
