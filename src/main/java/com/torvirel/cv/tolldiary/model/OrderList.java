/*
 * Gson-mapped list of order history entries, with a total read from the key total that is not
 * derived from the list size.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OrderList {

    @SerializedName("orders")
    private List<OrderHistoryItem> orders;

    @SerializedName("total")
    private Integer total;

    /**
     * This leaves orders null rather than empty, so when the JSON lacks an orders key, callers
     * must null-check getOrders before iterating.
     */
    public OrderList() {
        this.orders = null;
    }

    public List<OrderHistoryItem> getOrders() {
        return orders;
    }

    public Integer getTotal() {
        return total;
    }

    public void setOrders(List<OrderHistoryItem> list) {
        orders = list;
    }

    public void setTotal(Integer num) {
        total = num;
    }

}
