/*
 * Glide target that receives a downloaded licence image for the driver profile screen. With
 * imageType 0 the bitmap goes on the front image view; any other value puts it on the back view.
 * Each result is also kept on the application instance. Ready, failed and cleared all end by
 * hiding the activity's loader, so the loader stays up until one of these callbacks fires.
 */
package com.torvirel.cv.myfleet.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.torvirel.adrenox.application.MahindraApplication;

public final class DriverProfileImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final int imageType;
    public final FleetDriverProfileActivity activity;

    public DriverProfileImageTarget(FleetDriverProfileActivity activity, int imageType) {
        super();
        this.imageType = imageType;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        switch (imageType) {
            case 0:
            // The resource is cast straight to Bitmap, so the request feeding this target must be
            // loaded as a bitmap.
            Bitmap bitmap0 = (Bitmap) resource;
            activity.licence_front_image.setImageBitmap(bitmap0);
            MahindraApplication.getInstance().licenceFrontBitmap = bitmap0;
            activity.hideLoader();
            return;
            case 1:
            default:
            Bitmap bitmap1 = (Bitmap) resource;
            activity.licence_back_image.setImageBitmap(bitmap1);
            MahindraApplication.getInstance().licenceBackBitmap = bitmap1;
            activity.hideLoader();
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        activity.hideLoader();
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        switch (imageType) {
            case 0:
                activity.hideLoader();
                return;
            case 1:
            default:
                activity.hideLoader();
        }
    }
}
