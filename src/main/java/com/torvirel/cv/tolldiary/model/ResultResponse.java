/*
 * Wraps a JSON reply of a ResultData under data and a status string, both mapped by Gson
 * @SerializedName with plain getters and setters.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class ResultResponse {
    @SerializedName("data")
    private ResultData data;
    @SerializedName("status")
    private String status;

    public ResultData getData() {
        return data;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
