package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of the tolls along a route (hdelight/bosch/get-tolls-along-route): each entry is a
 * toll plaza with its name, stretch and fares.
 */
public final class BoschTollsResponse {
    @SerializedName("data")
    public List<TollPlaza> data;

    @SerializedName("message")
    public String message;
}
