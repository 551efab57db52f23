/*
 * Gson-mapped payment request carrying the amount, mobile number, payment mode, biller and user
 * identifiers, a source filter and a BillRequest payload. The fields are independent, and none of
 * them is checked or derived here.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentRequest {

    /**
     * The amount is held as a String, unlike the Integer amounts in BillerResponse and
     * AmountRange, and no conversion or range check happens here.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("mobile")
    private String mobile;

    /**
     * The payload is held by reference, so later changes to the BillRequest show up when this
     * request is serialized.
     */
    @SerializedName("payload")
    private BillRequest payload;

    @SerializedName("paymentMode")
    private String paymentMode;

    @SerializedName("billerId")
    private String billerId;

    @SerializedName("sourceFilter")
    private String sourceFilter;

    @SerializedName("userId")
    private String userId;

    public String getAmount() {
        return amount;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getMobile() {
        return mobile;
    }

    public BillRequest getPayload() {
        return payload;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getSourceFilter() {
        return sourceFilter;
    }

    public String getUserId() {
        return userId;
    }

    public void setAmount(String str) {
        amount = str;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setMobile(String str) {
        mobile = str;
    }

    public void setPayload(BillRequest payload) {
        this.payload = payload;
    }

    public void setPaymentMode(String str) {
        paymentMode = str;
    }

    public void setSourceFilter(String str) {
        sourceFilter = str;
    }

    public void setUserId(String str) {
        userId = str;
    }

}
