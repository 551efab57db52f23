/*
 * Holds the two signed URLs returned for a document upload, one for each side.
 */
package com.fenlanix.apisdk.response.mahindraforyou.documentUpload

data class DocumentUploadResponse(
    val backDocSignedUrl: String,
    val frontDocSignedUrl: String
) {
    override fun toString(): String =
        "MFUDocumentUploadResponse(backDocSignedUrl=$backDocSignedUrl, frontDocSignedUrl=$frontDocSignedUrl)"
}
