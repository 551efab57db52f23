/*
 * Builds an InvoiceRequest from a mobile number, chassis number and ro number, with optional user
 * id and auth token added through setters that return the builder.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.InvoiceRequest

class RoNumberBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val roNumber: String
) {

    private var userId: String? = null
    private var authToken: String? = null

    fun setUserId(userId: String): RoNumberBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): RoNumberBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * Unset optional values are passed as null.
     */
    fun build(): InvoiceRequest {
        return InvoiceRequest(
            mobileNumber,
            chassisNumber,
            roNumber,
            userId,
            authToken
        )
    }
}
