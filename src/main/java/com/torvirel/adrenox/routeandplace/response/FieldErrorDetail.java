/*
 * One message entry from a server response, holding the field it refers to, a message text and a
 * type. Gson fills it from JSON, and it is Serializable.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FieldErrorDetail implements Serializable {

    /**
     * Typed as Object so Gson accepts any JSON value here, including null, a string or a nested
     * object. Callers must check the type before use.
     */
    @SerializedName("fieldName")
    private Object fieldName;

    @SerializedName("message")
    private String message;

    @SerializedName("type")
    private String type;

    public Object getFieldName() {
        return this.fieldName;
    }

    public String getMessage() {
        return this.message;
    }

    public String getType() {
        return this.type;
    }

    public void setFieldName(Object fieldName)
    {
        this.fieldName = fieldName;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
