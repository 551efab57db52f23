/*
 * Gson target for the server's reply to a password change. Each private field is filled from the
 * JSON key named in its annotation, and the getters and setters read and write those fields
 * directly with no checks.
 */
package com.torvirel.adrenox.changepasswordandpin.response;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordResponse {

    /**
     * Fields typed Object take whatever Gson builds for the JSON value: a map for an object, a
     * list for an array, a Double for a number.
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
     * status and message are the only fields read as strings; any key absent from the JSON leaves
     * its field null.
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
