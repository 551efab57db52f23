package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

/**
 * Layout with no bound variables: the flags only track whether a rebind is pending.
 */
public final class ServiceSummaryBindingImpl extends ConstraintTextButtonBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slot indices run from 1 to 13; slot 0 is not listed here.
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
     * Starts at 0, so R() is false until T() runs.
     */
    public long mDirtyFlags;

    public ServiceSummaryBindingImpl(Object bindingComponent, View root, ConstraintLayout layout,
            AppCompatTextView tvDateTimer, AppCompatTextView tvRegNumber, AppCompatTextView tvRoNumber,
            AppCompatButton wyhServiceViewProgress) {
        super(bindingComponent, root, layout, tvDateTimer, tvRegNumber, tvRoNumber, wyhServiceViewProgress);
    }

    @Override
    public final void T() {
        synchronized(this) {
                // Full-rebind flag. R() reports true until N() clears it.
                mDirtyFlags = 0x2L;
        }
        W();
    }

    @Override
    public final boolean R() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void N() {
        // nothing is bound here, only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
