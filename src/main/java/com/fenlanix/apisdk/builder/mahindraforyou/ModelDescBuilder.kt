/*
 * Builds an MFUAdditionalJobMasterRequest from a single model description plus an optional user id
 * and auth token set through chainable setters.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUAdditionalJobMasterRequest

class ModelDescBuilder(
    private val modelDesc: String
) {

    private var userId: String? = null
    private var authToken: String? = null

    fun setUserId(userId: String): ModelDescBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): ModelDescBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * Unset optional values reach the request as null.
     */
    fun build(): MFUAdditionalJobMasterRequest {
        return MFUAdditionalJobMasterRequest(
            modelDesc,
            userId,
            authToken
        )
    }
}
