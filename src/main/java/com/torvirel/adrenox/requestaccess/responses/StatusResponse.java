package com.torvirel.adrenox.requestaccess.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with a status ("Success") and a message: forgot password and vehicle display name.
 */
public final class StatusResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
