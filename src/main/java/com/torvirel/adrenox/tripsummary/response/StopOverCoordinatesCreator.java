/*
 * Builds StopOverCoordinates from a Parcel through its Parcel constructor, and allocates typed
 * arrays when a Parcel holds several of them.
 */
package com.torvirel.adrenox.tripsummary.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class StopOverCoordinatesCreator implements Parcelable.Creator { @Override public StopOverCoordinates createFromParcel(Parcel source) { return new StopOverCoordinates(source); } @Override public StopOverCoordinates[] newArray(int size) { return new StopOverCoordinates[size]; }}
