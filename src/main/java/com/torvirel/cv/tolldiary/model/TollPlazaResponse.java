/*
 * Wraps a JSON reply of a FastagHolder under data plus message and status strings, all bound by
 * Gson @SerializedName.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class TollPlazaResponse {
    @SerializedName("data")
    private FastagHolder data;
    /**
     * Has a getter but no setter, so from outside this class only reflective filling such as
     * Gson's can change it.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public FastagHolder getData() {
        return data;
    }

    public void setData(FastagHolder data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
