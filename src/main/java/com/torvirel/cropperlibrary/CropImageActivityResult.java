/*
 * Carries a crop result through an Intent as a Parcelable: the source and cropped uris, any error,
 * the crop points and rectangles, the rotation and the sample size. writeToParcel writes the
 * fields in a fixed order, and the CREATOR must read them back in that same order.
 */
package com.torvirel.cropperlibrary;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.ActivityResultCreator;

public final class CropImageActivityResult implements Parcelable {
    /**
     * Reading back is left to this creator, so any change to the write order below must be matched
     * there.
     */
    public static final Creator<CropImageActivityResult> CREATOR = new ActivityResultCreator(1);
    public final Exception error;
    public final float[] cropPoints;
    public final Rect cropRect;
    public final Uri croppedUri;
    public final Uri originalUri;
    public final Rect wholeImageRect;
    public final int rotation;
    public final int sampleSize;

    public CropImageActivityResult(Uri originalUri, Uri croppedUri, Exception error, float[] cropPoints, Rect cropRect, Rect wholeImageRect, int rotation, int sampleSize) {
        this.originalUri = originalUri;
        this.croppedUri = croppedUri;
        this.error = error;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.wholeImageRect = wholeImageRect;
        this.rotation = rotation;
        this.sampleSize = sampleSize;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.originalUri, flags);
        parcel.writeParcelable(this.croppedUri, flags);
        // The error goes in as a Serializable, which is why it is written with writeSerializable
        // and not as a Parcelable like the uris and rects.
        parcel.writeSerializable(this.error);
        parcel.writeFloatArray(this.cropPoints);
        parcel.writeParcelable(this.cropRect, flags);
        parcel.writeParcelable(this.wholeImageRect, flags);
        parcel.writeInt(this.rotation);
        parcel.writeInt(this.sampleSize);
    }
}
