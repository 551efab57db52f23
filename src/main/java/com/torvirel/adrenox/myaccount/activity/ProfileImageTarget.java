/*
 * Glide target that receives a loaded licence image. Mode 0 puts the bitmap into the back-side
 * image view and the application's licenseBackBitmap, and any other mode puts it into the
 * front-side ones. The loader is hidden whether the load succeeds, fails or is cleared.
 */
package com.torvirel.adrenox.myaccount.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.torvirel.adrenox.application.MahindraApplication;

public final class ProfileImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final int mode;
    public final EditUserProfileActivity activity;

    public ProfileImageTarget(EditUserProfileActivity editUserProfileActivity, int mode) {
        this.mode = mode;
        this.activity = editUserProfileActivity;
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap resource;
        switch (this.mode) {
            case 0:
                // The request must load a Bitmap, because the resource is cast to one here.
                resource = (Bitmap) obj;
                this.activity.licenseBackImage.setImageBitmap(resource);
                MahindraApplication.getInstance().licenseBackBitmap = resource;
                activity.hideLoader();
                return;
            default:
                resource = (Bitmap) obj;
                this.activity.licenseFrontImage.setImageBitmap(resource);
                MahindraApplication.getInstance().licenseFrontBitmap = resource;
                activity.hideLoader();

        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        activity.hideLoader();
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Clearing only hides the loader; the image views keep the last bitmap they were given.
        switch (this.mode) {
            case 0:
                activity.hideLoader();
                return;
            default:
                activity.hideLoader();
                return;
        }
    }
}
