/*
 * Gson-mapped pair of nullable bounds for an allowed amount, read from the keys maxAmount and
 * minAmount. Either bound stays null when its key is absent from the JSON.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class AmountRange {

    @SerializedName("maxAmount")
    private Integer maxAmount;

    @SerializedName("minAmount")
    private Integer minAmount;

    public Integer getMaxAmount() {
        return maxAmount;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public void setMaxAmount(Integer num) {
        maxAmount = num;
    }

    public void setMinAmount(Integer num) {
        minAmount = num;
    }

}
