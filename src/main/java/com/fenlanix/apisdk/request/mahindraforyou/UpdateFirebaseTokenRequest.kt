/*
 * Holds a push token, with userId and sessionId required at construction but marked transient, so
 * token is the only non-transient field.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class UpdateFirebaseTokenRequest(
    @Transient val userId: String,

    @Transient val sessionId: String,

    val token: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * Prints userId and sessionId even though both are transient.
     */
    override fun toString(): String =
        "MFUUpdateFirebaseTokenRequest(userId='$userId', sessionId='$sessionId', token='$token', authToken=$authToken)"
}
