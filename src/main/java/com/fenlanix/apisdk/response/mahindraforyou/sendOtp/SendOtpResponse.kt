package com.fenlanix.apisdk.response.mahindraforyou.sendOtp

/**
 * This data class **[SendOtpResponse]** is responsible of storing all the Send otp details
 */
data class SendOtpResponse(val mobileNumber: String) {

    /**
     * Replaces the generated toString, so the printed label stays fixed if the class is renamed.
     */
    override fun toString(): String {

        return "MFUSendOTPResponse(mobileNumber=$mobileNumber)"
    }
}
