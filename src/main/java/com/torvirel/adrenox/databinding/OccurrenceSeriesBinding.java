package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.bluesensepluscv.R;

public final class OccurrenceSeriesBinding extends RewardsBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bt_occurrence, 1);
        sViewsWithIds.put(R.id.bt_series, 2);
    }

    public OccurrenceSeriesBinding(View view) {
        // 3 slots: 0 is the root LinearLayout, and 1 and 2 are the occurrence and series text
        // views from sViewsWithIds.
        Object[] os = androidx.databinding.e.V(view, 3, null, sViewsWithIds);
        TextView btOccurrence = (TextView) os[1];
        TextView btSeries = (TextView) os[2];
        super(0, view, null);
        this.mDirtyFlags = -1L;
        ((LinearLayout) os[0]).setTag(null);
        this.Z(view);
        this.T();
    }

    /**
     * No variables or listeners, so N only clears the flags. R is true from T until the next N.
     */
    @Override
    public final void N() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void T() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.W();
    }
}
