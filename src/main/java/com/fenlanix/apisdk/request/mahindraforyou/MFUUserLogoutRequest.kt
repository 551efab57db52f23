/*
 * Holds the user and session ids for logging out; authToken is a mutable, non-transient field that
 * defaults to null.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUUserLogoutRequest(
    val userId: String,
    val sessionId: String,
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUUserLogoutRequest(userId='$userId', sessionId='$sessionId', authToken=$authToken)"
}
