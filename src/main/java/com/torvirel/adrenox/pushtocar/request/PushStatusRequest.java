package com.torvirel.adrenox.pushtocar.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the push-to-car status lookup: the mobile number whose shared routes and places are
 * listed.
 */
public final class PushStatusRequest {

    @SerializedName("mobileNo")
    private String mobileNo;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
