/*
 * Holds documentType, documentSubtype and otfHdrSkc as an ApiRequest, with authToken as a
 * transient value that can be set later.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevDocumentAddressProofUploadRequest(
    val documentType: String,
    val documentSubtype: String,
    val otfHdrSkc: String,
    @Transient
    var authToken: String? = null
): ApiRequest{
    override fun toString(): String {
        // authToken is printed under the label id.
        return "BEVDocumentAddressProofUploadRequest(documentType='$documentType', documentSubtype='$documentSubtype', otfHdrSkc='$otfHdrSkc', id=$authToken)"
    }
}
