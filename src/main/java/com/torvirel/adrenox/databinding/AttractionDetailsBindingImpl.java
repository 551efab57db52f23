/*
 * Concrete binding for the attraction-details layout. The constructor maps the layout's views into
 * slots, hands them to the base, creates two click listeners and marks everything dirty. The first
 * executeBindings() then attaches those listeners to the primary image and the name text. A click
 * comes back through onIndexSelected(), which forwards it to the activity held in the base.
 * mDirtyFlags, guarded by this object's lock, links invalidateAll(), hasPendingBindings() and
 * executeBindings().
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torvirel.adrenox.common.thrillophilia.activities.AttractionDetailsActivity;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class AttractionDetailsBindingImpl extends AttractionDetailsBinding implements IndexCallback {
    /**
     * Maps layout view ids to slot indexes for mapBindings(); slots 1 and 2 are not listed, so
     * mapBindings() fills them from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final VehicleClickListener primaryClickListener;
    public final VehicleClickListener secondaryClickListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleBarThrillophilia, 3);
        sViewsWithIds.put(R.id.ivPlaceDetailPictures, 4);
        sViewsWithIds.put(R.id.guideline145, 5);
        sViewsWithIds.put(R.id.guideline146, 6);
        sViewsWithIds.put(R.id.view15, 7);
        sViewsWithIds.put(R.id.tvPlaceDescription, 8);
        sViewsWithIds.put(R.id.textView34, 9);
    }

    public AttractionDetailsBindingImpl(View view) {
        // Ten slots: the root at 0, the two tagged views at 1 and 2, and the seven ids listed
        // above at 3 to 9.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private AttractionDetailsBindingImpl(View view, Object[] bindings) {
        // Slot order decides which view becomes which field: slot 1 goes to primaryImage, slot 4
        // to secondaryImage and slot 2 to nameText.
        super(null, view, (ImageView) bindings[1], (ImageView) bindings[4], (TitleBarView) bindings[3], (TextView) bindings[2], (TextView) bindings[8], (View) bindings[7]);
        this.mDirtyFlags = -1;
        Guideline startGuideline = (Guideline) bindings[5];
        Guideline endGuideline = (Guideline) bindings[6];
        TextView labelText = (TextView) bindings[9];
        // Clears the tag that mapBindings() used to find this view.
        this.primaryImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // Both listeners are created before invalidateAll(), so the first executeBindings() can attach them.
        this.primaryClickListener = new VehicleClickListener(this, 1, 2);
        this.secondaryClickListener = new VehicleClickListener(this, 2, 2);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the reset happen under the lock, so an invalidateAll() that races with
            // this pass leaves its bit set for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both listeners are attached together, and only when bit 2 is set by invalidateAll() or the initial
        // -1.
        if ((dirtyFlags & 2) != 0) {
            this.primaryImage.setOnClickListener(this.primaryClickListener);
            this.nameText.setOnClickListener(this.secondaryClickListener);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int i) {
        // Ids 1 and 2, the first arguments given to the two listeners, both call the same activity
        // method; any other id is ignored.
        if (i != 1) {
            if (i == 2) {
                AttractionDetailsActivity attractionDetailsActivity = this.activity;
                if (attractionDetailsActivity != null) {
                    attractionDetailsActivity.onSightSeeingActionClicked();
                }
            }
        } else {
            AttractionDetailsActivity attractionDetailsActivity2 = this.activity;
            if (attractionDetailsActivity2 != null) {
                attractionDetailsActivity2.onSightSeeingActionClicked();
            }
        }
    }
}
