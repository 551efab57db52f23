/*
 * Trip status pair, a display name and an id, that Gson maps from the nested tripStatus object of
 * a DateList entry. It is Serializable.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TripStatusInfo implements Serializable {

    @SerializedName("statusName")
    private String statusName;

    /**
     * Kept as a String, so a numeric id from the JSON is compared as text, not as a number.
     */
    @SerializedName("tripStatusId")
    private String tripStatusId;

    public String getStatusName() {
        return this.statusName;
    }

    public String getTripStatusId() {
        return this.tripStatusId;
    }

    public void setStatusName(String statusName)
    {
        this.statusName = statusName;
    }

    public void setTripStatusId(String tripStatusId)
    {
        this.tripStatusId = tripStatusId;
    }
}
