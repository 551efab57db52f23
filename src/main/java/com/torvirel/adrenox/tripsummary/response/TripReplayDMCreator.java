/*
 * Rebuilds TripReplayDM from a Parcel through its Parcel constructor and allocates arrays when
 * several are read together.
 */
package com.torvirel.adrenox.tripsummary.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripReplayDMCreator implements Parcelable.Creator { @Override public TripReplayDM createFromParcel(Parcel source) { return new TripReplayDM(source); } @Override public TripReplayDM[] newArray(int size) { return new TripReplayDM[size]; }}
