/*
 * Receives a bitmap that Glide loads for DriverProfileActivity's licence views: mode 0 fills the
 * front image, any other mode the back, and each also stores the bitmap on the application
 * instance. Every outcome, whether ready, failed or cleared, hides the activity's loader.
 */
package com.torvirel.cv.driverprofile.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.torvirel.adrenox.application.MahindraApplication;

public final class ProfileImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final int mode;
    public final DriverProfileActivity activity;


    public ProfileImageTarget(DriverProfileActivity activity,int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object object, com.bumptech.glide.request.transition.Transition transition) {
        switch (this.mode) {
            case 0: {
                // The cast needs the request to load a Bitmap; any other resource type throws
                // ClassCastException here.
                Bitmap resource = (Bitmap) object;
                activity.licenceImage.setImageBitmap(resource);
                MahindraApplication.getInstance().licenceFrontBitmap = resource;
                activity.hideLoader();
                return;
            }
            default: {
                Bitmap resource = (Bitmap) object;
                activity.licenceImageBack.setImageBitmap(resource);
                MahindraApplication.getInstance().licenceBackBitmap = resource;
                activity.hideLoader();
                return;
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // A failed load leaves the image view and the stored bitmap unchanged.
        activity.hideLoader();
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Clearing only hides the loader; the image view keeps the bitmap last set.
        switch (this.mode) {
            case 0: {
                activity.hideLoader();
                return;
            }
            default: {
                activity.hideLoader();
                return;
            }
        }
    }
}
