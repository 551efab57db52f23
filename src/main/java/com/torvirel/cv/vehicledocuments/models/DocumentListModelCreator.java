package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds DocumentListModel from a Parcel; the read order lives in that constructor.
 */
public final class DocumentListModelCreator implements Parcelable.Creator<DocumentListModel> {

    @Override
    public DocumentListModel createFromParcel(Parcel in) {
        return new DocumentListModel(in);
    }

    @Override
    public DocumentListModel[] newArray(int size) {
        return (new DocumentListModel[size]);
    }

}
