/*
 * Wraps the status string from a document status response.
 */
package com.fenlanix.apisdk.response.mahindraforyou.documentStatus

data class DocumentStatusResponse(
    val status: String
) {
    override fun toString(): String = "MFUDocumentStatusResponse(status=$status)"
}
