/*
 * Holds documentId, approvalStatus and comment as an ApiRequest, with scMileId and authToken as
 * transient values that can be set later.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevDocumentStatusUpdateRequest(
    val documentId: Int,
    val approvalStatus: String,
    val comment: String,
    @Transient
    var scMileId: String? = null,
    @Transient
    var authToken: String? = null
):ApiRequest {
    override fun toString(): String {
        // scMileId and authToken are quoted even when null, so they print as 'null'.
        return "BEVDocumentStatusUpdateRequest(documentId=$documentId, approvalStatus='$approvalStatus', comment='$comment', scMileId='$scMileId', authToken='$authToken')"
    }
}
