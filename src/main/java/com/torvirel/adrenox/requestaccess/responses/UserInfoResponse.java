package com.torvirel.adrenox.requestaccess.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.common.models.User;

/**
 * Reply of user info and OTP sign-in: a status, the user, a message and, at sign-in, the JWT.
 */
public final class UserInfoResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("jwt")
    private String jwt;
    @SerializedName("user")
    private User user;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getJwt() {
        return jwt;
    }

    public User getUser() {
        return user;
    }
}
