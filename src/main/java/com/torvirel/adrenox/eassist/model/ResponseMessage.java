package com.torvirel.adrenox.eassist.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a response's message list: its type ("Success" or an error kind) and text.
 */
public final class ResponseMessage {

    @SerializedName("type")
    private String type;
    @SerializedName("message")
    private String message;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
