/*
 * Data model for a trip replay: the route coordinates and the stop-over coordinates. Gson fills it
 * from JSON, and it is passed between components as a Parcelable. Both lists are written and read
 * in the same order, route first and then stop-overs.
 */
package com.torvirel.adrenox.tripsummary.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.tripsummary.modelw601.TripRouteCoordinate;

import java.util.ArrayList;
import java.util.List;

public class TripReplayDM implements Parcelable {

    @SerializedName("tripRouteCoordinates")
    private List<TripRouteCoordinate> tripRouteCoordinates = null;
    @SerializedName("stopOverCoordinates")
    private List<StopOverCoordinates> stopOverCoordinates = null;

    public TripReplayDM() {
    }

    public List<StopOverCoordinates> getStopOverCoordinates() {
        return stopOverCoordinates;
    }

    public List<TripRouteCoordinate> getTripRouteCoordinates() {
        return tripRouteCoordinates;
    }

    public void setStopOverCoordinates(List<StopOverCoordinates> stopOverCoordinates) {
        this.stopOverCoordinates = stopOverCoordinates;
    }

    public void setTripRouteCoordinates(List<TripRouteCoordinate> tripRouteCoordinates) {
        this.tripRouteCoordinates = tripRouteCoordinates;
    }


    /**
     * Creates fresh ArrayLists before readList fills them, so both lists are non-null after
     * unparceling.
     */
    public TripReplayDM(Parcel in) {
        tripRouteCoordinates = new ArrayList<TripRouteCoordinate>();
        in.readList(tripRouteCoordinates, TripRouteCoordinate.class.getClassLoader());
        stopOverCoordinates = new ArrayList<StopOverCoordinates>();
        in.readList(stopOverCoordinates, StopOverCoordinates.class.getClassLoader());
    }

    public static final Creator<TripReplayDM> CREATOR = new TripReplayDMCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with writeValue, so every element must be a type Parcel
        // can write; StopOverCoordinates is Parcelable, and readList uses the given class loaders
        // to rebuild the elements.
        dest.writeList(tripRouteCoordinates);
        dest.writeList(stopOverCoordinates);
    }
}
