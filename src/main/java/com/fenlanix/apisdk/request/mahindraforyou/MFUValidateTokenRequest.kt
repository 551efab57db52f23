/*
 * Holds an immutable, required userId and sessionId pair for token validation.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUValidateTokenRequest(
    val userId: String,
    val sessionId: String
) : ApiRequest
