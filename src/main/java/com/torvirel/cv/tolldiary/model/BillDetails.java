/*
 * Gson-mapped bill record that bundles a biller's reply, the input parameters sent, the allowed
 * amount range and the request identifiers. The nested objects are held by reference, and the
 * getters return them as they are, so changing a returned BillerResponse or AmountRange changes
 * this record. BillHolder wraps it under the key bill.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.tolldiary.interfaces.AdditionalInfo;

public final class BillDetails {

    @SerializedName("additionalInfo")
    private AdditionalInfo additionalInfo;

    @SerializedName("billerResponse")
    private BillerResponse billerResponse;

    @SerializedName("inputParams")
    private BillInputWrapper inputParams;

    @SerializedName("requestId")
    private String requestId;

    /**
     * The response code is kept as a String, so callers compare it as text rather than as a
     * number.
     */
    @SerializedName("responseCode")
    private String responseCode;

    /**
     * This is null when the JSON has no validAmountRange key, so callers must check it before
     * reading either bound.
     */
    @SerializedName("validAmountRange")
    private AmountRange validAmountRange;

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public BillerResponse getBillerResponse() {
        return billerResponse;
    }

    public BillInputWrapper getInputParams() {
        return inputParams;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public AmountRange getValidAmountRange() {
        return validAmountRange;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setBillerResponse(BillerResponse billerResponse) {
        this.billerResponse = billerResponse;
    }

    public void setInputParams(BillInputWrapper inputParams) {
        this.inputParams = inputParams;
    }

    public void setRequestId(String str) {
        requestId = str;
    }

    public void setResponseCode(String str) {
        responseCode = str;
    }

    public void setValidAmountRange(AmountRange validAmountRange) {
        this.validAmountRange = validAmountRange;
    }

}
