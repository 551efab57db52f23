/*
 * Holds a response as a plain mutable bean. status is typed as a String, while jwt, title, code,
 * data, message and header are untyped Objects that callers must cast to use. Each getter returns
 * exactly what the matching setter stored, with no validation or conversion. A field that was
 * never set reads as null.
 */
package com.torvirel.adrenox.common.pinvalidation.models;

public final class ApiResponse {

    private String status;
    private Object jwt;
    private Object title;
    private Object code;
    private Object data;
    private Object message;
    private Object header;

    public Object getJwt() {
        return jwt;
    }

    public void setJwt(Object jwt) {
        this.jwt = jwt;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public Object getHeader() {
        return header;
    }

    public void setHeader(Object header) {
        this.header = header;
    }

}
