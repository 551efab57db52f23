package com.torvirel.adrenox.common.appupdate.model;

import com.google.gson.annotations.SerializedName;

/** One message of the version check reply: its type (SUCCESS, INFO, ERROR), code and text. */
public final class AppUpdateMessage {

    @SerializedName("type")
    private String type;
    @SerializedName("fieldName")
    private String fieldName;
    @SerializedName("message")
    private String message;

    public String getType() {
        return type;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getMessage() {
        return message;
    }
}
