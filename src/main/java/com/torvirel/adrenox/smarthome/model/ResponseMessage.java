package com.torvirel.adrenox.smarthome.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's message on a smart-home reply: its text and its type.
 */
public class ResponseMessage {
    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
