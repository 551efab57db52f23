/*
 * Represents one point of a trip route: variant and model ids, a timestamp string, the SignalData
 * readings taken at that point and a GeoLocation, all read by Gson and passed on as a Parcelable.
 * Parcelling nests the other models, so this class depends on SignalData and GeoLocation
 * parcelling themselves correctly.
 */
package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TripRouteCoordinate implements Parcelable {

    @SerializedName("variantId")
    private String variantId;
    @SerializedName("modelId")
    private String modelId;
    @SerializedName("timeStamp")
    private String timeStamp;
    @SerializedName("signalData")
    private List<SignalData> signalData;
    @SerializedName("geoLocation")
    private GeoLocation geoLocation;
    public final static Parcelable.Creator<TripRouteCoordinate> CREATOR = new TripRouteCoordinateCreator();
    public TripRouteCoordinate() {
    }

    /**
     * Reads in the same order that writeToParcel writes; the list items and the location are
     * nested Parcelables, so the matching class loader is passed in to find their CREATOR fields.
     */
    public TripRouteCoordinate(Parcel in) {
        this.variantId = in.readString();
        this.modelId = in.readString();
        this.timeStamp = in.readString();
        this.signalData = new ArrayList<>();
        in.readList(this.signalData, SignalData.class.getClassLoader());
        this.geoLocation = (GeoLocation) in.readParcelable(GeoLocation.class.getClassLoader());
    }



    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public List<SignalData> getSignalData() {
        return signalData;
    }

    public void setSignalData(List<SignalData> signalData) {
        this.signalData = signalData;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(variantId);
        dest.writeString(modelId);
        dest.writeString(timeStamp);
        // writeList writes each SignalData as a Parcelable, and writeParcelable records
        // GeoLocation's class name so that readParcelable can rebuild it, or return null for a
        // null field.
        dest.writeList(signalData);
        dest.writeParcelable(geoLocation, flags);
    }
    @Override
    public int describeContents() {
        return 0;
    }

}
