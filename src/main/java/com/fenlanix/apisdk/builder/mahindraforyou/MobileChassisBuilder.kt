/*
 * Builds a KmMasterListRequest from a mobile number and chassis number, with user id and auth
 * token as optional chainable values.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.KmMasterListRequest

class MobileChassisBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String
) {

    private var userId: String? = null
    private var authToken: String? = null

    fun setUserId(userId: String): MobileChassisBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): MobileChassisBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * Each call makes a new request from the current field values, so calling build again after
     * another setter reflects the change.
     */
    fun build(): KmMasterListRequest {
        return KmMasterListRequest(
            mobileNumber,
            chassisNumber,
            userId,
            authToken
        )
    }
}
