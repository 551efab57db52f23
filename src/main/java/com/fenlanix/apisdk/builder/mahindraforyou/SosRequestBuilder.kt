/*
 * Collects the mobile number, source, chassis number, coordinates and name for an
 * MFURaiseSOSRequest. An optional message, user id and auth token are added through chained
 * setters, and build copies all nine values into a new request.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFURaiseSOSRequest

class SosRequestBuilder(
    private val mobileNumber: String,
    private val sosSource: String,
    private val chassisNumber: String,
    private val latitude: String,
    private val longitude: String,
    private val name: String
) {
    /**
     * The message is the only optional field beyond the credentials, and it stays null unless
     * setMessage is called.
     */
    private var message: String? = null
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): MFURaiseSOSRequest {
        // Latitude and longitude are strings passed through unparsed, so no range or format check
        // happens before the request is built.
        return MFURaiseSOSRequest(
            mobileNumber,
            sosSource,
            chassisNumber,
            latitude,
            longitude,
            name,
            message,
            userId,
            authToken
        )
    }

    fun setAuthToken(authToken: String): SosRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setMessage(message: String): SosRequestBuilder {
        this.message = message
        return this
    }

    fun setUserId(userId: String): SosRequestBuilder {
        this.userId = userId
        return this
    }
}
