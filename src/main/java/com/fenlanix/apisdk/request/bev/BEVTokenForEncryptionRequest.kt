package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Request Object for Token For Encryption API
 */
data class BEVTokenForEncryptionRequest(
    val accessCode: String,
    val orderId: String
) : ApiRequest {

    /**
     * This request has no authToken; both non-null values print single-quoted.
     */
    override fun toString(): String =
        "BEVTokenForEncryptionRequest(accessCode='$accessCode', orderId='$orderId')"
}
