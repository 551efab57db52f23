/*
 * Binds one fleet manager row. mapBindings fills five slots from the root, and the private
 * constructor hands slots 0 to 2 to the parent's view fields, then calls invalidateAll.
 * executeBindings reads the fleetManager field and, when bit 1 or bit 4 is dirty, passes its image
 * URL and first name, or nulls, to the two helper calls.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel;

public final class FleetManagerItemBindingImpl extends AbstractFleetManagerItemBinding {
    /**
     * Gives the two guidelines slots 3 and 4, after the three bound views in slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so hasPendingBindings() returns false until invalidateAll() runs.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v_guideline_85, 3);
        sViewsWithIds.put(R.id.v_guideline_1, 4);
    }

    /**
     * Does not touch mDirtyFlags, so an instance built directly through this constructor has flags
     * 0 and reports no pending work until invalidateAll runs.
     */
    public FleetManagerItemBindingImpl(Object dataBindingComponent, View root, ConstraintLayout constraintLayout, CircularImageView circularImageView, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, root, constraintLayout, circularImageView, appCompatTextView);
    }

    @Override
    protected final void executeBindings() {
        String imageUrl;
        String firstName;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the null check and both getters use the same model.
        FleetManagerListDataModel fleetManager = this.fleetManager;
        // Mask 5 covers bit 1 and bit 4, and invalidateAll() sets bit 4. With a null model, both calls below
        // still run, receiving null.
        if ((dirtyFlags & 5) != 0 && fleetManager != null) {
            imageUrl = fleetManager.getImageUrl();
            firstName = fleetManager.getFirstName();
        } else {
            imageUrl = null;
            firstName = null;
        }
        // Worked case: flags 2 gives 2 & 5 = 0, so neither view is touched.
        if ((dirtyFlags & 5) != 0) {
            okhttp3.internal.platform.AppHelpers.loadImage(this.profileImage, imageUrl);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.nameText, firstName);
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
            // Assigns 4 rather than adding it, so a pending bit 1 is dropped. Because 4 & 5 is
            // nonzero, the next pass still binds both views.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public FleetManagerItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private FleetManagerItemBindingImpl(View view, Object[] bindings) {
        this(null, view, (ConstraintLayout) bindings[0], (CircularImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // invalidateAll below overwrites this with 4, so construction ends with flags 4.
        this.mDirtyFlags = -1L;
        setRootTag(view);
        invalidateAll();
    }
}
