/*
 * Holds one message from a reply's responseMessage list: a type string, the message text and an
 * untyped fieldName.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

public final class ResponseMessage {


    @SerializedName("type")
    private String type;
    @SerializedName("message")
    private String message;
    /**
     * Because this field is untyped, Gson gives a String for a JSON string, a Double for a number
     * and null when the key is absent, so callers must check the type before casting.
     */
    @SerializedName("fieldName")
    private Object fieldName;


    public Object getFieldName() {
        return fieldName;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setFieldName(Object fieldName) {
        this.fieldName = fieldName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

}
