/*
 * Builds a mobile-number check from the number and an FCM token. Order status, auth data and auth
 * token are transient fields, so serializers that skip transient fields send only the first two.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.AuthData
import com.fenlanix.apisdk.utils.OrderStatus

/**
 * All five are constructor properties, so setting fcmToken, orderStatus, auth or authToken after
 * construction changes equals and hashCode.
 */
data class BevMobileNumberCheckRequest(
    val mobileNumber: String,
    var fcmToken: String,
    @Transient
    var orderStatus: OrderStatus? = null,
    @Transient
    var auth: AuthData? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        return "BEVMobileNumberCheckRequest(" +
                "mobileNumber='$mobileNumber', " +
                "fcmToken='$fcmToken', " +
                "orderStatus=$orderStatus, " +
                "auth=$auth, " +
                "authToken=$authToken" +
                ")"
    }
}
