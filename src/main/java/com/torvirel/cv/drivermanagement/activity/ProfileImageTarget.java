/*
 * Glide target that receives a decoded licence photo as a Bitmap for CVAddDriverActivity. Mode 0
 * shows it in licenceImageBackView and stores it as licenceBackBitmap on the application instance;
 * any other mode uses licenceImageView and licenceBitmap. Success, failure and clearing all hide
 * the activity's loader.
 */
package com.torvirel.cv.drivermanagement.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.torvirel.adrenox.application.MahindraApplication;

/**
 * Target for glide image library
 */
public final class ProfileImageTarget extends com.bumptech.glide.request.target.CustomTarget  {
    public final int mode;
    public final CVAddDriverActivity activity;

    public ProfileImageTarget(CVAddDriverActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        switch (mode) {
            case 0:
                    {
                        // The request must decode to a Bitmap, otherwise this cast throws
                        // ClassCastException.
                        final Bitmap bitmap = (Bitmap) resource;
                        activity.licenceImageBackView.setImageBitmap(bitmap);
                        // Also kept on the application instance, so other code can read it without
                        // going through this activity.
                        MahindraApplication.getInstance().licenceBackBitmap = bitmap;
                        activity.hideLoader();
                        return;
                    }
            default:
                    break;
        }
        {
            final Bitmap bitmap = (Bitmap) resource;
            activity.licenceImageView.setImageBitmap(bitmap);
            MahindraApplication.getInstance().licenceBitmap = bitmap;
            activity.hideLoader();
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        activity.hideLoader();
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Both paths only hide the loader; the views keep the bitmap set earlier.
        switch (mode) {
            case 0:
                    activity.hideLoader();
                    return;
            default:
                    break;
        }
        activity.hideLoader();
    }
}
