package com.torvirel.adrenox.requestaccess.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a mobile-number check: a status ("Success"), a message and a data code such as KYCE001.
 */
public final class KycResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
