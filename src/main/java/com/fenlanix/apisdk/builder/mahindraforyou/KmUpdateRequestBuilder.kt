/*
 * Gathers the inputs for an MfuShieldSchemesRequest. Five required strings are fixed when the
 * builder is constructed, and the user id and auth token are added afterwards through chained
 * setters. build then copies all seven values into a new request.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MfuShieldSchemesRequest

class KmUpdateRequestBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val enteredKm: String,
    private val modelGroupDesc: String,
    private val emailId: String
) {
    /**
     * These stay null until their setter runs, and build passes them on as they are. Each setter
     * takes a non-null String, so once a value is set it cannot be cleared back to null.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): MfuShieldSchemesRequest {
        // The arguments are positional and all of them are strings, so reordering them here would
        // swap values without any compile error.
        return MfuShieldSchemesRequest(
            mobileNumber,
            chassisNumber,
            enteredKm,
            modelGroupDesc,
            emailId,
            userId,
            authToken
        )
    }

    fun setAuthToken(authToken: String): KmUpdateRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setUserId(userId: String): KmUpdateRequestBuilder {
        this.userId = userId
        return this
    }
}
