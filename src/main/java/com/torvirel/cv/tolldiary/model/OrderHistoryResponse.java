/*
 * Wraps a JSON reply whose data key holds an OrderList and whose status key holds a string, read
 * and written with plain accessors.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class OrderHistoryResponse {
    /**
     * The field name differs from its key; getData and setData follow the key's name.
     */
    @SerializedName("data")
    private OrderList dataFetchOrderHistory;
    @SerializedName("status")
    private String status;

    public OrderList getData() {
        return dataFetchOrderHistory;
    }

    public void setData(OrderList dataFetchOrderHistory) {
        this.dataFetchOrderHistory = dataFetchOrderHistory;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
