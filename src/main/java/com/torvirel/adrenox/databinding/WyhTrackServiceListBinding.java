/*
 * Binding for the service tracking list screen, with a title bar, list, tab strip and view pager.
 * The constructor maps eleven views, hands five of them to the tabbed pager superclass and calls
 * invalidateAll(). With no variables or listeners, the only state is mDirtyFlags, guarded by this
 * object's lock in the binding methods.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding with no variables or listeners, so executeBindings() only clears the dirty state and has
 * nothing to apply.
 */
public final class WyhTrackServiceListBinding extends AbstractTabbedPagerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 1 to 10; slot 0, the root, comes from the layout's binding tag.
        sparseIntArray.put(R.id.cv_wyh_track_service_title_bar, 1);
        sViewsWithIds.put(R.id.cv_wyh_track_service_guideline_title_bar, 2);
        sViewsWithIds.put(R.id.cv_st_guide_left, 3);
        sViewsWithIds.put(R.id.cv_st_guide_right, 4);
        sViewsWithIds.put(R.id.cv_st_guide_top, 5);
        sViewsWithIds.put(R.id.cv_st_guide_bottom, 6);
        sViewsWithIds.put(R.id.rv_service_track_list, 7);
        sViewsWithIds.put(R.id.wyh_track_status_tab, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.wyh_track_status_vp, 10);
    }

    public WyhTrackServiceListBinding(View view) {
        // 11 slots: the root plus the ten id-mapped views.
        this(view, mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private WyhTrackServiceListBinding(View view, Object[] os) {
        // The superclass takes, in order, the title bar (slot 1), list (7), plain view (9), tab
        // layout (8) and pager (10); this order differs from slot order, so keep the two in step
        // when editing the layout.
        super(null, view, (TitleBarView) os[1], (RecyclerView) os[7],
                (View) os[9], (TabLayout) os[8], (ViewPager2) os[10]);
        // The guidelines are only cast, which checks their types.
        Guideline cvStGuideBottom = (Guideline) os[6];
        Guideline cvStGuideLeft = (Guideline) os[3];
        Guideline cvStGuideRight = (Guideline) os[4];
        Guideline cvStGuideTop = (Guideline) os[5];
        Guideline cvWyhTrackServiceGuidelineTitleBar = (Guideline) os[2];
        // -1 sets every bit. invalidateAll() at the end of the constructor replaces it with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock used by invalidateAll() and executeBindings().
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Stores 2 rather than adding a bit, so hasPendingBindings() stays true from here until the
     * next executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
