/*
 * Wraps a documentType as an ApiRequest, with a transient authToken that callers may set
 * afterwards.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevDocumentSubTypeRequest(
    val documentType: String,
    @Transient
    var authToken: String? = null
):ApiRequest {
    override fun toString(): String {
        return "BEVDocumentSubTypeRequest(documentType='$documentType', authToken=$authToken)"
    }
}
