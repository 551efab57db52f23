/*
 * Receives a Glide bitmap load for one of two pick/drop image slots on
 * CVTripSummaryOrderDetailsActivity: index 0 is slot one and any other value is slot two. On
 * success the bitmap is shown and stored on the application instance, and the slot's flag and both
 * views are switched on. On failure the flag is cleared and both views are hidden. Each has-image
 * flag therefore follows the last finished load for its slot.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.torvirel.adrenox.application.MahindraApplication;

public final class TripImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final int index;
    public final CVTripSummaryOrderDetailsActivity activity;

    public TripImageTarget(CVTripSummaryOrderDetailsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    private final void setErrorDrawable(Drawable drawable) {
    }

    private final void setPlaceholderDrawable(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        switch (this.index) {
            case 0 -> {
                // The cast assumes the request loads a Bitmap; any other resource type throws
                // ClassCastException here.
                Bitmap src = (Bitmap) obj;
                CVTripSummaryOrderDetailsActivity act = this.activity;
                act.pickDropImageOne.setImageBitmap(src);
                // Storing the bitmap on the application instance makes it reachable beyond this
                // activity, not only through the ImageView.
                MahindraApplication.getInstance().pickDropBitmapOne = src;
                // The flag is set only once the image is in place, so it stays false while a load
                // is pending.
                act.hasImageOne = true;
                act.scannedImageOne.setVisibility(View.VISIBLE);
                act.pickDropImageOne.setVisibility(View.VISIBLE);
            }
            default -> {
                Bitmap src = (Bitmap) obj;
                CVTripSummaryOrderDetailsActivity act = this.activity;
                act.pickDropImageTwo.setImageBitmap(src);
                MahindraApplication.getInstance().pickDropBitmapTwo = src;
                act.hasImageTwo = true;
                act.scannedImageTwo.setVisibility(View.VISIBLE);
                act.pickDropImageTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        int ignored = this.index;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Clears the slot's flag and hides both of its views.
        switch (this.index) {
            case 0 -> {
                CVTripSummaryOrderDetailsActivity act = this.activity;
                act.hasImageOne = false;
                act.scannedImageOne.setVisibility(View.GONE);
                act.pickDropImageOne.setVisibility(View.GONE);
            }
            default -> {
                CVTripSummaryOrderDetailsActivity act = this.activity;
                act.scannedImageTwo.setVisibility(View.GONE);
                act.pickDropImageTwo.setVisibility(View.GONE);
                act.hasImageTwo = false;
            }
        }
    }
}
