/*
 * Carries a single token for a refresh call; authToken is not @Transient here, so it is
 * serialized.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFURefreshTokenRequest(
    val authToken: String,
):ApiRequest {
    override fun toString(): String {
        return "MFURefreshTokenRequest(authToken='$authToken')"
    }
}
