/*
 * Holds only a nullable user id and auth token; unlike the sibling requests, neither is marked
 * transient.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class UnreadNotificationCountRequest(
    var userId: String? = null,
    var authToken: String? = null
) : ApiRequest {
    /**
     * Replaces the generated toString with an MFU-prefixed label listing both fields.
     */
    override fun toString(): String {
        return "MFUGetUnreadNotificationCountRequest(userId=$userId, authToken=$authToken)"
    }
}
