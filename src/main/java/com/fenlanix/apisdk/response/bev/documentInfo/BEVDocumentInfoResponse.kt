/*
 * Wraps a document list whose elements stay untyped as Any.
 */
package com.fenlanix.apisdk.response.bev.documentInfo

data class BEVDocumentInfoResponse(
    val documents: List<Any>
)
