/*
 * Binds the journey planner get-started screen so its button leads on to the planned journeys
 * list. The constructor maps five views, hands the button, root and title bar to the superclass,
 * creates one click listener with this binding as callback and calls invalidateAll().
 * executeBindings() then attaches that listener to the button when bit 2 is set. A tap arrives at
 * onIndexSelected(), which opens the list and closes the current activity.
 */
package com.torvirel.adrenox.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerGetStartedActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class JourneyInfoBinding extends AbstractJourneyPlannerGetStartedBinding implements IndexCallback {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final VehicleClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleBarJourneyInfo, 2);
        sViewsWithIds.put(R.id.imageView40, 3);
        sViewsWithIds.put(R.id.textView31, 4);
    }

    public JourneyInfoBinding(View view) {
        // Five slots: root and button at 0 and 1 from the layout tags, and the title bar, image
        // and text at 2 to 4 from the id table.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private JourneyInfoBinding(View view, Object[] os) {
        super(null, view, (Button) os[1], (ConstraintLayout) os[0], (TitleBarView) os[2]);
        Button continueJourneyPlanBtn = (Button) os[1];
        ImageView imageView40 = (ImageView) os[3];
        ConstraintLayout journeyInfoScreen = (ConstraintLayout) os[0];
        TextView textView31 = (TextView) os[4];
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings() used to find these two views.
        this.getStartedButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Created after setRootTag() and before invalidateAll(), so the field is set by the time
        // the bit invalidateAll() stores is applied in executeBindings().
        this.clickListener = new VehicleClickListener(this, 1, 2);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Reading and clearing under one lock means a bit stored by invalidateAll() between the two
        // steps cannot be lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is the value invalidateAll() stores. If the value invalidateAll() stores changes,
        // this test must change with it.
        if ((flags & 2L) != 0L) {
            this.getStartedButton.setOnClickListener(this.clickListener);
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

    @Override
    public final void onIndexSelected(int i) {
        // The source id is ignored, so every callback to this binding does the same thing.
        // finish() removes the get-started screen, so Back from the list does not return to it; a
        // null mActivity makes the tap a no-op.
        JourneyPlannerGetStartedActivity activity = this.mActivity;
        if (activity != null) {
            activity.startActivity(new Intent(activity, JourneyPlannedListActivity.class));
            activity.finish();
        }
    }
}
