/*
 * Gson-mapped pairing of a biller identifier with its BillInputWrapper of input parameters, under
 * the keys billerId and inputParams. Either field stays null when its key is absent.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class BillerInput {

    @SerializedName("billerId")
    private String billerId;

    @SerializedName("inputParams")
    private BillInputWrapper inputParams;

    public String getBillerId() {
        return billerId;
    }

    public BillInputWrapper getInputParams() {
        return inputParams;
    }

    public void setBillerId(String str) {
        billerId = str;
    }

    public void setInputParams(BillInputWrapper inputParams) {
        this.inputParams = inputParams;
    }

}
