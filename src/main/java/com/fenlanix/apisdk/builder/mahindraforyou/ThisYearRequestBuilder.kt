/*
 * Builds an MFUServiceHistoryRequest from a mobile number, a chassis number and a flag for the
 * current year. The user id and auth token are set through chained setters before build.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceHistoryRequest

class ThisYearRequestBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val isThisYear: Boolean
) {
    /**
     * Both optional fields default to null and are forwarded as they are.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): MFUServiceHistoryRequest {
        // isThisYear is passed through as given, and nothing here branches on it.
        return MFUServiceHistoryRequest(mobileNumber, chassisNumber, isThisYear, userId, authToken)
    }

    fun setAuthToken(authToken: String): ThisYearRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setUserId(userId: String): ThisYearRequestBuilder {
        this.userId = userId
        return this
    }
}
