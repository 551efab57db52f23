/*
 * Request body for a location share, serialised by Gson under the shown JSON keys; coordinates,
 * vin and phone numbers all travel as strings.
 */
package com.torvirel.adrenox.sharecarlocation.models;

import com.google.gson.annotations.SerializedName;

public final class LocationShareRequest {
    @SerializedName("lat")
    public String lat;
    @SerializedName("lon")
    public String lon;

    @SerializedName("vin")
    public String vin;

    @SerializedName("mobileNumbers")
    public String mobileNumbers;
}
