/*
 * Connects a place-details layout to its base binding class. The binding has no variables, so
 * executeBindings only clears the dirty flags and changes no view. The view-based constructor
 * finds the views through sViewsWithIds and hands five of them to the base class.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public final class PlaceDetailsBinding extends ListScreenBinding {


    /**
     * Maps layout ids to slots 1 to 11; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleBarThrillophilia, 1);
        sViewsWithIds.put(R.id.ivPlaceMainPicture, 2);
        sViewsWithIds.put(R.id.guideline_hz_place_picture, 3);
        sViewsWithIds.put(R.id.cl_places, 4);
        sViewsWithIds.put(R.id.tvMostVisitLabel, 5);
        sViewsWithIds.put(R.id.tvChoiceSubLabel, 6);
        sViewsWithIds.put(R.id.recyclerViewPlaces, 7);
        sViewsWithIds.put(R.id.guideline_hz_visit_places, 8);
        sViewsWithIds.put(R.id.tvPlaceMainName, 9);
        sViewsWithIds.put(R.id.textView42, 10);
        sViewsWithIds.put(R.id.imageView44, 11);
    }

    public long mDirtyFlags;

    public PlaceDetailsBinding(Object obj, View root, ImageView imageView, RecyclerView recyclerView, TextView textView, TitleBarView titleBarView, TextView textView2) {
        super(obj, root, imageView, recyclerView, textView, titleBarView, textView2);
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after one pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag value used here.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public PlaceDetailsBinding(View view) {
        // 12 slots, matching indices 0 to 11.
        this(view, mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private PlaceDetailsBinding(View view, Object[] bindings) {
        // Slots 2, 7, 10, 1 and 9 become the base class's image, list, text, title bar and second
        // text view, in that order.
        this(null, view, (ImageView) bindings[2], (RecyclerView) bindings[7], (TextView) bindings[10], (TitleBarView) bindings[1], (TextView) bindings[9]);
        // Immediately replaced by 2 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
