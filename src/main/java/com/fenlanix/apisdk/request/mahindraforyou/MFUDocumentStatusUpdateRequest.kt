/*
 * Carries a document's approval status and comment, keyed by documentId, while scMileId, userId
 * and authToken are mutable @Transient fields that can be set after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUDocumentStatusUpdateRequest(
    val documentId: Int,
    val approvalStatus: String,
    val comment: String,
    @Transient
    var scMileId: String? = null,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Single-quotes the non-null String fields and prints nullable ones bare, so an unset value
     * reads null.
     */
    override fun toString(): String =
        "MFUDocumentStatusUpdateRequest(documentId=$documentId, approvalStatus='$approvalStatus', comment='$comment', scMileId=$scMileId, userId=$userId, authToken=$authToken)"
}
