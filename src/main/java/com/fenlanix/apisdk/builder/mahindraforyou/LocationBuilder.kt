/*
 * Builds a ListOfDealersRequest from a mobile number, latitude, longitude, model description and
 * chassis, plus an optional auth token set through a chainable setter.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.ListOfDealersRequest

class LocationBuilder(
    private val mobileNumber: String,
    private val latitude: String,
    private val longitude: String,
    private val modelDesc: String,
    private val chassis: String
) {

    private var authToken: String? = null

    fun setAuthToken(authToken: String): LocationBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * Latitude and longitude are kept as text and reach the request unparsed, so no range check
     * happens here.
     */
    fun build(): ListOfDealersRequest {
        return ListOfDealersRequest(
            mobileNumber,
            latitude,
            longitude,
            modelDesc,
            chassis,
            authToken
        )
    }
}
