/*
 * Gson request body for sharing a route, carrying start and end coordinates, waypoints, vin and
 * mobile numbers, all as strings.
 */
package com.torvirel.adrenox.sharecarlocation.models;

import com.google.gson.annotations.SerializedName;

public final class RouteShareRequest {
    @SerializedName("startlat")
    public String startlat;

    @SerializedName("startlon")
    public String startlon;

    @SerializedName("endlat")
    public String endlat;

    @SerializedName("endlon")
    public String endlon;

    /**
     * The Java field name differs from the key; Gson writes this field as "waypoints".
     */
    @SerializedName("waypoints")
    public String way_points;

    @SerializedName("vin")
    public String vin;

    @SerializedName("mobileNumbers")
    public String mobileNumbers;
}
