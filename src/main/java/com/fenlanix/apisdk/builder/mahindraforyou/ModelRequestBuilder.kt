/*
 * Wraps a single model string, plus an optional user id and auth token set through chained
 * setters, into an MfuSosReasonMasterRequest when build is called.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MfuSosReasonMasterRequest

class ModelRequestBuilder(
    private val model: String
) {
    /**
     * Both optional fields are null by default and are passed through to the request unchanged.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): MfuSosReasonMasterRequest {
        return MfuSosReasonMasterRequest(model, userId, authToken)
    }

    fun setAuthToken(authToken: String): ModelRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setUserId(userId: String): ModelRequestBuilder {
        this.userId = userId
        return this
    }
}
