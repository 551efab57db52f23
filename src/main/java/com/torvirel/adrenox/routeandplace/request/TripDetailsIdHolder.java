/*
 * Carries a single tripDetailsId that Gson reads from or writes to JSON under the same key.
 */
package com.torvirel.adrenox.routeandplace.request;

import com.google.gson.annotations.SerializedName;

public final class TripDetailsIdHolder
{

    @SerializedName("tripDetailsId")
    private String tripDetailsId;

    public String getTripDetailsId()
    {
        return tripDetailsId;
    }

    public void setTripDetailsId(String tripDetailsId)
    {
        this.tripDetailsId = tripDetailsId;
    }
}
