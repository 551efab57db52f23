/*
 * Bundles otfHdrSkc and mobileNumber for one ApiRequest; only mobileNumber is non-transient, so
 * serializers that skip transient fields write just that.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUDocumentInfoRequest(
    @Transient
    val otfHdrSkc: String,
    val mobileNumber: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Replaces the generated toString and prints every property, transient ones included.
     */
    override fun toString(): String {
        return "MFUDocumentInfoRequest(otfHdrSkc='$otfHdrSkc', mobileNumber='$mobileNumber', userId=$userId, " +
            "authToken=$authToken)"
    }
}
