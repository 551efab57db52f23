package com.torvirel.adrenox.requestaccess.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of an account deletion: its status (SUCCESS, UNAUTHORIZED) and a message.
 */
public final class DeleteAccountResponse {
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
