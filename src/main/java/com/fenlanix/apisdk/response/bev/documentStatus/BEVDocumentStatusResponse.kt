/*
 * Holds one status value, kept as a plain string.
 */
package com.fenlanix.apisdk.response.bev.documentStatus

data class BEVDocumentStatusResponse(
    val status: String
)
