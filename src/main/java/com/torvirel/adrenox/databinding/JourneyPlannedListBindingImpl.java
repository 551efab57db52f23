package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding for the planned journey list with no bound expressions. N() only clears the dirty flags.
 */
public final class JourneyPlannedListBindingImpl extends AbstractJourneyPlannedListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleBarJourneyPlannedList, 1);
        sViewsWithIds.put(R.id.recyclerViewJPlannedList, 2);
        sViewsWithIds.put(R.id.tvNoJourneyPlanFound, 3);
        sViewsWithIds.put(R.id.ivJourneyListImageView, 4);
        sViewsWithIds.put(R.id.fl_settings_fragment_container, 5);
    }

    public JourneyPlannedListBindingImpl(View root) {
        // There are six slots: 0 is the root and 1–5 come from sViewsWithIds.
        Object[] mapBindings = e.V(root, 6, null, sViewsWithIds);
        FrameLayout flSettingsFragmentContainer = (FrameLayout) mapBindings[5];
        // The slot order differs from the parameter order: image is slot 4, list slot 2, title bar
        // slot 1 and empty text slot 3.
        super(null, root, (ImageView) mapBindings[4], (RecyclerView) mapBindings[2], (TitleBarView) mapBindings[1], (TextView) mapBindings[3]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        Z(root);
        T();
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void T() {
        synchronized (this) {
            // Bit 2 is the only flag this binding uses. R() reports pending work until N() clears
            // it.
            this.mDirtyFlags = 2;
        }
        W();
    }
}
