/*
 * Holds the JSON envelope of a server reply, filled and read by Gson through the SerializedName
 * keys, with each getter and setter reading or writing its field directly. Only message and status
 * are typed as String. The other five keys take whatever Gson builds for an Object target, so a
 * JSON number arrives as a Double and a JSON object as a map.
 */
package com.torvirel.adrenox.requestaccess.requests;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse {

    @SerializedName("code")
    private Object code;

    @SerializedName("data")
    private Object data;

    @SerializedName("header")
    private Object header;

    @SerializedName("jwt")
    private Object jwt;

    /**
     * Gson leaves any field null when its key is missing from the reply, so callers reading
     * message or status must allow for null.
     */
    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    @SerializedName("title")
    private Object title;

    public Object getCode() {
        return this.code;
    }

    public Object getData() {
        return this.data;
    }

    public Object getHeader() {
        return this.header;
    }

    public Object getJwt() {
        return this.jwt;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }

    public Object getTitle() {
        return this.title;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setHeader(Object header) {
        this.header = header;
    }

    public void setJwt(Object jwt) {
        this.jwt = jwt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(Object title) {
        this.title = title;
    }
}
