package com.torvirel.adrenox.poi.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the POI search: the point to search around, whether city and highway outlets count
 * (1 or 0), the POI type and when the search was asked for.
 */
public class PoiRequest implements Parcelable {

    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("city")
    private int city;
    @SerializedName("highway")
    private int highway;
    @SerializedName("poiType")
    private int poiType;
    @SerializedName("requestTime")
    private Long requestTime;

    public static final Creator CREATOR = new PoiRequestCreator();

    public PoiRequest(Double latitude, Double longitude, int city, int highway, int poiType, Long requestTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.highway = highway;
        this.poiType = poiType;
        this.requestTime = requestTime;
    }

    public PoiRequest(Parcel in) {
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.city = in.readInt();
        this.highway = in.readInt();
        this.poiType = in.readInt();
        this.requestTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getPoiType() {
        return poiType;
    }

    public Long getRequestTime() {
        return requestTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeInt(city);
        dest.writeInt(highway);
        dest.writeInt(poiType);
        dest.writeValue(requestTime);
    }
}
