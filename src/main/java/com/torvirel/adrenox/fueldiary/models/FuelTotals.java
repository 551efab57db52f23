/*
 * Holds a timestamp together with float totals of quantity and price. The constructor boxes its
 * primitive long, so the timestamp is non-null until setTimeStamp(null) is called. After that,
 * getTimeStamp returns null and unboxing it throws.
 */
package com.torvirel.adrenox.fueldiary.models;

public final class FuelTotals {

    private Long timeStamp;
    private float totalQuantity, totalPrice;

    public FuelTotals(long timeStamp, float totalQuantity, float totalPrice) {
        this.timeStamp = timeStamp;
        this.totalQuantity = totalQuantity;
        this.totalPrice = totalPrice;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public float getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(float totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }
}
