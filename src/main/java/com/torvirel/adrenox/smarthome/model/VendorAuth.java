/*
 * Pairs a vendor name with an authorization code, which Gson serializes under vendorName and
 * authCode. Both are set by the constructor and can be replaced later through the setters, which
 * store values unchanged.
 */
package com.torvirel.adrenox.smarthome.model;

public final class VendorAuth {

    @com.google.gson.annotations.SerializedName("vendorName")
    private String vendorName;
    @com.google.gson.annotations.SerializedName("authCode")
    private String authCode;

    public VendorAuth(String vendorName, String authCode) {
        this.vendorName = vendorName;
        this.authCode = authCode;
    }

    //region getters
    public String getAuthCode() {
        return authCode;
    }

    public String getVendorName() {
        return vendorName;
    }
    //endregion

    //region setters
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
    //endregion
}
