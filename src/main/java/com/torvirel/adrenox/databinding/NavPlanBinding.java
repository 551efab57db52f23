/*
 * Builds the navigation plan screen's binding from an inflated root. mapBindings finds the views,
 * the include is wrapped through ResponseCallbackHandler.bindSendCarView, and the root is tagged
 * with this binding before invalidateAll runs.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding with no variables. executeBindings() only clears flags, and the constructor takes its
 * views as arguments instead of reading them by slot from VIEW_IDS.
 */
public final class NavPlanBinding extends NavPlanBaseBinding {
    /**
     * Maps views found by id to slots 1 to 8 of the array built below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the only bit this class sets. hasPendingBindings() reports true from here until
            // executeBindings() clears it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        VIEW_IDS.put(R.id.includeNavPlanJourneySendToCar, 1);
        VIEW_IDS.put(R.id.title_bar_search, 2);
        VIEW_IDS.put(R.id.mapFragment, 3);
        VIEW_IDS.put(R.id.iv_current_loc, 4);
        VIEW_IDS.put(R.id.iv_car_loc, 5);
        VIEW_IDS.put(R.id.ivShare, 6);
        VIEW_IDS.put(R.id.recyclerViewStartEndAndWaypoint, 7);
        VIEW_IDS.put(R.id.guideline_map, 8);
    }

    /**
     * This constructor leaves mDirtyFlags at 0 and calls no invalidateAll, so hasPendingBindings
     * stays false until a rebind is requested; only the View-based path below tags the root and
     * invalidates.
     */
    public NavPlanBinding(final Object bindingComponent, final View root, final ResponseCallbackHandler includeNavPlanJourneySendToCar, final ImageView ivCurrentLoc, final ImageView ivCarLoc, final RecyclerView recyclerViewStartEndAndWaypoint, final TitleBarView titleBarSearch) {
        super(bindingComponent, root, includeNavPlanJourneySendToCar, ivCurrentLoc, ivCarLoc, recyclerViewStartEndAndWaypoint, titleBarSearch);
    }

    public NavPlanBinding(View view) {
        // Nine slots, 0 to 8, so every index in VIEW_IDS fits.
        this(view, mapBindings(null, view, 9, null, VIEW_IDS));
    }

    private NavPlanBinding(View view, Object[] bindings) {
        // A missing include slot yields null for sendToCarInclude instead of calling
        // bindSendCarView with null.
        this(null, view, bindings[1] != null ? ResponseCallbackHandler.bindSendCarView((View) bindings[1]) : null, (ImageView) bindings[5], (ImageView) bindings[4], (RecyclerView) bindings[7], (TitleBarView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
