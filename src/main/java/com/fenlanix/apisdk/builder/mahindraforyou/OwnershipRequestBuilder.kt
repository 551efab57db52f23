/*
 * Produces an MFUVehicleListRequest from a mobile number, an ownership flag and a chassis number.
 * The user id and auth token can be chained in through setters before build copies everything into
 * the request.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUVehicleListRequest

class OwnershipRequestBuilder(
    private val mobileNumber: String,
    private val isOwnedVehicle: Boolean,
    private val chassisNumber: String
) {
    /**
     * This is null unless setUserId runs, and a set value cannot be reset to null because the
     * setter only accepts a non-null String.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): MFUVehicleListRequest {
        // isOwnedVehicle goes through exactly as given, and nothing here reads or branches on it.
        return MFUVehicleListRequest(mobileNumber, isOwnedVehicle, chassisNumber, userId, authToken)
    }

    fun setAuthToken(authToken: String): OwnershipRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setUserId(userId: String): OwnershipRequestBuilder {
        this.userId = userId
        return this
    }
}
