/*
 * Holds two signed URL strings, for a document's front and back.
 */
package com.fenlanix.apisdk.response.bev.documentUpload

data class BEVDocumentUploadResponse(
    val backDocSignedUrl: String,
    val frontDocSignedUrl: String
)
