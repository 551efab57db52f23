/*
 * Request body holding only the tripDetailsId. Gson serializes it as one JSON key.
 */
package com.torvirel.adrenox.routeandplace.request;

import com.google.gson.annotations.SerializedName;

public final class TripDetailsRequest
{

    @SerializedName("tripDetailsId")
    private String tripDetailsId;

    /**
     * The id is given at construction; the setter can replace it later.
     */
    public TripDetailsRequest(String tripDetailsId)
    {
        this.tripDetailsId = tripDetailsId;
    }


    public String getTripDetailsId()
    {
        return tripDetailsId;
    }

    public void setTripDetailsId(String tripDetailsId)
    {
        this.tripDetailsId = tripDetailsId;
    }
}
