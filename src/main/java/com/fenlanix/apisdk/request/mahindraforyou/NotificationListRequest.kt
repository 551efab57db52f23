/*
 * Carries a nullable userId and authToken for a notification list request, both settable after
 * construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class NotificationListRequest(
    var userId: String? = null,
    var authToken: String? = null
) : ApiRequest {
    /**
     * Labels the output MFUGetNotificationListRequest, and a null field prints as null.
     */
    override fun toString(): String {
        return buildString {
            append("MFUGetNotificationListRequest(")
            append("userId=$userId, ")
            append("authToken=$authToken")
            append(")")
        }
    }
}
