/*
 * Gson wrapper that maps the single key bill to a BillDetails; getBill returns null when that key
 * is missing.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class BillHolder {

    @SerializedName("bill")
    private BillDetails bill;

    public BillDetails getBill() {
        return bill;
    }

    public void setBill(BillDetails billDetails) {
        bill = billDetails;
    }

}
