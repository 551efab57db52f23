/*
 * Gson-mapped validation outcome with a request id, response code, response reason, approval
 * reference number and additional info. It is reached through DataResponse and then
 * ValidationHolder.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.tolldiary.interfaces.AdditionalInfo;

public final class ValidationResult {

    @SerializedName("additionalInfo")
    private AdditionalInfo additionalInfo;

    /**
     * This is null when the JSON has no approvalRefNo, and a missing key cannot be told apart from
     * an explicit JSON null.
     */
    @SerializedName("approvalRefNo")
    private String approvalRefNo;

    @SerializedName("requestId")
    private String requestId;

    /**
     * The response code and reason are plain strings, and nothing here interprets the code or
     * links the reason to it.
     */
    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseReason")
    private String responseReason;

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public String getApprovalRefNo() {
        return approvalRefNo;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseReason() {
        return responseReason;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setApprovalRefNo(String str) {
        approvalRefNo = str;
    }

    public void setRequestId(String str) {
        requestId = str;
    }

    public void setResponseCode(String str) {
        responseCode = str;
    }

    public void setResponseReason(String str) {
        responseReason = str;
    }

}
