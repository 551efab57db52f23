/*
 * Concrete binding for the planned journey list. The static table maps five view ids to slots 1 to
 * 5, and the constructor resolves them with mapBindings and hands four to the parent. Construction
 * ends with invalidateAll setting bit 2 and scheduling a rebind. executeBindings then clears the
 * flags without touching any view.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding for the planned journey list with no bound expressions. executeBindings() only clears the dirty flags.
 */
public final class JourneyPlannedListBindingImpl extends AbstractJourneyPlannedListBinding {
    /**
     * Slot 0 is the root ConstraintLayout, so the table's ids start at slot 1.
     */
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
        // Six slots: the root plus the five ids in the table.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private JourneyPlannedListBindingImpl(View root, Object[] mapBindings) {
        // The slots are passed in the parent's parameter order, not slot order: image 4, list 2,
        // title bar 1, text 3.
        super(null, root, (ImageView) mapBindings[4], (RecyclerView) mapBindings[2], (TitleBarView) mapBindings[1], (TextView) mapBindings[3]);
        FrameLayout flSettingsFragmentContainer = (FrameLayout) mapBindings[5];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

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
            // Bit 2 is the only flag this binding uses. hasPendingBindings() reports pending work until executeBindings() clears
            // it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
