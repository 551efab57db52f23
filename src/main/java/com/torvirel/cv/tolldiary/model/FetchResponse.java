/*
 * Wraps a JSON reply holding a data object and a status string, both bound by Gson @SerializedName
 * and exposed through getters and setters.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class FetchResponse {
    @SerializedName("data")
    private BillHolder data;
    @SerializedName("status")
    private String status;

    public BillHolder getData() {
        return data;
    }

    public void setData(BillHolder data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
