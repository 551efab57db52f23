/*
 * Wraps one otfHdrSkc as an ApiRequest, plus a transient authToken that can be set after
 * construction.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevDocumentStatusRequest(
    val otfHdrSkc: String,
    @Transient
    var authToken: String? = null
): ApiRequest {
    override fun toString(): String {
        return "BEVDocumentStatusRequest(otfHdrSkc='$otfHdrSkc', authToken=$authToken)"
    }
}
