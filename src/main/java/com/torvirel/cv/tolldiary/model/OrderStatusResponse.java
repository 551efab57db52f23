/*
 * Gson-mapped envelope shaped like OrderDetailsResponse, except that data holds a
 * PrimaryOrderHolder, so getData().getOrder() yields a TransactionStatus. The status is plain
 * text.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class OrderStatusResponse {

    @SerializedName("data")
    private PrimaryOrderHolder data;

    @SerializedName("status")
    private String status;

    public PrimaryOrderHolder getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(PrimaryOrderHolder data) {
        this.data = data;
    }

    public void setStatus(String str) {
        status = str;
    }

}
