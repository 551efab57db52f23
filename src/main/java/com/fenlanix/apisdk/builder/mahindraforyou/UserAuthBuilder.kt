/*
 * Builds an MFUAppointmentCancelReasonMasterRequest from only a user id and auth token, both
 * optional and set through chainable setters.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUAppointmentCancelReasonMasterRequest

class UserAuthBuilder {

    private var userId: String? = null

    private var authToken: String? = null

    fun setUserId(userId: String): UserAuthBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): UserAuthBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * With neither setter called, the request gets two nulls.
     */
    fun build(): MFUAppointmentCancelReasonMasterRequest {
        return MFUAppointmentCancelReasonMasterRequest(
            userId,
            authToken
        )
    }
}
