/*
 * Gson request body for sending a route or place to the user's own car. It names the vehicle (vin,
 * regd) and the item through favLocId, tripDetailsId or sharedLocationId. Setters store values
 * without checks; with Gson's default settings null fields are left out of the JSON.
 */
package com.torvirel.adrenox.pushtocar.request;

import com.google.gson.annotations.SerializedName;

public final class PushToCarSelfRequest {

    @SerializedName("vin")
    private String vin;

    @SerializedName("regd")
    private String regd;

    /**
     * The Java name differs from the JSON key; the annotation still sends the value as
     * "sharedUserMobile".
     */
    @SerializedName("sharedUserMobile")
    private String shareUserMobile;

    @SerializedName("favLocId")
    private String favlocId;

    @SerializedName("tripDetailsId")
    private String tripDetailsId;

    /**
     * An Integer here, unlike the String id in SharedLocationRequest, so Gson writes it as a JSON
     * number.
     */
    @SerializedName("sharedLocationId")
    private Integer sharedLocationId;

    public PushToCarSelfRequest() {
    }

    public String getFavlocId() {
        return favlocId;
    }

    public String getRegd() {
        return regd;
    }

    public String getShareUserMobile() {
        return shareUserMobile;
    }

    public Integer getSharedLocationId() {
        return sharedLocationId;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }

    public String getVin() {
        return vin;
    }

    public void setFavlocId(String favlocId) {
        this.favlocId = favlocId;
    }

    public void setRegd(String regd) {
        this.regd = regd;
    }

    public void setShareUserMobile(String shareUserMobile) {
        this.shareUserMobile = shareUserMobile;
    }

    public void setSharedLocationId(Integer sharedLocationId) {
        this.sharedLocationId = sharedLocationId;
    }

    public void setTripDetailsId(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
