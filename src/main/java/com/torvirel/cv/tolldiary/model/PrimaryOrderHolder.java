/*
 * Gson wrapper that maps the single key order to a TransactionStatus; SecondaryOrderHolder uses
 * the same key for a PaymentOrder.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class PrimaryOrderHolder {

    @SerializedName("order")
    private TransactionStatus order;

    public TransactionStatus getOrder() {
        return order;
    }

    public void setOrder(TransactionStatus order) {
        this.order = order;
    }

}
