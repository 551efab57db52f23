/*
 * Carries a location, model description and chassis for a dealer list query, with an auth token
 * but no user id field.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Latitude and longitude are plain strings, so no number format or range is checked here.
 */
data class ListOfDealersRequest(
    val mobileNumber: String,
    val latitude: String,
    val longitude: String,
    val modelDesc: String,
    val chassis: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        return "MFUListOfDealersRequest(mobileNumber='$mobileNumber', latitude='$latitude', longitude='$longitude', modelDesc='$modelDesc', chassis='$chassis', authToken=$authToken)"
    }
}
