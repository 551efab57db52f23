/*
 * Gson target holding the list of snapped points from a snap-to-road reply.
 */
package com.torvirel.adrenox.tripsummary.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SnappedPointsResult {

    /**
     * Stays null when the reply has no "snappedPoints"; elements are Gson's generic JSON values.
     */
    @SerializedName("snappedPoints")
    private List<Object> snappedPoints = null;

    public List<Object> getSnappedPoints() {
        return this.snappedPoints;
    }

    public void setSnappedPoints(List<Object> snappedPoints) {
        this.snappedPoints = snappedPoints;
    }


}
