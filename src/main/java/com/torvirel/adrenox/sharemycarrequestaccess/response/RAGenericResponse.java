package com.torvirel.adrenox.sharemycarrequestaccess.response;

import com.google.gson.annotations.SerializedName;

/**
 * The common response envelope parsed by Gson; fields absent from the JSON stay null.
 */
public final class RAGenericResponse {

    @SerializedName("code")
    private String code;
    @SerializedName("jwt")
    private String jwt;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    /**
     * Exposed through getResponseMessage and setResponseMessage rather than getMessage.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("header")
    private String header;
    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings, numbers or booleans
     * rather than a typed model. Callers must cast or re-parse it.
     */
    @SerializedName("data")
    private Object data;

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return The jwt
     */
    public String getJwt() {
        return jwt;
    }

    /**
     * @param jwt The jwt
     */
    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The message
     */
    public String getResponseMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setResponseMessage(String message) {
        this.message = message;
    }

    /**
     * @return The header
     */
    public String getHeader() {
        return header;
    }

    /**
     * @param header The header
     */
    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * @return The data
     */
    public Object getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(Object data) {
        this.data = data;
    }

}
