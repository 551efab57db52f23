/*
 * Gson-mapped biller reply with the bill amount, customer name and due date; BillDetails holds it
 * under billerResponse.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class BillerResponse {

    /**
     * This is a boxed Integer, so a missing billAmount reads as null rather than 0, and unboxing
     * it without a check throws NullPointerException.
     */
    @SerializedName("billAmount")
    private Integer billAmount;

    @SerializedName("customerName")
    private String customerName;

    /**
     * The due date is kept as the raw JSON string, and no date parsing happens here.
     */
    @SerializedName("dueDate")
    private String dueDate;

    public Integer getBillAmount() {
        return billAmount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setBillAmount(Integer num) {
        billAmount = num;
    }

    public void setCustomerName(String str) {
        customerName = str;
    }

    public void setDueDate(String str) {
        dueDate = str;
    }

}
