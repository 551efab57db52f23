/*
 * Holds one point of interest, mapped from JSON by Gson and carried across a Parcel. Distance and
 * rating are kept as strings, which the adapter parses with Double.parseDouble and
 * Float.parseFloat, and only the first entry of imgurl is loaded as a picture. The parcel order is
 * imgurl, poiSource, name, rating, location, id, landmark, type, distance and geolocation, with
 * location and geolocation as nested Parcelables. writeToParcel and the Parcel constructor must
 * keep that order in step.
 */
package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoiOutlet implements Parcelable {
    @SerializedName("imgurl")
    private List<String> imgurl = null;
    @SerializedName("poiSource")
    private String poiSource;
    @SerializedName("name")
    private String name;
    /**
     * Numeric text whose whole part, from 0 to 5, sets the number of stars in the adapter that
     * share the leading image; null hides the rating row.
     */
    @SerializedName("rating")
    private String rating;
    @SerializedName("location")
    private PoiLocation location;
    @SerializedName("id")
    private String id;
    @SerializedName("landmark")
    private String landmark;
    @SerializedName("geolocation")
    private PoiGeolocation geolocation;
    /**
     * Numeric text such as "12.345", which the adapter shows rounded to one decimal as 12.3 km;
     * null shows placeholder text.
     */
    @SerializedName("distance")
    private String distance;
    @SerializedName("type")
    private String type;

    public static final Creator<PoiOutlet> CREATOR = new PoiOutletCreator();

    public PoiOutlet() {

    }
    public PoiOutlet(Parcel in) {
        // createStringArrayList gives back null when a null list was written, so imgurl stays
        // nullable across the round trip.
        imgurl=in.createStringArrayList();
        poiSource=in.readString();
        name=in.readString();
        rating=in.readString();
        location=in.readParcelable(PoiLocation.class.getClassLoader());
        id=in.readString();
        landmark=in.readString();
        // type is read before distance, matching the write order rather than the order the fields
        // are declared in.
        type=in.readString();
        distance=in.readString();
        geolocation=in.readParcelable(PoiGeolocation.class.getClassLoader());
    }


    public List<String> getImgurl() {
        return imgurl;
    }

    public void setImgurl(List<String> imgurl) {
        this.imgurl = imgurl;
    }

    public String getPoiSource() {
        return poiSource;
    }

    public void setPoiSource(String poiSource) {
        this.poiSource = poiSource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public PoiLocation getLocation() {
        return location;
    }

    public void setLocation(PoiLocation location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public PoiGeolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(PoiGeolocation geolocation) {
        this.geolocation = geolocation;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(imgurl);
        dest.writeString(poiSource);
        dest.writeString(name);
        dest.writeString(rating);
        dest.writeParcelable(location, flags);
        dest.writeString(id);
        dest.writeString(landmark);
        dest.writeString(type);
        dest.writeString(distance);
        dest.writeParcelable(geolocation, flags);
    }
}
