/*
 * Carries otfHdrSkc as its only non-transient field, while userId and authToken are nullable vars
 * that callers can fill in after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUDocumentStatusRequest(
    val otfHdrSkc: String,

    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    override fun toString(): String {
        return "MFUDocumentStatusRequest(otfHdrSkc='$otfHdrSkc', userId=$userId, authToken=$authToken)"
    }
}
