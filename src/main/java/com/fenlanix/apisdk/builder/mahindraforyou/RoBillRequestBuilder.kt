/*
 * Holds six required strings for an MFUSendInvoiceMailRequest, namely the mobile number, chassis
 * number, bill number, parent code, location code and email. An optional user id and auth token
 * are chained in through setters, and build combines them all.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUSendInvoiceMailRequest

class RoBillRequestBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val roBillNumber: String,
    private val parentCode: String,
    private val locationCode: String,
    private val emailId: String
) {
    /**
     * This is null until setUserId is called.
     */
    private var userId: String? = null
    private var authToken: String? = null

    /**
     * Every call constructs a new request from the current fields, so calling build again after a
     * setter picks up the new value. With eight positional string-typed arguments, the order has
     * to match the request's constructor.
     */
    fun build(): MFUSendInvoiceMailRequest = MFUSendInvoiceMailRequest(
        mobileNumber,
        chassisNumber,
        roBillNumber,
        parentCode,
        locationCode,
        emailId,
        userId,
        authToken
    )

    fun setAuthToken(authToken: String): RoBillRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setUserId(userId: String): RoBillRequestBuilder {
        this.userId = userId
        return this
    }
}
