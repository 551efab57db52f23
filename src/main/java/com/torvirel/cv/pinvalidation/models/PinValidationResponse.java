/*
 * Carries the fields of a PIN validation reply as a plain mutable bean. Only status is typed as a
 * String; code, data, header, jwt, message and title are untyped Objects, so a reader must cast
 * them to whatever type the producer stored. Every field stays null until its setter runs.
 */
package com.torvirel.cv.pinvalidation.models;

public final class PinValidationResponse {

    private Object code;
    private Object data;
    private Object header;
    private Object jwt;
    private Object message;
    /**
     * This is the one field callers can compare or switch on without a cast.
     */
    private String status;
    private Object title;

    public Object getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public Object getHeader() {
        return header;
    }

    public Object getJwt() {
        return jwt;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Object getTitle() {
        return title;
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

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(Object title) {
        this.title = title;
    }
}
