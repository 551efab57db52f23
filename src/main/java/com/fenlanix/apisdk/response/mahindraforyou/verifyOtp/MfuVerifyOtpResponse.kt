/*
 * Carries the token and mobile number returned by OTP verification.
 */
package com.fenlanix.apisdk.response.mahindraforyou.verifyOtp

data class MfuVerifyOtpResponse(
    val authToken: String,
    val mobileNumber: String
) {
    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String =
        "MFUVerifyOTPResponse(authToken=$authToken, mobileNumber=$mobileNumber)"
}
