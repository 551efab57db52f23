/*
 * Binds a trip summary card on top of HomeBaseBinding. The View constructor maps 21 slots, clears
 * binding tags, creates the click callback and calls invalidateAll(). On the resulting pass,
 * executeBindings() attaches mCallback17 to rootLayout and sets each of the four text views to
 * null, since no variable feeds them. onIndexSelected() checks the application instance's stored
 * userMobile against two string resources before making its calls.
 */
package com.torvirel.adrenox.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class TripSummaryBindingImpl extends HomeBaseBinding implements IndexCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with this binding as its first argument, and attached to
     * rootLayout whenever bit 0x20 is dirty.
     */
    public final VehicleClickListener mCallback17;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 6 to 20 are views found by id. Slots 0 to 5 are the root and the views passed to
        // the superclass, so mapBindings is given 21 slots.
        sparseIntArray.put(R.id.h_15, 6);
        sparseIntArray.put(R.id.h_10, 7);
        sparseIntArray.put(R.id.h_90, 8);
        sparseIntArray.put(R.id.imageView_icon_trip, 9);
        sparseIntArray.put(R.id.tvLastTrip, 10);
        sparseIntArray.put(R.id.iv_trip_start, 11);
        sparseIntArray.put(R.id.iv_trip_end, 12);
        sparseIntArray.put(R.id.view_line, 13);
        sparseIntArray.put(R.id.clNoTripSummary, 14);
        sparseIntArray.put(R.id.h_15_no, 15);
        sparseIntArray.put(R.id.h_10_no, 16);
        sparseIntArray.put(R.id.h_90_no, 17);
        sparseIntArray.put(R.id.tvLastTripNoFound, 18);
        sparseIntArray.put(R.id.iv, 19);
        sparseIntArray.put(R.id.tv, 20);
    }

    public TripSummaryBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 21, null, sViewsWithIds));
    }

    private TripSummaryBindingImpl(View view, Object[] bindings) {
        // Slot 1 is passed as the ConstraintLayout, and slots 5, 4, 3 and 2 as the four TextViews,
        // in that order.
        super(null, view, (ConstraintLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // Replaced by 0x20 when invalidateAll() runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        setRootTag(view);
        // This is assigned before invalidateAll() so that executeBindings() never reads it as null.
        this.mCallback17 = new VehicleClickListener(this, 1, 2);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every text mask includes 0x20, the only bit invalidateAll() sets, so a full rebind
        // refreshes all four views. For example, 0x20 & 0x28 = 0x20.
        long timeTittleDirty = 0x21L & dirtyFlags;
        long timerDirty = 0x22L & dirtyFlags;
        long notificationCountDirty = 0x28L & dirtyFlags;
        long timeUnitDirty = 0x30L & dirtyFlags;
        // Only invalidateAll() sets 0x20, so the listener is re-attached on each full rebind and
        // not otherwise.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback17);
        }
        if (notificationCountDirty != 0L) {
            // Every view is passed null; none of these texts comes from a binding variable.
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.firstTextView, null);
        }
        if (timerDirty != 0L) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.secondTextView, null);
        }
        if (timeTittleDirty != 0L) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.thirdTextView, null);
        }
        if (timeUnitDirty != 0L) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.fourthTextView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // 32 is 0x20, the bit that every mask in executeBindings() includes.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int index) {
        // homeActivity is inherited. When it is null nothing happens, and the index argument is
        // never read.
        Context context = this.homeActivity;
        // Both parts must hold: userMobile is empty or differs from the W601 string, and it equals
        // the Z101 string. A null userMobile passes the first test but fails equals(), so nothing
        // runs.
        if (context != null && (TextUtils.isEmpty(MahindraApplication.getInstance().userMobile)
                || !MahindraApplication.getInstance().userMobile.equals(context.getString(R.string.W601)))
                && context.getString(R.string.Z101).equals(MahindraApplication.getInstance().userMobile)) {
            com.google.gson.internal.bind.x.c().getClass();
            com.google.gson.internal.bind.x.f("F17");
        }
    }
}
