/*
 * A Glide target that receives a downloaded licence photo for UserProfileDriverActivity. Index 0
 * shows the photo in licenceImage and stores it in MahindraApplication.licenceImageBitmap. Any
 * other index uses licenceImageBack and licenceImageBackBitmap instead. Both callbacks finish by
 * hiding the activity's loader.
 */
package com.torvirel.cv.loginsign.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.torvirel.adrenox.application.MahindraApplication;

public final class DriverPhotoTarget extends CustomTarget {
    public final int targetIndex;
    public final UserProfileDriverActivity driverActivity;
    public DriverPhotoTarget(UserProfileDriverActivity activity, int index) {
        targetIndex = index;
        driverActivity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Both branches do the same thing: they only hide the loader.
        switch (targetIndex) {
            case 0:
                driverActivity.hideLoader();
                break;
            default:
                driverActivity.hideLoader();
                break;
        }
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap downloadedBitmap;
        switch (targetIndex) {
            case 0:
                downloadedBitmap = (Bitmap) resource;
                driverActivity.licenceImage.setImageBitmap(downloadedBitmap);
                MahindraApplication.getInstance().licenceImageBitmap = downloadedBitmap;
                driverActivity.hideLoader();
                break;
            default:
                downloadedBitmap = (Bitmap) resource;
                driverActivity.licenceImageBack.setImageBitmap(downloadedBitmap);
                MahindraApplication.getInstance().licenceImageBackBitmap = downloadedBitmap;
                driverActivity.hideLoader();
                break;
        }
    }
}
