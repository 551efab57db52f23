/*
 * Holds a dealer-list query of mobile number, latitude and longitude as strings, model description
 * and chassis, plus an auth token that can be set later.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevListOfDealersRequest(
    val mobileNumber: String,
    val latitude: String,
    val longitude: String,
    val modelDesc: String,
    val chassis: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * Replaces the generated data-class toString with an uppercase BEV label and still prints
     * authToken, although its field is transient.
     */
    override fun toString(): String {
        return "BEVListOfDealersRequest(" +
                "mobileNumber='$mobileNumber', " +
                "latitude='$latitude', " +
                "longitude='$longitude', " +
                "modelDesc='$modelDesc', " +
                "chassis='$chassis', " +
                "authToken=$authToken" +
                ")"
    }
}
