/*
 * Gson-mapped envelope holding a text status and a data object. The order is reached through
 * getData().getOrder(), which yields a PaymentOrder, and either step may return null.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class OrderDetailsResponse {

    @SerializedName("data")
    private SecondaryOrderHolder data;

    @SerializedName("status")
    private String status;

    public SecondaryOrderHolder getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(SecondaryOrderHolder data) {
        this.data = data;
    }

    public void setStatus(String str) {
        status = str;
    }

}
