/*
 * Gson target for a snap-to-road reply: a nested result object holding the snapped points, plus a
 * numeric response code.
 */
package com.torvirel.adrenox.tripsummary.models;

import com.google.gson.annotations.SerializedName;

public final class SnapToRoadResponse {

    @SerializedName("results")
    private SnappedPointsResult results;

    /**
     * Boxed, so a reply without "responseCode" leaves null instead of 0.
     */
    @SerializedName("responseCode")
    private Integer responseCode;

    public Integer getResponseCode() {
        return this.responseCode;
    }

    public SnappedPointsResult getResults() {
        return this.results;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public void setResults(SnappedPointsResult results) {
        this.results = results;
    }


}
