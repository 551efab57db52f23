/*
 * Pairs a document type with a mutable @Transient authToken that can be set after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUDocumentSubTypeRequest(
    val documentType: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    override fun toString(): String =
        "MFUDocumentSubTypeRequest(documentType='$documentType', authToken=$authToken)"
}
