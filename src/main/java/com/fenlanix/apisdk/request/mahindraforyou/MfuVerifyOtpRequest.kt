/*
 * Carries a mobile number and OTP for verification, plus transient userId and authToken that can
 * be set after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MfuVerifyOtpRequest(
    val mobileNumber: String,
    val otp: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    override fun toString(): String =
        "MFUVerifyOTPRequest(mobileNumber='$mobileNumber', otp='$otp', userId=$userId, authToken=$authToken)"
}
