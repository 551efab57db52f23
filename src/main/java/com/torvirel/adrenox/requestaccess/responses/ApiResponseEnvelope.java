/*
 * Plain data holder in which every accessor reads or writes its field with no conversion, so a
 * value put in through a setter is what Gson writes back under the same key.
 */
package com.torvirel.adrenox.requestaccess.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Same keys and types as requests.ApiResponse, so the two parse identically. Object fields hold Gson's
 * generic structures, and keys absent from the JSON stay null.
 */
public final class ApiResponseEnvelope {
    /**
     * Because code is untyped, a numeric code such as 200 comes back as the Double 200.0 and a
     * quoted one as a String, so comparisons must allow for both forms.
     */
    @SerializedName("code")
    private Object code;
    @SerializedName("data")
    private Object data;
    @SerializedName("header")
    private Object header;
    /**
     * jwt may hold a string, a map or null depending on the reply, so callers must check its
     * runtime type before casting it.
     */
    @SerializedName("jwt")
    private Object jwt;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
    /**
     * title is untyped like code, data and header, so a plain text title arrives as a String and a
     * structured one as a map.
     */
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
