/*
 * Carries the single user id sent when requesting a token.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUGenerateTokenRequest(
    val userId: String
) :ApiRequest {

    override fun toString(): String {
        return "MFUGenerateTokenRequest(userId='$userId')"
    }
}
