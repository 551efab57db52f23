/*
 * Gson-mapped pair of a transaction status and its reference id, both kept as raw strings from the
 * keys status and txnRefId. Either one is null when its key is absent.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class TxnStatus {

    @SerializedName("status")
    private String status;

    @SerializedName("txnRefId")
    private String txnRefId;

    public String getStatus() {
        return status;
    }

    public String getTxnRefId() {
        return txnRefId;
    }

    public void setStatus(String str) {
        status = str;
    }

    public void setTxnRefId(String str) {
        txnRefId = str;
    }

}
