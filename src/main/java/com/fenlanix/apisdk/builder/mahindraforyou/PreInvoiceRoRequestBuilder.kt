/*
 * Assembles an MFUServiceStatusByMobileNumberRequest from a mobile number and a day count, with an
 * optional user id and auth token. The setters return the builder, so calls can be chained before
 * build.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceStatusByMobileNumberRequest

class PreInvoiceRoRequestBuilder(
    private val mobileNumber: String,
    private val preInvoiceRoOpenDaysBefore: Int
) {
    /**
     * The user id and auth token default to null and are forwarded as they stand.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): MFUServiceStatusByMobileNumberRequest {
        // The day count is not range-checked here, so zero or negative values reach the request
        // unchanged.
        return MFUServiceStatusByMobileNumberRequest(
            mobileNumber,
            preInvoiceRoOpenDaysBefore,
            userId,
            authToken
        )
    }

    fun setAuthToken(authToken: String): PreInvoiceRoRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setUserId(userId: String): PreInvoiceRoRequestBuilder {
        this.userId = userId
        return this
    }
}
