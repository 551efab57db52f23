/*
 * Holds the user and session ids for deleting a user; authToken is mutable, defaults to null and
 * is not marked transient.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUDeleteUserRequest(
    val userId: String,
    val sessionId: String,
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUDeleteUserRequest(userId='$userId', sessionId='$sessionId', authToken=$authToken)"
}
