package com.torvirel.adrenox.documentwallet.models.responsemessage;

import com.google.gson.annotations.SerializedName;

/**
 * The server's message on a document response: its text, its type and the field it refers to.
 */
public final class ResponseDetail {
    @SerializedName("message")
    private String message;

    @SerializedName("type")
    private String type;

    @SerializedName("fieldName")
    private Object fieldName;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getFieldName() {
        return fieldName;
    }

    public void setFieldName(Object fieldName) {
        this.fieldName = fieldName;
    }
}
