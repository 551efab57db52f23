package com.torvirel.adrenox.scheduledlinkdestinationsetting.room;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.cropperlibrary.CropImageActivityResult;

/**
 * Parcelable.Creator picked by kind; kind 1 rebuilds the cropper's CropImageActivityResult,
 * reading the eight values in the order its writeToParcel writes them.
 */
public final class ActivityResultCreator implements Parcelable.Creator {
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 1: {
                Uri originalUri = parcel.readParcelable(Uri.class.getClassLoader());
                Uri croppedUri = parcel.readParcelable(Uri.class.getClassLoader());
                Exception error = (Exception) parcel.readSerializable();
                float[] cropPoints = parcel.createFloatArray();
                Rect cropRect = parcel.readParcelable(Rect.class.getClassLoader());
                Rect wholeImageRect = parcel.readParcelable(Rect.class.getClassLoader());
                return new CropImageActivityResult(originalUri, croppedUri, error, cropPoints,
                        cropRect, wholeImageRect, parcel.readInt(), parcel.readInt());
            }
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new CropImageActivityResult[size];
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }
}
