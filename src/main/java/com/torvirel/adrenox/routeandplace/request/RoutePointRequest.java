/*
 * Request body for one route point: a location name, its coordinates as a single string, a point
 * name and vid. Gson writes each field under the key named in its annotation. Instances are
 * Serializable, so they can also be passed through Java serialization.
 */
package com.torvirel.adrenox.routeandplace.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RoutePointRequest implements Serializable {

    @SerializedName("coordinates")
    private String coordinates;

    @SerializedName("locationName")
    private String locationName;

    @SerializedName("pointsName")
    private String pointsName;

    @SerializedName("vid")
    private String vid;

    /**
     * Sets only three of the four fields. vid stays null until setVid is called, so callers that
     * need it must set it before sending.
     */
    public RoutePointRequest(String locationName, String coordinates, String pointsName)
    {
        this.locationName = locationName;
        // The parameter order (locationName, coordinates, pointsName) differs from the field order
        // above. All three are Strings, so swapped arguments still compile.
        this.coordinates = coordinates;
        this.pointsName = pointsName;
    }

    public String getCoordinates() {
        return this.coordinates;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public String getPointsName() {
        return this.pointsName;
    }

    public String getVid() {
        return this.vid;
    }

    public void setCoordinates(String coordinates)
    {
        this.coordinates = coordinates;
    }

    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }

    public void setPointsName(String pointsName)
    {
        this.pointsName = pointsName;
    }

    public void setVid(String vid)
    {
        this.vid = vid;
    }

    public String toString() {
        // Leaves vid out, so the printed text does not match the full set of fields Gson
        // serializes. Null values print as "null" inside quotes.
        return "{\"locationName\":\"" + this.locationName + "\", \"coordinates\":\"" + this.coordinates + "\", \"pointsName\":\"" + this.pointsName + "\"}";
    }
}
