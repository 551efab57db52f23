/*
 * Gson-mapped payload nested as dataModel in StopShareResponse, holding a status flag and
 * shareUrlCount, which arrives as a string; StopShareCallback checks only that this object is
 * present.
 */
package com.torvirel.adrenox.common.stopsharelocation.responses;

import com.google.gson.annotations.SerializedName;

/**
 * StopShareStatusData class
 */
public final class StopShareStatusData {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("shareUrlCount")
    private String shareUrlCount;

    public String getShareUrlCount() {
        return this.shareUrlCount;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public void setShareUrlCount(String shareUrlCount) {
        this.shareUrlCount = shareUrlCount;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
