/*
 * Binding for a layout holding occurrence and series buttons, with no variables or listeners. The
 * constructor maps three views, clears the root tag and calls invalidateAll(), which stores 2 and
 * asks for a rebind that only clears the flags again.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.bluesensepluscv.R;

public final class OccurrenceSeriesBinding extends RewardsBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Locked on this object in the three binding methods; nonzero means a rebind is pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bt_occurrence, 1);
        sViewsWithIds.put(R.id.bt_series, 2);
    }

    public OccurrenceSeriesBinding(View view) {
        // Three slots: the root from its tag at 0 and the two button ids at 1 and 2.
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private OccurrenceSeriesBinding(View view, Object[] os) {
        super(0, view, null);
        TextView btOccurrence = (TextView) os[1];
        TextView btSeries = (TextView) os[2];
        // Replaced by 2 when invalidateAll() runs below.
        this.mDirtyFlags = -1L;
        ((LinearLayout) os[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    /**
     * No variables or listeners, so executeBindings() only clears the flags. hasPendingBindings()
     * is true from invalidateAll() until the next executeBindings().
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
