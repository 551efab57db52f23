/*
 * Holds the document list from a document info response, with untyped elements.
 */
package com.fenlanix.apisdk.response.mahindraforyou.documentInfo

data class DocumentInfoResponse(
    val documents: List<Any>
) {
    override fun toString(): String = "MFUDocumentInfoResponse(documents=$documents)"
}
