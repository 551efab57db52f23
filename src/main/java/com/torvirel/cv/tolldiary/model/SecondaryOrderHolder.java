/*
 * Gson wrapper that maps the key order to a PaymentOrder, which OrderDetailsResponse reaches
 * through getData.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class SecondaryOrderHolder {

    @SerializedName("order")
    private PaymentOrder order;

    public PaymentOrder getOrder() {
        return order;
    }

    public void setOrder(PaymentOrder order) {
        this.order = order;
    }

}
