/*
 * Describes a document upload by type, subtype and otfHdrSkc; userId and authToken are nullable
 * transient vars, so they can be filled in after the request is built.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUDocumentAddressProofUploadRequest(
    val documentType: String,
    val documentSubtype: String,
    val otfHdrSkc: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUDocumentAddressProofUploadRequest(documentType='$documentType', documentSubtype='$documentSubtype', otfHdrSkc='$otfHdrSkc', userId=$userId, authToken=$authToken)"
}
