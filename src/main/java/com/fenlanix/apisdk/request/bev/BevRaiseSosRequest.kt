/*
 * Holds the SOS details sent as an API request body. The authToken field is mutable and marked
 * transient on the JVM, so it can be set after the object is built.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevRaiseSosRequest(
    val mobileNumber: String,
    val sosSource: String,
    val chassisNumber: String,
    val latitude: String,
    val longitude: String,
    val name: String,
    var message: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * Replaces the generated toString. message is printed unquoted, so a missing message shows as
     * null rather than 'null'.
     */
    override fun toString(): String {
        return "BEVRaiseSOSRequest(mobileNumber='$mobileNumber', sosSource='$sosSource', chassis='$chassisNumber', latitude='$latitude', longitude='$longitude', name='$name', message=$message, authToken='$authToken')"
    }
}
