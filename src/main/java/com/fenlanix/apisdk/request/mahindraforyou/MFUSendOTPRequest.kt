/*
 * Holds the mobile number and fcmToken (empty by default) for an OTP request; retry, userId and
 * authToken are transient, so field-based serializers leave them out.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUSendOTPRequest(
    val mobileNumber: String,
    val fcmToken: String = "",
    @Transient val retry: Boolean,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUSendOTPRequest(mobileNumber='$mobileNumber', fcmToken='$fcmToken', retry=$retry, userId=$userId, authToken=$authToken)"
}
