/*
 * Gson request body for a share link, in which every value, including counts and duration, is sent
 * as a string.
 */
package com.torvirel.adrenox.sharecarlocation.models;

import com.google.gson.annotations.SerializedName;

public final class ShareRequest {
    @SerializedName("shareUrlCount")
    public String shareUrlCount;
    @SerializedName("vin")
    public String vin;
    @SerializedName("mobileNumbers")
    public String mobileNumbers;
    /**
     * Serialised under the key "duration", not under its Java name.
     */
    @SerializedName("duration")
    public String timeLimit;
}
