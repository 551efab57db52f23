/*
 * Gson request body for sharing a route or place with another user. The recipient is given by
 * sharedUserMobile and sharedUserName, the sender's vehicle by vin and regd, and the item by
 * favLocId or tripDetailsId. PushToCarClient.shareRouteOrPlaceOthers sends it as built; fields are
 * set one by one and nothing here checks that any is filled.
 */
package com.torvirel.adrenox.pushtocar.request;

import com.google.gson.annotations.SerializedName;

public final class ShareToUserRequest {

    @SerializedName("vin")
    private String vin;

    @SerializedName("regd")
    private String regd;

    @SerializedName("sharedUserMobile")
    private String sharedUserMobile;

    /**
     * Unlike PushToCarSelfRequest, this body has no sharedLocationId, so shares are identified
     * only by the favourite or trip id.
     */
    @SerializedName("favLocId")
    private String favLocId;

    @SerializedName("sharedUserName")
    private String sharedUserName;

    @SerializedName("tripDetailsId")
    private String tripDetailsId;

    public ShareToUserRequest() {
    }

    public String getFavLocId() {
        return favLocId;
    }

    public String getRegd() {
        return regd;
    }

    public String getSharedUserMobile() {
        return sharedUserMobile;
    }

    public String getSharedUserName() {
        return sharedUserName;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }

    public String getVin() {
        return vin;
    }

    public void setFavLocId(String favLocId) {
        this.favLocId = favLocId;
    }

    public void setRegd(String regd) {
        this.regd = regd;
    }

    public void setSharedUserMobile(String sharedUserMobile) {
        this.sharedUserMobile = sharedUserMobile;
    }

    public void setSharedUserName(String sharedUserName) {
        this.sharedUserName = sharedUserName;
    }

    public void setTripDetailsId(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
