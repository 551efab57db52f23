/*
 * Glide target that hands a loaded bitmap to one of three screens, chosen by kind. Kind 0 fills
 * the fuel entry's receipt view and shows its close button. Kind 1 fills the full-screen bill
 * view. Any other value fills the document upload image and calls onImageLoadFinished. The
 * activity passed in must be the class its kind expects, because it is cast unchecked. The
 * resource is cast to Bitmap, so the request must load asBitmap.
 */
package com.torvirel.adrenox.fueldiary.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity;

public final class BitmapImageTarget extends com.bumptech.glide.request.target.CustomTarget {

    public final int       kind;
    public final BaseActivity activity;

    public BitmapImageTarget(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                FuelInfoEditActivity fuelActivity = (FuelInfoEditActivity) this.activity;
                fuelActivity.receiptImageView.setImageBitmap(bitmap);
                fuelActivity.closeButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                Bitmap largePic = (Bitmap) resource;
                ((FullScreenBillImageActivity) this.activity).receiptImage.setImageBitmap(largePic);
                break;
            default:
                Bitmap digiBitmap = (Bitmap) resource;
                CVDigiLockerDocumentUploadActivity digiActivity = (CVDigiLockerDocumentUploadActivity) this.activity;
                digiActivity.documentImage.setImageBitmap(digiBitmap);
                digiActivity.onImageLoadFinished();
                break;
        }
    }

    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
        // Only the document upload screen is told when a load is cleared, so it can end its
        // loading state. Kinds 0 and 1 leave their views as they are.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                ((CVDigiLockerDocumentUploadActivity) this.activity).onImageLoadFinished();
                break;
        }
    }

    /**
     * Failures are ignored for every kind, so the views keep whatever they showed before.
     */
    @Override
    public void onLoadFailed(Drawable drawable) {
    }
}
