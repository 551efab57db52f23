/*
 * Binds the upcoming event card. The View constructor maps 14 slots, clears binding tags, creates
 * mCallback18 and calls invalidateAll(), and executeBindings() then attaches that callback to
 * layout as its click listener. mDirtyFlags, guarded by the instance lock, carries bit 2 from
 * invalidateAll() to executeBindings() and hasPendingBindings().
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class UpcomingEventBindingImpl extends UpcomingEventBinding implements IndexCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Final, so the same listener instance is re-attached on every full rebind.
     */
    public final VehicleClickListener mCallback18;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.h_15, 2);
        sparseIntArray.put(R.id.h_10, 3);
        sparseIntArray.put(R.id.h_90, 4);
        sparseIntArray.put(R.id.imageView_icon_event, 5);
        sparseIntArray.put(R.id.tvEventTitle, 6);
        sparseIntArray.put(R.id.clNoUpcomingEvent, 7);
        sparseIntArray.put(R.id.h_15_no, 8);
        sparseIntArray.put(R.id.h_10_no, 9);
        sparseIntArray.put(R.id.h_90_no, 10);
        sparseIntArray.put(R.id.tvEventNoFound, 11);
        sparseIntArray.put(R.id.imageView_no_event, 12);
        // Slots 2 to 13 are found by id; slot 0 is the root and slot 1 is the layout handed to the
        // superclass.
        sparseIntArray.put(R.id.tvNoEventTitle, 13);
    }

    public UpcomingEventBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds));
    }

    private UpcomingEventBindingImpl(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[1]);
        // invalidateAll() below narrows this to 2.
        this.mDirtyFlags = -1;
        this.layout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // This is created before invalidateAll() so that executeBindings() never reads it as null.
        this.mCallback18 = new VehicleClickListener(this, 1, 2);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one synchronized block keeps any invalidation made during
            // the pass for the next one.
            this.mDirtyFlags = 0;
        }
        // Only bit 2 is ever tested, and invalidateAll() sets exactly it. The listener is attached
        // on the first pass after each full rebind.
        if ((dirtyFlags & 2) != 0) {
            this.layout.setOnClickListener(this.mCallback18);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from the end of construction until the first executeBindings() clears the flags.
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The index is ignored and no state changes.
     */
    @Override
    public final void onIndexSelected(int indexValue) {
    }
}
