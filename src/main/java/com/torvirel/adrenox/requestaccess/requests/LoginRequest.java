package com.torvirel.adrenox.requestaccess.requests;

/**
 * The credentials of a login: they travel as the X-Auth-Username and X-Auth-Password headers.
 */
public final class LoginRequest {
    private final String mobileNumber;
    private final String password;

    public LoginRequest(String mobileNumber, String password) {
        this.mobileNumber = mobileNumber;
        this.password = password;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPassword() {
        return password;
    }
}
