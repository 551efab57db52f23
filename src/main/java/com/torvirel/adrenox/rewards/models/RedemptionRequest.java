/*
 * Describes a request body of four public string fields, which Gson writes under the keys named in
 * their annotations. Gson leaves null fields out of the JSON by default, so any field left unset
 * is simply not sent.
 */
package com.torvirel.adrenox.rewards.models;

import com.google.gson.annotations.SerializedName;

public final class RedemptionRequest {

    @SerializedName("requestType")
    public String requestType;
    @SerializedName("otpNumber")
    public String otpNumber;
    @SerializedName("requestCode")
    public String requestCode;
    @SerializedName("redemptionCode")
    public String redemptionCode;

    /**
     * Leaves all four fields null so they can be set one by one afterwards.
     */
    public RedemptionRequest() {

    }

    /**
     * The arguments are stored in the order requestType, otpNumber, requestCode, redemptionCode;
     * swapping two strings compiles but sends them under the wrong keys.
     */
    public RedemptionRequest(String requestType, String otpNumber, String requestCode, String redemptionCode) {
        this.requestType = requestType;
        this.otpNumber = otpNumber;
        this.requestCode = requestCode;
        this.redemptionCode = redemptionCode;
    }
}
