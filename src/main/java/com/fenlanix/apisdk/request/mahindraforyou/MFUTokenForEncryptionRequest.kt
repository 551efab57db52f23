/*
 * Holds an access code and order id; unlike the other requests here, it has no userId or authToken
 * fields.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUTokenForEncryptionRequest(
    val accessCode: String,
    val orderId: String
) : ApiRequest {
    override fun toString(): String {
        return "MFUTokenForEncryptionRequest(accessCode='$accessCode', orderId='$orderId')"
    }
}
