/*
 * Sends a mobile number and fcmToken, with order status, auth data and a token held alongside as
 * transient fields.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.AuthData
import com.fenlanix.apisdk.utils.OrderStatus

/**
 * orderStatus and auth have no defaults, so every caller must pass them, even as null.
 */
data class MobileNumberCheckRequest(
    val mobileNumber: String,
    var fcmToken: String,
    @Transient
    var orderStatus: OrderStatus?,
    @Transient
    var auth: AuthData?,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        return "MFUMobileNumberCheckRequest(mobileNumber='$mobileNumber', fcmToken='$fcmToken', orderStatus=$orderStatus, auth=$auth, authToken=$authToken)"
    }
}
