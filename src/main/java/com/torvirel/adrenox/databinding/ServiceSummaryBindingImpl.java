/*
 * Connects the service-summary layout to ConstraintTextButtonBinding and binds no data. The
 * one-argument constructor maps the views into 14 slots and hands the root, three text views and a
 * button to the superclass. It then tags the root and calls invalidateAll(). Rebinding only sets
 * and clears the 0x2 flag under synchronized(this).
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

public final class ServiceSummaryBindingImpl extends ConstraintTextButtonBinding  {

    /**
     * Lists slots 1 to 13. Slot 0 is not listed; it is cast to ConstraintLayout and passed as
     * layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.cv_guideline_h_01, 1);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_v_01, 2);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_v_99, 3);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_h_99, 4);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_v_50, 5);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_v_70, 6);
        VIEWS_WITH_IDS.put(R.id.tv_reg_number, 7);
        VIEWS_WITH_IDS.put(R.id.tv_rq_number, 8);
        VIEWS_WITH_IDS.put(R.id.tv_ro_number, 9);
        VIEWS_WITH_IDS.put(R.id.tv_date_timer, 10);
        VIEWS_WITH_IDS.put(R.id.wyh_service_view_progress, 11);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_v_15, 12);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_v_85, 13);
    }

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() runs.
     */
    public long mDirtyFlags;

    /**
     * Forwards the views unchanged and sets no flags.
     */
    public ServiceSummaryBindingImpl(Object bindingComponent, View root, ConstraintLayout layout,
            AppCompatTextView tvDateTimer, AppCompatTextView tvRegNumber, AppCompatTextView tvRoNumber,
            AppCompatButton wyhServiceViewProgress) {
        super(bindingComponent, root, layout, tvDateTimer, tvRegNumber, tvRoNumber, wyhServiceViewProgress);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full-rebind flag. hasPendingBindings() reports true until executeBindings() clears it.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock. It schedules executeBindings(), which only clears the flag.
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
        // nothing is bound here, only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public ServiceSummaryBindingImpl(View view) {
        // 14 slots cover indices 0 to 13.
        this(view, mapBindings(null, view, 14, null, VIEWS_WITH_IDS));
    }

    private ServiceSummaryBindingImpl(View view, Object[] bindings) {
        // tvRegNumber is slot 7, tvRoNumber slot 9, tvDateTimer slot 10 and the button slot 11.
        // Slot 8 (R.id.tv_rq_number) is mapped but not kept.
        this(null, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (AppCompatButton) bindings[11]);
        // Stays -1 until invalidateAll() below sets 0x2.
        this.mDirtyFlags = -1L;
        setRootTag(view);
        invalidateAll();
    }
}
