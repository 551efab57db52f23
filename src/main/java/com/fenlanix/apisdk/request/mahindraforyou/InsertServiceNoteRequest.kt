/*
 * Pairs a service note with the mobile, chassis and registration numbers it belongs to, plus a
 * caller's user id and auth token.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Serializers that honour the JVM transient modifier leave userId and authToken out of the body.
 */
data class InsertServiceNoteRequest(
    var mobileNumber: String,
    var chassisNumber: String,
    var regNumber: String,
    var serviceNote: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        return "MFUInsertServiceNoteRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', regNumber='$regNumber', serviceNote='$serviceNote', userId=$userId, authToken=$authToken)"
    }
}
