/*
 * Gson request body for a password reset, serialising the mobile number, password and OTP under
 * the keys mobileNumber, password and otp.
 */
package com.torvirel.adrenox.requestaccess.requests;

import com.google.gson.annotations.SerializedName;

public final class ForgotPasswordRequest {
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("password")
    private String password;
    @SerializedName("otp")
    private String otp;

    public ForgotPasswordRequest(String mobileNumber, String password, String otp) {
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.otp = otp;
    }
}
