package com.torvirel.adrenox.sharemycarrequestaccess.response;

import com.google.gson.annotations.SerializedName;

/**
 * The same envelope as RAGenericResponse, except "data" is parsed into a single
 * RAMyVehicleListData instead of an untyped Object.
 */
public final class RAVehicleListResponse {

    @SerializedName("code")
    private String code;
    @SerializedName("jwt")
    private String jwt;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    /**
     * A JSON array under "data" does not fit this single-object type, and Gson rejects it while
     * parsing.
     */
    @SerializedName("data")
    private RAMyVehicleListData myVehicleListData;
    @SerializedName("header")
    private String header;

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
     * @return The data
     */
    public RAMyVehicleListData getMyVehicleListData() {
        return myVehicleListData;
    }

    /**
     * @param myVehicleListData The data
     */
    public void setMyVehicleListData(RAMyVehicleListData myVehicleListData) {
        this.myVehicleListData = myVehicleListData;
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

}
