/*
 * Recreates TripId objects from a Parcel through TripId's Parcel constructor and sizes arrays of
 * them.
 */
package com.torvirel.adrenox.tripsummary.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripIdCreator implements Parcelable.Creator { @Override public TripId createFromParcel(Parcel source) { return new TripId(source); } @Override public TripId[] newArray(int size) { return new TripId[size]; }}
