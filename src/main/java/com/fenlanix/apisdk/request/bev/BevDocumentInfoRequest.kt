/*
 * Carries mobileNumber as an ApiRequest, while otfHdrSkc and authToken are both transient.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevDocumentInfoRequest(
    @Transient
    val otfHdrSkc: String,
    val mobileNumber: String,
    @Transient
    var authToken: String? = null
): ApiRequest {
    override fun toString(): String {
        return "BEVDocumentInfoRequest(otfHdrSkc='$otfHdrSkc', mobileNumber='$mobileNumber', authToken=$authToken)"
    }
}
