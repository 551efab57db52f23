/*
 * Gson target for the server's reply to a PIN change, with the same keys as the password-change
 * reply. The annotations bind each JSON key to its private field, and the accessors simply get or
 * set that field.
 */
package com.torvirel.adrenox.changepasswordandpin.response;

import com.google.gson.annotations.SerializedName;

public final class ChangePinResponse {

    /**
     * Object fields keep Gson's generic result for the value, for example a map for a nested JSON
     * object or a Double for a number.
     */
    @SerializedName("header")
    private Object header;

    @SerializedName("message")
    private String message;

    @SerializedName("jwt")
    private Object jwt;

    @SerializedName("code")
    private Object code;

    @SerializedName("title")
    private Object title;

    /**
     * Only status and message are typed String; a missing key leaves its field null.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Object data;

    public Object getHeader() {
        return header;
    }

    public String getMessage() {
        return message;
    }

    public Object getJwt() {
        return jwt;
    }

    public Object getCode() {
        return code;
    }

    public Object getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public void setHeader(Object header) {
        this.header = header;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setJwt(Object jwt) {
        this.jwt = jwt;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
