/*
 * Builds an MFUApplicableRoRequest from a mobile number, chassis, a list of bill numbers and
 * parent and location codes, plus optional user id and auth token.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUApplicableRoRequest

class RoBillBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val roBillNo: List<String>,
    private val parentCode: String,
    private val locationCode: String
) {

    private var userId: String? = null
    private var authToken: String? = null

    fun setUserId(userId: String): RoBillBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): RoBillBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * roBillNo is handed on as the list given at construction, not copied, so changes to a mutable
     * list show up in later builds.
     */
    fun build(): MFUApplicableRoRequest {
        return MFUApplicableRoRequest(
            mobileNumber,
            chassisNumber,
            roBillNo,
            parentCode,
            locationCode,
            userId,
            authToken
        )
    }
}
