/*
 * Holds the three string values sent to rename a saved place: the place id, the new name and vid.
 * Gson maps them to JSON keys of the same names. Android Parcelable support lets the request
 * travel inside a Bundle or Intent: writeToParcel writes the three strings in a fixed order, and
 * the Parcel constructor reads them back in that same order.
 */
package com.torvirel.adrenox.routeandplace.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RenamePlaceRequest implements Parcelable
{
    /**
     * Reads favLocId, locationName and vid in the order writeToParcel wrote them. Reordering
     * either side alone would put each value in the wrong field.
     */
    public RenamePlaceRequest(Parcel in)
    {
        favLocId = in.readString();
        locationName = in.readString();
        vid = in.readString();
    }

    public RenamePlaceRequest(String favLocId, String locationName, String vid)
    {
        this.favLocId = favLocId;
        this.locationName = locationName;
        this.vid = vid;
    }

    /**
     * Android finds a Parcelable's creator through a public static field with exactly this name.
     */
    public static final Creator<RenamePlaceRequest> CREATOR = new RenamePlaceRequestCreator();

    @SerializedName("favLocId")
    private String favLocId;

    @SerializedName("locationName")
    private String locationName;

    @SerializedName("vid")
    private String vid;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFavLocId() {
        return this.favLocId;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public String getVid() {
        return this.vid;
    }

    public void setFavLocId(String favLocId)
    {
        this.favLocId = favLocId;
    }

    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }

    public void setVid(String vid)
    {
        this.vid = vid;
    }

    @Override
    public String toString() {
        // Builds a JSON-like string by concatenation. A null field shows as the text null inside
        // quotes: a null vid gives "vid":"null".
        return "{\"favLocId\":\"" + this.favLocId + "\", \"locationName\":\"" + this.locationName + "\", \"vid\":\"" + this.vid + "\"}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(favLocId);
        parcel.writeString(locationName);
        parcel.writeString(vid);
    }
}
